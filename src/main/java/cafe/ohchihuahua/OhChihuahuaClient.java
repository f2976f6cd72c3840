/*
 * Gives the client a way to draw each of the five dog entity types by pairing every registered
 * type with a GeckoLib renderer constructor.
 */
package cafe.ohchihuahua;

import cafe.ohchihuahua.entity.ModEntities;
import cafe.ohchihuahua.entity.client.BorzoiRenderer;
import cafe.ohchihuahua.entity.client.ChihuahuaRenderer;
import cafe.ohchihuahua.entity.client.GoldenRenderer;
import cafe.ohchihuahua.entity.client.GreatDaneRenderer;
import cafe.ohchihuahua.entity.client.PugRenderer;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Client-side registrations (renderers, etc.).
 * This class is annotated @Mod.EventBusSubscriber with value=CLIENT so it is
 * silently ignored on a dedicated server.
 */
@Mod.EventBusSubscriber(modid = OhChihuahua.MOD_ID, value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.MOD)
public class OhChihuahuaClient {

	@SubscribeEvent
	public static void registerRenderers(EntityRenderersEvent.RegisterRenderers event) {
		// The game calls each constructor reference with an EntityRendererProvider.Context when it
		// builds its renderers; the entity class in each renderer's generic parameter has to match
		// the registered type it is paired with.
		event.registerEntityRenderer(ModEntities.CHIHUAHUA.get(),        ChihuahuaRenderer::new);
		event.registerEntityRenderer(ModEntities.BORZOI.get(),           BorzoiRenderer::new);
		event.registerEntityRenderer(ModEntities.GOLDEN_RETRIEVER.get(), GoldenRenderer::new);
		event.registerEntityRenderer(ModEntities.GREAT_DANE.get(),       GreatDaneRenderer::new);
		event.registerEntityRenderer(ModEntities.PUG.get(),              PugRenderer::new);
	}
}
