/*
 * Draws the chihuahua through GeckoLib, choosing one of four textures from the entity's variant
 * and adding a held-item layer when built. Before the model is drawn, a true m_6162_ halves the
 * pose on every axis and doubles the head bone, which leaves the head at 0.5 × 2 = 1 of its normal
 * size. A false m_21824_ scales the collar bone to zero so it disappears. It also reports the
 * entity as shaking from its m_21223_ value.
 */
package cafe.ohchihuahua.entity.client;

import cafe.ohchihuahua.OhChihuahua;
import cafe.ohchihuahua.entity.client.heldItems.ChihuahuaHeldItemRenderer;
import cafe.ohchihuahua.entity.custom.ChihuahuaEntity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class ChihuahuaRenderer extends GeoEntityRenderer<ChihuahuaEntity> {
    /**
     * The four textures follow the variant order GOLD, LIGHT, BROWN, DARK, numbered 0 to 3 in the
     * file names.
     */
    public static ResourceLocation GOLD_TEXTURE = new ResourceLocation(
            OhChihuahua.MOD_ID, "textures/entity/texture.chihuahua0.png");

    public static ResourceLocation LIGHT_TEXTURE = new ResourceLocation(
            OhChihuahua.MOD_ID, "textures/entity/texture.chihuahua1.png");

    public static ResourceLocation BROWN_TEXTURE = new ResourceLocation(
            OhChihuahua.MOD_ID, "textures/entity/texture.chihuahua2.png");

    public static ResourceLocation DARK_TEXTURE = new ResourceLocation(
            OhChihuahua.MOD_ID, "textures/entity/texture.chihuahua3.png");

    @Override
    public ResourceLocation m_5478_(ChihuahuaEntity animatable) {
        return getVariantTexture(animatable);
    }

    public ResourceLocation getVariantTexture(ChihuahuaEntity animatable) {
        // A variant with no case here leaves the switch and reaches the thrown error.
        switch (animatable.m_28554_()) {
            case GOLD:
                return GOLD_TEXTURE;
            case LIGHT:
                return LIGHT_TEXTURE;
            case BROWN:
                return BROWN_TEXTURE;
            case DARK:
                return DARK_TEXTURE;
        }
        throw new IncompatibleClassChangeError();
    }

    public ChihuahuaRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new ChihuahuaModel());
        addRenderLayer(new ChihuahuaHeldItemRenderer(this, renderManager.m_234598_()));
    }

    @Override
    public void m_7392_(ChihuahuaEntity entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        if (entity.m_6162_()) {
            // The pose scale is applied before super renders, so it covers everything super draws
            // with this pose stack.
            poseStack.m_85841_(0.5F, 0.5F, 0.5F);
        }

        super.m_7392_(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
    }

    @Override
    public void scaleModelForRender(float widthScale, float heightScale, PoseStack poseStack, ChihuahuaEntity animatable, BakedGeoModel model, boolean isReRender, float partialTick, int packedLight, int packedOverlay) {
        // Bones are fetched by their exact lowercase names and unwrapped without a check, so the
        // model must define "head" and "collar".
        if (animatable.m_6162_()) {
            model.getBone("head").get().setScaleX(2);
            model.getBone("head").get().setScaleY(2);
            model.getBone("head").get().setScaleZ(2);
        }

        if (!animatable.m_21824_()) {
            model.getBone("collar").get().setScaleX(0);
            model.getBone("collar").get().setScaleY(0);
            model.getBone("collar").get().setScaleZ(0);
        }

        super.scaleModelForRender(widthScale, heightScale, poseStack, animatable, model, isReRender, partialTick, packedLight,
                packedOverlay);
    }

    @Override
    public boolean isShaking(ChihuahuaEntity animatable) {
        // For example, an m_21223_ value of 4.5 gives true and the model shakes; a value of 5 or
        // more gives false.
        return animatable.m_21223_() < 5;
    }

    public ResourceLocation getTextureLocation(GeoAnimatable animatable) {
        return m_5478_((ChihuahuaEntity) animatable);
    }
}
