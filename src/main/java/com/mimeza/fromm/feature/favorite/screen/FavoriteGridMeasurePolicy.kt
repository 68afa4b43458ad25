package com.mimeza.fromm.feature.favorite.screen

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.unit.Constraints

/**
 * FavoriteScreen Layout 배치 정책.
 *
 * - grid: 전체 영역
 * - spacer: 전체 영역
 * - header: 스크롤 위치에 따라 고정/접힘
 *   - grid top(0)일 때: 0..(header 높이 - spacing) 구간에서 스크롤과 같이 밀려감
 *   - 그 외: (header 높이 - spacing)만큼 접힘
 */
class FavoriteGridMeasurePolicy(
    private val headerOffsetProvider: () -> Int,
    private val maxHeightProvider: () -> Int,
    private val spacing: Int,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // first throws if any of the three layout ids is missing. The grid and the spacer get the
        // full constraints.
        val gridPlaceable = measurables.first { it.layoutId == "grid" }.measure(constraints)
        val spacerPlaceable = measurables.first { it.layoutId == "spacer" }.measure(constraints)
        val headerPlaceable = measurables.first { it.layoutId == "header" }.measure(constraints)

        val headerOffset = headerOffsetProvider()
        val maxHeight = maxHeightProvider()

        // Example: a 200 px header with spacing 16 gives 184. At offset 0 with maxHeight 100, the
        // header sits at -100; otherwise it sits at -184.
        val headerHeight = headerPlaceable.height - spacing
        val offsetY = when (headerOffset) {
            0 -> -headerHeight.coerceAtMost(maxHeight)
            else -> -headerHeight
        }

        return layout(constraints.maxWidth, constraints.maxHeight) {
            gridPlaceable.place(0, 0)
            spacerPlaceable.place(0, 0)
            // Placed last so the header is drawn above the grid and the spacer.
            headerPlaceable.placeRelative(0, offsetY)
        }
    }
}
