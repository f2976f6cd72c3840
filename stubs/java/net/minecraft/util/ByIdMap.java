// Stand-in for Minecraft's ByIdMap: looks values up by id, with a fallback for unknown ids.
package net.minecraft.util;

import java.util.HashMap;
import java.util.Map;
import java.util.function.IntFunction;
import java.util.function.ToIntFunction;

public class ByIdMap {
    public static <T> IntFunction<T> m_262845_(ToIntFunction<T> idOf, T[] values, T fallback) {
        Map<Integer, T> byId = new HashMap<>();
        for (T value : values) {
            byId.put(idOf.applyAsInt(value), value);
        }
        return id -> byId.getOrDefault(id, fallback);
    }
}
