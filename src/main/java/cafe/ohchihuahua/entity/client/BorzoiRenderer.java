/*
 * Draws the borzoi through GeckoLib, picking its texture from the entity's variant and adding a
 * held-item layer at construction. Before each frame, a true m_6162_ halves the whole pose while
 * the head bone is doubled, so the head keeps its unscaled size (0.5 × 2 = 1) as the body shrinks.
 * The collar bone is collapsed to zero whenever m_21824_ is false.
 */
package cafe.ohchihuahua.entity.client;

import cafe.ohchihuahua.OhChihuahua;
import cafe.ohchihuahua.entity.client.heldItems.BorzoiHeldItemRenderer;
import cafe.ohchihuahua.entity.custom.BorzoiEntity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class BorzoiRenderer extends GeoEntityRenderer<BorzoiEntity> {
    /**
     * Texture for the LIGHT variant; DARK_TEXTURE below serves DARK.
     */
    public static ResourceLocation LIGHT_TEXTURE = new ResourceLocation(OhChihuahua.MOD_ID, "textures/entity/texture.borzoi0.png");
    public static ResourceLocation DARK_TEXTURE = new ResourceLocation(OhChihuahua.MOD_ID, "textures/entity/texture.borzoi1.png");

    @Override
    public ResourceLocation m_5478_(BorzoiEntity animatable) {
        return getVariantTexture(animatable);
    }

    public ResourceLocation getVariantTexture(BorzoiEntity animatable) {
        // Any variant not listed as a case drops out of the switch and ends in the error thrown
        // below.
        switch (animatable.m_28554_()) {

            case LIGHT: {
                return LIGHT_TEXTURE;
            }

            case DARK: {
                return DARK_TEXTURE;
            }
        }
        throw new IncompatibleClassChangeError();
    }

    public BorzoiRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new BorzoiModel());
        // The held-item layer is given this renderer and the value that m_234598_ returns on the
        // context.
        addRenderLayer(new BorzoiHeldItemRenderer(this, renderManager.m_234598_()));
    }

    @Override
    public void m_7392_(BorzoiEntity entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        if(entity.m_6162_()) {
            poseStack.m_85841_(0.5F, 0.5F, 0.5F);
        }

        super.m_7392_(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
    }

    @Override
    public void scaleModelForRender(float widthScale, float heightScale, PoseStack poseStack, BorzoiEntity animatable, BakedGeoModel model, boolean isReRender, float partialTick, int packedLight, int packedOverlay) {
        // Each bone is looked up by its exact name and unwrapped without a check, so the baked
        // model must contain bones named "head" and "collar".
        if(animatable.m_6162_()) {
            model.getBone("head").get().setScaleX(2);
            model.getBone("head").get().setScaleY(2);
            model.getBone("head").get().setScaleZ(2);
        }

        if(!animatable.m_21824_()) {
            model.getBone("collar").get().setScaleX(0);
            model.getBone("collar").get().setScaleY(0);
            model.getBone("collar").get().setScaleZ(0);
        }

        super.scaleModelForRender(widthScale, heightScale, poseStack, animatable, model, isReRender, partialTick, packedLight, packedOverlay);
    }


    public ResourceLocation getTextureLocation(GeoAnimatable animatable) {
        // The cast fails with ClassCastException for any animatable that is not a BorzoiEntity.
        return m_5478_((BorzoiEntity)animatable);
    }
}
