package com.mimeza.fromm.feature.chat.screen.fan.setting.main

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import theme.LocalAppColors
import theme.LocalAppTypography
import com.mimeza.fromm.feature.chat.R

/**
 * When primary is true, this shows the layout title in primary; otherwise it shows the
 * background title in secondary. It returns RowScope content, so it fills a row slot such as
 * a button's content.
 */
internal fun settingTextButtonContent(primary: Boolean): @Composable RowScope.() -> Unit = {
    Text(
        text = if (primary) stringResource(R.string.setting_chat_layout_title_message) else stringResource(R.string.setting_chat_background_title_message),
        color = if (primary) LocalAppColors.current.primary else LocalAppColors.current.secondary,
        textAlign = TextAlign.Center,
        style = LocalAppTypography.current.body1_Medium
    )
}
