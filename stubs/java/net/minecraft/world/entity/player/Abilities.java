// Stand-in for Minecraft's Abilities: instabuild is creative mode, where items are not used up.
package net.minecraft.world.entity.player;

public class Abilities {
    public boolean f_35937_;
}
