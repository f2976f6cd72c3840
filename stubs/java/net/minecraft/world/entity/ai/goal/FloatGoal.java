// Stand-in for Minecraft's FloatGoal: a mob in water swims up.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.phys.Vec3;

public class FloatGoal extends Goal {
    private final Mob mob;

    public FloatGoal(Mob mob) {
        this.mob = mob;
        setFlags(EnumSet.of(Flag.JUMP));
    }

    @Override
    public boolean m_8036_() { return mob.m_9236_().m_8055_(mob.m_20183_()).m_60713_(Blocks.WATER); }

    /**
     * Unlike Minecraft's goal, which jumps on about four ticks in five, this one sets the upward
     * motion to 0.04 on every tick.
     */
    @Override
    public void m_8037_() {
        Vec3 motion = mob.m_20184_();
        mob.setDeltaMovement(new Vec3(motion.f_82479_, 0.04, motion.f_82481_));
    }
}
