/*
 * Empty interface with no supertype and no members; it serves purely as a type.
 */
package com.mimeza.fromm.feature.live.screen.playback;

public interface PlaybackScreenEvent {}
