// Stand-in for Minecraft's Component: a translatable text resolved through the loaded language.
package net.minecraft.network.chat;

import net.minecraft.locale.Language;

public record Component(String key) {
    public static Component m_237115_(String key) { return new Component(key); }

    public String getString() { return Language.getOrDefault(key); }
}
