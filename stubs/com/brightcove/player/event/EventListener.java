/*
 * Stand-in for the Brightcove player SDK, which no registry serves: a listener registered on an
 * EventEmitter.
 */
package com.brightcove.player.event;

public interface EventListener {
    void processEvent(Event event);
}
