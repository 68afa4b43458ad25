/*
 * Retry action sent to the global setting page's view model.
 */
package com.mimeza.fromm.feature.fan.settings.screen.global

data object OnRetry : GlobalSettingAction
