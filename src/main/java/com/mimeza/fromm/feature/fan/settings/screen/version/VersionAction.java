/*
 * Common action type for the version screen, extending MviAction with no members.
 */
package com.mimeza.fromm.feature.fan.settings.screen.version;

import com.mimeza.fromm.core.architecture.mvi.MviAction;

public interface VersionAction extends MviAction {
}
