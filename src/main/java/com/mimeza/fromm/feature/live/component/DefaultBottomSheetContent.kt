/*
 * Lays out the main live-options sheet inside an existing Column: a header with a title and a
 * close icon, then a divider and the option rows, then a divider and a bottom gap. The
 * video-quality and secondary rows appear only when their flags are set, while the chat-size row
 * always appears. The current quality and chat size are turned into display strings here. The
 * component holds no state: every click is forwarded to the caller's callback.
 */
package com.mimeza.fromm.feature.live.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.mimeza.fromm.domain.live.models.VideoQualityOption
import com.mimeza.fromm.feature.live.R
import theme.LocalAppColors
import theme.LocalAppTypography

@Composable
fun ColumnScope.DefaultBottomSheetContent(
    showVideoQuality: Boolean,
    qualityEnabled: Boolean,
    selectedQuality: VideoQualityOption?,
    onQualityClick: () -> Unit,
    chatViewSize: ChatViewSize,
    onChatViewClick: () -> Unit,
    showSecondaryOption: Boolean,
    onSecondaryClick: () -> Unit,
    onCloseClick: () -> Unit,
) {
    Row(modifier = Modifier.fillMaxWidth().padding(start = 24.dp, top = 24.dp, end = 24.dp, bottom = 16.dp)) {
        Text(
            stringResource(R.string.title_live_option), modifier = Modifier.weight(1f),
            color = LocalAppColors.current.textPrimary, style = LocalAppTypography.current.heading4
        )
        Spacer(Modifier.width(16.dp))
        Icon(
            painterResource(R.drawable.ic_close_24), null,
            modifier = Modifier.clickable(onClick = onCloseClick),
            tint = LocalAppColors.current.iconTint
        )
    }
    HorizontalDivider(modifier = Modifier.padding(horizontal = 24.dp), thickness = 1.dp, color = LocalAppColors.current.divider)
    if (showVideoQuality) {
        TitleRowItem(
            title = stringResource(R.string.title_video_quality),
            enabled = qualityEnabled,
            value = when(selectedQuality) {
                VideoQualityOption.DEFAULT -> stringResource(R.string.title_video_quality_auto)
                VideoQualityOption.HIGH -> stringResource(R.string.title_video_quality_hd)
                VideoQualityOption.LOW -> stringResource(R.string.title_video_quality_low)
                null -> null
            },
            onClick = onQualityClick
        )
    }
    // The when has no else branch and is used as an expression, so it must cover every
    // ChatViewSize; adding a constant will not compile until it is mapped here.
    val text = when (chatViewSize) {
        ChatViewSize.LARGE -> stringResource(R.string.title_chat_size_full)
        ChatViewSize.MEDIUM -> stringResource(R.string.title_chat_size_half)
        ChatViewSize.SMALL -> stringResource(R.string.title_chat_size_hide)
    }
    // The title is passed by position and the value by name, which relies on title being
    // TitleRowItem's first parameter.
    TitleRowItem(stringResource(R.string.title_chat_size), value = text, onClick = onChatViewClick)

    if (showSecondaryOption) {
        TitleRowItem(stringResource(R.string.title_secondary_option), onClick = onSecondaryClick)
    }
    // When both optional rows are hidden, only the chat-size row remains, and this 64dp spacer is
    // added below it.
    if (!showVideoQuality && !showSecondaryOption) {
        Spacer(modifier = Modifier.height(64.dp))
    }
    HorizontalDivider(modifier = Modifier.padding(horizontal = 24.dp), thickness = 1.dp, color = LocalAppColors.current.divider)
    // This 8dp gap follows the closing divider whichever rows were shown.
    Spacer(modifier = Modifier.height(8.dp))
}
