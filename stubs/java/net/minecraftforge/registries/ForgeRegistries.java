// Stand-in for Forge's ForgeRegistries.
package net.minecraftforge.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.item.Item;

/**
 * Only three registries here; Forge's class holds many more.
 */
public class ForgeRegistries {
    public static final Registry<SoundEvent> SOUND_EVENTS = new Registry<>(new ResourceLocation("minecraft", "sound_event"));
    public static final Registry<EntityType<?>> ENTITY_TYPES = new Registry<>(new ResourceLocation("minecraft", "entity_type"));
    public static final Registry<Item> ITEMS = new Registry<>(new ResourceLocation("minecraft", "item"));
}
