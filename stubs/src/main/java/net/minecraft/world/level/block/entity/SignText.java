// Stand-in for Minecraft 1.20.1: the four lines of one side of a sign.
package net.minecraft.world.level.block.entity;

import java.util.Arrays;
import java.util.stream.Collectors;

import net.minecraft.network.chat.Component;

/**
 * New lines start as null here, not as empty components as in Minecraft.
 */
public final class SignText {
   private final Component[] lines;

   public SignText() { this(new Component[4]); }
   private SignText(Component[] lines) { this.lines = lines; }
   public SignText m_276913_(int line, Component c) {
      Component[] copy = lines.clone();
      copy[line] = c;
      return new SignText(copy);
   }
   @Override public String toString() { return Arrays.stream(lines).map(c -> c == null ? "" : c.getString()).collect(Collectors.joining("|")); }
}
