/*
 * Navigation state carrying a product's refId as spaceId and compared by that id.
 * FilteringEffectCollector lets it through, and LifecycleEffectHandler hands it to navigate.
 */
package com.mimeza.fromm.feature.wxstore.screen.artidetail

class GoodsDetailAction(val spaceId: String) : ArtiDetailState() {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is GoodsDetailAction) {
            return false
        }
        return spaceId == other.spaceId
    }

    override fun hashCode(): Int {
        return spaceId.hashCode()
    }

    override fun toString(): String {
        return "ToGoodsDetail(spaceId=" + spaceId + ")"
    }
}
