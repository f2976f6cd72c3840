// Stand-in for Minecraft's OwnerHurtTargetGoal: a tamed animal targets the mob its owner last hit.
package net.minecraft.world.entity.ai.goal.target;

import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.goal.Goal;

public class OwnerHurtTargetGoal extends Goal {
    private final TamableAnimal tameAnimal;
    private LivingEntity ownerLastHurt;
    private int timestamp = -1;

    public OwnerHurtTargetGoal(TamableAnimal tameAnimal) {
        this.tameAnimal = tameAnimal;
        setFlags(EnumSet.of(Flag.TARGET));
    }

    @Override
    public boolean m_8036_() {
        LivingEntity owner = tameAnimal.m_269323_();
        if (!tameAnimal.m_21824_() || tameAnimal.m_21827_() || owner == null) {
            return false;
        }
        ownerLastHurt = owner.getLastHurtMob();
        // Minecraft also runs a general attackability check here; this stub leaves it out, so only
        // the timestamp, the hurt mob and wantsToAttack decide.
        return owner.getLastHurtMobTimestamp() != timestamp && ownerLastHurt != null && tameAnimal.wantsToAttack(ownerLastHurt, owner);
    }

    @Override
    public boolean m_8045_() { return tameAnimal.getTarget() == ownerLastHurt && ownerLastHurt.m_6084_(); }

    @Override
    public void m_8056_() {
        tameAnimal.m_6710_(ownerLastHurt);
        timestamp = tameAnimal.m_269323_().getLastHurtMobTimestamp();
    }

    @Override
    public void m_8041_() { tameAnimal.m_6710_(null); }
}
