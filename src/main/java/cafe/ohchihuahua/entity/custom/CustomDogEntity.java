/*
 * A TamableAnimal base that both dog types extend, adding three behaviours. On spawn it may put a
 * random item in the main hand, and on m_5907_ it drops that item unless
 * EnchantmentHelper.m_44924_ is true. m_6071_ handles player interaction: it covers held-item
 * swapping, healing and sit toggling for tame dogs, and taming with f_42500_ or BONE_COOKIE at
 * odds of 1 in 4 or 1 in 2. m_142606_ returns null here, so offspring come only from subclasses
 * that override it.
 */
package cafe.ohchihuahua.entity.custom;

import cafe.ohchihuahua.item.ModItems;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

import org.jetbrains.annotations.Nullable;

public class CustomDogEntity extends TamableAnimal {

    public CustomDogEntity(EntityType<? extends TamableAnimal> entityType, Level world) {
        super(entityType, world);
    }

    @Nullable
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType spawnReason, @Nullable SpawnGroupData entityData, @Nullable CompoundTag entityNbt) {
        // An item is given only when this first float is below 0.2. The second roll picks by
        // bands: below 0.1 the disc, below 0.2 f_42658_, below 0.4 a coin flip, then 0.2-wide
        // bands. For example, 0.35 gives f_42648_ or f_42649_ depending on m_188499_(), and 0.9
        // gives f_42500_.
        if (this.f_19796_.m_188501_() < 0.2F) {
            float roll = this.f_19796_.m_188501_();
            ItemStack itemStack;
            if (roll < 0.1F) {
                itemStack = new ItemStack(ModItems.MUSIC_DISC_MELODY.get());
            } else if (roll < 0.2f) {
                itemStack = new ItemStack(Items.f_42658_);
            } else if (roll < 0.4f){
                itemStack = this.f_19796_.m_188499_() ? new ItemStack(Items.f_42648_) : new ItemStack(Items.f_42649_);
            } else if (roll < 0.6f){
                itemStack = new ItemStack(Items.f_42454_);
            } else if (roll < 0.8f){
                itemStack = new ItemStack(Items.f_42398_);
            } else {
                itemStack = new ItemStack(Items.f_42500_);
            }
            this.m_8061_(EquipmentSlot.MAINHAND, itemStack);
        }
        return super.m_6518_(world, difficulty, spawnReason, entityData, entityNbt);
    }

    @Override
    protected void m_5907_() {
        super.m_5907_();
        ItemStack itemStack = this.m_6844_(EquipmentSlot.MAINHAND);
        // An empty stack, or one for which m_44924_ is true, stays in the slot. Any other stack is
        // dropped with m_19983_ and the slot is set to ItemStack.f_41583_.
        if (!itemStack.m_41619_() && !EnchantmentHelper.m_44924_(itemStack)) {
            this.m_19983_(itemStack);
            this.m_8061_(EquipmentSlot.MAINHAND, ItemStack.f_41583_);
        }

    }

    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack itemStack = player.m_21120_(hand);
        Item item = itemStack.m_41720_();
        // When f_46443_ is set, this branch only reports a result: SUCCESS for a tame dog or for
        // either taming item, with no change to the stack or the dog. The changes happen in the
        // other branches.
        if (this.m_9236_().f_46443_) {
            boolean handled = this.m_21824_() || itemStack.m_150930_(Items.f_42500_) || itemStack.m_150930_(ModItems.BONE_COOKIE.get());
            if (handled) {
                return InteractionResult.SUCCESS;
            } else {
                return super.m_6071_(player, hand);
            }
        } else if (this.m_21824_()) {
            // When m_6144_() is true, m_6162_() is false and m_6084_() is true, the held item is
            // swapped. A dog holding something drops it; otherwise a non-empty player main hand
            // hands over one item from the stack in the hand used.
            if (player.m_6144_() && !this.m_6162_() && this.m_6084_()) {
                if (!this.m_6844_(EquipmentSlot.MAINHAND).m_41619_()) {
                    this.m_19983_(this.m_21120_(InteractionHand.MAIN_HAND));
                    this.m_8061_(EquipmentSlot.MAINHAND, ItemStack.f_41583_);

                    return InteractionResult.SUCCESS;
                } else if (!player.m_6844_(EquipmentSlot.MAINHAND).m_41619_()) {
                    // m_255036_(1) makes a one-count copy; the player's stack shrinks by one
                    // unless f_35937_ is set.
                    this.m_8061_(EquipmentSlot.MAINHAND, itemStack.m_255036_(1));
                    if (!player.m_150110_().f_35937_) {
                        itemStack.m_41774_(1);
                    }
                    return InteractionResult.SUCCESS;
                }
            }
            if (this.m_6898_(itemStack)) {
                // Food heals only while m_21223_() is below m_21233_(), by the food's m_38744_
                // amount; otherwise the click goes to super.m_6071_.
                if (this.m_21223_() < this.m_21233_()) {
                    if (!player.m_150110_().f_35937_) {
                        itemStack.m_41774_(1);
                    }

                    this.m_5634_(item.m_41473_().m_38744_());
                    return InteractionResult.SUCCESS;
                }
                return super.m_6071_(player, hand);
            }
            InteractionResult actionResult = super.m_6071_(player, hand);
            // The owner toggles m_21827_ when super did not report m_19077_, or when m_6162_ is
            // true. The toggle also clears f_20899_, stops f_21344_ with m_26573_ and clears the
            // target with m_6710_(null).
            if (!actionResult.m_19077_() || this.m_6162_()) {
                if (this.m_21830_(player)) {
                    this.m_21839_(!this.m_21827_());
                    this.f_20899_ = false;
                    this.f_21344_.m_26573_();
                    this.m_6710_(null);
                    return InteractionResult.SUCCESS;
                }
            }
            return actionResult;
        } else if (itemStack.m_150930_(Items.f_42500_) || itemStack.m_150930_(ModItems.BONE_COOKIE.get())) {
            if (!player.m_150110_().f_35937_) {
                itemStack.m_41774_(1);
            }
            // BONE_COOKIE gives odds of 2 and the other item 4, so m_188503_(tamingOdds) == 0
            // succeeds 1 time in 2 or 1 time in 4. The item is used up before the roll, so a
            // failed attempt still costs one.
            int tamingOdds = item == ModItems.BONE_COOKIE.get() ? 2 : 4;
            if (this.f_19796_.m_188503_(tamingOdds) == 0) {
                this.m_21828_(player);
                this.f_21344_.m_26573_();
                this.m_6710_(null);
                // Event byte 7 is sent through m_7605_ on success and byte 6 on failure; PASS is
                // returned in both cases.
                this.m_9236_().m_7605_(this, (byte)7);
            } else {
                this.m_9236_().m_7605_(this, (byte)6);
            }
            return InteractionResult.PASS;
        } else {
            return super.m_6071_(player, hand);
        }
    }

    @Nullable
    @Override
    public AgeableMob m_142606_(ServerLevel world, AgeableMob entity) {
        // Returns no offspring at this level; BorzoiEntity and ChihuahuaEntity override this to
        // create theirs.
        return null;
    }
}
