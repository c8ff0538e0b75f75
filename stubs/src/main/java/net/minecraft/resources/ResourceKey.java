// Stand-in for Minecraft 1.20.1: a registry key (m_135782_ is location()).
package net.minecraft.resources;

public record ResourceKey<T>(ResourceLocation m_135782_) {
}
