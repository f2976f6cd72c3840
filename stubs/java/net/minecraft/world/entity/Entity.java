// Stand-in for Minecraft's Entity: position, motion, synced data and saving, in a level.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    private final EntityType<?> type;
    private Level level;
    public RandomSource f_19796_ = RandomSource.create();
    protected final SynchedEntityData f_19804_ = new SynchedEntityData();
    public float f_19789_;
    public int tickCount;
    private UUID uuid = UUID.randomUUID();
    private double x, y, z;
    private float yRot;
    private Vec3 deltaMovement = Vec3.ZERO;
    private boolean onGround, shiftKeyDown, removed;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.m_8097_();
    }

    protected abstract void m_8097_();

    public abstract void m_7380_(CompoundTag tag);

    public abstract void m_7378_(CompoundTag tag);

    public EntityType<?> getType() { return type; }

    public Level m_9236_() { return level; }

    public void setLevel(Level level) { this.level = level; }

    public UUID getUUID() { return uuid; }

    public double m_20185_() { return x; }

    public double m_20186_() { return y; }

    public double m_20189_() { return z; }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public BlockPos m_20183_() { return BlockPos.containing(x, y, z); }

    public Vec3 m_20184_() { return deltaMovement; }

    public void setDeltaMovement(Vec3 motion) { this.deltaMovement = motion; }

    public boolean m_20096_() { return onGround; }

    public void setOnGround(boolean onGround) { this.onGround = onGround; }

    public float m_213816_() { return yRot; }

    public void setYRot(float yRot) { this.yRot = yRot; }

    public boolean m_6144_() { return shiftKeyDown; }

    public void setShiftKeyDown(boolean shiftKeyDown) { this.shiftKeyDown = shiftKeyDown; }

    public boolean isRemoved() { return removed; }

    public void discard() { this.removed = true; }

    public boolean m_6084_() { return !removed; }

    public double distanceToSqr(Entity other) {
        double dx = x - other.x, dy = y - other.y, dz = z - other.z;
        return dx * dx + dy * dy + dz * dz;
    }

    /** One tick: the entity moves by its motion, stands on whatever is below it, and slows down. */
    public void m_8119_() {
        tickCount++;
        // Unlike Minecraft, motion here moves the entity with no collision or gravity, onGround
        // only means the block below is not air, and motion halves each tick.
        setPos(x + deltaMovement.f_82479_, y + deltaMovement.f_82480_, z + deltaMovement.f_82481_);
        onGround = !level.m_8055_(m_20183_().m_7495_()).m_60795_();
        Vec3 slowed = deltaMovement.scale(0.5);
        deltaMovement = slowed.lengthSqr() < 1.0E-5 ? Vec3.ZERO : slowed;
    }

    public void playSound(SoundEvent sound, float volume, float pitch) {
        if (sound != null) {
            level.m_5594_(null, m_20183_(), sound, SoundSource.NEUTRAL, volume, pitch);
        }
    }

    public ItemEntity m_19983_(ItemStack stack) {
        if (stack.m_41619_()) {
            return null;
        }
        ItemEntity item = new ItemEntity(level, x, y, z, stack);
        level.m_7967_(item);
        return item;
    }

    /** The host's save: position, UUID, then the entity's own data. */
    public CompoundTag saveWithoutId(CompoundTag tag) {
        // Minecraft saves position as a Pos list and the UUID as an int array; these X, Y, Z
        // doubles and string UUID are used only here.
        tag.putDouble("X", x);
        tag.putDouble("Y", y);
        tag.putDouble("Z", z);
        tag.putString("UUID", uuid.toString());
        m_7380_(tag);
        return tag;
    }

    public void load(CompoundTag tag) {
        setPos(tag.getDouble("X"), tag.getDouble("Y"), tag.getDouble("Z"));
        uuid = UUID.fromString(tag.getString("UUID"));
        m_7378_(tag);
    }
}
