/*
 * Tests the mod's dog goals by building a flat server level through TestGame, advancing it only
 * with level.tick(), and then reading what the level recorded. retrieverBeside sets up the shared
 * state for a scenario: it replaces the level and owner fields, places a suspicious block holding
 * one loot stack at SITE, and spawns a retriever tamed to the owner. digsOut and the refusal test
 * tick that setup, then check the block at SITE, the particles and sounds sent, and the Digging
 * flag. The Great Dane test checks that the dane targets what its owner hit, the damage it deals
 * and how long its attack animation counter runs.
 */
package cafe.ohchihuahua.entity.custom;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cafe.ohchihuahua.TestGame;
import cafe.ohchihuahua.entity.ModEntities;

import java.util.List;
import java.util.function.Consumer;

import net.minecraft.core.BlockPos;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.GameRules;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.BrushableBlockEntity;
import net.minecraftforge.api.distmarker.Dist;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Goals that act, run by the level's ticks alone. */
class GoalTest {
    /**
     * The block's centre (3.5, 0.5 in x and z) lies three blocks along x from the retriever's
     * spawn point (0.5, 0.5).
     */
    private static final BlockPos SITE = new BlockPos(3, 63, 0);
    private ServerLevel level;
    private Player owner;

    @BeforeAll
    static void load() throws Exception {
        TestGame.load(Dist.DEDICATED_SERVER);
    }

    /**
     * Replaces the level and owner fields with fresh ones, so each call starts from a new world;
     * the returned dog belongs to the level this call sets.
     */
    private GoldenRetrieverEntity retrieverBeside(Block suspicious) {
        level = TestGame.flatWorld();
        level.m_7731_(SITE, suspicious.m_49966_(), 3);
        ((BrushableBlockEntity) level.m_7702_(SITE)).setLoot(List.of(new ItemStack(Items.f_42648_)), 1);
        owner = TestGame.player(level);
        GoldenRetrieverEntity golden = TestGame.spawn(ModEntities.GOLDEN_RETRIEVER.get(), level, 0.5, 0.5);
        golden.m_21828_(owner);
        return golden;
    }

    private void digsOut(Block suspicious, Block left, SoundEvent step, SoundEvent completed) {
        GoldenRetrieverEntity golden = retrieverBeside(suspicious);
        boolean dug = false;
        // Stops when a third entity appears (the dropped loot, after the two already present) or
        // after 200 ticks; the flag is OR-ed each tick because it may already be clear on the tick
        // the loot drops.
        for (int i = 0; i < 200 && level.entities.size() < 3; i++) {
            level.tick();
            dug |= golden.getDigging();
        }
        assertTrue(dug, "Digging is set while it works");
        ItemEntity loot = (ItemEntity) level.entities.get(2);
        assertSame(Items.f_42648_, loot.getItem().m_41720_());
        assertEquals(0, loot.distanceToSqr(golden), 1e-6, "the loot lies at the dog's place");
        assertTrue(level.m_8055_(SITE).m_60713_(left));
        // Each element is one sendParticles call, so this counts calls with the poof type, not the
        // count argument each call carried.
        assertEquals(20, level.particles.stream().filter(p -> p.options() == ParticleTypes.f_123759_).count());
        assertEquals(10, level.sounds.stream().filter(s -> s.sound() == step).count());
        // The completion sound has to be the very last sound recorded, after the step sounds.
        assertSame(completed, level.sounds.get(level.sounds.size() - 1).sound());
        level.tick();
        assertFalse(golden.getDigging(), "it stops and Digging clears");
    }

    @Test
    void aTamedRetrieverDigsOutSuspiciousSandAndGravel() {
        // The second call builds a new level through retrieverBeside, so the particles and sounds
        // from the first run are not counted again.
        digsOut(Blocks.f_271439_, Blocks.f_49992_, SoundEvents.f_271174_, SoundEvents.f_271452_);
        digsOut(Blocks.f_276445_, Blocks.f_49994_, SoundEvents.f_276592_, SoundEvents.f_276508_);
    }

    @Test
    void noDiggingWhenUntamedOrderedToSitOrMobGriefingIsOff() {
        // The lambdas read the level field when they run, after retrieverBeside has replaced it,
        // so the rule change reaches the new level.
        List<Consumer<GoldenRetrieverEntity>> refusals = List.of(golden -> golden.setTame(false), golden -> golden.m_21839_(true),
                golden -> level.m_46469_().set(GameRules.f_46132_, false));
        for (Consumer<GoldenRetrieverEntity> refusal : refusals) {
            GoldenRetrieverEntity golden = retrieverBeside(Blocks.f_271439_);
            refusal.accept(golden);
            for (int i = 0; i < 120; i++) {
                level.tick();
                // Checked on every tick, so a single tick with Digging set fails the test.
                assertFalse(golden.getDigging());
            }
            assertTrue(level.m_8055_(SITE).m_60713_(Blocks.f_271439_));
        }
    }

    @Test
    void aGreatDaneAttacksWhatItsOwnerHitsAndPlaysTheAttackFor18Ticks() {
        level = TestGame.flatWorld();
        owner = TestGame.player(level);
        GreatDaneEntity dane = TestGame.spawn(ModEntities.GREAT_DANE.get(), level, 2.5, 0.5);
        dane.m_21828_(owner);
        PugEntity victim = TestGame.spawn(ModEntities.PUG.get(), level, 3.5, 0.5);
        level.tick();
        owner.attack(victim);
        assertEquals(9, victim.m_21223_());
        level.tick();
        assertSame(victim, dane.getTarget());
        // The dane's hit must take the victim from 9 to 5 health, that is 4 damage, on the tick
        // after the owner's attack.
        assertEquals(5, victim.m_21223_(), "hit with the Great Dane's attack damage");
        assertEquals(18, dane.getAttackAnimCd());
        for (int i = 0; i < 18; i++) {
            level.tick();
        }
        // The counter starts at 18 and must be 0 after 18 more ticks.
        assertEquals(0, dane.getAttackAnimCd());
    }
}
