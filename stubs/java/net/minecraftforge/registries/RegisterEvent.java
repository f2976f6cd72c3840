// Stand-in for Forge's RegisterEvent: posted once per registry, when its entries are made.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;

public record RegisterEvent(Registry<?> getRegistry) {
}
