// Stand-in for Minecraft's Mob: goals, a target and navigation, run on each server tick.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

public abstract class Mob extends LivingEntity {
    public final GoalSelector f_21345_ = new GoalSelector();
    public final GoalSelector f_21346_ = new GoalSelector();
    public final PathNavigation f_21344_ = new PathNavigation(this);
    private LivingEntity target;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        this.m_8099_();
    }

    public static AttributeSupplier.Builder m_21552_() {
        return new AttributeSupplier.Builder().m_22268_(Attributes.f_22276_, Attributes.f_22276_.defaultValue());
    }

    /** Where a mob kind adds its goals; a mob with none has no behaviour of its own. */
    protected void m_8099_() {
    }

    public SpawnGroupData m_6518_(ServerLevelAccessor level, DifficultyInstance difficulty, MobSpawnType reason, SpawnGroupData data, CompoundTag tag) {
        return data;
    }

    public InteractionResult m_6071_(Player player, InteractionHand hand) { return InteractionResult.PASS; }

    public LivingEntity getTarget() { return target; }

    public void m_6710_(LivingEntity target) { this.target = target; }

    protected SoundEvent m_7515_() { return null; }

    public void playAmbientSound() { playSound(m_7515_(), m_6121_(), getVoicePitch()); }

    /** Hits the target with the mob's attack damage; a hit counts as its last hurt mob. */
    public boolean doHurtTarget(LivingEntity target) {
        // Minecraft also adds enchantment damage, knockback and fire here; this deals only the
        // attack damage attribute.
        boolean hurt = target.hurt(new DamageSource(this), (float) getAttributeValue(Attributes.f_22281_));
        if (hurt) {
            m_21335_(target);
        }
        return hurt;
    }

    @Override
    public void m_8119_() {
        if (!m_9236_().f_46443_ && m_6084_()) {
            // Minecraft re-evaluates goals in full only on alternate ticks; here both selectors
            // and navigation tick on every server tick.
            f_21346_.tick();
            f_21345_.tick();
            f_21344_.tick();
        }
        super.m_8119_();
    }
}
