// Stand-in for Forge 47: HUD rendering.
package net.minecraftforge.client.event;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraftforge.eventbus.api.Event;

/**
 * Carries only the graphics, with no overlay or partial tick.
 */
public class RenderGuiOverlayEvent extends Event {
   private final GuiGraphics graphics;

   public RenderGuiOverlayEvent(GuiGraphics graphics) { this.graphics = graphics; }
   public GuiGraphics getGuiGraphics() { return graphics; }

   public static final class Post extends RenderGuiOverlayEvent {
      public Post(GuiGraphics graphics) { super(graphics); }
   }
}
