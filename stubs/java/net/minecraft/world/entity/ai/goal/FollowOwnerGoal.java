// Stand-in for Minecraft's FollowOwnerGoal: a tamed animal not ordered to sit walks back to its
// owner once farther than the start distance, until within the stop distance.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;

public class FollowOwnerGoal extends Goal {
    private final TamableAnimal tamable;
    private final double speedModifier;
    private final float startDistance;
    private final float stopDistance;
    private LivingEntity owner;

    public FollowOwnerGoal(TamableAnimal tamable, double speedModifier, float startDistance, float stopDistance, boolean canFly) {
        this.tamable = tamable;
        this.speedModifier = speedModifier;
        this.startDistance = startDistance;
        this.stopDistance = stopDistance;
        setFlags(EnumSet.of(Flag.MOVE, Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        owner = tamable.m_269323_();
        return owner != null && !tamable.m_21827_() && tamable.distanceToSqr(owner) >= startDistance * startDistance;
    }

    @Override
    public boolean m_8045_() { return !tamable.m_21827_() && tamable.distanceToSqr(owner) > stopDistance * stopDistance; }

    @Override
    public void m_8037_() { tamable.f_21344_.moveTo(owner, speedModifier); }

    @Override
    public void m_8041_() { tamable.f_21344_.m_26573_(); }
}
