// Stand-in for Forge's event bus: listeners kept in a list, matched by event class and generic type.
package net.minecraftforge.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Consumer;

import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.GenericEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.loading.FMLEnvironment;

public class EventBus implements IEventBus {
    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    @Override
    public void register(Object target) {
        boolean statics = target instanceof Class;
        for (Method method : (statics ? (Class<?>) target : target.getClass()).getMethods()) {
            OnlyIn onlyIn = method.getAnnotation(OnlyIn.class);
            if (!method.isAnnotationPresent(SubscribeEvent.class) || Modifier.isStatic(method.getModifiers()) != statics
                    || (onlyIn != null && onlyIn.value() != FMLEnvironment.dist)) {
                continue; // the real loader strips @OnlyIn members of the other side
            }
            if (method.getParameterCount() != 1 || !Event.class.isAssignableFrom(method.getParameterTypes()[0])) {
                throw new IllegalArgumentException("@SubscribeEvent method " + method + " must take one Event");
            }
            method.setAccessible(true);
            Object receiver = statics ? null : target;
            listeners.add(new Listener(method.getParameterTypes()[0], genericArgument(method.getGenericParameterTypes()[0]), event -> {
                try {
                    method.invoke(receiver, event);
                } catch (InvocationTargetException e) {
                    if (e.getCause() instanceof Error err) {
                        throw err;
                    }
                    throw e.getCause() instanceof RuntimeException r ? r : new RuntimeException(e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }));
        }
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Consumer<T> consumer) {
        // Forge reads the event type from the lambda when it is added; this stub leaves it null
        // and learns it per event class on the first post, in offer.
        listeners.add(new Listener(null, null, (Consumer<Event>) consumer));
    }

    /** A listener for a known event class and, for generic events, type argument. */
    @SuppressWarnings("unchecked")
    public <T extends Event> void addListener(Class<T> eventType, Class<?> genericType, Consumer<T> consumer) {
        // Forge has no such three-argument form; generic listeners there go through
        // addGenericListener.
        listeners.add(new Listener(eventType, genericType, (Consumer<Event>) consumer));
    }

    @Override
    public boolean post(Event event) {
        // Stopping at the first cancel is this stub's own: Forge still calls listeners registered
        // to receive canceled events, and it orders listeners by EventPriority where this list
        // keeps registration order.
        for (Listener listener : listeners) {
            if (event.isCanceled()) {
                break;
            }
            listener.offer(event);
        }
        return event.isCanceled();
    }

    /** Drops every listener (a fresh StandInLoader.load). */
    public void clear() {
        listeners.clear();
    }

    private static Class<?> genericArgument(Type parameter) {
        if (parameter instanceof ParameterizedType p) {
            Type argument = p.getActualTypeArguments()[0];
            return argument instanceof ParameterizedType a ? (Class<?>) a.getRawType() : argument instanceof Class<?> c ? c : null;
        }
        return null;
    }

    private record Listener(Class<?> eventType, Class<?> genericType, Consumer<Event> handler, Map<Class<?>, Boolean> accepts) {
        Listener(Class<?> eventType, Class<?> genericType, Consumer<Event> handler) {
            this(eventType, genericType, handler, new ConcurrentHashMap<>());
        }

        void offer(Event event) {
            if (genericType != null && (!(event instanceof GenericEvent<?> g) || g.getGenericType() != genericType)) {
                return;
            }
            if (eventType != null) {
                if (eventType.isInstance(event)) {
                    handler.accept(event);
                }
                return;
            }
            Boolean known = accepts.get(event.getClass());
            if (known != null) {
                if (known) {
                    handler.accept(event);
                }
                return;
            }
            // A lambda's event type is erased; its accept() casts first. A cast failure with no
            // handler frame on top means "not this listener's event type".
            try {
                handler.accept(event);
                accepts.put(event.getClass(), true);
            } catch (ClassCastException e) {
                String top = e.getStackTrace().length > 0 ? e.getStackTrace()[0].getClassName() : "";
                if (!top.equals(Listener.class.getName()) && !top.equals(handler.getClass().getName())) {
                    throw e;
                }
                accepts.put(event.getClass(), false);
            }
        }
    }
}
