/*
 * Marker type for country-edit actions; each is also a CountryEditEvent.
 */
package com.mimeza.fromm.feature.fan.profile.screen.mine.editcountry;

public interface CountryEditAction extends CountryEditEvent {

}
