/*
 * Root intent type for the edit-status screen, an MviAction with no members.
 */
package com.mimeza.fromm.feature.fan.profile.screen.mine.editstatus;

import com.mimeza.fromm.core.architecture.mvi.MviAction;

public interface EditStatusIntent extends MviAction {
}
