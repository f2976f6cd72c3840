/*
 * Boots the mod. The constructor takes the mod event bus from the loading context and attaches
 * four deferred registers to it: entities, items, creative tabs and sounds. Their entries are
 * created later, when the game runs its registry phase. The nested ModBusEvents class listens on
 * the same bus for two later setup events. It looks up each of the five dog entity types through
 * its registry object and gives it an attribute set and a ground spawn rule. Those get() lookups
 * only work because the entity register was attached here first.
 */
package cafe.ohchihuahua;

import cafe.ohchihuahua.entity.ModEntities;
import cafe.ohchihuahua.entity.custom.BorzoiEntity;
import cafe.ohchihuahua.entity.custom.ChihuahuaEntity;
import cafe.ohchihuahua.entity.custom.GoldenRetrieverEntity;
import cafe.ohchihuahua.entity.custom.GreatDaneEntity;
import cafe.ohchihuahua.entity.custom.PugEntity;
import cafe.ohchihuahua.item.ModItemGroups;
import cafe.ohchihuahua.item.ModItems;
import cafe.ohchihuahua.sound.ModSounds;

import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.event.entity.SpawnPlacementRegisterEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The id string here must equal MOD_ID, which is written out separately below; the logger, every
 * register and the asset namespace all use MOD_ID.
 */
@Mod("puppypaws")
public class OhChihuahua {
	public static final String MOD_ID = "puppypaws";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	public OhChihuahua() {
		// Each register has to be attached while the mod is being constructed, because the bus
		// fires its registry events afterwards and a register attached later misses them.
		IEventBus modEventBus = FMLJavaModLoadingContext.get().getModEventBus();

		ModEntities.ENTITY_TYPES.register(modEventBus);
		ModItems.ITEMS.register(modEventBus);
		ModItemGroups.CREATIVE_MODE_TABS.register(modEventBus);
		ModSounds.SOUND_EVENTS.register(modEventBus);

		LOGGER.info("Puppy Paws (Forge port) initialised");
	}

	// ── MOD-bus: entity attributes + spawn placements ─────────────────────────

	@Mod.EventBusSubscriber(modid = MOD_ID, bus = Mod.EventBusSubscriber.Bus.MOD)
	public static class ModBusEvents {

		@SubscribeEvent
		public static void registerAttributes(EntityAttributeCreationEvent event) {
			// Every type in ModEntities gets an entry here; a dog type added there needs a
			// matching line here and in registerSpawnPlacements.
			event.put(ModEntities.CHIHUAHUA.get(),      ChihuahuaEntity.createChihuahuaAttributes().m_22265_());
			event.put(ModEntities.BORZOI.get(),         BorzoiEntity.createBorzoiAttributes().m_22265_());
			event.put(ModEntities.GOLDEN_RETRIEVER.get(), GoldenRetrieverEntity.createGoldenAttributes().m_22265_());
			event.put(ModEntities.GREAT_DANE.get(),     GreatDaneEntity.createGreatDaneAttributes().m_22265_());
			event.put(ModEntities.PUG.get(),            PugEntity.createPugAttributes().m_22265_());
		}

		/**
		 * Register on-ground spawn placement rules for each dog entity,
		 * using the vanilla animal spawn check.
		 */
		@SubscribeEvent
		public static void registerSpawnPlacements(SpawnPlacementRegisterEvent event) {
			// REPLACE puts this rule in place of any placement already registered for the type,
			// and MOTION_BLOCKING_NO_LEAVES takes the spawn height from the highest
			// motion-blocking block other than leaves.
			event.register(ModEntities.CHIHUAHUA.get(),
					SpawnPlacements.Type.ON_GROUND,
					Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
					Animal::m_218104_,
					SpawnPlacementRegisterEvent.Operation.REPLACE);

			event.register(ModEntities.BORZOI.get(),
					SpawnPlacements.Type.ON_GROUND,
					Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
					Animal::m_218104_,
					SpawnPlacementRegisterEvent.Operation.REPLACE);

			event.register(ModEntities.GOLDEN_RETRIEVER.get(),
					SpawnPlacements.Type.ON_GROUND,
					Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
					Animal::m_218104_,
					SpawnPlacementRegisterEvent.Operation.REPLACE);

			event.register(ModEntities.GREAT_DANE.get(),
					SpawnPlacements.Type.ON_GROUND,
					Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
					Animal::m_218104_,
					SpawnPlacementRegisterEvent.Operation.REPLACE);

			event.register(ModEntities.PUG.get(),
					SpawnPlacements.Type.ON_GROUND,
					Heightmap.Types.MOTION_BLOCKING_NO_LEAVES,
					Animal::m_218104_,
					SpawnPlacementRegisterEvent.Operation.REPLACE);
		}
	}
}
