/*
 * Builds, for a given color, the content lambda of an AnimatedVisibility block. The lambda fills
 * all available space with that color as a plain rectangle and never uses its
 * AnimatedVisibilityScope receiver.
 */
package com.mimeza.fromm.feature.fan.profile.component

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape

internal fun AnimatedBackgroundContent(
    backgroundColor : Color
): @Composable AnimatedVisibilityScope.() -> Unit = {
    Box(
        Modifier.fillMaxSize().background(
            color = backgroundColor,
            shape = RectangleShape))
}
