// Stand-in for Minecraft 1.20.1: a door's properties.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.properties.DoubleBlockHalf;
import net.minecraft.world.level.block.state.properties.Property;

/**
 * Holds only the two properties, not a block.
 */
public final class DoorBlock {
   public static final Property<Direction> f_52726_ = new Property<>("facing");
   public static final Property<DoubleBlockHalf> f_52730_ = new Property<>("half");
}
