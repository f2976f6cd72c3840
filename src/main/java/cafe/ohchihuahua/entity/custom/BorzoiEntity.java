/*
 * A tamable mob built on CustomDogEntity with GeckoLib animations, carrying one of two coat
 * variants. The variant is an integer id in the entity's synched data under BORZOI_TYPE. m_8097_
 * registers it with LIGHT's id, and m_6518_ and m_142606_ overwrite it with a random pick. m_7380_
 * saves it under the NBT key "BorzoiType", and m_7378_ restores it through byId. The one animation
 * controller asks predicate for a looping clip each time it runs, so sit, walk and idle follow the
 * entity's live state.
 */
package cafe.ohchihuahua.entity.custom;

import cafe.ohchihuahua.entity.ModEntities;

import java.util.function.IntFunction;

import net.minecraft.Util;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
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

public class BorzoiEntity extends CustomDogEntity implements GeoEntity, VariantHolder<BorzoiEntity.BorzoiType> {

    public BorzoiEntity(EntityType<? extends TamableAnimal> entityType, Level world) {
        super(entityType, world);
    }

    /**
     * axis == 0 selects m_14089_ and any other value m_14031_; both take m_213816_() plus 90 in
     * radians, e.g. 0 gives 90 degrees, about 1.5708
     */
    public double getLooking(int axis) {
        return axis == 0 ? Mth.m_14089_((this.m_213816_() + 90F) * ((float) Math.PI / 180F)) : Mth.m_14031_((this.m_213816_() + 90F) * ((float)Math.PI / 180F));
    }
    @Override
    protected void m_8099_() {
        // Goals are added under keys 0 to 6, and FollowOwnerGoal and BreedGoal share key 3.
        // FollowOwnerGoal gets speed 1.2, start distance 10 and stop distance 2, the same 1.2
        // speed that PanicGoal uses.
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new SitWhenOrderedToGoal(this));
        this.f_21345_.m_25352_(2, new PanicGoal(this, 1.2D));
        this.f_21345_.m_25352_(3, new FollowOwnerGoal(this, 1.2D, 10.0F, 2.0F, false));
        this.f_21345_.m_25352_(3, new BreedGoal(this, 1.0D));
        this.f_21345_.m_25352_(4, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(5, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(6, new RandomLookAroundGoal(this));
    }

    public static AttributeSupplier.Builder createBorzoiAttributes() {
        // Starts from the shared Mob.m_21552_ builder and sets three attributes; f_22279_ is 0.18
        // here against 0.1 in ChihuahuaEntity. The builder is returned unbuilt.
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 10.0D)
                .m_22268_(Attributes.f_22279_, 0.18D)
                .m_22268_(Attributes.f_22281_, 2.0D);
    }

    @Override
    protected SoundEvent m_7515_() {
        // Two in three times the plain ambient sound; otherwise one chosen by tameness and health
        if (f_19796_.m_188503_(3) != 0)
            return SoundEvents.f_12617_;
        else
            return this.m_21824_() && this.m_21223_() < 10 ? SoundEvents.f_12625_ : SoundEvents.f_12622_;
    }

    @Override
    protected SoundEvent m_7975_(DamageSource damageSource) {
        // Returns the same sound for every damage source; damageSource is not read.
        return SoundEvents.f_12621_;
    }

    @Override
    protected SoundEvent m_5592_() {
        return SoundEvents.f_12618_;
    }

    @Override
    protected float m_6121_() {
        return 0.4F;
    }

    @Override
    public boolean m_6898_(ItemStack stack) {
        Item item = stack.m_41720_();
        // The && keeps m_41473_ from being called unless m_41472_ is true. CustomDogEntity.m_6071_
        // calls this test to decide whether a held stack heals a tame dog.
        return item.m_41472_() && item.m_41473_().m_38746_();
    }
    @Nullable
    @Override
    public AgeableMob m_142606_(ServerLevel world, AgeableMob entity) {
        // The AgeableMob argument is never read, so the pup's variant is a fresh random pick from
        // values() using the level's random source, independent of either parent.
        BorzoiEntity borzoi = ModEntities.BORZOI.get().m_20615_(world);
        borzoi.m_28464_(Util.m_214670_(BorzoiEntity.BorzoiType.values(), world.m_213780_()));
        return borzoi;
    }

    public final static RawAnimation SIT = RawAnimation.begin().thenLoop("sit");
    public final static RawAnimation IDLE = RawAnimation.begin().thenLoop("idle");
    public final static RawAnimation WALK = RawAnimation.begin().thenLoop("walk");
    /**
     * Created in a field initializer that passes this, so each instance gets its own cache during
     * construction; getAnimatableInstanceCache returns this same object.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The 5 is the number of ticks GeckoLib blends over when predicate switches clips; the
        // name string only labels the controller.
        controllers.add(new AnimationController<>(this, "sit/walk/idle", 5, this::predicate));
    }

    private boolean isWalking() {
        // Only f_82479_ and f_82481_ are tested, each compared exactly with zero, so any nonzero
        // leftover motion counts as walking.
        return (this.m_20184_().f_82479_ != 0 ||
                this.m_20184_().f_82481_ != 0);
    }

    private <T extends GeoAnimatable> PlayState predicate(AnimationState<T> state) {
        // m_21825_() takes precedence over everything else. WALK needs both isWalking() and
        // m_20096_(), so a moving entity with m_20096_() false plays IDLE.
        return state.setAndContinue(this.m_21825_() ? SIT
                : (isWalking() && this.m_20096_() ? WALK : IDLE));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    /**
     * The ids 0 and 1 are what get synched and written to NBT, so renumbering them would change
     * the variant of saved entities.
     */
    public static enum BorzoiType implements StringRepresentable {
        LIGHT(0, "light"),
        DARK(1, "dark");

        private static final IntFunction<BorzoiType> BY_ID;
        final int id;
        private final String name;

        private BorzoiType(int id, String name) {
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

        public static BorzoiType byId(int id) {
            return BY_ID.apply(id);
        }

        static {
            // LIGHT is the last argument here and also the variant m_8097_ registers
            BY_ID = ByIdMap.m_262845_(BorzoiType::getId, BorzoiType.values(), LIGHT);
        }
    }

    /**
     * Declared here but assigned in the static block at the end of the class, which runs at class
     * initialization before any instance exists.
     */
    private static final EntityDataAccessor<Integer> BORZOI_TYPE;
    @Nullable
    @Override
    public SpawnGroupData m_6518_(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType spawnReason, @Nullable SpawnGroupData entityData, @Nullable CompoundTag entityNbt) {
        // The variant is set before the super call, so CustomDogEntity.m_6518_ then makes its
        // held-item roll on an entity that already has its random coat.
        this.m_28464_(Util.m_214670_(BorzoiType.values(), world.m_213780_()));
        return super.m_6518_(world, difficulty, spawnReason, entityData, entityNbt);
    }

    @Override
    public void m_28464_(BorzoiEntity.BorzoiType variant) {
        // Stores only the int id; m_28554_ turns it back into a constant through byId.
        this.f_19804_.m_135381_(BORZOI_TYPE, variant.getId());
    }

    @Override
    public BorzoiEntity.BorzoiType m_28554_() {
        return BorzoiEntity.BorzoiType.byId(this.f_19804_.m_135370_(BORZOI_TYPE));
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        // super.m_8097_() runs first. BORZOI_TYPE then starts at LIGHT's id 0 until m_28464_
        // replaces it.
        this.f_19804_.m_135372_(BORZOI_TYPE, BorzoiType.LIGHT.id);
    }
    @Override
    public void m_7380_(CompoundTag nbt) {
        super.m_7380_(nbt);
        // The key "BorzoiType" must match the one m_7378_ reads.
        nbt.m_128405_("BorzoiType", this.m_28554_().getId());
    }

    @Override
    public void m_7378_(CompoundTag nbt) {
        super.m_7378_(nbt);
        // super.m_7378_ runs first, then the stored id is mapped back through byId and written to
        // synched data by m_28464_.
        this.m_28464_(BorzoiEntity.BorzoiType.byId(nbt.m_128451_("BorzoiType")));
    }
    static {
        // f_135028_ must serialize Integer for this assignment to type-check against
        // EntityDataAccessor<Integer>.
        BORZOI_TYPE = SynchedEntityData.m_135353_(BorzoiEntity.class, EntityDataSerializers.f_135028_);
    }
}
