// Stand-in for Minecraft's PathNavigation: walks the mob straight toward a point at its speed.
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.phys.Vec3;

public class PathNavigation {
    private final Mob mob;
    private Vec3 target;
    private double speedModifier;

    public PathNavigation(Mob mob) { this.mob = mob; }

    public void moveTo(double x, double y, double z, double speedModifier) {
        this.target = new Vec3(x, y, z);
        this.speedModifier = speedModifier;
    }

    public void moveTo(Entity entity, double speedModifier) {
        moveTo(entity.m_20185_(), entity.m_20186_(), entity.m_20189_(), speedModifier);
    }

    public boolean isDone() { return target == null; }

    public void m_26573_() { target = null; }

    /** Sets the mob's motion for this tick toward the point; the last step lands on it. */
    public void tick() {
        if (target == null) {
            return;
        }
        double dx = target.f_82479_ - mob.m_20185_(), dz = target.f_82481_ - mob.m_20189_();
        double distance = Math.sqrt(dx * dx + dz * dz);
        double step = mob.getAttributeValue(Attributes.f_22279_) * speedModifier;
        if (distance <= step) {
            target = null;
        } else {
            dx *= step / distance;
            dz *= step / distance;
        }
        mob.setDeltaMovement(new Vec3(dx, 0, dz));
        if (distance > 0) {
            mob.setYRot((float) Math.toDegrees(Math.atan2(dz, dx)) - 90);
        }
    }
}
