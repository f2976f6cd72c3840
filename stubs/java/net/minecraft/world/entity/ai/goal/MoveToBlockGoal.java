// Stand-in for Minecraft's MoveToBlockGoal: finds the nearest valid block within its ranges, walks
// the mob onto it and reports when it is there; it gives up after 1200 ticks of trying.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.LevelReader;

public abstract class MoveToBlockGoal extends Goal {
    protected final PathfinderMob f_25598_;
    public final double speedModifier;
    protected int f_25600_;
    protected int tryTicks;
    protected BlockPos f_25602_ = new BlockPos(0, 0, 0);
    private boolean reachedTarget;
    private final int searchRange;
    private final int verticalSearchRange;

    public MoveToBlockGoal(PathfinderMob mob, double speedModifier, int searchRange, int verticalSearchRange) {
        this.f_25598_ = mob;
        this.speedModifier = speedModifier;
        this.searchRange = searchRange;
        this.verticalSearchRange = verticalSearchRange;
        setFlags(EnumSet.of(Flag.MOVE, Flag.JUMP));
    }

    @Override
    public boolean m_8036_() {
        if (f_25600_ > 0) {
            f_25600_--;
            return false;
        }
        f_25600_ = m_6099_(f_25598_);
        return m_25626_();
    }

    /** Ticks to wait before searching again. */
    protected int m_6099_(PathfinderMob mob) { return m_186073_(200 + mob.m_217043_().m_188503_(200)); }

    @Override
    public boolean m_8045_() { return tryTicks <= 1200 && m_6465_(f_25598_.m_9236_(), f_25602_); }

    @Override
    public void m_8056_() {
        moveMobToBlock();
        tryTicks = 0;
    }

    protected void moveMobToBlock() {
        BlockPos target = f_25602_.m_7494_();
        f_25598_.f_21344_.moveTo(target.m_123341_() + 0.5, target.m_123342_(), target.m_123343_() + 0.5, speedModifier);
    }

    public double m_8052_() { return 1.0; }

    @Override
    public void m_8037_() {
        BlockPos target = f_25602_.m_7494_();
        double limit = m_8052_();
        reachedTarget = target.distToCenterSqr(f_25598_.m_20185_(), f_25598_.m_20186_(), f_25598_.m_20189_()) <= limit * limit;
        if (!reachedTarget) {
            tryTicks++;
            if (tryTicks % 40 == 0) {
                moveMobToBlock();
            }
        }
    }

    protected boolean m_25625_() { return reachedTarget; }

    /** Keeps the valid position nearest the mob as f_25602_. */
    protected boolean m_25626_() {
        // This stub keeps the valid position closest in straight-line distance and does not check
        // the mob's restricted area. Minecraft scans outward ring by ring, takes the first valid
        // block it finds and skips positions outside the restriction.
        BlockPos origin = f_25598_.m_20183_();
        BlockPos nearest = null;
        double best = Double.MAX_VALUE;
        for (int dy = -verticalSearchRange; dy <= verticalSearchRange; dy++) {
            for (int dx = -searchRange; dx <= searchRange; dx++) {
                for (int dz = -searchRange; dz <= searchRange; dz++) {
                    BlockPos pos = origin.offset(dx, dy, dz);
                    double distance = dx * dx + dy * dy + dz * dz;
                    if (distance < best && m_6465_(f_25598_.m_9236_(), pos)) {
                        nearest = pos;
                        best = distance;
                    }
                }
            }
        }
        if (nearest != null) {
            f_25602_ = nearest;
        }
        return nearest != null;
    }

    protected abstract boolean m_6465_(LevelReader level, BlockPos pos);
}
