package pager

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chat.message.ChatMessage3
import app.chat.message.TextMessage2

/** The artist's messages, one a page, above the replies while [visible]. */
@Composable
fun ArtiMessagePager(visible: Boolean, messages: List<ChatMessage3>, pagerState: PagerState, modifier: Modifier?) {
    if (!visible) return
    HorizontalPager(pagerState, (modifier ?: Modifier).fillMaxWidth().padding(top = 56.dp)) { page ->
        Text((messages.getOrNull(page) as? TextMessage2)?.content.orEmpty(), Modifier.padding(16.dp))
    }
}
