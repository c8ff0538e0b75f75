// Stand-in for Forge 47: block events.
package net.minecraftforge.event.level;

import net.minecraft.world.entity.player.Player;
import net.minecraftforge.eventbus.api.Event;

/**
 * Holds no level, position or state.
 */
public class BlockEvent extends Event {
   public static final class BreakEvent extends BlockEvent {
      private final Player player;

      public BreakEvent(Player player) { this.player = player; }
      public Player getPlayer() { return player; }
   }
}
