// Stand-in for Minecraft's BrushableBlockEntity: holds a loot pool until a player opens it, then the
// item drawn from it.
package net.minecraft.world.level.block.entity;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

public class BrushableBlockEntity extends BlockEntity {
    private List<ItemStack> loot;
    private long lootSeed;
    private ItemStack item = ItemStack.f_41583_;

    public BrushableBlockEntity(BlockPos pos, BlockState state) { super(pos, state); }

    public void setLoot(List<ItemStack> loot, long seed) {
        this.loot = loot;
        this.lootSeed = seed;
    }

    /** Draws the item from the loot pool, once. */
    public void m_276797_(Player player) {
        if (loot != null && !loot.isEmpty()) {
            item = loot.get(RandomSource.create(lootSeed).m_188503_(loot.size())).copy();
        }
        loot = null;
    }

    public ItemStack m_277047_() { return item; }
}
