/*
 * Event carrying an email, which the lifecycle handler routes to onNavigate.
 */
package com.mimeza.fromm.feature.fan.settings.screen.main

data class GoToAutoPayment(val email: String) : MainSettingEvent
