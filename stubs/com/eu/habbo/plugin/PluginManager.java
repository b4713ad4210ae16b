// Server stand-in.
package com.eu.habbo.plugin;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class PluginManager {
    private final List<EventListener> listeners = new ArrayList<>();

    public void registerEvents(HabboPlugin plugin, EventListener listener) {
        // Ignores the plugin argument; the server files handlers under that plugin.
        this.listeners.add(listener);
    }

    // Calls each @EventHandler method whose parameter takes the event.
    public void fireEvent(Object event) throws Exception {
        for (EventListener listener : this.listeners)
            for (Method method : listener.getClass().getMethods())
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event))
                    method.invoke(listener, event);
    }
}
