// Stand-in for Minecraft's ItemEntity: an item stack lying in the level.
package net.minecraft.world.entity.item;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class ItemEntity extends Entity {
    private static final EntityDataAccessor<ItemStack> DATA_ITEM = SynchedEntityData.m_135353_(ItemEntity.class, EntityDataSerializers.ITEM_STACK);

    public ItemEntity(EntityType<? extends ItemEntity> type, Level level) { super(type, level); }

    /**
     * Minecraft gives a new item entity a random rotation and a small initial motion; this stub
     * gives it neither.
     */
    public ItemEntity(Level level, double x, double y, double z, ItemStack stack) {
        this(EntityType.ITEM, level);
        setPos(x, y, z);
        setItem(stack);
    }

    @Override
    protected void m_8097_() { f_19804_.m_135372_(DATA_ITEM, ItemStack.f_41583_); }

    public ItemStack getItem() { return f_19804_.m_135370_(DATA_ITEM); }

    public void setItem(ItemStack stack) { f_19804_.m_135381_(DATA_ITEM, stack); }

    @Override
    public void m_7380_(CompoundTag tag) { tag.put("Item", getItem().save(new CompoundTag())); }

    /**
     * An empty stored stack is kept in this stub, while Minecraft discards the entity when the
     * stack is empty.
     */
    @Override
    public void m_7378_(CompoundTag tag) { setItem(ItemStack.of(tag.getCompound("Item"))); }
}
