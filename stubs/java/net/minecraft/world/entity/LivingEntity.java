// Stand-in for Minecraft's LivingEntity: attributes, health, equipment, hurting and dying.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class LivingEntity extends Entity {
    private static final EntityDataAccessor<Float> DATA_HEALTH_ID = SynchedEntityData.m_135353_(LivingEntity.class, EntityDataSerializers.FLOAT);
    private final AttributeSupplier attributes;
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    public float f_20885_;
    public boolean f_20899_;
    private LivingEntity lastHurtMob;
    private int lastHurtMobTimestamp;
    private LivingEntity lastHurtByMob;
    private int lastHurtByMobTimestamp;

    /** A living type with no attribute supplier cannot be created. */
    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributes = DefaultAttributes.getSupplier(type);
        if (attributes == null) {
            throw new IllegalStateException("No attributes registered for " + type);
        }
        setHealth(m_21233_());
    }

    @Override
    protected void m_8097_() { f_19804_.m_135372_(DATA_HEALTH_ID, 1.0f); }

    public boolean hasAttribute(Attribute attribute) { return attributes.hasAttribute(attribute); }

    public double getAttributeValue(Attribute attribute) { return attributes.getValue(attribute); }

    public float m_21223_() { return f_19804_.m_135370_(DATA_HEALTH_ID); }

    public void setHealth(float health) { f_19804_.m_135381_(DATA_HEALTH_ID, Math.max(0, Math.min(health, m_21233_()))); }

    public float m_21233_() { return (float) getAttributeValue(Attributes.f_22276_); }

    public void m_5634_(float amount) {
        if (m_21223_() > 0) {
            setHealth(m_21223_() + amount);
        }
    }

    @Override
    public boolean m_6084_() { return super.m_6084_() && m_21223_() > 0; }

    public boolean m_6162_() { return false; }

    public RandomSource m_217043_() { return f_19796_; }

    public ItemStack m_6844_(EquipmentSlot slot) { return equipment.getOrDefault(slot, ItemStack.f_41583_); }

    public void m_8061_(EquipmentSlot slot, ItemStack stack) { equipment.put(slot, stack); }

    public ItemStack m_21120_(InteractionHand hand) {
        return m_6844_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND);
    }

    /** Called when this entity hits another. */
    public void m_21335_(Entity target) {
        if (target instanceof LivingEntity living) {
            lastHurtMob = living;
            lastHurtMobTimestamp = tickCount;
        }
    }

    public LivingEntity getLastHurtMob() { return lastHurtMob; }

    public int getLastHurtMobTimestamp() { return lastHurtMobTimestamp; }

    /** Who last hurt this entity, for 100 ticks. */
    public LivingEntity getLastHurtByMob() {
        return tickCount - lastHurtByMobTimestamp > 100 ? null : lastHurtByMob;
    }

    protected SoundEvent m_7975_(DamageSource source) { return SoundEvents.GENERIC_HURT; }

    protected SoundEvent m_5592_() { return SoundEvents.GENERIC_DEATH; }

    protected float m_6121_() { return 1.0f; }

    protected float getVoicePitch() {
        return (f_19796_.m_188501_() - f_19796_.m_188501_()) * 0.2f + (m_6162_() ? 1.5f : 1.0f);
    }

    /** Takes damage, plays the hurt sound, and dies at no health. */
    public boolean hurt(DamageSource source, float amount) {
        if (m_9236_().f_46443_ || !m_6084_()) {
            return false;
        }
        if (source.getEntity() instanceof LivingEntity attacker) {
            lastHurtByMob = attacker;
            lastHurtByMobTimestamp = tickCount;
        }
        // Unlike Minecraft, damage here ignores armor, invulnerability ticks and knockback, so the
        // full amount comes off health at once.
        setHealth(m_21223_() - amount);
        playSound(m_7975_(source), m_6121_(), getVoicePitch());
        if (m_21223_() <= 0) {
            die(source);
        }
        return true;
    }

    public void die(DamageSource source) {
        setHealth(0);
        m_5907_();
        playSound(m_5592_(), m_6121_(), getVoicePitch());
        m_9236_().m_7605_(this, (byte) 3);
    }

    /** Drops what the entity wears; the hands are left to its own kind. */
    protected void m_5907_() {
        // Minecraft's LivingEntity drops no equipment in this hook; here all four armor slots drop
        // whole and are cleared.
        for (EquipmentSlot slot : new EquipmentSlot[] {EquipmentSlot.FEET, EquipmentSlot.LEGS, EquipmentSlot.CHEST, EquipmentSlot.HEAD}) {
            m_19983_(m_6844_(slot));
            m_8061_(slot, ItemStack.f_41583_);
        }
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        tag.putFloat("Health", m_21223_());
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            // Minecraft's mobs keep equipment in ArmorItems and HandItems lists; the per-slot keys
            // here are used only by this class.
            tag.put(slot.name(), m_6844_(slot).save(new CompoundTag()));
        }
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        if (tag.contains("Health")) {
            setHealth(tag.getFloat("Health"));
        }
        for (EquipmentSlot slot : EquipmentSlot.values()) {
            m_8061_(slot, ItemStack.of(tag.getCompound(slot.name())));
        }
    }
}
