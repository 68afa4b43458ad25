@file:JvmName("VipBackButtonContent")

package com.mimeza.fromm.feature.wxstore.screen.vipdiscount

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.mimeza.fromm.R
import theme.LocalAppColors

/**
 * Same back content as on the goods detail screen, kept as a separate singleton for the VIP
 * discount screen (a composable lambda written in Kotlin, so the colour-taking Material3 `Icon`
 * can be called; at run time it is a `Function2<Composer, Int, Unit>`).
 */
@JvmField
val INSTANCE: @Composable () -> Unit = {
    Icon(painterResource(R.drawable.ic_goods_detail_back), "back", Modifier.size(24.dp), LocalAppColors.current.iconTint)
}
