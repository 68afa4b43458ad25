/*
 * A lazy-list item lambda that gives TopBarContent.AutoRenewalInfoBox a modifier built from the
 * string "auto_renewal_info_box" through l0_2.o and b_2.x, unless the check below ends it early.
 */
package app.ui.lambdas

import androidx.compose.ui.p_2
import androidx.compose.ui.platform.l0_2
import components.TopBarContent

object AutoRenewalInfoItem : (androidx.compose.foundation.lazy.b_2, androidx.compose.runtime.j, Int) -> Unit {

    override fun invoke(item: androidx.compose.foundation.lazy.b_2, composer: androidx.compose.runtime.j, changed: Int) {
        // Example: changed 16 masks to 16, so with B() true only R() runs; changed 17 or 0 masks
        // to 17 or 0 and the box is drawn.
        if ((changed and 0x11) == 16 && (composer as androidx.compose.runtime.n_2).B()) {
            (composer as androidx.compose.runtime.n_2).R()
            return
        }
        TopBarContent.AutoRenewalInfoBox(
            androidx.compose.foundation.layout.b_2.x(
                l0_2.o(p_2.b, "auto_renewal_info_box"),
                0f,
                8f,
                0f,
                0f,
                13
            ),
            composer,
            6
        )
    }
}
