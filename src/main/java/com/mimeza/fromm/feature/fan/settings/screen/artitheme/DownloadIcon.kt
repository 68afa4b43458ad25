@file:JvmName("DownloadIcon")

package com.mimeza.fromm.feature.fan.settings.screen.artitheme

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.mimeza.fromm.R
import theme.LocalAppColors

/**
 * Stateless composable that draws the download icon. One shared instance serves every call (a
 * composable lambda written in Kotlin, so the colour-taking Material3 `Icon` can be called).
 */
@JvmField
val instance: @Composable () -> Unit = {
    // The tint comes from the app colours at composition time, so the icon recomposes when the
    // provided colours change.
    Icon(painterResource(R.drawable.ic_theme_download), "download", Modifier.size(24.dp), LocalAppColors.current.iconTint)
}
