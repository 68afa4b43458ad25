/*
 * Event carrying a version string, which the lifecycle handler routes to onNavigate.
 */
package com.mimeza.fromm.feature.fan.settings.screen.main

data class GoToVersion(val latestVersion: String) : MainSettingEvent
