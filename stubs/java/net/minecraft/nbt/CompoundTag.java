// Stand-in for Minecraft's CompoundTag: named values for saving; an absent or mistyped key reads as 0, false or empty.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag {
    private final Map<String, Object> tags = new HashMap<>();

    /**
     * Only the exact boxed type matches, so an int read with getDouble gives 0.0; Minecraft's
     * CompoundTag converts between numeric tags.
     */
    private <T> T get(String key, Class<T> type, T absent) {
        Object value = tags.get(key);
        return type.isInstance(value) ? type.cast(value) : absent;
    }

    public boolean contains(String key) { return tags.containsKey(key); }

    public void m_128405_(String key, int value) { tags.put(key, value); }

    public int m_128451_(String key) { return get(key, Integer.class, 0); }

    public void m_128379_(String key, boolean value) { tags.put(key, value); }

    public boolean m_128471_(String key) { return get(key, Boolean.class, false); }

    public void putDouble(String key, double value) { tags.put(key, value); }

    public double getDouble(String key) { return get(key, Double.class, 0.0); }

    public void putFloat(String key, float value) { tags.put(key, value); }

    public float getFloat(String key) { return get(key, Float.class, 0f); }

    public void putString(String key, String value) { tags.put(key, value); }

    public String getString(String key) { return get(key, String.class, ""); }

    public void put(String key, CompoundTag value) { tags.put(key, value); }

    public CompoundTag getCompound(String key) { return get(key, CompoundTag.class, new CompoundTag()); }
}
