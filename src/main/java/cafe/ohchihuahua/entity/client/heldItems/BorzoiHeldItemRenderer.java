/*
 * A GeckoLib layer that takes the borzoi's main-hand ItemStack and passes it to the stored
 * ItemInHandRenderer with ItemDisplayContext.GROUND. Before that hand-off it sends the pose stack
 * values built from getLooking and f_20885_, so the item's placement follows those two inputs.
 */
package cafe.ohchihuahua.entity.client.heldItems;

import cafe.ohchihuahua.entity.custom.BorzoiEntity;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;
import com.mojang.math.Axis;

import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoRenderer;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

public class BorzoiHeldItemRenderer extends GeoRenderLayer<BorzoiEntity> {

    private final ItemInHandRenderer heldItemRenderer;

    public BorzoiHeldItemRenderer(GeoRenderer entityRendererIn, ItemInHandRenderer heldItemRenderer) {
        super(entityRendererIn);
        this.heldItemRenderer = heldItemRenderer;
    }

    @Override
    public void render(PoseStack poseStack, BorzoiEntity animatable, BakedGeoModel bakedModel, RenderType renderType, MultiBufferSource bufferSource, VertexConsumer buffer, float partialTick, int packedLight, int packedOverlay) {
        // Matched by m_85849_ at the end, so every pose-stack call in this method sits between the
        // two.
        poseStack.m_85836_();
        // 0.45 scales getLooking(0) and getLooking(1) into x and z, with y fixed at 0.95; values 1
        // and 0 give (0.45, 0.95, 0).
        poseStack.m_85837_(animatable.getLooking(0) *0.45 , 0.95, animatable.getLooking(1) *0.45 );
        poseStack.m_252781_(Axis.f_252529_.m_252977_(90));
        // The angle is f_20885_ minus 45, so an f_20885_ of 90 gives 45.
        poseStack.m_252781_(Axis.f_252403_.m_252977_(animatable.f_20885_-45));
        ItemStack currentItem = animatable.m_6844_(EquipmentSlot.MAINHAND);
        heldItemRenderer.m_269530_(animatable, currentItem, ItemDisplayContext.GROUND, false, poseStack, bufferSource, packedLight);
        poseStack.m_85849_();



    }

}
