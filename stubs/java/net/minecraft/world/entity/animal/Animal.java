// Stand-in for Minecraft's Animal: food, love mode, breeding and the animal spawn rule.
package net.minecraft.world.entity.animal;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;

public abstract class Animal extends AgeableMob {
    private int inLove;

    protected Animal(EntityType<? extends Animal> type, Level level) { super(type, level); }

    /** Animals spawn on grass. */
    public static boolean m_218104_(EntityType<? extends Animal> type, LevelAccessor level, MobSpawnType reason, BlockPos pos, RandomSource random) {
        // Only the block below counts in this stub. Minecraft also needs enough light and accepts
        // any block in its animal-spawnable tag.
        return level.m_8055_(pos.m_7495_()).m_60713_(Blocks.GRASS_BLOCK);
    }

    public boolean m_6898_(ItemStack stack) { return stack.m_150930_(Items.WHEAT); }

    /** Food puts a grown animal that can breed into love mode, and is used up unless in creative. */
    @Override
    public InteractionResult m_6071_(Player player, InteractionHand hand) {
        ItemStack stack = player.m_21120_(hand);
        if (m_6898_(stack)) {
            if (m_9236_().f_46443_) {
                return InteractionResult.CONSUME;
            }
            // Food given to a baby does nothing in this stub. In Minecraft the food is used up and
            // the baby grows up faster.
            if (getAge() == 0 && !isInLove()) {
                if (!player.m_150110_().f_35937_) {
                    stack.m_41774_(1);
                }
                setInLove();
                return InteractionResult.SUCCESS;
            }
        }
        return super.m_6071_(player, hand);
    }

    public void setInLove() {
        inLove = 600;
        m_9236_().m_7605_(this, (byte) 18);
    }

    public boolean isInLove() { return inLove > 0; }

    public void resetLove() { inLove = 0; }

    public boolean canMate(Animal other) {
        return other != this && other.getClass() == getClass() && isInLove() && other.isInLove();
    }

    /** The offspring comes as a baby beside this parent; both parents wait before breeding again. */
    public void spawnChildFromBreeding(ServerLevel level, Animal partner) {
        AgeableMob child = m_142606_(level, partner);
        if (child != null) {
            child.setBaby(true);
            child.setPos(m_20185_(), m_20186_(), m_20189_());
            level.m_7967_(child);
            // No experience orbs appear in this stub, while Minecraft drops some after breeding
            // when mob loot is on.
            setAge(6000);
            partner.setAge(6000);
            resetLove();
            partner.resetLove();
        }
    }

    @Override
    public void m_8119_() {
        super.m_8119_();
        if (getAge() != 0) {
            inLove = 0;
        } else if (inLove > 0) {
            inLove--;
        }
    }

    @Override
    public void m_7380_(CompoundTag tag) {
        super.m_7380_(tag);
        tag.m_128405_("InLove", inLove);
    }

    @Override
    public void m_7378_(CompoundTag tag) {
        super.m_7378_(tag);
        inLove = tag.m_128451_("InLove");
    }
}
