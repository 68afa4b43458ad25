/*
 * Draws one product cell of a lazy grid by index. It folds the incoming flags into a mark and may
 * skip the cell; otherwise it caches a click lambda that sends ClickProductAction and calls
 * ProductItems.productItem.
 */
package com.mimeza.fromm.feature.wxstore.screen.artidetail

import P2.ProductItems
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.lazy.grid.k
import androidx.compose.runtime.i_2
import androidx.compose.runtime.j
import androidx.compose.runtime.n_2
import androidx.compose.ui.p_2
import app.model2.MerchProduct

class ItemContentLambda(
    private val products: List<*>,
    private val viewModel: WxStoreArtiDetailViewModel
) : (k, Int, j, Int) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(itemScope: k, index: Int, composerRef: j, changedFlags: Int) {
        var adjustComposerMark: Int
        // When changedFlags has bits 2 and 4 clear, the mark adds 4 if g(itemScope) holds, else 2.
        if ((changedFlags and 6) == 0) {
            adjustComposerMark = if (!(composerRef as n_2).g(itemScope)) {
                2
            } else {
                4
            }
            adjustComposerMark = adjustComposerMark or changedFlags
        } else {
            adjustComposerMark = changedFlags
        }
        if ((changedFlags and 48) == 0) {
            // Likewise for bits 16 and 32: 32 if e(index) holds, else 16.
            adjustComposerMark = adjustComposerMark or if ((composerRef as n_2).e(index)) 32 else 16
        }
        val composer = composerRef as n_2
        // Mark 18 gives 18 and 147 = 18, not 146, so true is passed; a false result runs R and
        // draws nothing.
        if (!composer.O(adjustComposerMark and 1, (adjustComposerMark and 147) != 146)) {
            composer.R()
            return
        }
        val merchProduct = products[index] as MerchProduct
        composer.X(-677855883)
        composer.X(947967700)
        val changed = composer.i(viewModel) or composer.i(merchProduct)
        var onClick = composer.L()
        // A new lambda is built and stored only when changed is true or L returned i_2.a.
        if (changed || onClick === i_2.a) {
            onClick = { viewModel.action(ClickProductAction(merchProduct)) }
            composer.i0(onClick)
        }
        composer.p(false)
        ProductItems.productItem(merchProduct, onClick as () -> Unit, b_2.v(p_2.b, 16f, 0.0f, 2), composer, 384)
        composer.p(false)
    }
}
