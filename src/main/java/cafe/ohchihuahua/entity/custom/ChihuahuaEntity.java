/*
 * A tamable mob built on CustomDogEntity with GeckoLib animations, four coat variants and its own
 * sounds from ModSounds. The coat id sits in synched data under CHIHUAHUA_TYPE and starts as
 * BROWN's id from m_8097_. m_6518_ and m_142606_ randomize it, and it round-trips through the NBT
 * key "ChihuahuaType" in m_7380_ and m_7378_. Besides sit, walk and idle, its animation predicate
 * can pick a SCARED loop based on current health.
 */
package cafe.ohchihuahua.entity.custom;

import cafe.ohchihuahua.entity.ModEntities;
import cafe.ohchihuahua.sound.ModSounds;

import java.util.function.IntFunction;

import net.minecraft.Util;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.ByIdMap;
import net.minecraft.util.Mth;
import net.minecraft.util.StringRepresentable;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnGroupData;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.VariantHolder;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowOwnerGoal;
import net.minecraft.world.entity.ai.goal.FollowParentGoal;
import net.minecraft.world.entity.ai.goal.LookAtPlayerGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.SitWhenOrderedToGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;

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

public class ChihuahuaEntity extends CustomDogEntity implements GeoEntity, VariantHolder<ChihuahuaEntity.ChihuahuaType> {

    public ChihuahuaEntity(EntityType<? extends TamableAnimal> entityType, Level world) {
        super(entityType, world);
    }

    @Override
    protected void m_8099_() {
        // Unlike in BorzoiEntity, every goal gets its own key from 0 to 8, and FollowParentGoal is
        // added. FollowOwnerGoal uses speed 2.0, start distance 6 and stop distance 2.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new SitWhenOrderedToGoal(this));
        this.f_21345_.m_25352_(2, new PanicGoal(this, 1.7D));
        this.f_21345_.m_25352_(3, new FollowOwnerGoal(this, 2.0D, 6.0F, 2.0F, false));
        this.f_21345_.m_25352_(4, new BreedGoal(this, 1.25D));
        this.f_21345_.m_25352_(5, new FollowParentGoal(this, 1.25D));
        this.f_21345_.m_25352_(6, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(7, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
    }

    public static AttributeSupplier.Builder createChihuahuaAttributes() {
        // Sets the same three attributes as BorzoiEntity, except that f_22279_ is 0.1 rather than
        // 0.18.
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 10.0D)
                .m_22268_(Attributes.f_22279_, 0.1D)
                .m_22268_(Attributes.f_22281_, 2.0D);
    }
    @Override
    protected SoundEvent m_7515_() {
        // Each sound comes from a ModSounds supplier, resolved with get() at call time.
        return ModSounds.ENTITY_CHIHUAHUA_AMBIENT.get();
    }

    @Override
    protected SoundEvent m_7975_(DamageSource damageSource) {
        return ModSounds.ENTITY_CHIHUAHUA_GROWLING.get();
    }

    @Override
    protected SoundEvent m_5592_() {
        return ModSounds.ENTITY_CHIHUAHUA_DEATH.get();
    }

    @Override
    protected float m_6121_() {
        return 0.4F;
    }

    @Override
    public boolean m_6898_(ItemStack stack) {
        Item item = stack.m_41720_();
        // Same food test as BorzoiEntity: the && skips m_41473_ when m_41472_ is false.
        return item.m_41472_() && item.m_41473_().m_38746_();
    }

    @Nullable
    @Override
    public AgeableMob m_142606_(ServerLevel world, AgeableMob entity) {
        // The partner argument is unused, so the pup's coat is a random pick over all four
        // ChihuahuaType values from the level's random source.
        ChihuahuaEntity chihuahua = ModEntities.CHIHUAHUA.get().m_20615_(world);
        chihuahua.m_28464_(Util.m_214670_(ChihuahuaType.values(), world.m_213780_()));
        return chihuahua;
    }

    public final static RawAnimation SIT = RawAnimation.begin().thenLoop("sit");
    public final static RawAnimation IDLE = RawAnimation.begin().thenLoop("idle");
    public final static RawAnimation WALK = RawAnimation.begin().thenLoop("walk");
    /**
     * Played only from predicate, as the last fallback when the dog is not sitting, not walking
     * with m_20096_() true, and has m_21223_() of 4.0 or less.
     */
    public final static RawAnimation SCARED = RawAnimation.begin().thenLoop("scared");
    /**
     * Built during construction because the initializer passes this; getAnimatableInstanceCache
     * returns it.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The transition time is 5 ticks. The controller name leaves out sit, though predicate can
        // still return SIT.
        controllers.add(new AnimationController<>(this, "walk/idle/scared", 5, this::predicate));
    }
    private boolean isWalking() {
        // Only f_82479_ and f_82481_ are compared, each exactly with zero.
        return (this.m_20184_().f_82479_ != 0 ||
                this.m_20184_().f_82481_ != 0);
    }

    private <T extends GeoAnimatable> PlayState predicate(AnimationState<T> state) {
        // Trace: a dog that is not sitting, has no motion and has m_21223_() of 4.0 gets SCARED,
        // since 4.0 > 4.0 is false; at 4.5 it gets IDLE. A walking dog with m_20096_() true plays
        // WALK at any health.
        return state.setAndContinue(this.m_21825_() ? SIT
                : (isWalking() && this.m_20096_() ? WALK : this.m_21223_() > 4.0F ? IDLE : SCARED));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }
    /**
     * Ids 0 to 3 are synched and saved in NBT, so they must stay stable for saved entities to keep
     * their coats.
     */
    public static enum ChihuahuaType implements StringRepresentable {
        GOLD(0, "gold"),
        LIGHT(1, "light"),
        BROWN(2, "brown"),
        DARK(3, "dark");

        private static final IntFunction<ChihuahuaType> BY_ID;
        final int id;
        private final String name;

        private ChihuahuaType(int id, String name) {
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

        public static ChihuahuaType byId(int id) {
            return BY_ID.apply(id);
        }

        static {
            // BROWN is passed as the last argument, the same variant that m_8097_ registers as the
            // starting value.
            BY_ID = ByIdMap.m_262845_(ChihuahuaType::getId, ChihuahuaType.values(), BROWN);
        }
    }

    public double getLooking(int axis) {
        // Same as BorzoiEntity.getLooking: axis 0 applies m_14089_ and any other value applies
        // m_14031_, both to m_213816_() plus 90 degrees in radians.
        return axis == 0 ? Mth.m_14089_((this.m_213816_() + 90F) * ((float) Math.PI / 180F)) : Mth.m_14031_((this.m_213816_() + 90F) * ((float)Math.PI / 180F));
    }
    /**
     * Assigned in the static block at the end of the class, before any instance is built.
     */
    private static final EntityDataAccessor<Integer> CHIHUAHUA_TYPE;
    @Nullable
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType spawnReason, @Nullable SpawnGroupData entityData, @Nullable CompoundTag entityNbt) {
        // The coat is chosen before super runs, so the held-item roll in CustomDogEntity.m_6518_
        // happens afterwards.
        this.m_28464_(Util.m_214670_(ChihuahuaType.values(), world.m_213780_()));
        return super.m_6518_(world, difficulty, spawnReason, entityData, entityNbt);
    }

    @Override
    public void m_28464_(ChihuahuaEntity.ChihuahuaType variant) {
        // Only the int id is stored; m_28554_ maps it back with byId.
        this.f_19804_.m_135381_(CHIHUAHUA_TYPE, variant.getId());
    }

    @Override
    public ChihuahuaEntity.ChihuahuaType m_28554_() {
        return ChihuahuaType.byId(this.f_19804_.m_135370_(CHIHUAHUA_TYPE));
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // super.m_8097_() runs first, then CHIHUAHUA_TYPE starts at BROWN's id 2.
        this.f_19804_.m_135372_(CHIHUAHUA_TYPE, ChihuahuaType.BROWN.id);
    }

    @Override
    public void m_7380_(CompoundTag nbt) {
        super.m_7380_(nbt);
        // Must use the same key that m_7378_ reads.
        nbt.m_128405_("ChihuahuaType", this.m_28554_().getId());
    }

    @Override
    public void m_7378_(CompoundTag nbt) {
        super.m_7378_(nbt);
        // The saved id goes back through byId and m_28464_ after super.m_7378_ has loaded the
        // parent's data.
        this.m_28464_(ChihuahuaEntity.ChihuahuaType.byId(nbt.m_128451_("ChihuahuaType")));
    }
    static {
        CHIHUAHUA_TYPE = SynchedEntityData.m_135353_(ChihuahuaEntity.class, EntityDataSerializers.f_135028_);
    }
}
