/*
 * Composable content lambda that takes a box scope, a composer and a change mask. It skips when
 * the mask and composer allow it; otherwise it passes `box`, `resId`, the string "image" and the
 * cookie held in `ComposeScreens` to `z_2.b`. That cookie is written by the `Authorized` branch of
 * `ScreenActions`.
 */
package app.nav2

import androidx.compose.foundation.layout.V_2
import androidx.compose.foundation.layout.n_2
import androidx.compose.runtime.j
import androidx.work.z_2

import app.compose.util.ComposeScreens

/** Photo box body that loads the image at [box] using the stored signed cookie. */
class PhotoBoxContent(
    @JvmField val box: String?,
    @JvmField val resId: Int,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(n: Any?, n2: Any?, n3: Any?): Any? {
        val boxScope = n as n_2
        val composer = n2 as j
        val intValue = (n3 as Number).toInt()
        var changed = intValue
        // When the low two bits are clear, the scope's state is merged in: 4 if `g(boxScope)` is
        // true, else 2. For example, a mask of 0 with `g` returning true becomes 4.
        if ((intValue and 6) == 0) {
            changed = intValue or (if ((composer as androidx.compose.runtime.n_2).g(boxScope)) 4 else 2)
        }
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0x13) == 18 && (composer as androidx.compose.runtime.n_2).B()) {
            (composer as androidx.compose.runtime.n_2).R()
        } else {
            val modifier = boxScope.a(V_2.c, androidx.compose.ui.d_2.e)
            // The cookie is read at each composition, so content composed before it is stored gets
            // the earlier value.
            val cookie = ComposeScreens.cookie
            z_2.b(
                box,
                modifier,
                resId,
                null,
                "image",
                androidx.compose.ui.layout.e_2.b,
                cookie,
                null,
                composer,
                221184,
                136,
            )
        }
        return Unit
    }
}
