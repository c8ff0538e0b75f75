// Stand-in for Minecraft 1.20.1: an item kind.
package net.minecraft.world.item;

public record Item(String name) {
}
