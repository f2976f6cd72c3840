// Stand-in for Minecraft's EntityRendererProvider: makes a renderer from the client's shared parts.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.ItemInHandRenderer;
import net.minecraft.world.entity.Entity;

@FunctionalInterface
public interface EntityRendererProvider<T extends Entity> {
    EntityRenderer<T> create(Context context);

    /**
     * Holds only the item-in-hand renderer; Minecraft's Context carries many more shared parts.
     */
    class Context {
        private final ItemInHandRenderer itemInHandRenderer;

        public Context(ItemInHandRenderer itemInHandRenderer) {
            this.itemInHandRenderer = itemInHandRenderer;
        }

        public ItemInHandRenderer m_234598_() {
            return itemInHandRenderer;
        }
    }
}
