// Stand-in for Minecraft 1.20.1: a player on the server; chat to it is printed.
package net.minecraft.server.level;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public final class ServerPlayer extends Player {
   public ServerPlayer(ServerLevel level) { super(level); }
   /**
    * Chat is only logged, not sent to any client.
    */
   public void m_213846_(Component c) { level.say("chat: " + c); }
   public void m_8999_(ServerLevel to, double x, double y, double z, float yRot, float xRot) {
      if (to != level) {
         level.entities.remove(this);
         level = to;
         to.entities.add(this);
         to.say("player enters " + to.m_46472_().m_135782_());
      }
      m_6021_(x, y, z);
      look(yRot, xRot);
   }
}
