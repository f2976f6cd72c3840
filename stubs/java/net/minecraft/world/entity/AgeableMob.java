// Stand-in for Minecraft's AgeableMob: age, babies growing up, and offspring.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

public abstract class AgeableMob extends PathfinderMob {
    private static final EntityDataAccessor<Boolean> DATA_BABY_ID = SynchedEntityData.m_135353_(AgeableMob.class, EntityDataSerializers.f_135035_);
    private int age;

    protected AgeableMob(EntityType<? extends AgeableMob> type, Level level) { super(type, level); }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        f_19804_.m_135372_(DATA_BABY_ID, false);
    }

    public abstract AgeableMob m_142606_(ServerLevel level, AgeableMob partner);

    public int getAge() { return age; }

    /** Below 0 a baby growing up, above 0 an adult waiting to breed again. */
    public void setAge(int age) {
        // Unlike Minecraft, a change of sign here calls no ageBoundaryReached hook, so nothing
        // reacts when a baby grows up or an adult turns baby.
        this.age = age;
        f_19804_.m_135381_(DATA_BABY_ID, age < 0);
    }

    public void setBaby(boolean baby) { setAge(baby ? -24000 : 0); }

    @Override
    public boolean m_6162_() { return f_19804_.m_135370_(DATA_BABY_ID); }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (!m_9236_().f_46443_ && age != 0) {
            setAge(age < 0 ? age + 1 : age - 1);
        }
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("Age", age);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        setAge(tag.m_128451_("Age"));
    }
}
