/*
 * Holds the artist detail screen's data, compared by value over all four fields. The view model
 * starts from a blank name and icon, no products and isLoading true, and loadData replaces it with
 * the loaded values and isLoading false.
 */
package com.mimeza.fromm.feature.wxstore.screen.artidetail

import com.mimeza.fromm.core.architecture.mvi.MviIntent
import app.model2.MerchProduct

class ArtiDetailState2(
    val artiName: String,
    val iconUrl: String,
    val products: List<MerchProduct>,
    val isLoading: Boolean
) : MviIntent {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ArtiDetailState2) {
            return false
        }
        return artiName == other.artiName && iconUrl == other.iconUrl && products == other.products && isLoading == other.isLoading
    }

    override fun hashCode(): Int {
        // Same result as ((name*31 + icon)*31 + products)*31 + isLoading, with Int overflow
        // wrapping.
        return isLoading.hashCode() + ((artiName.hashCode() * 31 + iconUrl.hashCode()) * 31 + products.hashCode()) * 31
    }

    override fun toString(): String {
        return "WxStoreArtiDetailState(artiName=" + artiName + ", iconUrl=" + iconUrl + ", products=" + products + ", isLoading=" + isLoading + ")"
    }
}
