/*
 * Builds lambdas that other code passes along: a compression completion callback, a chat message
 * content block and a media box tab row. The callback closes over a suspended coroutine's
 * continuation and resumes it once with either the compressed media or a failure. The two content
 * lambdas close over their arguments and compose their UI when invoked. Nothing is shared between
 * them.
 */
package player.ui

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import app.compose.util.ComposeScreens
import com.mimeza.fromm.core.platform.media.CompressedMedia
import com.mimeza.fromm.core.platform.media.VideoCompressor
import com.mimeza.fromm.feature.chat.component.message.ChatMessageText
import com.mimeza.fromm.feature.interf.player.VideoPlayerActivity
import com.mimeza.fromm.feature.mediabox.screen.box.MediaBoxTab
import kotlinx.coroutines.CancellableContinuation
import theme.LocalAppColors
import theme.LocalAppTypography

/**
 * Completion callback of a video compression: resumes [continuation] with the
 * compressed media, or with the error that ended the compression.
 */
fun compressionCallback(
    continuation: CancellableContinuation<CompressedMedia>
): (CompressedMedia?, Throwable?) -> Unit = { media, error ->
    if (error != null) {
        // The error is checked first, so a non-null error fails the continuation even when media
        // is also non-null.
        val failure = Result.failure<CompressedMedia>(error)
        // Resuming a cancellable continuation that was already resumed throws, so this check lets
        // a repeated callback pass without effect; after cancellation the resume is skipped.
        if (continuation.isActive) {
            continuation.resumeWith(failure)
        }
    } else if (media == null) {
        // With neither media nor error, the awaiting coroutine still gets a result: a
        // VideoCompressException failure instead of waiting forever.
        val failure = Result.failure<CompressedMedia>(VideoCompressor.VideoCompressException())
        if (continuation.isActive) {
            continuation.resumeWith(failure)
        }
    } else {
        // The same guard as for failures applies to the success path.
        if (continuation.isActive) {
            continuation.resumeWith(Result.success(media))
        }
    }
}

/** Content showing a chat message built from [title] and [body]. */
fun chatMessageContent(
    title: String,
    body: String
): @Composable () -> Unit = {
    ChatMessageText(title, body)
}

/** Tab row content with one [Tab] per [MediaBoxTab], highlighting [selectedTab]. */
fun mediaBoxTabsContent(
    selectedTab: MediaBoxTab,
    onTabSelected: (MediaBoxTab) -> Unit
): @Composable () -> Unit = {
    for (tab in MediaBoxTab.entries) {
        // One Tab is created per enum entry, in declaration order; clicks on the tab that is
        // already selected do not call onTabSelected.
        Tab(
            selected = selectedTab == tab,
            onClick = {
                if (selectedTab != tab) onTabSelected(tab)
            },
            modifier = Modifier.fillMaxHeight(),
            text = {
                val title = when (tab.ordinal) {
                    // Labels are chosen by ordinal: only ordinals 0 and 1 have one, and any later
                    // entry throws while its label is composed.
                    0 -> stringResource(2131952468)
                    1 -> stringResource(2131952467)
                    else -> throw NoWhenBranchMatchedException()
                }
                val style = LocalAppTypography.current.tabLabel
                val color = if (selectedTab == tab) {
                    // This explicit text color takes precedence over the content color the Tab
                    // provides.
                    LocalAppColors.current.textPrimary
                } else {
                    LocalAppColors.current.textSecondary
                }
                Text(
                    text = title,
                    color = color,
                    style = style
                )
            },
            selectedContentColor = Color.Blue
        )
    }
}
