// Stand-in for Minecraft 1.20.1: the server's players and its broadcasts.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;

/**
 * Broadcasting here only calls server.say and sends nothing to players, unlike Minecraft, which
 * messages each one.
 */
public final class PlayerList {
   private final MinecraftServer server;

   public PlayerList(MinecraftServer server) { this.server = server; }
   public List<ServerPlayer> m_11314_() {
      List<ServerPlayer> all = new ArrayList<>();
      server.m_129785_().forEach(l -> all.addAll(l.m_6907_()));
      return all;
   }
   public void m_240416_(Component c, boolean overlay) { server.say("broadcast: " + c); }
}
