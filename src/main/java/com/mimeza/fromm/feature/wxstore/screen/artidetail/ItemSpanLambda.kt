/*
 * Adapts a per-item span function to the grid's by-index form by looking up items[index] and
 * passing the scope through unchanged.
 */
package com.mimeza.fromm.feature.wxstore.screen.artidetail

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class ItemSpanLambda(
    private val span: (LazyGridItemSpanScope, Any?) -> GridItemSpan,
    private val items: List<*>
) : (LazyGridItemSpanScope, Int) -> GridItemSpan {

    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan {
        // An index outside items throws IndexOutOfBoundsException.
        val multiSpan = span.invoke(scope, items[index])
        return multiSpan
    }
}
