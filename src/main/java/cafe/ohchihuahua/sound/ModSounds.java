/*
 * Registers the mod's sound events under "puppypaws" through one DeferredRegister. Every constant
 * goes through the register helper, so the registry id and the sound location always match, and
 * ModItems uses ITEM_MUSIC_DISC_MELODY for its disc.
 */
package cafe.ohchihuahua.sound;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModSounds {
    /**
     * Declared before the fields that call register, since static fields initialise in order and a
     * later position would leave it null.
     */
    public static final DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(ForgeRegistries.SOUND_EVENTS, "puppypaws");

    /**
     * Takes a dotted id such as "entity.chihuahua.growling", builds the location
     * "puppypaws:entity.chihuahua.growling" once, and registers under that same id, with the
     * supplier capturing only the location.
     */
    private static RegistryObject<SoundEvent> register(String id) {
        ResourceLocation location = new ResourceLocation("puppypaws", id);
        return SOUND_EVENTS.register(id,() -> SoundEvent.m_262824_(location));
    }

    // Entity
    public static final RegistryObject<SoundEvent> ENTITY_CHIHUAHUA_AMBIENT = register("entity.chihuahua.ambient");
    public static final RegistryObject<SoundEvent> ENTITY_CHIHUAHUA_GROWLING = register("entity.chihuahua.growling");
    public static final RegistryObject<SoundEvent> ENTITY_CHIHUAHUA_DEATH = register("entity.chihuahua.death");

    // Item
    public static final RegistryObject<SoundEvent> ITEM_MUSIC_DISC_MELODY = register("item.music_disc.melody");
}
