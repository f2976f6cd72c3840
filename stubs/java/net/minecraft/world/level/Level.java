// Stand-in for Minecraft's Level: blocks, block entities, chunks and entities, and a record of the
// sounds and entity events a player would see.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.core.SectionPos;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.DifficultyInstance;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.EntityBlock;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.chunk.ChunkAccess;
import net.minecraft.world.level.chunk.ChunkStatus;

public abstract class Level implements LevelAccessor {
    public record PlayedSound(BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {}

    public record EntityEvent(Entity entity, byte id) {}

    public final boolean f_46443_;
    public RandomSource f_46441_ = RandomSource.create();
    public final List<Entity> entities = new ArrayList<>();
    public final List<PlayedSound> sounds = new ArrayList<>();
    public final List<EntityEvent> entityEvents = new ArrayList<>();
    private final GameRules gameRules = new GameRules();
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final Map<BlockPos, BlockEntity> blockEntities = new HashMap<>();
    private final Map<Long, ChunkAccess> chunks = new HashMap<>();

    protected Level(boolean isClientSide) { this.f_46443_ = isClientSide; }

    public GameRules m_46469_() { return gameRules; }

    public RandomSource m_213780_() { return f_46441_; }

    /**
     * Ignores the position; Minecraft derives difficulty from the world setting, day time and the
     * chunk's inhabited time.
     */
    public DifficultyInstance getCurrentDifficultyAt(BlockPos pos) { return new DifficultyInstance(); }

    @Override
    public BlockState m_8055_(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.m_49966_()); }

    /** Sets a block, loading its chunk, and gives it its block entity if it has one; true if it changed. */
    public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
        // Flags are ignored here; Minecraft uses them to choose neighbour updates and client
        // syncing.
        BlockState previous = m_8055_(pos);
        blocks.put(pos, state);
        m_6522_(SectionPos.m_123171_(pos.m_123341_()), SectionPos.m_123171_(pos.m_123343_()), ChunkStatus.f_62326_, true);
        if (state.getBlock() instanceof EntityBlock block) {
            blockEntities.put(pos, block.newBlockEntity(pos, state));
        } else {
            blockEntities.remove(pos);
        }
        return previous != state;
    }

    public BlockEntity m_7702_(BlockPos pos) { return blockEntities.get(pos); }

    @Override
    public ChunkAccess m_6522_(int chunkX, int chunkZ, ChunkStatus status, boolean required) {
        long key = ((long) chunkX << 32) ^ (chunkZ & 0xffffffffL);
        return required ? chunks.computeIfAbsent(key, k -> new ChunkAccess(this)) : chunks.get(key);
    }

    @Override
    public void m_5594_(Player except, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
        // Only records the sound and ignores the excepted player, whom Minecraft's server level
        // leaves out when sending it.
        sounds.add(new PlayedSound(pos, sound, source, volume, pitch));
    }

    public void m_7605_(Entity entity, byte id) { entityEvents.add(new EntityEvent(entity, id)); }

    public boolean m_7967_(Entity entity) {
        // Always accepts the entity; Minecraft can refuse one and return false.
        entity.setLevel(this);
        return entities.add(entity);
    }

    public Entity getEntity(UUID uuid) {
        return entities.stream().filter(e -> e.getUUID().equals(uuid)).findFirst().orElse(null);
    }

    /** One game tick: every entity in the level ticks, and removed ones leave it. */
    public void tick() {
        for (Entity entity : List.copyOf(entities)) {
            if (!entity.isRemoved()) {
                entity.m_8119_();
            }
        }
        entities.removeIf(Entity::isRemoved);
    }
}
