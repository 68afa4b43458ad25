/*
 * Marker type joining gender-edit events to the shared MviAction hierarchy.
 */
package com.mimeza.fromm.feature.fan.profile.screen.mine.editgender;

import com.mimeza.fromm.core.architecture.mvi.MviAction;

public interface GenderEditEvent extends MviAction {

}
