/*
 * Defines a dog mob that keeps a colour variant and a digging flag in synced entity data, picks a
 * GeckoLib animation from those flags, and runs two dig goals that differ only in target block,
 * sounds and replacement block. Each dig goal searches for a target block whose block above passes
 * m_60795_, and each tick it is near one it raises the digging flag and advances a counter. Past
 * 60 counted ticks it replaces the block, and it also spawns one item if the block had a
 * BrushableBlockEntity and the owner is a Player. The goals touch the entity only through
 * setDigging, which the animation predicate reads to choose DIG. The variant travels as an int id,
 * is saved under "GoldenType", and is turned back into an enum through GoldenType.byId.
 */
package cafe.ohchihuahua.entity.custom;

import cafe.ohchihuahua.entity.ModEntities;

import java.util.function.IntFunction;

import net.minecraft.Util;
import net.minecraft.core.BlockPos;
import net.minecraft.core.SectionPos;
import net.minecraft.core.particles.BlockParticleOption;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.ByIdMap;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.VariantHolder;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowOwnerGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.MoveToBlockGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.SitWhenOrderedToGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BrushableBlockEntity;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.ChunkStatus;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoEntity;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.core.animation.AnimatableManager;
import software.bernie.geckolib.core.animation.AnimationController;
import software.bernie.geckolib.core.animation.AnimationState;
import software.bernie.geckolib.core.animation.RawAnimation;
import software.bernie.geckolib.core.object.PlayState;
import software.bernie.geckolib.util.GeckoLibUtil;

public class GoldenRetrieverEntity extends CustomDogEntity implements GeoEntity, VariantHolder<GoldenRetrieverEntity.GoldenType> {

    /**
     * The predicate chooses among these four looping animations, and each is built once and shared
     * by every instance.
     */
    public static final RawAnimation SIT = RawAnimation.begin().thenLoop("sit");
    public static final RawAnimation DIG = RawAnimation.begin().thenLoop("dig");

    public static final RawAnimation IDLE = RawAnimation.begin().thenLoop("idle");
    public static final RawAnimation WALK = RawAnimation.begin().thenLoop("walk");

    /**
     * Built from this entity and handed back unchanged by getAnimatableInstanceCache, so GeckoLib
     * keeps one animation state per dog.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    /**
     * Holds the variant as its int id rather than the enum, so every read goes through
     * GoldenType.byId; its starting value is set in m_8097_.
     */
    private static final EntityDataAccessor<Integer> GOLDEN_TYPE = SynchedEntityData.m_135353_(GoldenRetrieverEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Written by both dig goals and read by the animation predicate; as synced data, the server's
     * value is what picks DIG on clients.
     */
    private static final EntityDataAccessor<Boolean> DIGGING = SynchedEntityData.m_135353_(GoldenRetrieverEntity.class, EntityDataSerializers.f_135035_);


    public GoldenRetrieverEntity(EntityType<? extends TamableAnimal> entityType, Level world) {
        super(entityType, world);
    }

    @Override
    protected void m_8099_() {
        // Both dig goals get the same number 0 as FloatGoal, ahead of SitWhenOrderedToGoal at 1;
        // the dig goals still refuse to run on their own m_21827_ and m_21824_ checks.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        // The 1.2 is passed as speed and 30 as maxYDifference, while the goal's constructor fixes
        // the search range it passes to MoveToBlockGoal at 24.
        this.f_21345_.m_25352_(0, new DigSandGoal(Blocks.f_271439_, this, 1.2D, 30));
        this.f_21345_.m_25352_(0, new DigGravelGoal(Blocks.f_276445_, this, 1.2D, 30));
        this.f_21345_.m_25352_(1, new SitWhenOrderedToGoal(this));
        this.f_21345_.m_25352_(2, new PanicGoal(this, 1.2));
        this.f_21345_.m_25352_(3, new FollowOwnerGoal(this, 1.2, 10.0F, 2.0F, false));
        this.f_21345_.m_25352_(3, new BreedGoal(this, 1.0));
        this.f_21345_.m_25352_(4, new WaterAvoidingRandomStrollGoal(this, 1.0));
        this.f_21345_.m_25352_(5, new LookAtPlayerGoal(this, Player.class, 6.0f));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
    }


    public static AttributeSupplier.Builder createGoldenAttributes() {
        return Mob.m_21552_().m_22268_(Attributes.f_22276_, 10.0D).m_22268_(Attributes.f_22279_, 0.22D).m_22268_(Attributes.f_22281_, 2.0D);
    }

    protected SoundEvent m_7515_() {
        // Only when m_188503_(3) returns 0 does the choice reach the second branch, which picks
        // between two sounds by m_21824_ and whether m_21223_ is below 10.0F.
        if (this.f_19796_.m_188503_(3) != 0) {
            return SoundEvents.f_12617_;
        } else {
            return (this.m_21824_() && this.m_21223_() < 10.0F ? SoundEvents.f_12625_ : SoundEvents.f_12622_);
        }
    }

    protected SoundEvent m_7975_(DamageSource source) {
        return SoundEvents.f_12621_;
    }

    protected SoundEvent m_5592_() {
        return SoundEvents.f_12618_;
    }

    protected float m_6121_() {
        return 0.4F;
    }

    public boolean m_6898_(ItemStack stack) {
        Item item = stack.m_41720_();
        // The && short-circuits, so m_41473_ is only called on items for which m_41472_ is true.
        return item.m_41472_() && item.m_41473_().m_38746_();
    }

    @Nullable
    @Override
    public AgeableMob m_142606_(ServerLevel world, AgeableMob entity) {
        GoldenRetrieverEntity goldenRetriever = ModEntities.GOLDEN_RETRIEVER.get().m_20615_(world);
        // The offspring's variant comes from values() and the world's random source, so neither
        // parent's variant is consulted.
        goldenRetriever.m_28464_(Util.m_214670_(GoldenRetrieverEntity.GoldenType.values(), world.m_213780_()));
        return goldenRetriever;
    }

    @SuppressWarnings("removal") @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The 5 is the transition length in ticks that GeckoLib blends over when predicate
        // switches animations.
        controllers.add(new AnimationController<>(this, "sit/walk/idle", 5, this::predicate));
    }

    private boolean isWalking() {
        // Any nonzero value in either of the two fields of m_20184_ counts, so a dog still
        // drifting by 0.001 is treated as walking; only exact 0.0 in both reads as still.
        return this.m_20184_().f_82479_ != 0.0D || this.m_20184_().f_82481_ != 0.0D;
    }

    @SuppressWarnings("removal") private <T extends GeoAnimatable> PlayState predicate(AnimationState<T> state) {
        // Order sets priority: SIT wins over DIG, and DIG over WALK, so a dog with both m_21825_
        // and digging true shows SIT. WALK also needs m_20096_, so a moving dog that fails that
        // check shows IDLE.
        return state.setAndContinue(this.m_21825_() ? SIT
                : this.getDigging() ? DIG
                : this.isWalking() && this.m_20096_()? WALK
                : IDLE
        );
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    @Nullable
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType spawnReason, @Nullable SpawnGroupData entityData, @Nullable CompoundTag entityNbt) {
        // The variant is drawn from the world's random source before delegating to the superclass,
        // so a freshly spawned dog may be GOLDEN, BROWN or DARK rather than the GOLDEN default
        // from m_8097_.
        this.m_28464_(Util.m_214670_(GoldenType.values(), world.m_213780_()));
        this.m_28464_(Util.m_214670_(GoldenType.values(), world.m_213780_()));
        return super.m_6518_(world, difficulty, spawnReason, entityData, entityNbt);
    }

    @Override
    public void m_28464_(GoldenRetrieverEntity.GoldenType variant) {
        // Stores only the id; m_28554_ turns it back into the enum on every read.
        this.f_19804_.m_135381_(GOLDEN_TYPE, variant.id);
    }

    @Override
    public GoldenRetrieverEntity.GoldenType m_28554_() {
        // An id that no constant carries resolves to GOLDEN through BY_ID's fallback, so this
        // never yields null.
        return GoldenRetrieverEntity.GoldenType.byId(this.f_19804_.m_135370_(GOLDEN_TYPE));
    }

    /**
     * Returns the boxed synced value; the predicate unboxes it in its ternary chain.
     */
    public Boolean getDigging() {
        return this.f_19804_.m_135370_(DIGGING);
    }

    public void setDigging(Boolean digging) {
        this.f_19804_.m_135381_(DIGGING, digging);
    }

    @Override
    protected void m_8097_() {
        // The superclass's entries come first, then both accessors get starting values: variant
        // GOLDEN (id 0) and digging false.
        super.m_8097_();
        this.f_19804_.m_135372_(GOLDEN_TYPE, GoldenType.GOLDEN.id);
        this.f_19804_.m_135372_(DIGGING, false);
    }

    @Override
    public void m_7380_(CompoundTag nbt) {
        super.m_7380_(nbt);
        // Saves the int id rather than the name, so renaming a constant keeps old saves readable
        // while renumbering one does not.
        nbt.m_128405_("GoldenType", this.m_28554_().id);
        // Digging is not saved: it belongs to a running dig goal, and no goal runs after a load.
    }

    @Override
    public void m_7378_(CompoundTag nbt) {
        super.m_7378_(nbt);
        // A stored id outside 0 to 2 loads as GOLDEN through byId's fallback rather than failing.
        this.m_28464_(GoldenRetrieverEntity.GoldenType.byId(nbt.m_128451_("GoldenType")));
    }

    /**
     * Both axes use the same angle, m_213816_() plus 90, converted to radians before the chosen
     * function is applied.
     */
    public double getLooking(int axis) {
        // 0.017453292 converts degrees to radians. For example, a value of 0 becomes 90 degrees,
        // about 1.5708 radians. axis 0 uses the first function and any other value uses the
        // second.
        return (axis == 0 ? Mth.m_14089_((this.m_213816_() + 90) * 0.017453292F) : Mth.m_14031_((this.m_213816_() + 90) * 0.017453292F)
        );
    }

    /**
     * Ids 0, 1 and 2 are what gets synced and saved, and the lowercase names are what m_7912_
     * returns.
     */
    public enum GoldenType implements StringRepresentable {
        GOLDEN(0, "golden"),
        BROWN(1, "brown"),
        DARK(2, "dark");

        /**
         * Maps an id to its constant with GOLDEN as the fallback, so byId(1) gives BROWN and
         * byId(7) gives GOLDEN.
         */
        private static final IntFunction<GoldenRetrieverEntity.GoldenType> BY_ID = ByIdMap.m_262845_(GoldenRetrieverEntity.GoldenType::getId, values(), GOLDEN);
        /**
         * Package-private so the outer class's m_28464_ and m_7380_ can read it directly without
         * getId.
         */
        final int id;
        private final String name;

        GoldenType(int id, String name) {
            this.id = id;
            this.name = name;
        }

        @Override
        public String m_7912_() {
            return this.name;
        }

        public int getId() {
            return this.id;
        }

        public static GoldenRetrieverEntity.GoldenType byId(int id) {
            return BY_ID.apply(id);
        }
    }

    /**
     * Non-static inner class, so it can call the outer setDigging and read the outer random
     * source; counter counts ticks since m_8056_ last reset it.
     */
    class DigSandGoal extends MoveToBlockGoal {
        private final Mob mob;
        private final Block targetBlock;
        private int counter;

        public DigSandGoal(Block targetBlock, PathfinderMob mob, double speed, int maxYDifference) {
            // The search range is fixed at 24, and only the vertical limit comes from the caller.
            super(mob, speed, 24, maxYDifference);
            this.targetBlock = targetBlock;
            this.mob = mob;
        }

        @Override
        public boolean m_8036_() {
            // Returns false while the dog's m_21827_ is true or its m_21824_ is false, before the
            // game rule or any search is checked.
            if (this.f_25598_ instanceof GoldenRetrieverEntity dogEntity) {
                if (dogEntity.m_21827_()) {
                    return false;
                }
            }
            if (this.f_25598_ instanceof GoldenRetrieverEntity dogEntity) {
                if (!dogEntity.m_21824_()) {
                    return false;
                }
            }

            if (!this.mob.m_9236_().m_46469_().m_46207_(GameRules.f_46132_)) {
                return false;
            } else if (this.f_25600_ > 0) {
                --this.f_25600_;
                return false;
            } else if (this.m_25626_()) {
                this.f_25600_ = this.m_186073_(20);
                return true;
            } else {
                this.f_25600_ = this.m_6099_(this.f_25598_);
                return false;
            }
        }

        @Override
        public boolean m_8045_() {
            // Checks the same two conditions again each tick, so the goal stops as soon as either
            // changes, and then defers to MoveToBlockGoal's own test.
            if (this.f_25598_ instanceof GoldenRetrieverEntity dogEntity) {
                if (dogEntity.m_21827_()) {
                    return false;
                }
            }
            if (this.f_25598_ instanceof GoldenRetrieverEntity dogEntity) {
                if (!dogEntity.m_21824_()) {
                    return false;
                }
            }

            return super.m_8045_();
        }

        @Override
        public void m_8041_() {
            super.m_8041_();
            this.mob.f_19789_ = 1.0F;
            // Clearing the flag here covers every way the goal ends, since m_8037_ only clears it
            // on ticks where the goal still runs.
            setDigging(false);
        }

        @Override
        public void m_8056_() {
            super.m_8056_();
            // Resetting on each start means every dig needs its full count again, even if an
            // earlier attempt was cut off at 59.
            this.counter = 0;
        }

        public void tickStepping(LevelAccessor world, BlockPos pos) {
            // Pitch varies from 0.9 upward by up to 0.2 times m_188501_(), taken from the entity's
            // random source rather than the world's.
            world.m_5594_(null, pos, SoundEvents.f_271174_, SoundSource.HOSTILE, 0.5F, 0.9F + GoldenRetrieverEntity.this.f_19796_.m_188501_() * 0.2F);
        }

        public void onDestroyBlock(Level world, BlockPos pos) {
            world.m_5594_(null, pos, SoundEvents.f_271452_, SoundSource.BLOCKS, 0.7F, 0.9F + world.f_46441_.m_188501_() * 0.2F);
        }

        public double m_8052_() {
            return 1.25D;
        }

        @Override
        public void m_8037_() {
            // The superclass tick runs first, so the dig spot is looked up from where the mob
            // stands after that tick. It comes from the mob's own position, not from the goal's
            // target f_25602_.
            super.m_8037_();
            Level world = this.mob.m_9236_();
            BlockPos blockPos = this.mob.m_20183_();
            BlockPos digPos = this.tweakToProperPos(blockPos, world);
            RandomSource random = this.mob.m_217043_();
            // Digging only proceeds when m_25625_ is true and a target block is found next to the
            // mob; otherwise the flag drops so the animation leaves DIG.
            if (this.m_25625_() && digPos != null) {
                setDigging(true);
                // Timeline: the tick with counter 0 only raises the flag. Counter 1 onward adds
                // particles, counts 6, 12, ..., 60 play the step sound, and 61 is the first count
                // that replaces the block.
                if (this.counter > 0) {

                    // The cast to ServerLevel happens only when f_46443_ is false, which keeps
                    // particle spawning off the client side.
                    if (!world.f_46443_)
                        ((ServerLevel)world).m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_49992_.m_49966_()), digPos.m_123341_() + 0.5D, digPos.m_123342_() + 0.7D, digPos.m_123343_() + 0.5D, 3, (random.m_188501_() - 0.5D) * 0.08D, (random.m_188501_() - 0.5D) * 0.08D, (random.m_188501_() - 0.5D) * 0.08D, 0.15F);
                    if (this.counter % 6 == 0) {
                        // The step sound plays at the goal's target f_25602_, which can differ
                        // from digPos.
                        this.tickStepping(world, this.f_25602_);
                    }

                    // The counter is not reset after a replacement, so while it stays above 60 any
                    // further target block found next to the mob is replaced on the very next
                    // tick.
                    if (this.counter > 60) {

                        // Opening the suspicious block hands its loot to the owner's position as a dropped item
                        if (world.m_7702_(digPos) instanceof BrushableBlockEntity brushableBlockEntity &&
                        this.f_25598_ instanceof  GoldenRetrieverEntity goldenRetrieverEntity &&
                        goldenRetrieverEntity.m_269323_() instanceof Player player) {
                            // m_276797_(player) runs before m_277047_() is read for the item. The
                            // new stack has a count of one, and the ItemEntity is placed at the
                            // dog's own coordinates. Without a BrushableBlockEntity or a Player
                            // owner, the block is still replaced but no item appears.
                            brushableBlockEntity.m_276797_(player);
                            world.m_7967_(new ItemEntity(world, this.f_25598_.m_20185_(), this.f_25598_.m_20186_(), this.f_25598_.m_20189_(), new ItemStack(brushableBlockEntity.m_277047_().m_41720_())));
                        }

                        world.m_7731_(digPos, Blocks.f_49992_.m_49966_(), 3);
                        if (!world.f_46443_) {
                            // Twenty spawn calls of one particle each, every one with its own
                            // random spread from m_188583_().
                            for(int j = 0; j < 20; ++j) {
                                ((ServerLevel)world).m_8767_(ParticleTypes.f_123759_, digPos.m_123341_() + 0.5D, digPos.m_123342_(), digPos.m_123343_() + 0.5D, 1, random.m_188583_() * 0.02D, random.m_188583_() * 0.02D, random.m_188583_() * 0.02D, 0.15F);
                            }
                            this.onDestroyBlock(world, digPos);
                        }
                    }
                }

                // Increments on every tick that passes the guard, including the first, so the
                // count keeps rising for as long as digging continues.
                ++this.counter;
            } else {
                setDigging(false);
            }
        }

        // Looks for the target block at the mob's position or directly around/below it
        @Nullable
        private BlockPos tweakToProperPos(BlockPos pos, BlockGetter world) {
            // Checks the mob's own block first, then the six candidates in array order; the first
            // match wins, and the last candidate applies m_7495_ twice.
            if (world.m_8055_(pos).m_60713_(this.targetBlock)) {
                return pos;
            } else {
                BlockPos[] candidates = new BlockPos[]{pos.m_7495_(), pos.m_122024_(), pos.m_122029_(), pos.m_122012_(), pos.m_122019_(), pos.m_7495_().m_7495_()};

                for (BlockPos blockPos : candidates) {
                    if (world.m_8055_(blockPos).m_60713_(this.targetBlock)) {
                        return blockPos;
                    }
                }

                return null;
            }
        }

        protected boolean m_6465_(LevelReader world, BlockPos pos) {
            // The chunk is looked up by the section coordinates of x and z, and a null result
            // rejects the position.
            ChunkAccess chunkAccess = world.m_6522_(SectionPos.m_123171_(pos.m_123341_()), SectionPos.m_123171_(pos.m_123343_()), ChunkStatus.f_62326_, false);
            if (chunkAccess == null) {
                return false;
            } else {
                // A position qualifies only if it holds the target block and the block at
                // m_7494_() passes m_60795_, so a covered target is never chosen.
                return chunkAccess.m_8055_(pos).m_60713_(this.targetBlock) && chunkAccess.m_8055_(pos.m_7494_()).m_60795_();
            }
        }
    }

    /**
     * Matches DigSandGoal step for step, with only its sound events and the block used for
     * particles and replacement differing, so a change to one usually needs the same change here.
     */
    class DigGravelGoal extends MoveToBlockGoal {
        private final Mob mob;
        private final Block targetBlock;
        private int counter;

        public DigGravelGoal(Block targetBlock, PathfinderMob mob, double speed, int maxYDifference) {
            super(mob, speed, 24, maxYDifference);
            this.targetBlock = targetBlock;
            this.mob = mob;
        }

        @Override
        public boolean m_8036_() {
            // Same refusals as DigSandGoal: no start while m_21827_ is true or m_21824_ is false,
            // then the game rule, cooldown and search decide.
            if (this.f_25598_ instanceof GoldenRetrieverEntity dogEntity) {
                if (dogEntity.m_21827_()) {
                    return false;
                }
            }
            if (this.f_25598_ instanceof GoldenRetrieverEntity dogEntity) {
                if (!dogEntity.m_21824_()) {
                    return false;
                }
            }

            if (!this.mob.m_9236_().m_46469_().m_46207_(GameRules.f_46132_)) {
                return false;
            } else if (this.f_25600_ > 0) {
                --this.f_25600_;
                return false;
            } else if (this.m_25626_()) {
                this.f_25600_ = this.m_186073_(20);
                return true;
            } else {
                this.f_25600_ = this.m_6099_(this.f_25598_);
                return false;
            }
        }

        @Override
        public boolean m_8045_() {
            if (this.f_25598_ instanceof GoldenRetrieverEntity dogEntity) {
                if (dogEntity.m_21827_()) {
                    return false;
                }
            }
            if (this.f_25598_ instanceof GoldenRetrieverEntity dogEntity) {
                if (!dogEntity.m_21824_()) {
                    return false;
                }
            }

            return super.m_8045_();
        }

        @Override
        public void m_8041_() {
            super.m_8041_();
            // Clears digging on every stop path, just as the sand goal does, so the DIG animation
            // cannot stick.
            this.mob.f_19789_ = 1.0F;
            setDigging(false);
        }

        @Override
        public void m_8056_() {
            super.m_8056_();
            this.counter = 0;
        }

        public void tickStepping(LevelAccessor world, BlockPos pos) {
            world.m_5594_(null, pos, SoundEvents.f_276592_, SoundSource.HOSTILE, 0.5F, 0.9F + GoldenRetrieverEntity.this.f_19796_.m_188501_() * 0.2F);
        }

        public void onDestroyBlock(Level world, BlockPos pos) {
            world.m_5594_(null, pos, SoundEvents.f_276508_, SoundSource.BLOCKS, 0.7F, 0.9F + world.f_46441_.m_188501_() * 0.2F);
        }

        public double m_8052_() {
            return 1.25D;
        }

        @Override
        public void m_8037_() {
            super.m_8037_();
            Level world = this.mob.m_9236_();
            BlockPos blockPos = this.mob.m_20183_();
            BlockPos digPos = this.tweakToProperPos(blockPos, world);
            RandomSource random = this.mob.m_217043_();
            if (this.m_25625_() && digPos != null) {
                setDigging(true);
                // Same timeline as the sand goal: flag only at count 0, particles from 1, sound
                // every sixth count, replacement from 61.
                if (this.counter > 0) {

                    if (!world.f_46443_)
                        ((ServerLevel)world).m_8767_(new BlockParticleOption(ParticleTypes.f_123794_, Blocks.f_49994_.m_49966_()), digPos.m_123341_() + 0.5D, digPos.m_123342_() + 0.7D, digPos.m_123343_() + 0.5D, 3, (random.m_188501_() - 0.5D) * 0.08D, (random.m_188501_() - 0.5D) * 0.08D, (random.m_188501_() - 0.5D) * 0.08D, 0.15F);
                    if (this.counter % 6 == 0) {
                        this.tickStepping(world, this.f_25602_);
                    }

                    if (this.counter > 60) {

                        // Opening the suspicious block hands its loot to the owner's position as a dropped item
                        if (world.m_7702_(digPos) instanceof BrushableBlockEntity brushableBlockEntity &&
                        this.f_25598_ instanceof  GoldenRetrieverEntity goldenRetrieverEntity &&
                        goldenRetrieverEntity.m_269323_() instanceof Player player) {
                            brushableBlockEntity.m_276797_(player);
                            world.m_7967_(new ItemEntity(world, this.f_25598_.m_20185_(), this.f_25598_.m_20186_(), this.f_25598_.m_20189_(), new ItemStack(brushableBlockEntity.m_277047_().m_41720_())));
                        }

                        // The replacement block here is Blocks.f_49994_, the same state used for
                        // this goal's dig particles.
                        world.m_7731_(digPos, Blocks.f_49994_.m_49966_(), 3);
                        if (!world.f_46443_) {
                            for(int j = 0; j < 20; ++j) {
                                ((ServerLevel)world).m_8767_(ParticleTypes.f_123759_, digPos.m_123341_() + 0.5D, digPos.m_123342_(), digPos.m_123343_() + 0.5D, 1, random.m_188583_() * 0.02D, random.m_188583_() * 0.02D, random.m_188583_() * 0.02D, 0.15F);
                            }
                            this.onDestroyBlock(world, digPos);
                        }
                    }
                }

                ++this.counter;
            } else {
                setDigging(false);
            }
        }

        // Looks for the target block at the mob's position or directly around/below it
        @Nullable
        private BlockPos tweakToProperPos(BlockPos pos, BlockGetter world) {
            if (world.m_8055_(pos).m_60713_(this.targetBlock)) {
                return pos;
            } else {
                BlockPos[] candidates = new BlockPos[]{pos.m_7495_(), pos.m_122024_(), pos.m_122029_(), pos.m_122012_(), pos.m_122019_(), pos.m_7495_().m_7495_()};

                for (BlockPos blockPos : candidates) {
                    if (world.m_8055_(blockPos).m_60713_(this.targetBlock)) {
                        return blockPos;
                    }
                }

                return null;
            }
        }

        protected boolean m_6465_(LevelReader world, BlockPos pos) {
            ChunkAccess chunkAccess = world.m_6522_(SectionPos.m_123171_(pos.m_123341_()), SectionPos.m_123171_(pos.m_123343_()), ChunkStatus.f_62326_, false);
            if (chunkAccess == null) {
                return false;
            } else {
                // Same rule as the sand goal: the target block with a block passing m_60795_
                // directly above it.
                return chunkAccess.m_8055_(pos).m_60713_(this.targetBlock) && chunkAccess.m_8055_(pos.m_7494_()).m_60795_();
            }
        }
    }

}
