// Stand-in for Minecraft's BlockState.
package net.minecraft.world.level.block.state;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;

public record BlockState(Block getBlock) {
    public boolean m_60713_(Block block) { return getBlock == block; }

    /**
     * Minecraft also counts cave and void air.
     */
    public boolean m_60795_() { return getBlock == Blocks.AIR; }
}
