// Stand-in for Minecraft's SoundEvents: the vanilla sounds the mod and the host play.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public class SoundEvents {
    public static final SoundEvent f_12617_ = register("entity.wolf.ambient");
    public static final SoundEvent f_12618_ = register("entity.wolf.death");
    public static final SoundEvent f_12621_ = register("entity.wolf.hurt");
    public static final SoundEvent f_12622_ = register("entity.wolf.pant");
    public static final SoundEvent f_12625_ = register("entity.wolf.whine");
    public static final SoundEvent f_271174_ = register("item.brush.brushing.sand");
    public static final SoundEvent f_271452_ = register("item.brush.brushing.sand.complete");
    public static final SoundEvent f_276592_ = register("item.brush.brushing.gravel");
    public static final SoundEvent f_276508_ = register("item.brush.brushing.gravel.complete");
    public static final SoundEvent GENERIC_HURT = register("entity.generic.hurt");
    public static final SoundEvent GENERIC_DEATH = register("entity.generic.death");

    /**
     * No sound registry is touched here; Minecraft's SoundEvents registers each event in the
     * built-in sound registry.
     */
    private static SoundEvent register(String id) { return SoundEvent.m_262824_(new ResourceLocation("minecraft", id)); }
}
