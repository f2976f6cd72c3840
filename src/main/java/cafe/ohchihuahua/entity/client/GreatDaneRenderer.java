/*
 * Draws the great dane through GeckoLib with a held-item layer, resolving its texture from the
 * entity's variant. Before drawing, a true m_6162_ halves the pose on all axes while the head bone
 * is doubled, which nets the head at 0.5 × 2 = 1 of its normal size. A false m_21824_ collapses
 * the collar bone to zero scale.
 */
package cafe.ohchihuahua.entity.client;

import cafe.ohchihuahua.OhChihuahua;
import cafe.ohchihuahua.entity.client.heldItems.GreatDaneHeldItemRenderer;
import cafe.ohchihuahua.entity.custom.GreatDaneEntity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class GreatDaneRenderer extends GeoEntityRenderer<GreatDaneEntity> {
    /**
     * The only texture field this renderer declares.
     */
    public static ResourceLocation LIGHT_TEXTURE = new ResourceLocation(OhChihuahua.MOD_ID, "textures/entity/texture.great_dane0.png");

    @Override
    public ResourceLocation m_5478_(GreatDaneEntity animatable) {
        return getVariantTexture(animatable);
    }

    public ResourceLocation getVariantTexture(GreatDaneEntity animatable) {
        // Both the LIGHT and DARK cases return LIGHT_TEXTURE; any other value leaves the switch
        // and reaches the thrown error.
        switch (animatable.m_28554_()) {

            case LIGHT: {
                return LIGHT_TEXTURE;
            }

            case DARK: {
                return LIGHT_TEXTURE;
            }
        }
        throw new IncompatibleClassChangeError();
    }

    public GreatDaneRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new GreatDaneModel());
        addRenderLayer(new GreatDaneHeldItemRenderer(this, renderManager.m_234598_()));
    }

    @Override
    public void m_7392_(GreatDaneEntity entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        if(entity.m_6162_()) {
            // Halving the pose before super renders shrinks everything drawn with this pose stack,
            // including the head that scaleModelForRender enlarges.
            poseStack.m_85841_(0.5F, 0.5F, 0.5F);
        }

        super.m_7392_(entity, entityYaw, partialTick, poseStack, bufferSource, packedLight);
    }

    @Override
    public void scaleModelForRender(float widthScale, float heightScale, PoseStack poseStack, GreatDaneEntity animatable, BakedGeoModel model, boolean isReRender, float partialTick, int packedLight, int packedOverlay) {
        // The bones "head" and "collar" must exist in the model under these exact names, as each
        // lookup is unwrapped without a check.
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
        // Any animatable other than a GreatDaneEntity fails the cast with ClassCastException.
        return m_5478_((GreatDaneEntity) animatable);
    }
}
