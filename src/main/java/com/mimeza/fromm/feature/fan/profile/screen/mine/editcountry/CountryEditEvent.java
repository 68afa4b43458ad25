/*
 * Marker type joining country-edit events to the shared MviAction hierarchy.
 */
package com.mimeza.fromm.feature.fan.profile.screen.mine.editcountry;

import com.mimeza.fromm.core.architecture.mvi.MviAction;

public interface CountryEditEvent extends MviAction {

}
