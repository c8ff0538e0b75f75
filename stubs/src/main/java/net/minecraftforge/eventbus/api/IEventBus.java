// Stand-in for Forge 47: an event bus (a class here); register(Class) subscribes static handlers, register(Object) instance ones.
package net.minecraftforge.eventbus.api;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/**
 * There are no priorities here: handlers run in registration order, and all of them still run
 * after cancellation, whereas Forge skips those not set to receive cancelled events.
 */
public final class IEventBus {
   private final List<Object[]> handlers = new ArrayList<>();

   public void register(Object target) {
      boolean statics = target instanceof Class;
      for (Method m : (statics ? (Class<?>) target : target.getClass()).getDeclaredMethods()) {
         if (m.isAnnotationPresent(SubscribeEvent.class) && Modifier.isStatic(m.getModifiers()) == statics) {
            m.setAccessible(true);
            handlers.add(new Object[]{m, statics ? null : target});
         }
      }
   }
   public boolean post(Event event) {
      for (Object[] h : List.copyOf(handlers)) {
         Method m = (Method) h[0];
         if (!m.getParameterTypes()[0].isInstance(event)) continue;
         try {
            m.invoke(h[1], event);
         } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException r ? r : new IllegalStateException(e.getCause());
         } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
         }
      }
      return event.isCanceled();
   }
}
