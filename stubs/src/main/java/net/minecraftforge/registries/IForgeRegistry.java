// Stand-in for Forge 47: a registry by id (a class here).
package net.minecraftforge.registries;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.resources.ResourceLocation;

public final class IForgeRegistry<T> {
   final Map<ResourceLocation, T> entries = new LinkedHashMap<>();

   public T getValue(ResourceLocation id) { return entries.get(id); }
   public Set<ResourceLocation> getKeys() { return entries.keySet(); }
}
