package com.mimeza.fromm.feature.wxstore.screen.artidetail

import androidx.compose.foundation.lazy.grid.d_2
import androidx.compose.foundation.lazy.grid.v_2

class ItemSpanLambda(
    private val span: (v_2, Any?) -> d_2,
    private val items: List<*>
) : (v_2, Int) -> d_2 {

    /**
     * An index outside items throws IndexOutOfBoundsException from the list lookup.
     */
    override fun invoke(scope: v_2, index: Int): d_2 {
        val multiSpan = span.invoke(scope, items[index])
        return multiSpan
    }
}
