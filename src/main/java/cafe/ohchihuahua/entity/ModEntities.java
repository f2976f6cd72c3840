/*
 * Declares the five dog entity types in one deferred register under the mod's namespace. Each
 * entry is a supplier that builds its EntityType only when the register runs. The returned
 * registry objects are what the setup and client code read with get().
 */
package cafe.ohchihuahua.entity;

import cafe.ohchihuahua.OhChihuahua;
import cafe.ohchihuahua.entity.custom.BorzoiEntity;
import cafe.ohchihuahua.entity.custom.ChihuahuaEntity;
import cafe.ohchihuahua.entity.custom.GoldenRetrieverEntity;
import cafe.ohchihuahua.entity.custom.GreatDaneEntity;
import cafe.ohchihuahua.entity.custom.PugEntity;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEntities {

	/**
	 * Entries land under "puppypaws:<name>", where the name is the first argument of each register
	 * call.
	 */
	public static final DeferredRegister<EntityType<?>> ENTITY_TYPES =
			DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, OhChihuahua.MOD_ID);

	/**
	 * All five use the CREATURE category and pass their own registry name to m_20712_. The two
	 * floats given to m_20699_ are 0.6 and 0.8 here and for PUG, 1.0 and 1.0 for BORZOI and
	 * GOLDEN_RETRIEVER, and 1.0 and 1.5 for GREAT_DANE.
	 */
	public static final RegistryObject<EntityType<ChihuahuaEntity>> CHIHUAHUA =
			ENTITY_TYPES.register("chihuahua",
					() -> EntityType.Builder.m_20704_(ChihuahuaEntity::new, MobCategory.CREATURE)
							.m_20699_(0.6f, 0.8f)
							.m_20712_("chihuahua"));

	public static final RegistryObject<EntityType<BorzoiEntity>> BORZOI =
			ENTITY_TYPES.register("borzoi",
					() -> EntityType.Builder.m_20704_(BorzoiEntity::new, MobCategory.CREATURE)
							.m_20699_(1.0f, 1.0f)
							.m_20712_("borzoi"));

	public static final RegistryObject<EntityType<GoldenRetrieverEntity>> GOLDEN_RETRIEVER =
			ENTITY_TYPES.register("golden_retriever",
					() -> EntityType.Builder.m_20704_(GoldenRetrieverEntity::new, MobCategory.CREATURE)
							.m_20699_(1.0f, 1.0f)
							.m_20712_("golden_retriever"));

	public static final RegistryObject<EntityType<GreatDaneEntity>> GREAT_DANE =
			ENTITY_TYPES.register("great_dane",
					() -> EntityType.Builder.m_20704_(GreatDaneEntity::new, MobCategory.CREATURE)
							.m_20699_(1.0f, 1.5f)
							.m_20712_("great_dane"));

	public static final RegistryObject<EntityType<PugEntity>> PUG =
			ENTITY_TYPES.register("pug",
					() -> EntityType.Builder.m_20704_(PugEntity::new, MobCategory.CREATURE)
							.m_20699_(0.6f, 0.8f)
							.m_20712_("pug"));
}
