// Stand-in for Minecraft 1.20.1: a block kind.
package net.minecraft.world.level.block;

import java.util.Map;

import net.minecraft.world.level.block.state.BlockState;

public record Block(String name) {
   public BlockState m_49966_() { return new BlockState(this, Map.of()); }
}
