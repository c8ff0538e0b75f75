// Stand-in for Forge 47: a player tries to sleep.
package net.minecraftforge.event.entity.player;

import net.minecraft.world.entity.player.Player;

public final class PlayerSleepInBedEvent extends PlayerEvent {
   public PlayerSleepInBedEvent(Player player) { super(player); }
}
