// Stand-in for Minecraft 1.20.1: heightmap kinds.
package net.minecraft.world.level.levelgen;

public final class Heightmap {
   public enum Types { MOTION_BLOCKING }
}
