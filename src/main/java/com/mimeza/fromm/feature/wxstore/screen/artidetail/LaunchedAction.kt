/*
 * Event sent with the screen's spaceId once the handler starts, and the view model answers with
 * loadData(spaceId). Two events are equal when their spaceIds match.
 */
package com.mimeza.fromm.feature.wxstore.screen.artidetail

class LaunchedAction(val spaceId: String) : ArtiDetailEvent() {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LaunchedAction) {
            return false
        }
        return spaceId == other.spaceId
    }

    override fun hashCode(): Int {
        return spaceId.hashCode()
    }

    override fun toString(): String {
        return "OnLaunched(spaceId=" + spaceId + ")"
    }
}
