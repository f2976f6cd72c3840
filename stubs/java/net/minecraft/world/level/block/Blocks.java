// Stand-in for Minecraft's Blocks: the blocks the mod and the host use.
package net.minecraft.world.level.block;

public class Blocks {
    public static final Block AIR = new Block("air");
    public static final Block STONE = new Block("stone");
    public static final Block GRASS_BLOCK = new Block("grass_block");
    public static final Block WATER = new Block("water");
    public static final Block f_49992_ = new Block("sand");
    public static final Block f_49994_ = new Block("gravel");
    public static final Block f_271439_ = new BrushableBlock("suspicious_sand");
    public static final Block f_276445_ = new BrushableBlock("suspicious_gravel");
}
