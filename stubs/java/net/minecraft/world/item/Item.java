// Stand-in for Minecraft's Item: an item kind and its properties.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.registries.ForgeRegistries;

public class Item implements ItemLike {
    private final Properties properties;

    public Item(Properties properties) { this.properties = properties; }

    @Override
    public Item asItem() { return this; }

    public boolean m_41472_() { return properties.food != null; }

    public FoodProperties m_41473_() { return properties.food; }

    public int getMaxStackSize() { return properties.maxStackSize; }

    /**
     * Enchantments do not affect rarity in this stub, unlike Minecraft, where an enchanted item's
     * rarity is raised.
     */
    public Rarity getRarity() { return properties.rarity; }

    public String getDescriptionId() {
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(this);
        return "item." + id.getNamespace() + "." + id.getPath();
    }

    public static class Properties {
        private int maxStackSize = 64;
        private FoodProperties food;
        private Rarity rarity = Rarity.COMMON;

        public Properties m_41487_(int maxStackSize) { this.maxStackSize = maxStackSize; return this; }

        public Properties m_41489_(FoodProperties food) { this.food = food; return this; }

        public Properties m_41497_(Rarity rarity) { this.rarity = rarity; return this; }
    }
}
