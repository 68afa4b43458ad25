/*
 * Marker subtype of PhoneScreenIntent for submit intents; it declares no members.
 */
package com.mimeza.fromm.feature.fan.home.screen.phone;

public interface PhoneSubmitIntent extends PhoneScreenIntent {
}
