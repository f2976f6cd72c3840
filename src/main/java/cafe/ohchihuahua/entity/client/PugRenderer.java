/*
 * Renders PugEntity with GeckoLib, using a PugModel, a PugHeldItemRenderer layer and one of two
 * textures picked from m_28554_(). Both texture entry points, getTextureLocation and m_5478_, end
 * in getVariantTexture, so they return the same location. When m_6162_() is true, m_7392_ sends
 * m_85841_(0.5, 0.5, 0.5) to the pose stack and scaleModelForRender sets the head bone's scale to
 * 2; when m_21824_() is false the collar bone's scale is set to 0.
 */
package cafe.ohchihuahua.entity.client;

import cafe.ohchihuahua.entity.client.heldItems.PugHeldItemRenderer;
import cafe.ohchihuahua.entity.custom.PugEntity;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.renderer.GeoEntityRenderer;

public class PugRenderer extends GeoEntityRenderer<PugEntity> {

    public static ResourceLocation LIGHT_TEXTURE = new ResourceLocation("puppypaws","textures/entity/texture.pug0.png");
    public static ResourceLocation DARK_TEXTURE = new ResourceLocation("puppypaws","textures/entity/texture.pug1.png");

    public PugRenderer(EntityRendererProvider.Context renderManager) {
        super(renderManager, new PugModel());
        this.addRenderLayer(new PugHeldItemRenderer(this, renderManager.m_234598_()));
    }

    @Override
    public ResourceLocation m_5478_(PugEntity instance) {
        return getVariantTexture(instance);
    }

    public ResourceLocation getVariantTexture(PugEntity pugEntity){
        // With no default branch, the compiler requires LIGHT and DARK to cover every constant of
        // the enum that m_28554_() returns.
        return switch(pugEntity.m_28554_()) {
            case LIGHT -> LIGHT_TEXTURE;
            case DARK -> DARK_TEXTURE;
        };
    }

    @Override
    public void m_7392_(PugEntity pEntity, float pEntityYaw, float pPartialTicks, PoseStack pPoseStack, MultiBufferSource pBuffer, int pPackedLight) {
        if(pEntity.m_6162_()){
            // Sent before super.m_7392_, so it is already on the stack for everything super draws.
            pPoseStack.m_85841_(0.5F,0.5F,0.5F);
        }
        super.m_7392_(pEntity, pEntityYaw, pPartialTicks, pPoseStack, pBuffer, pPackedLight);
    }

    @Override
    public void scaleModelForRender(float widthScale, float heightScale, PoseStack poseStack, PugEntity animatable, BakedGeoModel model, boolean isReRender, float partialTick, int packedLight, int packedOverlay) {
        if(animatable.m_6162_()){
            // get() throws if the baked model has no bone named head; the collar lookup below has
            // the same requirement.
            model.getBone("head").get().setScaleX(2);
            model.getBone("head").get().setScaleY(2);
            model.getBone("head").get().setScaleZ(2);
        }
        if(!animatable.m_21824_()){
            model.getBone("collar").get().setScaleX(0);
            model.getBone("collar").get().setScaleY(0);
            model.getBone("collar").get().setScaleZ(0);
        }
        super.scaleModelForRender(widthScale, heightScale, poseStack, animatable, model, isReRender, partialTick, packedLight, packedOverlay);
    }

    @Override
    public ResourceLocation getTextureLocation(GeoAnimatable animatable) {
        return m_5478_((PugEntity) animatable);
    }
}
