/*
 * Root intent type for the launch screen, an MviAction with no members.
 */
package com.mimeza.fromm.feature.fan.profile.screen.mine.launch;

import com.mimeza.fromm.core.architecture.mvi.MviAction;

public interface ProfileLaunchIntent extends MviAction {
}
