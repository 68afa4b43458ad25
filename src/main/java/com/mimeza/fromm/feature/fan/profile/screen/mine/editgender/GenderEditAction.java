/*
 * Marker type for gender-edit actions; each is also a GenderEditEvent.
 */
package com.mimeza.fromm.feature.fan.profile.screen.mine.editgender;

public interface GenderEditAction extends GenderEditEvent {

}
