/*
 * Builds one lazy-grid cell: it reads the ArtiSummary at the given index and shows it through
 * ItemTitle, together with a click handler derived from onAction and kept across recompositions.
 * Before this, the changed flags are extended with bits derived from the scope and the index.
 */
package com.mimeza.fromm.feature.favorite.screen

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import friends.ArtiSummary

internal class FavoriteItemContent(
	private val items: List<Any?>,
	private val onAction: Function1<FavoriteAction, Unit>,
) : Function4<LazyGridItemScope, Int, Composer, Int, Unit> {
	override fun invoke(scope: LazyGridItemScope, index: Int, composer: Composer, changed: Int) {
		val composerImpl = composer as ComposerImpl
		var i = changed
		// When the bits under mask 6 are unset, 4 or 2 is added, depending on the result of the
		// call on scope.
		if (changed and 6 == 0) {
			i = i or when (composerImpl.g(scope)) {
						true -> 4
						false -> 2
					}
		}
		// In the same way, 0x20 or 0x10 is added based on the index. For example, with changed 0
		// and both calls false, i becomes 0x12.
		if (i and 0x30 == 0) {
			i = i or when (composerImpl.e(index)) {
						true -> 0x20
						false -> 0x10
					}
		}
		// For i equal to 0x12, i and 0x93 gives 0x12, which is not 0x92, so the second argument is
		// true.
		if (composerImpl.O(i and 1, i and 0x93 != 0x92)) {
			// The item must be an ArtiSummary; any other value throws ClassCastException.
			val item = items[index] as ArtiSummary
			composerImpl.X(1435855029)
			composerImpl.X(2124531021)
			val actionChanged = composerImpl.g(onAction)
			var onClick: Any? = composerImpl.L()
			// Remembered click handler, recreated only when onAction changes.
			if (actionChanged || onClick === androidx.compose.runtime.i_2.a) {
				onClick = androidx.compose.ui.input.pointer.v_2(1, onAction)
				composerImpl.i0(onClick)
			}
			composerImpl.p(false)
			Interop_bff_analytics.ItemTitle(item, onClick as Function1<Any?, Unit>, composerImpl, 0)
			composerImpl.p(false)
		} else {
			composerImpl.R()
		}
	}
}
