/*
 * Holds the data shown on the main settings screen: account email, app versions, theme choices and
 * two feature flags that later navigation effects carry.
 */
package com.mimeza.fromm.feature.fan.settings.screen.main

import com.mimeza.fromm.core.architecture.mvi.MviIntent
import com.mimeza.fromm.core.model.apptheme.FontSize
import com.mimeza.fromm.core.model.apptheme.ScreenMode

data class SettingsMainState(
    val email: String,
    val currentVersion: String,
    val latestVersion: String,
    val screenMode: ScreenMode,
    val fontSize: FontSize,
    val isAlarmPreviewed: Boolean,
    val isChinaOptimizationEnabled: Boolean
) : MviIntent
