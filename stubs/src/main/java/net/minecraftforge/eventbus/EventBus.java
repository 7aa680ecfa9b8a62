// Stand-in for Forge's EventBus: static @SubscribeEvent methods by parameter type, in EventPriority order.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Consumer;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.EventPriority;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;

public final class EventBus implements IEventBus {
    private record Listener(EventPriority priority, Class<?> type, Consumer<Object> action) {
    }

    private final List<Listener> listeners = new ArrayList<>();

    @Override
    public void register(Class<?> subscriber) {
        // Only the static methods of a class are registered, whereas Forge also takes an object
        // and registers its instance methods.
        for (Method method : subscriber.getDeclaredMethods()) {
            SubscribeEvent subscribe = method.getAnnotation(SubscribeEvent.class);
            if (subscribe != null && Modifier.isStatic(method.getModifiers())) {
                method.setAccessible(true);
                add(subscribe.priority(), method.getParameterTypes()[0], event -> invoke(method, event));
            }
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Class<T> type, Consumer<T> listener) {
        add(EventPriority.NORMAL, type, event -> listener.accept((T) event));
    }

    @Override
    public <T extends Event> T post(T event) {
        // Returns the event rather than Forge's cancelled flag, and no listener is skipped for
        // cancellation.
        for (Listener listener : List.copyOf(listeners)) {
            if (listener.type().isInstance(event)) {
                listener.action().accept(event);
            }
        }
        return event;
    }

    private void add(EventPriority priority, Class<?> type, Consumer<Object> action) {
        listeners.add(new Listener(priority, type, action));
        listeners.sort(Comparator.comparing(Listener::priority));
    }

    private static void invoke(Method method, Object event) {
        try {
            method.invoke(null, event);
        } catch (InvocationTargetException e) {
            throw e.getCause() instanceof RuntimeException runtime ? runtime : new IllegalStateException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
