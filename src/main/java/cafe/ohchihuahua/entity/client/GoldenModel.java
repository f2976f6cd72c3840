/*
 * Maps the Golden Retriever entity to its GeckoLib geometry and animation files under the mod's
 * namespace. It picks one of three renderer textures from the enum value m_28554_ returns, so the
 * coat follows the entity's variant.
 */
package cafe.ohchihuahua.entity.client;

import cafe.ohchihuahua.OhChihuahua;
import cafe.ohchihuahua.entity.custom.GoldenRetrieverEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class GoldenModel extends GeoModel<GoldenRetrieverEntity> {
    @Override
    public ResourceLocation getModelResource(GoldenRetrieverEntity animatable) {
        return new ResourceLocation(OhChihuahua.MOD_ID, "geo/golden_retriever.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(GoldenRetrieverEntity animatable) {
        // The switch has no default and covers GOLDEN, BROWN and DARK, so adding a variant forces
        // a new case here; RenderingTest expects golden0 to golden2 in this order.
        return switch (animatable.m_28554_()) {
            case GOLDEN -> GoldenRenderer.GOLDEN_TEXTURE;
            case BROWN -> GoldenRenderer.BROWN_TEXTURE;
            case DARK -> GoldenRenderer.DARK_TEXTURE;
        };
    }

    @Override
    public ResourceLocation getAnimationResource(GoldenRetrieverEntity animatable) {
        return new ResourceLocation(OhChihuahua.MOD_ID, "animations/golden_retriever.animation.json");
    }
}
