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
}
