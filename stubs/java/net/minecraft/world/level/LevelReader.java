// Stand-in for Minecraft's LevelReader.
package net.minecraft.world.level;

import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.ChunkStatus;

public interface LevelReader extends BlockGetter {
    /** The chunk at chunk coordinates, or null when it is not loaded and not required. */
    ChunkAccess m_6522_(int chunkX, int chunkZ, ChunkStatus status, boolean required);
}
