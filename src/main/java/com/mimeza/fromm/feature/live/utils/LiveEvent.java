/*
 * Empty abstract base for live events; VideoSizeChanged extends it.
 */
package com.mimeza.fromm.feature.live.utils;

public abstract class LiveEvent {
}
