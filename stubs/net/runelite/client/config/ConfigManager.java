// Stand-in for the client's config manager: a config proxy reads set values (keyed by group and method name)
// and falls back to the interface's defaults; setting a value posts ConfigChanged.
package net.runelite.client.config;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import net.runelite.client.eventbus.EventBus;
import net.runelite.client.events.ConfigChanged;

public class ConfigManager
{
    private final Map<String, String> values = new HashMap<>();
    private final EventBus eventBus;

    public ConfigManager(EventBus eventBus)
    {
        this.eventBus = eventBus;
    }

    public <T extends Config> T getConfig(Class<T> type)
    {
        String group = type.getAnnotation(ConfigGroup.class).value();
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) ->
        {
            // Keyed by the method name, where RuneLite keys each value by the @ConfigItem keyName;
            // a stored value wins over the interface's default method.
            String value = values.get(group + "." + method.getName());
            return value == null ? InvocationHandler.invokeDefault(proxy, method, args) : convert(value, method.getReturnType());
        }));
    }

    public void setConfiguration(String group, String key, String value)
    {
        values.put(group + "." + key, value);
        eventBus.post(new ConfigChanged(group));
    }

    public <T> T getRSProfileConfiguration(String group, String key, Class<T> type)
    {
        String value = values.get(group + "." + key);
        return value == null ? null : type.cast(convert(value, type));
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static Object convert(String value, Class<?> type)
    {
        // Converts only boolean, int and enum types and hands back the raw string for any other
        // type, unlike RuneLite's wider set of types.
        if (type == boolean.class || type == Boolean.class)
        {
            return Boolean.parseBoolean(value);
        }
        if (type == int.class || type == Integer.class)
        {
            return Integer.parseInt(value);
        }
        if (type.isEnum())
        {
            return Enum.valueOf((Class<Enum>) type, value);
        }
        return value;
    }
}
