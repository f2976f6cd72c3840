// Stand-in for Minecraft's TamableAnimal: tame state, owner, and sitting.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class TamableAnimal extends Animal {
    private static final EntityDataAccessor<Boolean> DATA_TAME = SynchedEntityData.m_135353_(TamableAnimal.class, EntityDataSerializers.f_135035_);
    private static final EntityDataAccessor<Boolean> DATA_SITTING = SynchedEntityData.m_135353_(TamableAnimal.class, EntityDataSerializers.f_135035_);
    private UUID ownerUUID;
    private boolean orderedToSit;

    protected TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) { super(type, level); }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        f_19804_.m_135372_(DATA_TAME, false);
        f_19804_.m_135372_(DATA_SITTING, false);
    }

    public boolean m_21824_() { return f_19804_.m_135370_(DATA_TAME); }

    public void setTame(boolean tame) { f_19804_.m_135381_(DATA_TAME, tame); }

    public void m_21828_(Player player) {
        setTame(true);
        ownerUUID = player.getUUID();
    }

    /** The owner, while it is in the same level. */
    public LivingEntity m_269323_() {
        return ownerUUID != null && m_9236_().getEntity(ownerUUID) instanceof LivingEntity owner ? owner : null;
    }

    public boolean m_21830_(LivingEntity entity) { return entity == m_269323_(); }

    public boolean m_21825_() { return f_19804_.m_135370_(DATA_SITTING); }

    public void setInSittingPose(boolean sitting) { f_19804_.m_135381_(DATA_SITTING, sitting); }

    public boolean m_21827_() { return orderedToSit; }

    public void m_21839_(boolean orderedToSit) { this.orderedToSit = orderedToSit; }

    /** Whether the animal would attack a target its owner fights; never the owner itself. */
    public boolean wantsToAttack(LivingEntity target, LivingEntity owner) { return target != owner; }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        if (ownerUUID != null) {
            // Minecraft writes Owner as a UUID int array; the string form here is read back only
            // by this class.
            tag.putString("Owner", ownerUUID.toString());
        }
        tag.m_128379_("Sitting", orderedToSit);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        ownerUUID = tag.contains("Owner") ? UUID.fromString(tag.getString("Owner")) : null;
        setTame(ownerUUID != null);
        orderedToSit = tag.m_128471_("Sitting");
        setInSittingPose(orderedToSit);
    }
}
