// Stand-in for GeckoLib's GeoEntityRenderer: runs an entity's controllers and draws its model and layers.
package software.bernie.geckolib.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

import org.joml.Matrix4f;
import org.joml.Quaternionf;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

public abstract class GeoEntityRenderer<T extends Entity & GeoAnimatable> extends EntityRenderer<T> implements GeoRenderer<T> {
    private static final int NO_OVERLAY = 10 << 16; // Minecraft's OverlayTexture.NO_OVERLAY
    protected final GeoModel<T> model;
    protected final List<GeoRenderLayer<T>> renderLayers = new ArrayList<>();
    private Frame lastFrame;

    public GeoEntityRenderer(EntityRendererProvider.Context context, GeoModel<T> model) {
        super(context);
        this.model = model;
    }

    public Frame getLastFrame() {
        return lastFrame;
    }

    public GeoEntityRenderer<T> addRenderLayer(GeoRenderLayer<T> layer) {
        renderLayers.add(layer);
        return this;
    }

    /**
     * GeckoLib's version reports a fully frozen entity as shaking; here it is false unless a
     * subclass overrides it.
     */
    public boolean isShaking(T animatable) {
        return false;
    }

    @SuppressWarnings("unchecked")
    @Override
    public ResourceLocation getTextureLocation(GeoAnimatable animatable) {
        return model.getTextureResource((T) animatable);
    }

    @Override
    public void m_7392_(T entity, float yaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        poseStack.m_85836_();
        BakedGeoModel baked = model.getBakedModel(model.getModelResource(entity));
        Set<String> animations = model.getAnimationNames(entity);
        entity.getAnimatableInstanceCache().getManager().getAnimationControllers().values().forEach(c -> c.process(animations));
        if (isShaking(entity)) {
            poseStack.m_252781_(new Quaternionf().rotationY((float) Math.cos(entity.tickCount * 3.25) * 0.1F));
        }
        scaleModelForRender(1, 1, poseStack, entity, baked, false, partialTick, packedLight, NO_OVERLAY);
        ResourceLocation texture = getTextureLocation(entity);
        // Minecraft would fall back to its missing-texture image rather than fail here.
        GeoModel.find(texture); // binding it: a missing texture is an error
        RenderType renderType = RenderType.entityCutoutNoCull(texture);
        VertexConsumer buffer = bufferSource.getBuffer(renderType);
        lastFrame = new Frame(texture, new Matrix4f(poseStack.last().pose()), baked);
        // No bone geometry is written to the buffer, unlike GeckoLib, so only the layers draw
        // anything.
        for (GeoRenderLayer<T> layer : renderLayers) {
            layer.render(poseStack, entity, baked, renderType, bufferSource, buffer, partialTick, packedLight, NO_OVERLAY);
        }
        poseStack.m_85849_();
    }

    // What the last frame drew: its texture, the pose after scaling, and the model with its bones as scaled.
    public record Frame(ResourceLocation texture, Matrix4f pose, BakedGeoModel model) {
    }
}
