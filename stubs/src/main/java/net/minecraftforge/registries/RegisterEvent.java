// Stand-in for Forge 47: posted on the mod bus once the mod is constructed, to fill the registries.
package net.minecraftforge.registries;

import net.minecraftforge.eventbus.api.Event;

public final class RegisterEvent extends Event {
}
