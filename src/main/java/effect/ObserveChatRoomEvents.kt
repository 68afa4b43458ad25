package effect

import androidx.compose.runtime.Composable
import kotlinx.coroutines.flow.Flow

/** Hands a chat room's one-off effects to [onEffect] while the room is started ([ObserveEvents]). */
@Composable
fun <E> ObserveChatRoomEvents(effects: Flow<E>, onEffect: suspend (E) -> Unit) {
    ObserveEvents(events = effects, onEvent = onEffect)
}
