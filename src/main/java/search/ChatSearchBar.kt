package search

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.mimeza.fromm.feature.chat.screen.fan.chatroom.ChatRoomHeader
import com.mimeza.fromm.feature.chat.screen.fan.chatroom.Searching

/** Moves a room's search to the previous (older) or next match, as far as its state allows. */
@Composable
fun ChatSearchBar(searchState: ChatRoomHeader, onPrevious: () -> Unit, onNext: () -> Unit, modifier: Modifier) {
    val searching = searchState as? Searching
    Row(modifier) {
        TextButton(onClick = onPrevious, enabled = searching?.upEnabled == true) { Text("▲") }
        TextButton(onClick = onNext, enabled = searching?.downEnabled == true) { Text("▼") }
    }
}
