// Stand-in for Minecraft 1.20.1: a chest's 27 slots.
package net.minecraft.world.level.block.entity;

import java.util.Arrays;
import java.util.Objects;

import net.minecraft.world.item.ItemStack;

/**
 * Empty slots are null here, not ItemStack.EMPTY.
 */
public final class ChestBlockEntity extends BlockEntity {
   private final ItemStack[] items = new ItemStack[27];

   public void m_6836_(int slot, ItemStack stack) { items[slot] = stack; m_6596_(); }
   @Override public String toString() { return "items " + Arrays.stream(items).filter(Objects::nonNull).toList(); }
}
