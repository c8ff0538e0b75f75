// Stand-in for Minecraft 1.20.1: a standing sign's property.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.properties.Property;

public final class StandingSignBlock {
   public static final Property<Integer> f_56987_ = new Property<>("rotation");
}
