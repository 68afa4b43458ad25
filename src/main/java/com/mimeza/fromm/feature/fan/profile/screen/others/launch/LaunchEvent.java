package com.mimeza.fromm.feature.fan.profile.screen.others.launch;

/**
 * Empty LaunchAction subtype that adds no members and serves as a type tag.
 */
public interface LaunchEvent extends LaunchAction {

}
