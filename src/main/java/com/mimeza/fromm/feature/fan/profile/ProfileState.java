/*
 * Marker interface for profile state; it declares no members of its own.
 */
package com.mimeza.fromm.feature.fan.profile;

public interface ProfileState {
}
