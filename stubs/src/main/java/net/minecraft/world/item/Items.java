// Stand-in for Minecraft 1.20.1: the items the mod hands out.
package net.minecraft.world.item;

public final class Items {
   public static final Item f_42415_ = new Item("diamond"), f_42468_ = new Item("iron_helmet"), f_42469_ = new Item("iron_chestplate"),
      f_42470_ = new Item("iron_leggings"), f_42471_ = new Item("iron_boots");
}
