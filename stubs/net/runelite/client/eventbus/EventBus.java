// Stand-in for the client's event bus: calls the @Subscribe methods of registered objects and their superclasses,
// and logs and goes on when one throws.
package net.runelite.client.eventbus;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class EventBus
{
    private final List<Subscriber> subscribers = new ArrayList<>();

    public void register(Object target)
    {
        Set<String> seen = new HashSet<>();
        for (Class<?> type = target.getClass(); type != null; type = type.getSuperclass())
        {
            for (Method method : type.getDeclaredMethods())
            {
                if (method.isAnnotationPresent(Subscribe.class) && method.getParameterCount() == 1
                        && seen.add(method.getName() + method.getParameterTypes()[0].getName()))
                {
                    method.setAccessible(true);
                    // Subscribers run in registration order, because this stub's @Subscribe has no
                    // priority, unlike RuneLite's.
                    subscribers.add(new Subscriber(target, method));
                }
            }
        }
    }

    public void unregister(Object target)
    {
        subscribers.removeIf(subscriber -> subscriber.target() == target);
    }

    public void post(Object event)
    {
        for (Subscriber subscriber : new ArrayList<>(subscribers))
        {
            // Matches any event that the parameter type accepts, subtypes included, while
            // RuneLite's bus looks subscribers up by the event's exact class.
            if (!subscriber.method().getParameterTypes()[0].isInstance(event))
            {
                continue;
            }
            try
            {
                subscriber.method().invoke(subscriber.target(), event);
            }
            catch (InvocationTargetException | IllegalAccessException e)
            {
                Throwable cause = e.getCause() == null ? e : e.getCause();
                System.err.println("event bus: " + subscriber.method().getName() + " threw " + cause.getClass().getName());
            }
        }
    }

    private record Subscriber(Object target, Method method)
    {
    }
}
