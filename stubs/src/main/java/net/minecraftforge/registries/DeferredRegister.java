// Stand-in for Forge 47: entries that a registry gets when RegisterEvent is posted on the mod bus.
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

/**
 * Fills its registry on any RegisterEvent, and a name registered twice is accepted here with the
 * later supplier winning, where Forge throws on a duplicate name.
 */
public final class DeferredRegister<T> {
   private final IForgeRegistry<T> registry;
   private final String modid;
   private final Map<RegistryObject<T>, Supplier<? extends T>> entries = new LinkedHashMap<>();

   private DeferredRegister(IForgeRegistry<T> registry, String modid) { this.registry = registry; this.modid = modid; }
   public static <T> DeferredRegister<T> create(IForgeRegistry<T> registry, String modid) { return new DeferredRegister<>(registry, modid); }
   @SuppressWarnings("unchecked")
   public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
      RegistryObject<I> o = new RegistryObject<>(new ResourceLocation(modid, name));
      entries.put((RegistryObject<T>) o, supplier);
      return o;
   }
   public void register(IEventBus bus) { bus.register(this); }
   @SubscribeEvent
   public void fill(RegisterEvent event) {
      entries.forEach((o, s) -> registry.entries.put(o.id, o.value = s.get()));
   }
}
