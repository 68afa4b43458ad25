/*
 * A Brightcove AbstractComponent that adds nothing of its own and only hands its EventEmitter to
 * the superclass.
 */
package com.mimeza.fromm.feature.live.utils;

import com.brightcove.player.event.AbstractComponent;
import com.brightcove.player.event.EventEmitter;

public final class LiveEventComponent extends AbstractComponent {
    public LiveEventComponent(EventEmitter eventEmitter) {
        super(eventEmitter);
    }
}
