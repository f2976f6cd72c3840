// Stand-in for Minecraft's ChunkAccess: a loaded chunk of a level.
package net.minecraft.world.level.chunk;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;

public class ChunkAccess implements BlockGetter {
    private final Level level;

    public ChunkAccess(Level level) { this.level = level; }

    @Override
    public BlockState m_8055_(BlockPos pos) { return level.m_8055_(pos); }
}
