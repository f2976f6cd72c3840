// Stand-in for Minecraft's Enchantments.
package net.minecraft.world.item.enchantment;

public class Enchantments {
    public static final Enchantment VANISHING_CURSE = new Enchantment("vanishing_curse");
}
