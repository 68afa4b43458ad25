/*
 * Event for a tapped product, compared by product. The view model turns it into a
 * GoodsDetailAction only for a DISCOUNT product with a non-empty refId.
 */
package com.mimeza.fromm.feature.wxstore.screen.artidetail

import app.model2.MerchProduct

class ClickProductAction(val product: MerchProduct) : ArtiDetailEvent() {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ClickProductAction) {
            return false
        }
        return product == other.product
    }

    override fun hashCode(): Int {
        return product.hashCode()
    }

    override fun toString(): String {
        return "OnClickProduct(product=" + product + ")"
    }
}
