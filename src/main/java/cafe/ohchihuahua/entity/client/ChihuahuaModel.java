/*
 * Points GeckoLib at the chihuahua's geometry and animation files in the mod's namespace. It picks
 * one of four renderer textures from the constant m_28554_ returns, so each coat variant is drawn
 * with its own skin.
 */
package cafe.ohchihuahua.entity.client;

import cafe.ohchihuahua.OhChihuahua;
import cafe.ohchihuahua.entity.custom.ChihuahuaEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class ChihuahuaModel extends GeoModel<ChihuahuaEntity> {
    @Override
    public ResourceLocation getModelResource(ChihuahuaEntity animatable) {
        return new ResourceLocation(OhChihuahua.MOD_ID, "geo/chihuahua.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(ChihuahuaEntity animatable) {
        // This switch covers all four constants and has no default, so a new variant gets a
        // compile error until it has a texture here; the order matches the chihuahua0 to
        // chihuahua3 names in RenderingTest.
        return switch (animatable.m_28554_()) {
            case GOLD -> ChihuahuaRenderer.GOLD_TEXTURE;
            case LIGHT -> ChihuahuaRenderer.LIGHT_TEXTURE;
            case BROWN -> ChihuahuaRenderer.BROWN_TEXTURE;
            case DARK -> ChihuahuaRenderer.DARK_TEXTURE;
        };
    }

    @Override
    public ResourceLocation getAnimationResource(ChihuahuaEntity animatable) {
        return new ResourceLocation(OhChihuahua.MOD_ID, "animations/chihuahua.animation.json");
    }
}
