// Stand-in for Minecraft's BlockPos: a block's integer position.
package net.minecraft.core;

/**
 * A record here, while Minecraft's BlockPos is a class extending Vec3i with many more helpers.
 */
public record BlockPos(int m_123341_, int m_123342_, int m_123343_) {
    public static BlockPos containing(double x, double y, double z) {
        return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z));
    }

    public BlockPos offset(int x, int y, int z) { return new BlockPos(m_123341_ + x, m_123342_ + y, m_123343_ + z); }

    public BlockPos m_7494_() { return offset(0, 1, 0); }

    public BlockPos m_7495_() { return offset(0, -1, 0); }

    public BlockPos m_122012_() { return offset(0, 0, -1); }

    public BlockPos m_122019_() { return offset(0, 0, 1); }

    public BlockPos m_122024_() { return offset(-1, 0, 0); }

    public BlockPos m_122029_() { return offset(1, 0, 0); }

    /** Squared distance from the block's centre to a point. */
    public double distToCenterSqr(double x, double y, double z) {
        double dx = m_123341_ + 0.5 - x, dy = m_123342_ + 0.5 - y, dz = m_123343_ + 0.5 - z;
        return dx * dx + dy * dy + dz * dz;
    }
}
