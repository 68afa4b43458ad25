package com.mimeza.fromm.feature.fan.profile;

/**
 * Empty marker type for profile actions; it declares no members.
 */
public interface ProfileAction {
}
