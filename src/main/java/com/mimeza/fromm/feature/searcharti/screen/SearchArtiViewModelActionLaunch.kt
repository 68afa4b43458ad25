/*
 * Maps each screen intent to work: OnLaunch loads the search results, OnClickArti emits ClickArti
 * and then ToArtiProfile with the item's id, and OnClickBack emits FinishEffect.
 */
package com.mimeza.fromm.feature.searcharti.screen

suspend fun SearchArtiViewModel.launchAction(action: SearchArtiScreenIntent) {
    when (action) {
        SearchArtiScreenIntent.OnLaunch -> {
            loadSearchArtis()
        }
        is OnClickArti -> {
            emitEffect(ClickArti(action.item))
            emitEffect(ToArtiProfile(action.item.id))
        }

        SearchArtiScreenIntent.OnClickBack -> {
            emitEffect(SearchArtiEffect.FinishEffect)
        }
    }

}
