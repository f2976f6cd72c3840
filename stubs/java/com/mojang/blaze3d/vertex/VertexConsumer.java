// Stand-in for Minecraft's VertexConsumer: a buffer to draw into; the stand-in draws no vertices.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
}
