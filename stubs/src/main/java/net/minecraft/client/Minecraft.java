// Stand-in for Minecraft 1.20.1: the client, with its window and the world its player is in.
package net.minecraft.client;

import com.mojang.blaze3d.platform.Window;

import net.minecraft.world.level.Level;

public final class Minecraft {
   private static final Minecraft INSTANCE = new Minecraft();
   private final Window window = new Window(854, 480);
   public Level f_91073_;

   public static Minecraft m_91087_() { return INSTANCE; }
   public Window m_91268_() { return window; }
}
