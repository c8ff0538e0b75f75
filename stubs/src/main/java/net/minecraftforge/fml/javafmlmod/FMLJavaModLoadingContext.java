// Stand-in for Forge 47: the loading mod's context, whose mod bus the loader sets.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.api.IEventBus;

public final class FMLJavaModLoadingContext {
   private static final FMLJavaModLoadingContext CONTEXT = new FMLJavaModLoadingContext();
   public IEventBus modBus;

   public static FMLJavaModLoadingContext get() { return CONTEXT; }
   public IEventBus getModEventBus() { return modBus; }
}
