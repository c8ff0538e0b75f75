// Stand-in for Minecraft 1.20.1: where a mob is walking to (the stand-in does not move it).
package net.minecraft.world.entity.ai.navigation;

import net.minecraft.world.entity.Mob;
import net.minecraft.world.phys.Vec3;

public final class PathNavigation {
   private final Mob mob;
   public String goal;

   public PathNavigation(Mob mob) { this.mob = mob; }
   public boolean m_26519_(double x, double y, double z, double speed) {
      String to = new Vec3(x, y, z).toString();
      if (!to.equals(goal)) mob.m_9236_().say(mob + " walks to " + to);
      goal = to;
      return true;
   }
}
