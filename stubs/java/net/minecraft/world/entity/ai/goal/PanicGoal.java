// Stand-in for Minecraft's PanicGoal: a mob hurt by another runs off to a random spot.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.PathfinderMob;

public class PanicGoal extends RandomStrollGoal {
    public PanicGoal(PathfinderMob mob, double speedModifier) { super(mob, speedModifier, 1, 5); }

    @Override
    public boolean m_8036_() { return mob.getLastHurtByMob() != null && super.m_8036_(); }
}
