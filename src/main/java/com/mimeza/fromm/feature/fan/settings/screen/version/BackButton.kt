@file:JvmName("BackButton")

package com.mimeza.fromm.feature.fan.settings.screen.version

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import theme.LocalAppColors

/**
 * The version page's back icon. Holds no state, so one shared instance serves every use (a
 * composable lambda written in Kotlin, so the colour-taking Material3 `Icon` can be called).
 */
@JvmField
val INSTANCE: @Composable () -> Unit = {
    // The same 24 is used for width and height, giving a square icon; the tint follows the theme.
    Icon(painterResource(2131231044), "back", Modifier.size(24.dp, 24.dp), LocalAppColors.current.iconTint)
}
