/*
 * Empty MviMarker subtype with no members.
 */
package com.mimeza.fromm.feature.fan.profile.screen.mine.launch;

import com.mimeza.fromm.core.architecture.mvi.MviMarker;

public interface LaunchScreenEffect extends MviMarker {
}
