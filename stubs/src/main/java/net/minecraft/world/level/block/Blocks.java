// Stand-in for Minecraft 1.20.1: the blocks the mod places or checks.
package net.minecraft.world.level.block;

public final class Blocks {
   public static final Block f_50016_ = new Block("air"), f_50076_ = new Block("bricks"), f_50080_ = new Block("obsidian"),
      f_50087_ = new Block("chest"), f_50095_ = new Block("oak_sign"), f_50135_ = new Block("soul_sand"), f_50154_ = new Block("oak_door"),
      f_50493_ = new Block("dirt"), f_50652_ = new Block("cobblestone"), f_50752_ = new Block("bedrock");
}
