@file:JvmName("TeenModeBackIconContent")

package com.mimeza.fromm.feature.teenmode.screen.main

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.mimeza.fromm.R

/**
 * Stateless back-icon body shared through INSTANCE (a composable lambda written in Kotlin, so the
 * colour-taking Material3 `Icon` can be called; at run time it is a `Function2<Composer, Int, Unit>`).
 */
// Passes no colour, so the icon takes the content colour, unlike the search screen's back icon.
@JvmField
val INSTANCE: @Composable () -> Unit = {
    Icon(painterResource(R.drawable.ic_teen_mode_back), "back", Modifier.size(24.dp))
}
