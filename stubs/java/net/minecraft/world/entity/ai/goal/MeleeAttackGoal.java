// Stand-in for Minecraft's MeleeAttackGoal: closes in on the target and hits it every 20 ticks in
// reach.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.PathfinderMob;

public class MeleeAttackGoal extends Goal {
    private final PathfinderMob mob;
    private final double speedModifier;
    private int ticksUntilNextAttack;

    /**
     * The last argument is ignored in this stub. In Minecraft it lets the mob keep chasing a
     * target it cannot see.
     */
    public MeleeAttackGoal(PathfinderMob mob, double speedModifier, boolean followingTargetEvenIfNotSeen) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean m_8036_() { return mob.getTarget() != null && mob.getTarget().m_6084_(); }

    @Override
    public void m_8056_() { ticksUntilNextAttack = 0; }

    @Override
    public void m_8041_() { mob.f_21344_.m_26573_(); }

    @Override
    public void m_8037_() {
        LivingEntity target = mob.getTarget();
        mob.f_21344_.moveTo(target, speedModifier);
        ticksUntilNextAttack = Math.max(ticksUntilNextAttack - 1, 0);
        double reach = mob.getType().getWidth() * 2.0;
        if (ticksUntilNextAttack == 0 && mob.distanceToSqr(target) <= reach * reach + target.getType().getWidth()) {
            ticksUntilNextAttack = 20;
            mob.doHurtTarget(target);
        }
    }
}
