// Stand-in for Minecraft 1.20.1: a block with its property values.
package net.minecraft.world.level.block.state;

import java.util.Map;
import java.util.LinkedHashMap;

import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.properties.Property;

/**
 * Accepts any property here, whereas Minecraft throws for one the block lacks.
 */
public record BlockState(Block block, Map<Property<?>, Object> values) {
   public boolean m_60713_(Block b) { return block.equals(b); }
   public boolean m_60795_() { return m_60713_(Blocks.f_50016_); }
   public <T> BlockState m_61124_(Property<T> p, T value) {
      Map<Property<?>, Object> v = new LinkedHashMap<>(values);
      v.put(p, value);
      return new BlockState(block, v);
   }
   @Override public String toString() { return block.name() + (values.isEmpty() ? "" : values.toString()); }
}
