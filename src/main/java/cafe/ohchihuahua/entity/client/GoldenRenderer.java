/*
 * Draws the golden retriever through GeckoLib, with one of three textures chosen by the entity's
 * variant and a held-item layer added at construction. When m_6162_ is true, the whole pose is
 * halved and the "Head" bone is doubled, so the head stays at 0.5 × 2 = 1 of its unscaled size
 * while the rest shrinks. When m_21824_ is false, the collar bone is scaled to zero.
 */
package cafe.ohchihuahua.entity.client;

import cafe.ohchihuahua.OhChihuahua;
import cafe.ohchihuahua.entity.client.heldItems.GoldenHeldItemRenderer;
import cafe.ohchihuahua.entity.custom.GoldenRetrieverEntity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class GoldenRenderer extends GeoEntityRenderer<GoldenRetrieverEntity> {
    /**
     * The variants GOLDEN, BROWN and DARK map to the files numbered 0, 1 and 2.
     */
    public static ResourceLocation GOLDEN_TEXTURE = new ResourceLocation(OhChihuahua.MOD_ID, "textures/entity/texture.golden0.png");
    public static ResourceLocation BROWN_TEXTURE = new ResourceLocation(OhChihuahua.MOD_ID, "textures/entity/texture.golden1.png");
    public static ResourceLocation DARK_TEXTURE = new ResourceLocation(OhChihuahua.MOD_ID, "textures/entity/texture.golden2.png");

    @Override
    public ResourceLocation m_5478_(GoldenRetrieverEntity animatable) {
        return getVariantTexture(animatable);
    }

    public ResourceLocation getVariantTexture(GoldenRetrieverEntity animatable) {
        // Unlisted variants fall out of the switch into the error below.
        switch (animatable.m_28554_()) {
            case GOLDEN:
                return GOLDEN_TEXTURE;
            case BROWN:
                return BROWN_TEXTURE;
            case DARK:
                return DARK_TEXTURE;
        }
        throw new IncompatibleClassChangeError();
    }

    public GoldenRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new GoldenModel());
        // The layer receives this renderer and the context's m_234598_ value.
        addRenderLayer(new GoldenHeldItemRenderer(this, renderManager.m_234598_()));
    }

    @Override
    public void m_7392_(GoldenRetrieverEntity entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        if(entity.m_6162_()) {
            poseStack.m_85841_(0.5F, 0.5F, 0.5F);
        }

        super.m_7392_(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
    }

    @Override
    public void scaleModelForRender(float widthScale, float heightScale, PoseStack poseStack, GoldenRetrieverEntity animatable, BakedGeoModel model, boolean isReRender, float partialTick, int packedLight, int packedOverlay) {
        if(animatable.m_6162_()) {
            // This model's head bone is named "Head" with a capital H, unlike the lowercase "head"
            // in the other dog renderers. The lookup is exact and unwrapped without a check, so a
            // renamed bone fails here.
            model.getBone("Head").get().setScaleX(2);
            model.getBone("Head").get().setScaleY(2);
            model.getBone("Head").get().setScaleZ(2);
        }

        if(!animatable.m_21824_()) {
            model.getBone("collar").get().setScaleX(0);
            model.getBone("collar").get().setScaleY(0);
            model.getBone("collar").get().setScaleZ(0);
        }

        super.scaleModelForRender(widthScale, heightScale, poseStack, animatable, model, isReRender, partialTick, packedLight, packedOverlay);
    }


    public ResourceLocation getTextureLocation(GeoAnimatable animatable) {
        // The cast makes this throw ClassCastException for any animatable other than a
        // GoldenRetrieverEntity.
        return m_5478_((GoldenRetrieverEntity)animatable);
    }
}
