/*
 * Marker subtype of PhoneScreenIntent for edit intents; it declares no members.
 */
package com.mimeza.fromm.feature.fan.home.screen.phone;

public interface PhoneEditIntent extends PhoneScreenIntent {
}
