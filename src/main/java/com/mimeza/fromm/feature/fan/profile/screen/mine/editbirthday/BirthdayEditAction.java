/*
 * Marker type for birthday-edit actions; each is also a BirthdayEditEvent.
 */
package com.mimeza.fromm.feature.fan.profile.screen.mine.editbirthday;

public interface BirthdayEditAction extends BirthdayEditEvent {

}
