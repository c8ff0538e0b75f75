// The stand-in host's loader, doing Forge's part: finds the mod through META-INF/mods.toml and @Mod, constructs it, subscribes its handlers and fills its registries.
package standin;

import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityRenderersEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.registries.RegisterEvent;

final class Loader {
   /** Loads the mod as a client with its integrated server, and answers the renderers it registered. */
   static EntityRenderersEvent.RegisterRenderers load() throws Exception {
      ClassLoader classes = Loader.class.getClassLoader();
      URL toml = classes.getResource("META-INF/mods.toml");
      if (toml == null) throw new IllegalStateException("no META-INF/mods.toml on the classpath");
      Matcher id;
      try (var in = toml.openStream()) {
         // Only the first modId in mods.toml is taken, by pattern match, where Forge parses the
         // TOML and loads each mod entry it lists.
         id = Pattern.compile("modId\\s*=\\s*\"([^\"]+)\"").matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
      }
      if (!id.find()) throw new IllegalStateException("mods.toml names no modId");
      String modId = id.group(1);
      URI uri = toml.toURI();
      if (uri.getScheme().equals("jar")) {
         try {
            FileSystems.newFileSystem(uri, Map.of());
         } catch (FileSystemAlreadyExistsException ignored) {
         }
      }
      Path root = Path.of(uri).getParent().getParent();
      List<Class<?>> modClasses = new ArrayList<>();
      try (Stream<Path> files = Files.walk(root)) {
         for (Path f : (Iterable<Path>) files.filter(f -> f.toString().endsWith(".class"))::iterator) {
            String name = root.relativize(f).toString().replace(f.getFileSystem().getSeparator(), ".");
            modClasses.add(Class.forName(name.substring(0, name.length() - 6), false, classes));
         }
      }
      Class<?> main = modClasses.stream().filter(c -> c.isAnnotationPresent(Mod.class) && c.getAnnotation(Mod.class).value().equals(modId))
         .findFirst().orElseThrow(() -> new IllegalStateException("no class has @Mod(\"" + modId + "\")"));
      IEventBus modBus = new IEventBus();
      FMLJavaModLoadingContext.get().modBus = modBus;
      main.getConstructor().newInstance();
      for (Class<?> c : modClasses) {
         Mod.EventBusSubscriber s = c.getAnnotation(Mod.EventBusSubscriber.class);
         if (s != null && List.of(s.value()).contains(Dist.CLIENT)) (s.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
      }
      // Forge posts one RegisterEvent per registry, and here a single post fills every
      // DeferredRegister on the mod bus at once.
      modBus.post(new RegisterEvent());
      modBus.post(new EntityAttributeCreationEvent());
      EntityRenderersEvent.RegisterRenderers renderers = new EntityRenderersEvent.RegisterRenderers();
      modBus.post(renderers);
      return renderers;
   }
}
