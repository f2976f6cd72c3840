// Stand-in for Minecraft's EnchantmentHelper.
package net.minecraft.world.item.enchantment;

import net.minecraft.world.item.ItemStack;

/**
 * Only mobGriefing exists here; Minecraft defines many rules.
 */
public class EnchantmentHelper {
    public static boolean m_44924_(ItemStack stack) { return stack.getEnchantmentLevel(Enchantments.VANISHING_CURSE) > 0; }
}
