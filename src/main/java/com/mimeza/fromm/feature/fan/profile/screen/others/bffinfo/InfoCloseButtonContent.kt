@file:JvmName("InfoCloseButtonContent")

package com.mimeza.fromm.feature.fan.profile.screen.others.bffinfo

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.mimeza.fromm.R
import theme.LocalAppColors

/**
 * Stateless close-icon content for the info screen, shared through INSTANCE (a composable lambda
 * written in Kotlin, so the colour-taking Material3 `Icon` can be called).
 */
@JvmField
val INSTANCE: @Composable () -> Unit = {
    // Drawn with content description "close" and tinted with the icon tint from the current theme
    // colors.
    Icon(painterResource(R.drawable.navi_close_l), "close", Modifier.size(24.dp, 24.dp), LocalAppColors.current.iconTint)
}
