// Stand-in for Minecraft's Items: the vanilla items the mod and the host use, registered
// under minecraft:. Which items the five unnamed fields are is uncertain (see srg-names.md).
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.food.FoodProperties;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    /**
     * Every entry in this stub is a plain Item. Minecraft uses subclasses for some, such as
     * AirItem for air and NameTagItem for name_tag.
     */
    public static final Item AIR = register("air", new Item(new Item.Properties()));
    public static final Item f_42500_ = register("bone", new Item(new Item.Properties()));
    public static final Item f_42398_ = register("stick", new Item(new Item.Properties()));
    public static final Item f_42454_ = register("feather", new Item(new Item.Properties()));
    public static final Item f_42648_ = register("rabbit_foot", new Item(new Item.Properties()));
    public static final Item f_42649_ = register("rabbit_hide", new Item(new Item.Properties()));
    public static final Item f_42658_ = register("name_tag", new Item(new Item.Properties()));
    public static final Item WHEAT = register("wheat", new Item(new Item.Properties()));
    public static final Item COOKED_BEEF = register("cooked_beef", new Item(new Item.Properties()
            .m_41489_(new FoodProperties.Builder().m_38760_(8).m_38758_(0.8f).meat().m_38767_())));

    private static Item register(String id, Item item) {
        ForgeRegistries.ITEMS.register(new ResourceLocation("minecraft", id), item);
        return item;
    }
}
