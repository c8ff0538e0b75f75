// Stand-in for Minecraft 1.20.1: draws by listing each blit.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.resources.ResourceLocation;

public final class GuiGraphics {
   public final List<String> drawn = new ArrayList<>();

   public void m_280411_(ResourceLocation texture, int x, int y, int w, int h, float u, float v, int uW, int vH, int texW, int texH) {
      drawn.add("blit " + texture + " at " + x + "," + y + " size " + w + "x" + h + (RenderSystem.blend ? " blended" : ""));
   }
}
