package com.mimeza.fromm.feature.fan.settings.screen.version;

import com.mimeza.fromm.core.architecture.mvi.MviMarker;

/**
 * Common type for version screen events; declares no members.
 */
public interface VersionEvent extends MviMarker {
    /** Effects that leave the version screen or open another page. */
    interface Navigation extends VersionEvent {
    }
}
