// Stand-in for Minecraft's FoodProperties, with Forge's supplier form of effect().
package net.minecraft.world.food;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.world.effect.MobEffectInstance;

/**
 * In this stub getEffects returns the supplier records as stored. Under Forge, Minecraft returns
 * pairs of the resolved effect instance and its chance.
 */
public record FoodProperties(int m_38744_, float getSaturationModifier, boolean m_38746_, boolean canAlwaysEat, List<Effect> getEffects) {
    /** An effect and the chance of it per eating. */
    public record Effect(Supplier<MobEffectInstance> effect, float probability) {}

    public static class Builder {
        private int nutrition;
        private float saturation;
        private boolean meat;
        private boolean alwaysEat;
        private final List<Effect> effects = new ArrayList<>();

        public Builder m_38760_(int nutrition) { this.nutrition = nutrition; return this; }

        public Builder m_38758_(float saturation) { this.saturation = saturation; return this; }

        public Builder meat() { this.meat = true; return this; }

        public Builder m_38765_() { this.alwaysEat = true; return this; }

        public Builder effect(Supplier<MobEffectInstance> effect, float probability) {
            effects.add(new Effect(effect, probability));
            return this;
        }

        public FoodProperties m_38767_() { return new FoodProperties(nutrition, saturation, meat, alwaysEat, List.copyOf(effects)); }
    }
}
