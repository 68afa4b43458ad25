/*
 * Emits the top-bar content through explicit composer bookkeeping: it folds the scope's change
 * state into the changed bitmask, then either calls R() or emits b_2.e with a modifier taken from
 * U_2.b.
 */
package app.chat.ui2

import androidx.compose.foundation.layout.U_2
import androidx.compose.foundation.layout.b_2
import androidx.compose.runtime.j
import androidx.compose.runtime.n_2
import androidx.compose.ui.p_2

object ChatTopBarContent : (U_2, j, Int) -> Unit {
    override fun invoke(scope: U_2, composer: j, changed: Int) {
        var changed2 = changed
        // A zero in bits 2 and 4 means the caller left the scope's state open, so g(scope) fills
        // in 4 or 2.
        if ((changed and 6) == 0) {
            if ((composer as n_2).g(scope)) {
                changed2 = changed or 4
            } else {
                changed2 = changed or 2
            }
        }
        // Skip the content when nothing changed and the composer may skip
        if ((changed2 and 19) == 18 && (composer as n_2).B()) {
            (composer as n_2).R()
        } else {
            b_2.e(composer, U_2.b(scope, p_2.b))
        }
    }
}
