/*
 * Root intent type for the edit-phone screen, an MviAction with no members.
 */
package com.mimeza.fromm.feature.fan.profile.screen.mine.editphone;

import com.mimeza.fromm.core.architecture.mvi.MviAction;

public interface EditPhoneIntent extends MviAction {
}
