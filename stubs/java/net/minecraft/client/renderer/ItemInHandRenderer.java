// Stand-in for Minecraft's ItemInHandRenderer: records each item it is asked to draw.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemDisplayContext;
import net.minecraft.world.item.ItemStack;

import org.joml.Matrix4f;

public class ItemInHandRenderer {
    public final List<Drawn> drawn = new ArrayList<>();

    public void m_269530_(LivingEntity entity, ItemStack stack, ItemDisplayContext context, boolean leftHand, PoseStack poseStack, MultiBufferSource bufferSource, int light) {
        if (!stack.m_41619_()) {
            // Nothing is drawn here, unlike Minecraft; the stub records the entity, a copy of the
            // stack and a copy of the current pose matrix.
            drawn.add(new Drawn(entity, stack.copy(), context, leftHand, new Matrix4f(poseStack.last().pose())));
        }
    }

    public record Drawn(LivingEntity entity, ItemStack stack, ItemDisplayContext context, boolean leftHand, Matrix4f pose) {
    }
}
