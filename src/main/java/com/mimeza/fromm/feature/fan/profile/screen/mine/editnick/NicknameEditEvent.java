/*
 * Marker type joining nickname-edit events to the shared MviAction hierarchy.
 */
package com.mimeza.fromm.feature.fan.profile.screen.mine.editnick;

import com.mimeza.fromm.core.architecture.mvi.MviAction;

public interface NicknameEditEvent extends MviAction {

}
