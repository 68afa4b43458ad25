/*
 * Marker type joining birthday-edit events to the shared MviAction hierarchy.
 */
package com.mimeza.fromm.feature.fan.profile.screen.mine.editbirthday;

import com.mimeza.fromm.core.architecture.mvi.MviAction;

public interface BirthdayEditEvent extends MviAction {

}
