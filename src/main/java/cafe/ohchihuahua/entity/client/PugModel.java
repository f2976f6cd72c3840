/*
 * Supplies GeckoLib with the pug's geometry and animation files in the mod's namespace, and
 * chooses between two renderer textures from the enum value m_28554_ returns.
 */
package cafe.ohchihuahua.entity.client;

import cafe.ohchihuahua.OhChihuahua;
import cafe.ohchihuahua.entity.custom.PugEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class PugModel extends GeoModel<PugEntity> {
    @Override
    public ResourceLocation getModelResource(PugEntity animatable) {
        return new ResourceLocation(OhChihuahua.MOD_ID, "geo/pug.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(PugEntity animatable) {
        // The switch is exhaustive over LIGHT and DARK with no default, so any new pug variant
        // must be given a texture here before the code compiles.
        return switch (animatable.m_28554_()) {
            case LIGHT -> PugRenderer.LIGHT_TEXTURE;
            case DARK -> PugRenderer.DARK_TEXTURE;
        };
    }

    @Override
    public ResourceLocation getAnimationResource(PugEntity animatable) {
        return new ResourceLocation(OhChihuahua.MOD_ID, "animations/pug.animation.json");
    }
}
