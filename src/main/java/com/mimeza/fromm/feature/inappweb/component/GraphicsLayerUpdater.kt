/*
 * Serves as a graphicsLayer block that shifts an item horizontally, using the live drag offset
 * when kind is 0 and the spring-back animation value for any other kind.
 */
package com.mimeza.fromm.feature.inappweb.component

import androidx.compose.ui.graphics.GraphicsLayerScope

internal class GraphicsLayerUpdater(
    private val dragState: DragDropState,
    private val kind: Int,
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        when (kind) {
            // 0: item currently dragged, otherwise: item animating back into place
            0 -> graphicsLayer.translationX = dragState.getDraggedItemOffset()
            else -> graphicsLayer.translationX = dragState.animatedOffset.value
        }
    }
}
