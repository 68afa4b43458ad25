/*
 * Stand-in for the Brightcove player SDK, which no registry serves: the player's event bus.
 * Listeners registered for a type get each event of that type; listeners for "*" get every event.
 */
package com.brightcove.player.event;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventEmitter {
    private final Map<String, List<EventListener>> listeners = new HashMap<>();

    public synchronized void on(String type, EventListener listener) {
        List<EventListener> list = listeners.get(type);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(type, list);
        }
        list.add(listener);
    }

    public synchronized void off(String type, EventListener listener) {
        List<EventListener> list = listeners.get(type);
        if (list != null) list.remove(listener);
    }

    public void emit(String type, Map<String, Object> properties) {
        Event event = new Event(type, properties);
        List<EventListener> targets = new ArrayList<>();
        synchronized (this) {
            List<EventListener> typed = listeners.get(type);
            if (typed != null) targets.addAll(typed);
            List<EventListener> all = listeners.get("*");
            if (all != null && !"*".equals(type)) targets.addAll(all);
        }
        for (EventListener listener : targets) {
            listener.processEvent(event);
        }
    }

    public void emit(String type) {
        emit(type, null);
    }
}
