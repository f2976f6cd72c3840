/*
 * Holds the bone cookie's food settings as one shared FoodProperties constant, which ModItems
 * attaches to that item's properties.
 */
package cafe.ohchihuahua.item.custom;

import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.effect.MobEffects;
import net.minecraft.world.food.FoodProperties;

public class ModFoodComponents {
    /**
     * The effect lambda builds a new MobEffectInstance each time it is applied: 600 ticks is 30
     * seconds at amplifier 0, given with probability 0.3, roughly three eats in ten.
     */
    public static final FoodProperties BONE_COOKIE = new FoodProperties.Builder().m_38760_(4).m_38758_(0.3f)
            .effect(() -> new MobEffectInstance(MobEffects.f_19612_, 600, 0), 0.3f).m_38765_().m_38767_();
}
