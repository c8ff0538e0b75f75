// The stand-in host's console: loads the mod once, starts an integrated server on a flat world and runs typed commands, printing what happens.
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.client.event.RenderGuiOverlayEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.entity.player.PlayerSleepInBedEvent;
import net.minecraftforge.event.level.BlockEvent;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Each run call splits one command on whitespace, acts on the server, the player or the event bus,
 * then drains and returns the lines gathered in server.out, so what the command says and what the
 * events it posts say come back together. Any runtime failure in a command, including a missing or
 * unparsable argument, becomes one printed line and is not thrown. Only the first Console loads
 * the mod, since renderers is static, and later Consoles reuse the same filled registries.
 */
public final class Console {
   private static EntityRenderersEvent.RegisterRenderers renderers;
   private final MinecraftServer server;
   private ServerPlayer player;

   /** Loads the mod on first use, then starts a new world with this seed. */
   public Console(long seed) throws Exception {
      if (renderers == null) renderers = Loader.load();
      server = new MinecraftServer(seed);
      server.say("loaded: entity types " + ForgeRegistries.ENTITY_TYPES.getKeys() + ", sounds " + ForgeRegistries.SOUND_EVENTS.getKeys());
   }

   /** Reads commands from standard input; the first argument, if any, is the world's seed. */
   public static void main(String[] args) throws Exception {
      Console console = new Console(args.length > 0 ? Long.parseLong(args[0]) : 0L);
      System.out.print(console.run(""));
      BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
      for (String line; (line = in.readLine()) != null; ) System.out.print(console.run(line));
   }

   /** Runs one command and answers what happened, a line each. */
   public String run(String line) {
      String[] a = line.trim().split("\\s+");
      try {
         switch (a[0]) {
            case "" -> { }
            case "join" -> {
               player = new ServerPlayer(server.m_129880_(Level.f_46428_));
               player.m_6027_(0.5, 64.0, 0.5);
               player.m_9236_().m_7967_(player);
               MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
            }
            case "tick" -> {
               for (int n = Integer.parseInt(a[1]); n > 0; n--) server.tick();
            }
            case "time" -> {
               if (!a[1].equals("set")) throw new IllegalArgumentException("usage: time set T");
               server.dayTime = Long.parseLong(a[2]);
            }
            case "tp" -> player().m_6021_(num(a[1]), num(a[2]), num(a[3]));
            case "look" -> {
               double dx = num(a[1]) - player().m_20185_(), dy = num(a[2]) - player.m_146892_().f_82480_, dz = num(a[3]) - player.m_20189_();
               player.look((float) Math.toDegrees(Math.atan2(-dx, dz)), (float) Math.toDegrees(Math.atan2(-dy, Math.sqrt(dx * dx + dz * dz))));
            }
            case "sleep" -> MinecraftForge.EVENT_BUS.post(new PlayerSleepInBedEvent(player()));
            case "break" -> {
               BlockPos p = pos(a);
               if (MinecraftForge.EVENT_BUS.post(new BlockEvent.BreakEvent(player()))) server.say("breaking " + p + " cancelled");
               else {
                  player.m_9236_().m_7731_(p, Blocks.f_50016_.m_49966_(), 3);
                  server.say("broke " + p);
               }
            }
            case "summon" -> {
               if (!a[1].equals("wolf")) throw new IllegalArgumentException("only a wolf can be summoned");
               Wolf wolf = Wolf.TYPE.m_20615_(level());
               wolf.m_6027_(num(a[2]), num(a[3]), num(a[4]));
               // Summoned angry at the player, as a provoked wolf is.
               wolf.m_6710_(player);
               level().m_7967_(wolf);
            }
            case "block" -> {
               BlockPos p = pos(a);
               Object data = level().m_7702_(p);
               server.say("block " + p + ": " + level().m_8055_(p) + (data == null ? "" : ", " + data));
            }
            case "entities" -> level().entities.forEach(e -> server.say(describe(e)));
            case "frame" -> {
               // The client's level is set to the player's server level, or to null before join,
               // where the real game keeps a separate ClientLevel there.
               Minecraft.m_91087_().f_91073_ = player == null ? null : player.m_9236_();
               GuiGraphics g = new GuiGraphics();
               MinecraftForge.EVENT_BUS.post(new RenderGuiOverlayEvent.Post(g));
               server.say("frame: " + (g.drawn.isEmpty() ? "nothing drawn" : String.join(", ", g.drawn)));
            }
            case "skin" -> {
               Entity monster = ForgeRegistries.ENTITY_TYPES.getValue(new ResourceLocation("maksimka_horror", "creepy_monster")).m_20615_(level());
               if (a.length > 1) monster.m_6593_(Component.m_237113_(a[1]));
               @SuppressWarnings("unchecked")
               EntityRenderer<Entity> renderer = ((EntityRendererProvider<Entity>) renderers.renderers.get(monster.type)).create(new EntityRendererProvider.Context());
               server.say("skin: " + renderer.m_5478_(monster));
            }
            default -> server.say("unknown command: " + a[0]);
         }
      } catch (ArrayIndexOutOfBoundsException e) {
         server.say("missing argument: " + line);
      } catch (RuntimeException e) {
         server.say("error: " + e.getMessage());
      }
      StringBuilder out = new StringBuilder();
      server.out.forEach(s -> out.append(s).append('\n'));
      server.out.clear();
      return out.toString();
   }

   private ServerPlayer player() {
      if (player == null) throw new IllegalStateException("no player: type join first");
      return player;
   }

   private ServerLevel level() { return (ServerLevel) (player == null ? server.m_129880_(Level.f_46428_) : player.m_9236_()); }

   private static double num(String s) { return Double.parseDouble(s); }

   private static BlockPos pos(String[] a) { return new BlockPos(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3])); }

   private static String describe(Entity e) {
      StringBuilder s = new StringBuilder(e + ", yaw " + Math.round(e.m_146908_()));
      if (e instanceof LivingEntity l) s.append(", health ").append(l.health).append(", effects ").append(l.effects.values());
      if (e instanceof Mob m) s.append(", target ").append(m.target).append(", walking to ").append(m.m_21573_().goal).append(", equipment ").append(m.equipment.values());
      String[] names = {"name visible", "silent", "invulnerable", "no gravity", "invisible", "on fire", "persistent", "no AI"};
      boolean[] flags = {e.nameVisible, e.silent, e.invulnerable, e.noGravity, e.invisible, e.onFire, e instanceof Mob m && m.persistent, e instanceof Mob m && m.noAi};
      for (int i = 0; i < names.length; i++) if (flags[i]) s.append(", ").append(names[i]);
      return s.toString();
   }
}
