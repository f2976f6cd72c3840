/*
 * Defines a mob with a light or dark variant that sits on order, follows its owner, attacks
 * alongside it, breeds and wanders, with GeckoLib animations. m_21335_ sets an attack counter that
 * m_8119_ lowers by one per call, and predicateAttack plays ATTACK while that counter is above
 * zero. The variant and the counter are ints in synched entity data under GREAT_DANE_TYPE and
 * ATTACK_ANIM_CD, saved in m_7380_ and restored in m_7378_. New spawns and offspring each get a
 * variant from Util.m_214670_ over all GreatDaneType values.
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
import net.minecraft.world.entity.Entity;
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
import net.minecraft.world.entity.ai.goal.MeleeAttackGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.RandomLookAroundGoal;
import net.minecraft.world.entity.ai.goal.SitWhenOrderedToGoal;
import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomStrollGoal;
import net.minecraft.world.entity.ai.goal.target.OwnerHurtTargetGoal;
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

public class GreatDaneEntity extends CustomDogEntity implements GeoEntity, VariantHolder<GreatDaneEntity.GreatDaneType> {

    public static final RawAnimation SIT = RawAnimation.begin().thenLoop("sit");
    public static final RawAnimation IDLE = RawAnimation.begin().thenLoop("idle");
    public static final RawAnimation WALK = RawAnimation.begin().thenLoop("walk");
    public static final RawAnimation ATTACK = RawAnimation.begin().thenLoop("attack");
    /**
     * NOT is what the attack controller plays whenever the counter is zero or below, so that
     * controller always has an animation set.
     */
    public static final RawAnimation NOT = RawAnimation.begin().thenLoop("not");
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    /**
     * Holds the variant as its int id rather than the enum; m_28464_ writes it and m_28554_ maps
     * it back through GreatDaneType.byId.
     */
    private static final EntityDataAccessor<Integer> GREAT_DANE_TYPE =
            SynchedEntityData.m_135353_(GreatDaneEntity.class, EntityDataSerializers.f_135028_);
    /**
     * Remaining attack-animation ticks: set by m_21335_, lowered by m_8119_, read by
     * predicateAttack and saved with the entity.
     */
    private static final EntityDataAccessor<Integer> ATTACK_ANIM_CD =
            SynchedEntityData.m_135353_(GreatDaneEntity.class, EntityDataSerializers.f_135028_);

    public GreatDaneEntity(EntityType<? extends TamableAnimal> entityType, Level world) {
        super(entityType, world);
    }

    @Override
    protected void m_8099_() {
        this.f_21345_.m_25352_(0, new FloatGoal(this));
        this.f_21345_.m_25352_(1, new SitWhenOrderedToGoal(this));
        this.f_21345_.m_25352_(5, new PanicGoal(this, 1.2D));
        // Only this goal goes into f_21346_; every other goal here goes into f_21345_.
        this.f_21346_.m_25352_(2, new OwnerHurtTargetGoal(this));
        this.f_21345_.m_25352_(3, new MeleeAttackGoal(this, 1.0D, true));
        this.f_21345_.m_25352_(4, new FollowOwnerGoal(this, 1.2D, 10.0F, 2.0F, false));
        this.f_21345_.m_25352_(5, new BreedGoal(this, 1.0D));
        this.f_21345_.m_25352_(6, new WaterAvoidingRandomStrollGoal(this, 1.0D));
        this.f_21345_.m_25352_(7, new LookAtPlayerGoal(this, Player.class, 6.0F));
        this.f_21345_.m_25352_(8, new RandomLookAroundGoal(this));
    }

    /**
     * Starts from Mob.m_21552_() and sets three values: f_22276_ to 20, f_22279_ to 0.25 and
     * f_22281_ to 4. PugEntity's builder sets only the first two.
     */
    public static AttributeSupplier.Builder createGreatDaneAttributes(){
        return Mob.m_21552_()
                .m_22268_(Attributes.f_22276_, 20.0D)
                .m_22268_(Attributes.f_22279_, 0.25D)
                .m_22268_(Attributes.f_22281_, 4.0D);
    }

    @Override
    public void m_8119_(){
        // Counts down by one per call and stops at 0, so after m_21335_ sets 18 the 18th call
        // brings it to 0. A negative value loaded from NBT is left as it is.
        if (getAttackAnimCd() > 0){
            this.setAttackAnimCd(getAttackAnimCd() - 1);
        }
        super.m_8119_();
    }

    @Override
    public void m_21335_(Entity target) {
        // Keeps the attack animation playing for 18 ticks
        this.setAttackAnimCd(18);
        super.m_21335_(target);
    }

    @Override
    protected SoundEvent m_7515_(){
        // The second branch runs only when f_19796_.m_188503_(3) returns 0; any other result gives
        // f_12617_.
        if(this.f_19796_.m_188503_(3) != 0){
            return SoundEvents.f_12617_;
        }
        // f_12625_ needs m_21824_() true and m_21223_() below 10: at 8 it is chosen, at 12
        // f_12622_ is, and with m_21824_() false the result is always f_12622_.
        return (this.m_21824_() && this.m_21223_() < 10.0f ? SoundEvents.f_12625_ : SoundEvents.f_12622_);
    }

    @Override
    protected SoundEvent m_7975_(DamageSource pDamageSource) {
        return SoundEvents.f_12621_;
    }

    @Override
    protected SoundEvent m_5592_() {
        return SoundEvents.f_12618_;
    }

    @Override
    protected float m_6121_(){
        return 0.4F;
    }
    @Override
    public boolean m_6898_(ItemStack pStack) {
        Item item = pStack.m_41720_();
        // The && stops once m_41472_() is false, so m_41473_() is only reached for items where
        // m_41472_() is true.
        return item.m_41472_() && item.m_41473_().m_38746_();
    }

    @Nullable
    @Override
    public AgeableMob m_142606_(ServerLevel world, AgeableMob entity) {
        // Builds a new GreatDaneEntity from GREAT_DANE; its variant is picked fresh from all
        // GreatDaneType values, taking nothing from this entity or the other parent.
        GreatDaneEntity greatDane = ModEntities.GREAT_DANE.get().m_20615_(world);
        greatDane.m_28464_(Util.m_214670_(GreatDaneType.values(), world.m_213780_()));
        return greatDane;
    }

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Two controllers, each with a 5-tick transition, run side by side. One picks sit, walk or
        // idle, the other ATTACK or NOT, so the attack loop can play while the body animation
        // continues.
        controllers.add(new AnimationController<>(this, "sit/walk/idle", 5, this::predicate));
        controllers.add(new AnimationController<>(this, "attack", 5, this::predicateAttack));
    }

    private boolean isWalking() {
        // Moving means a nonzero f_82479_ or f_82481_ on m_20184_(). The test is exact, so any
        // tiny leftover value counts as walking.
        return this.m_20184_().f_82479_ != 0 || this.m_20184_().f_82481_ != 0;
    }

    private <T extends GeoAnimatable> PlayState predicate(AnimationState<T> event) {
        // m_21825_() is checked first and wins over movement. WALK needs both isWalking() and
        // m_20096_(), so a moving entity with m_20096_() false shows IDLE.
        return event.setAndContinue(this.m_21825_() ? SIT : (isWalking() && this.m_20096_()) ? WALK : IDLE);
    }

    private <T extends GeoAnimatable> PlayState predicateAttack(AnimationState<T> event) {
        // Any counter value above 0, such as 1 through 18 after m_21335_, selects ATTACK; 0 or
        // below selects NOT.
        return this.getAttackAnimCd() > 0 ?
                event.setAndContinue(ATTACK)
                :
                event.setAndContinue(NOT);
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return this.cache;
    }

    @Override
    @Nullable
    public SpawnGroupData m_6518_(ServerLevelAccessor world, DifficultyInstance difficulty, MobSpawnType spawnReason, @Nullable SpawnGroupData entityData, @Nullable CompoundTag entityNbt) {
        // Uses the same pick as m_142606_. The variant is set before the inherited method runs,
        // and that method's result is returned unchanged.
        GreatDaneType variant = Util.m_214670_(GreatDaneType.values(), world.m_213780_());
        this.m_28464_(variant);
        return super.m_6518_(world, difficulty, spawnReason, entityData, entityNbt);
    }

    @Override
    public void m_28464_(GreatDaneType variant) {

        this.f_19804_.m_135381_(GREAT_DANE_TYPE, variant.id);
    }

    @Override
    public GreatDaneType m_28554_() {
        return GreatDaneType.byId(this.f_19804_.m_135370_(GREAT_DANE_TYPE));
    }

    @Override
    protected void m_8097_() {
        super.m_8097_();
        this.f_19804_.m_135372_(GREAT_DANE_TYPE, GreatDaneType.LIGHT.id);
        this.f_19804_.m_135372_(ATTACK_ANIM_CD, 0);
    }

    @Override
    public void m_7380_(CompoundTag nbt) {
        super.m_7380_(nbt);
        // Both values are written under the keys that m_7378_ reads back, so renaming either key
        // stops saved entities from restoring it.
        nbt.m_128405_("GreatDaneType", this.m_28554_().id);
        nbt.m_128405_("AttackAnimCd", this.getAttackAnimCd());
    }

    @Override
    public void m_7378_(CompoundTag nbt) {
        super.m_7378_(nbt);
        // An unknown saved id loads as LIGHT through byId. The counter is restored as saved, so a
        // pending attack animation resumes with its remaining ticks.
        this.m_28464_(GreatDaneType.byId(nbt.m_128451_("GreatDaneType")));
        this.setAttackAnimCd(nbt.m_128451_("AttackAnimCd"));
    }

    public void setAttackAnimCd(Integer ticks) {
        this.f_19804_.m_135381_(ATTACK_ANIM_CD, ticks);
    }

    public Integer getAttackAnimCd() {
        return this.f_19804_.m_135370_(ATTACK_ANIM_CD);
    }

    // Cosine (axis == 0) or sine of the yaw turned by 90 degrees
    public double getLooking(int axis){
        // 0.017453292 turns degrees into radians. With yaw 0 the angle is 90 degrees, so
        // axis == 0 gives 0 and any other axis gives 1.
        return axis == 0 ? Mth.m_14089_((this.m_213816_() + 90) * 0.017453292F) : Mth.m_14031_((this.m_213816_() + 90) * 0.017453292F);
    }

    public enum GreatDaneType implements StringRepresentable {
        LIGHT(0, "light"),
        DARK(1, "dark");

        /**
         * Looks ids up through getId and returns LIGHT for any id with no entry.
         */
        private static final IntFunction<GreatDaneType> BY_ID = ByIdMap.m_262845_(GreatDaneType::getId, GreatDaneType.values(), LIGHT);
        final int id;
        private final String name;

        GreatDaneType(int id, String name) {
            this.id = id;
            this.name = name;
        }

        @Override
        public String m_7912_() {
            return this.name;
        }

        public int getId() { return this.id; }

        public static GreatDaneType byId(int id) { return BY_ID.apply(id); }
    }
}
