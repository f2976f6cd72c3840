/*
 * Gives GeckoLib the Great Dane's geometry and animation files and one fixed texture. Unlike the
 * other breeds, the skin it returns does not depend on the entity's variant.
 */
package cafe.ohchihuahua.entity.client;

import cafe.ohchihuahua.OhChihuahua;
import cafe.ohchihuahua.entity.custom.GreatDaneEntity;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class GreatDaneModel extends GeoModel<GreatDaneEntity> {
    @Override
    public ResourceLocation getModelResource(GreatDaneEntity animatable) {
        return new ResourceLocation(OhChihuahua.MOD_ID, "geo/great_dane.geo.json");
    }

    /**
     * The entity is ignored, so RenderingTest expects great_dane0 for each of the two constants,
     * and setting the DARK variant changes nothing on screen.
     */
    @Override
    public ResourceLocation getTextureResource(GreatDaneEntity animatable) {
        // Both variants share the one texture.
        return GreatDaneRenderer.LIGHT_TEXTURE;
    }

    @Override
    public ResourceLocation getAnimationResource(GreatDaneEntity animatable) {
        return new ResourceLocation(OhChihuahua.MOD_ID, "animations/great_dane.animation.json");
    }
}
