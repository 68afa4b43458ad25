/*
 * Stand-in for the Brightcove player SDK, which no registry serves: an event an EventEmitter
 * sends, a type with named properties.
 */
package com.brightcove.player.event;

import java.util.HashMap;
import java.util.Map;

public class Event {
    private final String type;
    private final Map<String, Object> properties;

    public Event(String type, Map<String, Object> properties) {
        this.type = type;
        this.properties = properties != null ? properties : new HashMap<>();
    }

    public String getType() {
        return type;
    }

    /** The property as an int, or 0 when the event has no such number. */
    public int getIntegerProperty(String key) {
        Object value = properties.get(key);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }
}
