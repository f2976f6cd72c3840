// Stand-in for Minecraft's RandomStrollGoal: now and then the mob walks to a random spot nearby.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.PathfinderMob;

public class RandomStrollGoal extends Goal {
    protected final PathfinderMob mob;
    private final double speedModifier;
    private final int interval;
    private final int range;
    private double wantedX, wantedZ;

    public RandomStrollGoal(PathfinderMob mob, double speedModifier, int interval, int range) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.interval = interval;
        this.range = range;
        setFlags(EnumSet.of(Flag.MOVE));
    }

    /** Whether the mob may walk to this spot. */
    protected boolean isWanted(double x, double z) { return true; }

    @Override
    public boolean m_8036_() {
        if (mob.m_217043_().m_188503_(interval) != 0) {
            return false;
        }
        // The spot is any whole-block offset within range on x and z, with no check that it can be
        // reached, unlike Minecraft's random-position search.
        wantedX = mob.m_20185_() + mob.m_217043_().m_188503_(2 * range + 1) - range;
        wantedZ = mob.m_20189_() + mob.m_217043_().m_188503_(2 * range + 1) - range;
        return isWanted(wantedX, wantedZ);
    }

    @Override
    public boolean m_8045_() { return !mob.f_21344_.isDone(); }

    @Override
    public void m_8056_() { mob.f_21344_.moveTo(wantedX, mob.m_20186_(), wantedZ, speedModifier); }

    @Override
    public void m_8041_() { mob.f_21344_.m_26573_(); }
}
