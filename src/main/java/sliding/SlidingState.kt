package sliding

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/** Insets and flags a sliding panel follows; height is its size while no keyboard has been seen. */
class SlidingState(val height: Dp) {
    val imeBottom = mutableStateOf(0.dp)
    val navigationBottom = mutableStateOf(0.dp)
    val expanded = mutableStateOf(false)
    val imeVisible = mutableStateOf(false)
    val maxImeBottom = mutableStateOf(0.dp)
    val pinned = mutableStateOf(false)

    fun setPinned(value: Boolean) {
        pinned.value = value
    }
}
