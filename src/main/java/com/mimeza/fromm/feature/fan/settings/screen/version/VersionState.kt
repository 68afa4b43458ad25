package com.mimeza.fromm.feature.fan.settings.screen.version

import com.mimeza.fromm.core.architecture.mvi.MviIntent

/**
 * Immutable UI state for the version screen.
 * Empty strings indicate no version data has been set yet.
 */
internal data class VersionState(
    val currentVersion: String,
    val latestVersion: String
) : MviIntent
