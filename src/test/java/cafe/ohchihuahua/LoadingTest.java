/*
 * Checks what a dedicated-server launch of the mod registers. The launcher first constructs the
 * mod and then fires registry loading, and the setup captures what happens when a registry object
 * is read between those two steps. The tests then check entity types, items, sounds and the
 * creative tab. They also create each dog against a bare level to check its attributes, and test
 * spawn rules over a grass block and a stone block. Each id list is filtered to the puppypaws
 * namespace and compared as an ordered List, so registration order is part of what is tested.
 */
package cafe.ohchihuahua;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cafe.ohchihuahua.entity.ModEntities;
import cafe.ohchihuahua.item.ModItemGroups;
import cafe.ohchihuahua.item.ModItems;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.Launcher;
import net.minecraftforge.registries.ForgeRegistries;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** A server run, through the launcher's loading of the mod. */
class LoadingTest {
    /**
     * Shared by all tests in the class; its renderers map and registeredLines log are read after
     * loading has finished.
     */
    private static Launcher launcher;
    /**
     * Holds the exception thrown when CHIHUAHUA was read before registry loading, so a test can
     * check its exact type later.
     */
    private static Throwable beforeRegistryEvents;

    @BeforeAll
    static void load() throws Exception {
        launcher = new Launcher(Dist.DEDICATED_SERVER);
        launcher.constructMod();
        // This must run between constructMod and loadRegistries, while the entry is not yet
        // filled; assertThrows only needs some RuntimeException, and the test below narrows it to
        // a NullPointerException.
        beforeRegistryEvents = assertThrows(RuntimeException.class, () -> ModEntities.CHIHUAHUA.get());
        launcher.loadRegistries();
    }

    /**
     * Keeps only ids in the puppypaws namespace, as bare paths in the map's iteration order; for
     * example, puppypaws:pug becomes "pug" and ids from any other namespace are dropped.
     */
    private static List<String> ids(java.util.Map<ResourceLocation, ?> entries) {
        return entries.keySet().stream().filter(id -> id.getNamespace().equals("puppypaws")).map(ResourceLocation::getPath).toList();
    }

    @Test
    void registriesHoldTheModsEntriesOnlyFromTheirEvents() {
        assertInstanceOf(NullPointerException.class, beforeRegistryEvents);
        // List equality also checks order, so these five types must come out of the registry in
        // exactly this sequence.
        assertEquals(List.of("chihuahua", "borzoi", "golden_retriever", "great_dane", "pug"), ids(ForgeRegistries.ENTITY_TYPES.entries()));
        // Each row holds the width and height for the type at the same index in types; for
        // example, the Great Dane is 1.0 wide and 1.5 tall, the chihuahua and pug 0.6 by 0.8.
        float[][] sizes = {{0.6f, 0.8f}, {1.0f, 1.0f}, {1.0f, 1.0f}, {1.0f, 1.5f}, {0.6f, 0.8f}};
        List<EntityType<?>> types = List.of(ModEntities.CHIHUAHUA.get(), ModEntities.BORZOI.get(), ModEntities.GOLDEN_RETRIEVER.get(),
                ModEntities.GREAT_DANE.get(), ModEntities.PUG.get());
        for (int i = 0; i < 5; i++) {
            assertEquals(sizes[i][0], types.get(i).getWidth());
            assertEquals(sizes[i][1], types.get(i).getHeight());
            assertEquals(MobCategory.CREATURE, types.get(i).getCategory());
        }
        // The five spawn eggs come first, then the cookie, the disc and the toy; the golden
        // retriever's egg path is golden_spawn_egg, not golden_retriever_spawn_egg.
        assertEquals(List.of("chihuahua_spawn_egg", "borzoi_spawn_egg", "golden_spawn_egg", "great_dane_spawn_egg", "pug_spawn_egg",
                "bone_cookie", "music_disc_melody", "dog_toy"), ids(ForgeRegistries.ITEMS.entries()));
        // Under this registry key, only the chihuahua's egg appears among the puppypaws entries,
        // while ITEMS holds all five eggs.
        assertEquals(List.of("chihuahua_spawn_egg"), ids(Registries.f_279569_.entries()));
        assertEquals(List.of("entity.chihuahua.ambient", "entity.chihuahua.growling", "entity.chihuahua.death", "item.music_disc.melody"),
                ids(ForgeRegistries.SOUND_EVENTS.entries()));
        assertTrue(launcher.renderers.isEmpty(), "a server run makes no renderers");
        // Each line in the launcher's log gives the registry, id, width x height, category and
        // quoted display name; here it is 1.0x1.5 CREATURE for the Great Dane.
        assertTrue(launcher.registeredLines().contains("entity_type puppypaws:great_dane 1.0x1.5 CREATURE \"Great Dane\""));
    }

    @Test
    void createdDogsTakeTheirAttributes() {
        ServerLevel level = new ServerLevel();
        // The columns per type are the expected m_21233_ value, the f_22279_ value and the
        // f_22281_ value; -1 in the last column means the type must lack f_22281_ altogether.
        double[][] expected = {{10, 0.1, 2}, {10, 0.18, 2}, {10, 0.22, 2}, {20, 0.25, 4}, {10, 0.18, -1}};
        List<EntityType<? extends LivingEntity>> types = List.of(ModEntities.CHIHUAHUA.get(), ModEntities.BORZOI.get(),
                ModEntities.GOLDEN_RETRIEVER.get(), ModEntities.GREAT_DANE.get(), ModEntities.PUG.get());
        for (int i = 0; i < 5; i++) {
            // Each dog is created against a fresh bare level and never added to it, so only what
            // creation itself sets up is checked.
            LivingEntity dog = types.get(i).m_20615_(level);
            assertEquals(expected[i][0], dog.m_21233_());
            // The same first column is reused, because a new dog's m_21223_ must equal its
            // m_21233_.
            assertEquals(expected[i][0], dog.m_21223_(), "health starts at max");
            assertEquals(expected[i][1], dog.getAttributeValue(Attributes.f_22279_));
            // A negative expectation switches from comparing the value to checking that the
            // attribute is absent, which applies only to the pug row.
            if (expected[i][2] < 0) {
                assertFalse(dog.hasAttribute(Attributes.f_22281_), "the pug has no attack damage");
            } else {
                assertEquals(expected[i][2], dog.getAttributeValue(Attributes.f_22281_));
            }
        }
    }

    @Test
    void dogsSpawnOnGrassNotOnStone() {
        ServerLevel level = new ServerLevel();
        // Flag 3 is passed to m_7731_ for both placements; the grass goes under x 0 and the stone
        // under x 5, each at y 63.
        level.m_7731_(new BlockPos(0, 63, 0), Blocks.GRASS_BLOCK.m_49966_(), 3);
        level.m_7731_(new BlockPos(5, 63, 0), Blocks.STONE.m_49966_(), 3);
        // This iterates every value in the registry, without the namespace filter, so each type it
        // holds must pass both placement checks.
        for (EntityType<?> type : ForgeRegistries.ENTITY_TYPES.entries().values()) {
            assertEquals(SpawnPlacements.Type.ON_GROUND, SpawnPlacements.get(type).placement());
            assertEquals(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, SpawnPlacements.get(type).heightmap());
            // Both checks use the same spawn type and a position at y 64 directly above a placed
            // block, so the only difference between them is grass versus stone.
            assertTrue(SpawnPlacements.checkSpawnRules(type, level, MobSpawnType.NATURAL, new BlockPos(0, 64, 0), RandomSource.create()));
            assertFalse(SpawnPlacements.checkSpawnRules(type, level, MobSpawnType.NATURAL, new BlockPos(5, 64, 0), RandomSource.create()));
        }
    }

    @Test
    void creativeTabShowsEggsCookieAndDiscButNotTheToy() {
        // The tab's icon must be the bone cookie, and its display items must be exactly the five
        // eggs, the cookie and the disc in this order; DOG_TOY is registered as an item but left
        // out of this list.
        CreativeModeTab tab = ModItemGroups.PUPPYPAWS_GROUP.get();
        assertEquals("Puppy Paws", tab.getDisplayName().getString());
        assertTrue(tab.getIconItem().m_150930_(ModItems.BONE_COOKIE.get()));
        assertEquals(List.of(ModItems.CHIHUAHUA_SPAWN_EGG.get(), ModItems.BORZOI_SPAWN_EGG.get(), ModItems.GOLDEN_SPAWN_EGG.get(),
                ModItems.GREAT_DANE_SPAWN_EGG.get(), ModItems.PUG_SPAWN_EGG.get(), ModItems.BONE_COOKIE.get(), ModItems.MUSIC_DISC_MELODY.get()),
                tab.getDisplayItems().stream().map(ItemStack::m_41720_).toList());
    }
}
