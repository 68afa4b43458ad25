package com.mimeza.fromm.feature.fan.auth;

/**
 * Marker type for one-off events raised by the auth screens.
 */
public interface AuthEvent {

}
