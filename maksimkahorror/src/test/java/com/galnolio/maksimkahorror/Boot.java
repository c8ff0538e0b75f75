package com.galnolio.maksimkahorror;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Path;

/** Starts the stand-in console, which loads the mod, in a fresh class loader: a new game for each test. */
final class Boot {
   private final ClassLoader loader;
   private final Object console;
   private final java.lang.reflect.Method run;

   Boot() throws Exception {
      this(newGame(), 0L);
   }

   private Boot(ClassLoader loader, long seed) throws Exception {
      this.loader = loader;
      console = loader.loadClass("standin.Console").getConstructor(long.class).newInstance(seed);
      run = console.getClass().getMethod("run", String.class);
   }

   private static ClassLoader newGame() throws Exception {
      String[] path = System.getProperty("java.class.path").split(File.pathSeparator);
      URL[] urls = new URL[path.length];
      for (int i = 0; i < path.length; i++) urls[i] = Path.of(path[i]).toUri().toURL();
      return new URLClassLoader(urls, ClassLoader.getPlatformClassLoader());
   }

   /** Another world, with this seed, in the same game. */
   Boot world(long seed) throws Exception {
      return new Boot(loader, seed);
   }

   /** Types the commands and answers what the console printed. */
   String run(String... commands) throws Exception {
      StringBuilder out = new StringBuilder();
      for (String c : commands) out.append(run.invoke(console, c));
      return out.toString();
   }

   /** Sends the player to the level under this Level key field, as a portal would. */
   void send(String key) throws Exception {
      Object server = field("server"), player = field("player");
      Object dimension = loader.loadClass("net.minecraft.world.level.Level").getField(key).get(null);
      Object level = server.getClass().getMethod("m_129880_", dimension.getClass()).invoke(server, dimension);
      player.getClass().getMethod("m_8999_", level.getClass(), double.class, double.class, double.class, float.class, float.class)
         .invoke(player, level, 0.5, 64.0, 0.5, 0.0F, 0.0F);
   }

   private Object field(String name) throws Exception {
      Field f = console.getClass().getDeclaredField(name);
      f.setAccessible(true);
      return f.get(console);
   }

   static void has(String out, String... parts) {
      for (String p : parts) assertTrue(out.contains(p), () -> "no \"" + p + "\" in:\n" + out);
   }

   static int count(String out, String part) {
      return out.split(java.util.regex.Pattern.quote(part), -1).length - 1;
   }
}
