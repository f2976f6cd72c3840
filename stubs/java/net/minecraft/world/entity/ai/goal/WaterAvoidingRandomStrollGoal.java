// Stand-in for Minecraft's WaterAvoidingRandomStrollGoal: a random stroll that keeps out of water.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.core.BlockPos;
import net.minecraft.world.entity.PathfinderMob;
import net.minecraft.world.level.block.Blocks;

public class WaterAvoidingRandomStrollGoal extends RandomStrollGoal {
    public WaterAvoidingRandomStrollGoal(PathfinderMob mob, double speedModifier) { super(mob, speedModifier, 120, 10); }

    @Override
    protected boolean isWanted(double x, double z) {
        BlockPos pos = BlockPos.containing(x, mob.m_20186_(), z);
        // Water is always refused in this stub, while Minecraft rarely allows a stroll that ends
        // in water.
        return !mob.m_9236_().m_8055_(pos).m_60713_(Blocks.WATER) && !mob.m_9236_().m_8055_(pos.m_7495_()).m_60713_(Blocks.WATER);
    }
}
