/*
 * Runs one of two fixed call sequences on the player, chosen by mode, with positionState carrying
 * a position between them. Mode 0 reads the stored position and passes it to I0, while any other
 * mode first stores W0() into positionState.
 */
package app.chat.ui2

import androidx.compose.runtime.G0_2
import androidx.compose.runtime.Y_2
import androidx.media3.exoplayer.B
import androidx.media3.exoplayer.ExoPlayer
import kotlinx.coroutines.y_2

class PlayerLifecycleObserver(
    val player: ExoPlayer,
    val positionState: Y_2,
    val mode: Int,
) : (y_2) -> Unit {
    override fun invoke(scope: y_2) {
        when (mode) {
            0 -> {
                val p = player as B
                p.x1()
                p.u1(1, true)
                val resumePosition = (positionState as G0_2).j()
                // Uses the position stored by the non-zero branch, read through j().
                p.I0(p.V0(), false, resumePosition)
                p.k1()
            }
            else -> {
                val p = player as B
                val position = p.W0()
                (positionState as G0_2).k(position)
                p.x1()
                p.u1(1, false)
            }
        }
    }
}
