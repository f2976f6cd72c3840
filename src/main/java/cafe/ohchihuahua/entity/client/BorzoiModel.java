/*
 * Supplies GeckoLib with the borzoi's geometry, texture and animation locations, all under the
 * mod's namespace. Only the texture depends on the entity: it is chosen from the renderer's
 * constants by the enum value that m_28554_ returns.
 */
package cafe.ohchihuahua.entity.client;

import cafe.ohchihuahua.OhChihuahua;
import cafe.ohchihuahua.entity.custom.BorzoiEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class BorzoiModel extends GeoModel<BorzoiEntity> {
    @Override
    public ResourceLocation getModelResource(BorzoiEntity animatable) {
        return new ResourceLocation(OhChihuahua.MOD_ID, "geo/borzoi.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(BorzoiEntity animatable) {
        // The switch has no default, so any constant added to the borzoi's enum must be mapped
        // here before this compiles.
        return switch (animatable.m_28554_()) {
            case LIGHT -> BorzoiRenderer.LIGHT_TEXTURE;
            case DARK -> BorzoiRenderer.DARK_TEXTURE;
        };
    }

    @Override
    public ResourceLocation getAnimationResource(BorzoiEntity animatable) {
        return new ResourceLocation(OhChihuahua.MOD_ID, "animations/borzoi.animation.json");
    }
}
