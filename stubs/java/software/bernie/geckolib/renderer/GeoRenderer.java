// Stand-in for GeckoLib's GeoRenderer: what every GeckoLib renderer offers.
package software.bernie.geckolib.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.core.animatable.GeoAnimatable;

public interface GeoRenderer<T extends GeoAnimatable> {
    ResourceLocation getTextureLocation(GeoAnimatable animatable);

    default void scaleModelForRender(float widthScale, float heightScale, PoseStack poseStack, T animatable, BakedGeoModel model, boolean isReRender, float partialTick, int packedLight, int packedOverlay) {
        // Scales even on a re-render, which GeckoLib skips.
        poseStack.m_85841_(widthScale, heightScale, widthScale);
    }
}
