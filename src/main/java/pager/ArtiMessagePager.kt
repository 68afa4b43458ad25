package pager

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.chat.message.ChatMessage3
import app.chat.message.MentionMessage2
import app.chat.message.TextMessage2
import app.chat.message.TextMessage3
import com.mimeza.fromm.R

/**
 * The thread's artist messages above the replies, sliding in from the top (300 ms each way) while
 * [visible]: the first commit's `MessagesPagerPanel` (its composer form waits in
 * unbuilt/app/util/AppHelpersWaiting.kt), which takes no [modifier]. Its pages (the content lambda
 * `EmoticonComponentLambda` kind 10) are held nowhere: each shows its message's text, read as the
 * artist room's row (chatui.renderChatMessage) reads it.
 */
@Composable
fun ArtiMessagePager(visible: Boolean, messages: List<ChatMessage3>, pagerState: PagerState, modifier: Modifier?) {
    AnimatedVisibility(
        visible,
        Modifier,
        enter = slideInVertically(tween(300, easing = LinearOutSlowInEasing)) { -it },
        exit = slideOutVertically(tween(300, easing = FastOutSlowInEasing)) { -it },
    ) {
        val readerName = stringResource(R.string.chat_message_unsupported)
        HorizontalPager(pagerState, Modifier.fillMaxWidth().padding(top = 56.dp)) { page ->
            val text = when (val message = messages.getOrNull(page)) {
                is TextMessage2 -> message.buildText(readerName, null)
                is MentionMessage2 -> message.buildText(readerName, null)
                is TextMessage3 -> message.content
                else -> ""
            }
            Text(text, Modifier.padding(16.dp))
        }
    }
}
