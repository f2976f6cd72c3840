// Stand-in for Minecraft's SitWhenOrderedToGoal: a tamed animal ordered to sit stops and sits.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.TamableAnimal;

public class SitWhenOrderedToGoal extends Goal {
    private final TamableAnimal mob;

    public SitWhenOrderedToGoal(TamableAnimal mob) {
        this.mob = mob;
        setFlags(EnumSet.of(Flag.JUMP, Flag.MOVE));
    }

    @Override
    public boolean m_8036_() { return mob.m_21824_() && mob.m_21827_(); }

    @Override
    public void m_8056_() {
        mob.f_21344_.m_26573_();
        mob.setInSittingPose(true);
    }

    @Override
    public void m_8041_() { mob.setInSittingPose(false); }
}
