// Stand-in for Minecraft 1.20.1: draws by listing each blit.
package net.minecraft.client.gui;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.resources.ResourceLocation;

public final class GuiGraphics {
   private static final byte[] PNG = {(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1A, '\n'};
   public final List<String> drawn = new ArrayList<>();

   public void m_280411_(ResourceLocation texture, int x, int y, int w, int h, float u, float v, int uW, int vH, int texW, int texH) {
      // Unlike the game, which draws, this only records a line; u, v, uW, vH, texW and texH are
      // ignored.
      drawn.add("blit " + (png(texture) ? "" : "missing texture for ") + texture + " at " + x + "," + y + " size " + w + "x" + h + (RenderSystem.blend ? " blended" : ""));
   }

   // Like the game's texture loader, reads PNG images only.
   private static boolean png(ResourceLocation texture) {
      try (InputStream in = GuiGraphics.class.getClassLoader().getResourceAsStream("assets/" + texture.namespace() + "/" + texture.path())) {
         return in != null && Arrays.equals(in.readNBytes(PNG.length), PNG);
      } catch (IOException e) {
         return false;
      }
   }
}
