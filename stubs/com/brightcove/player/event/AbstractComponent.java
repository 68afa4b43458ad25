/*
 * Stand-in for the Brightcove player SDK, which no registry serves: the base of a player
 * component, bound to the emitter it listens and emits on.
 */
package com.brightcove.player.event;

public abstract class AbstractComponent {
    protected final EventEmitter eventEmitter;

    public AbstractComponent(EventEmitter eventEmitter) {
        this.eventEmitter = eventEmitter;
    }

    private final java.util.List<java.util.Map.Entry<String, EventListener>> added = new java.util.ArrayList<>();

    /** Listens on the emitter for this component; removeListeners drops every such listener. */
    public void addListener(String type, EventListener listener) {
        eventEmitter.on(type, listener);
        added.add(new java.util.AbstractMap.SimpleEntry<>(type, listener));
    }

    public void removeListeners() {
        for (java.util.Map.Entry<String, EventListener> entry : added) eventEmitter.off(entry.getKey(), entry.getValue());
        added.clear();
    }
}
