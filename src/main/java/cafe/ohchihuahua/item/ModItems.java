/*
 * Declares the mod's items as lazily built RegistryObjects on one DeferredRegister. They draw on
 * entity types from ModEntities, food data from ModFoodComponents and a sound from ModSounds. Each
 * lambda runs only when Forge fires item registration, and the referenced RegistryObjects are
 * passed on as suppliers rather than resolved here.
 */
package cafe.ohchihuahua.item;

import cafe.ohchihuahua.entity.ModEntities;
import cafe.ohchihuahua.item.custom.ModFoodComponents;
import cafe.ohchihuahua.sound.ModSounds;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;
import net.minecraft.world.item.RecordItem;
import net.minecraftforge.common.ForgeSpawnEggItem;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * The music disc's RecordItem gets comparator signal 7 and a length of 2480 ticks, which at 20
 * ticks per second is 124 seconds of playback.
 */
public class ModItems {
    /**
     * Declared above every field that calls ITEMS.register, because static initialisers run top to
     * bottom; placed lower, it would still be null when those fields initialise and class loading
     * would fail.
     */
    public static final DeferredRegister<Item> ITEMS = DeferredRegister.create(ForgeRegistries.ITEMS, "puppypaws");

    // Spawn Eggs
    public static final RegistryObject<Item> CHIHUAHUA_SPAWN_EGG =
            ITEMS.register("chihuahua_spawn_egg", () -> new ForgeSpawnEggItem(ModEntities.CHIHUAHUA, 0xB78448, 0xFFD498, new Item.Properties()));
    /**
     * Spawn-egg colours are 0xRRGGBB ints, with the egg's base colour first and its spot colour
     * second; for example, 0xF9F8F5 is nearly white.
     */
    public static final RegistryObject<Item> BORZOI_SPAWN_EGG =
            ITEMS.register("borzoi_spawn_egg", () -> new ForgeSpawnEggItem(ModEntities.BORZOI, 0xF9F8F5, 0xCAC0B0, new Item.Properties()));
    public static final RegistryObject<Item> GOLDEN_SPAWN_EGG =
            ITEMS.register("golden_spawn_egg", () -> new ForgeSpawnEggItem(ModEntities.GOLDEN_RETRIEVER, 0xE5CB7E, 0xFFECB5, new Item.Properties()));
    public static final RegistryObject<Item> GREAT_DANE_SPAWN_EGG =
            ITEMS.register("great_dane_spawn_egg", () -> new ForgeSpawnEggItem(ModEntities.GREAT_DANE, 0x624738, 0x3C2B22, new Item.Properties()));
    /**
     * ModEntities.PUG is handed over unresolved as a supplier, so the entity type is looked up
     * only when the egg needs it.
     */
    public static final RegistryObject<Item> PUG_SPAWN_EGG =
            ITEMS.register("pug_spawn_egg", () -> new ForgeSpawnEggItem(ModEntities.PUG, 0xE1C29E, 0x513F30, new Item.Properties()));

    // Food
    public static final RegistryObject<Item> BONE_COOKIE =
            ITEMS.register("bone_cookie", () -> new Item(new Item.Properties().m_41489_(ModFoodComponents.BONE_COOKIE)));

    // Music Discs
    public static final RegistryObject<Item> MUSIC_DISC_MELODY =
            ITEMS.register("music_disc_melody", () -> new RecordItem(7, ModSounds.ITEM_MUSIC_DISC_MELODY, new Item.Properties().m_41487_(1).m_41497_(Rarity.RARE), 2480));

    // Toys
    public static final RegistryObject<Item> DOG_TOY =
            ITEMS.register("dog_toy", () -> new Item(new Item.Properties()));
}
