// Stand-in for Minecraft 1.20.1: a chat text with a style.
package net.minecraft.network.chat;

import java.util.function.UnaryOperator;

public final class MutableComponent implements Component {
   private final String text;
   private Style style = Style.EMPTY;

   MutableComponent(String text) { this.text = text; }
   public MutableComponent m_130938_(UnaryOperator<Style> f) { style = f.apply(style); return this; }
   @Override public String getString() { return text; }
   /**
    * Colour printed as " [#RRGGBB]", unlike the game's toString.
    */
   @Override public String toString() { return style.color() == null ? text : text + String.format(" [#%06X]", style.color()); }
}
