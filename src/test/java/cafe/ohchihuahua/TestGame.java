package cafe.ohchihuahua;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Random;

import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.fml.Launcher;

/**
 * The mod as the launcher loads it (once per test class: each runs in a JVM of its own), a flat
 * grass world, and a random source whose next values a test sets.
 */
public final class TestGame {
    private static Launcher launcher;

    public static Launcher load(Dist dist) throws Exception {
        if (launcher == null) {
            launcher = Launcher.load(dist);
        }
        return launcher;
    }

    /** Grass at y 63 from -16 to 16 on x and z; things stand at y 64. */
    public static ServerLevel flatWorld() {
        ServerLevel level = new ServerLevel();
        for (int x = -16; x <= 16; x++) {
            for (int z = -16; z <= 16; z++) {
                level.m_7731_(new BlockPos(x, 63, z), Blocks.GRASS_BLOCK.m_49966_(), 3);
            }
        }
        return level;
    }

    public static <T extends Entity> T spawn(EntityType<T> type, Level level, double x, double z) {
        T entity = type.m_20615_(level);
        entity.setPos(x, 64, z);
        level.m_7967_(entity);
        return entity;
    }

    public static Player player(Level level) { return spawn(EntityType.PLAYER, level, 0.5, 0.5); }

    /** Answers the queued ints and floats first, then random ones; keeps each bound asked for. */
    public static final class ScriptedRandom extends RandomSource {
        private final Deque<Integer> ints = new ArrayDeque<>();
        private final Deque<Float> floats = new ArrayDeque<>();
        public final List<Integer> bounds = new ArrayList<>();

        public ScriptedRandom() { super(new Random(1)); }

        public ScriptedRandom ints(Integer... values) { ints.addAll(List.of(values)); return this; }

        public ScriptedRandom floats(Float... values) { floats.addAll(List.of(values)); return this; }

        @Override
        public int m_188503_(int bound) {
            bounds.add(bound);
            return ints.isEmpty() ? super.m_188503_(bound) : ints.poll();
        }

        @Override
        public float m_188501_() { return floats.isEmpty() ? super.m_188501_() : floats.poll(); }
    }
}
