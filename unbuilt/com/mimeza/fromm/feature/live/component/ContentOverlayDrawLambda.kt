/*
 * Calls e_2.U with the brush on every invocation. Variants 0 and 1 first cast the scope to E_2,
 * call a(), and pass 62 as the last argument. Any other variant skips a() and passes 126.
 */
package com.mimeza.fromm.feature.live.component

import K.c_2
import K.e_2
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.node.E_2

class ContentOverlayDrawLambda(private val brush: Brush, private val variant: Int) : (c_2) -> Unit {

    override fun invoke(drawWithContent: c_2) {
        when (this.variant) {
            0 -> {
                (drawWithContent as E_2).a()
                e_2.U(drawWithContent, this.brush, 0L, 0L, 0.0f, null, 62)
            }
            1 -> {
                (drawWithContent as E_2).a()
                e_2.U(drawWithContent, this.brush, 0L, 0L, 0.0f, null, 62)
            }
            else -> e_2.U(drawWithContent, this.brush, 0L, 0L, 0.0f, null, 126)
        }
    }
}
