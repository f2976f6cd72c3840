// Stand-in for Minecraft's ChunkStatus: chunks here are always fully generated.
package net.minecraft.world.level.chunk;

public class ChunkStatus {
    public static final ChunkStatus f_62326_ = new ChunkStatus();
}
