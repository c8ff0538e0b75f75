/*
 * Registers a zombie-model renderer for the CREEPY_MONSTER entity type and draws a full-screen
 * image after the GUI during a fixed window of in-game day 13. The renderer chooses its texture by
 * exact entity name. The two handlers share only the texture locations declared here, and they run
 * on separate event buses.
 */
package com.galnolio.maksimkahorror;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.model.ZombieModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.MobRenderer;
import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "maksimka_horror", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class ClientEvents {
    private static final ResourceLocation TEXTURE =
            new ResourceLocation("maksimka_horror", "textures/entity/creepy_monster.png");
    private static final ResourceLocation MAX =
            new ResourceLocation("maksimka_horror", "textures/entity/petka.png");
    private static final ResourceLocation IGO =
            new ResourceLocation("maksimka_horror", "textures/entity/senka.png");
    private static final ResourceLocation KOL =
            new ResourceLocation("maksimka_horror", "textures/entity/tolik.png");
    private static final ResourceLocation PHOTO =
            new ResourceLocation("maksimka_horror", "textures/event_photo.png");

    private ClientEvents() {
    }

    @SubscribeEvent
    public static void renderers(EntityRenderersEvent.RegisterRenderers e) {
        e.registerEntityRenderer(MaksimkaHorror.CREEPY_MONSTER.get(), CreepyRenderer::new);
    }

    private static final class CreepyRenderer extends MobRenderer<CreepyMonster, ZombieModel<CreepyMonster>> {
        CreepyRenderer(EntityRendererProvider.Context c) {
            // The geometry comes from the model layer ModelLayers.f_171223_, and 0.5F is the
            // shadow radius.
            super(c, new ZombieModel<>(c.m_174023_(ModelLayers.f_171223_)), 0.5F);
        }

        // Picks a special skin when the mob carries one of the known custom names
        @Override
        public ResourceLocation m_5478_(CreepyMonster e) {
            // Names are matched exactly and case-sensitively, so "Petka" or a name with extra
            // spaces gets the default TEXTURE.
            if (e.m_8077_()) {
                String n = e.m_7770_().getString();
                if (n.equals("petka")) return MAX;
                if (n.equals("senka")) return IGO;
                if (n.equals("tolik")) return KOL;
            }
            return TEXTURE;
        }
    }

    /**
     * This class is on the FORGE bus, unlike the outer class, because GUI overlay render events
     * are posted there.
     */
    @Mod.EventBusSubscriber(modid = "maksimka_horror", bus = Mod.EventBusSubscriber.Bus.FORGE, value = Dist.CLIENT)
    public static final class Overlay {
        // Flashes the full-screen photo for a short tick window on day 13
        @SubscribeEvent
        public static void overlay(RenderGuiOverlayEvent.Post e) {
            Minecraft mc = Minecraft.m_91087_();
            // This guard is needed because mc.f_91073_ is dereferenced twice below.
            if (mc.f_91073_ == null) return;
            // For example, a value of 13 * DAY + 50 gives day 13 and t 50, so the photo is drawn,
            // while 14 * DAY + 50 gives day 14 and draws nothing.
            long day = mc.f_91073_.m_46468_() / MaksimkaHorror.DAY;
            long t = mc.f_91073_.m_46468_() % MaksimkaHorror.DAY;
            // The window is ticks 40 to 79 of day 13 as counted here, 40 ticks in all.
            if (day != 13L || t < 40 || t >= 80) return;
            GuiGraphics g = e.getGuiGraphics();
            int w = mc.m_91268_().m_85445_();
            int h = mc.m_91268_().m_85446_();
            // Blending lets transparent parts of the image show the game beneath, and it is
            // switched off afterwards so later rendering is not left blended.
            RenderSystem.enableBlend();
            g.m_280411_(PHOTO, 0, 0, w, h, 0.0F, 0.0F, 1, 1, 1, 1);
            RenderSystem.disableBlend();
        }
    }
}
