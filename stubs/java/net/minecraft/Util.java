// Stand-in for Minecraft's Util: the one helper the mod calls.
package net.minecraft;

import net.minecraft.util.RandomSource;

public class Util {
    public static <T> T m_214670_(T[] values, RandomSource random) {
        return values[random.m_188503_(values.length)];
    }
}
