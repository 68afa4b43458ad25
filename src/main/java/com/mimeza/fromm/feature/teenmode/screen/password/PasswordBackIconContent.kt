@file:JvmName("PasswordBackIconContent")

package com.mimeza.fromm.feature.teenmode.screen.password

import androidx.compose.foundation.layout.height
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
// Same icon resource and arguments as the teen mode main back icon, but sized by height only.
@JvmField
val INSTANCE: @Composable () -> Unit = {
    Icon(painterResource(R.drawable.ic_teen_mode_back), "back", Modifier.height(24.dp))
}
