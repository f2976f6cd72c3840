// Stand-in for Minecraft's LookAtPlayerGoal: now and then the mob turns its head to the nearest
// entity of a kind within range.
package net.minecraft.world.entity.ai.goal;

import java.util.Comparator;
import java.util.EnumSet;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;

public class LookAtPlayerGoal extends Goal {
    private final Mob mob;
    private final Class<? extends LivingEntity> lookAtType;
    private final float lookDistance;
    private Entity lookAt;
    private int lookTime;

    public LookAtPlayerGoal(Mob mob, Class<? extends LivingEntity> lookAtType, float lookDistance) {
        this.mob = mob;
        this.lookAtType = lookAtType;
        this.lookDistance = lookDistance;
        setFlags(EnumSet.of(Flag.LOOK));
    }

    @Override
    public boolean m_8036_() {
        if (mob.m_217043_().m_188501_() >= 0.02f) {
            return false;
        }
        // Minecraft looks at the mob's current target first when it has one. This stub always
        // takes the nearest entity of the kind in range.
        lookAt = mob.m_9236_().entities.stream()
                .filter(e -> lookAtType.isInstance(e) && e != mob && mob.distanceToSqr(e) <= lookDistance * lookDistance)
                .min(Comparator.comparingDouble(mob::distanceToSqr)).orElse(null);
        return lookAt != null;
    }

    @Override
    public boolean m_8045_() { return lookAt.m_6084_() && lookTime > 0 && mob.distanceToSqr(lookAt) <= lookDistance * lookDistance; }

    @Override
    public void m_8056_() { lookTime = 40 + mob.m_217043_().m_188503_(40); }

    @Override
    public void m_8037_() {
        lookTime--;
        mob.f_20885_ = (float) Math.toDegrees(Math.atan2(lookAt.m_20189_() - mob.m_20189_(), lookAt.m_20185_() - mob.m_20185_())) - 90;
    }
}
