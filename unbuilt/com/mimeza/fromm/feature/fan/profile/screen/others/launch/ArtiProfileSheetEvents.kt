/*
 * Maps four sheet events onto two sheets: the add sheet toggles through its VisibilityState's
 * isVisible flag, and the more sheet gets b() or e() called on its SheetState.
 */
package com.mimeza.fromm.feature.fan.profile.screen.others.launch

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import com.mimeza.fromm.feature.fan.profile.component.VisibilityState

/**
 * 시트 관련 이벤트를 처리합니다.
 */
@OptIn(ExperimentalMaterial3Api::class)
suspend fun handleSheetEvent(
    event: SheetIntentMarker,
    addSheetState: VisibilityState,
    moreSheetState: SheetState,
) {
    when (event) {
        is SheetRequest -> addSheetState.isVisible = true
        is DismissRequest -> addSheetState.isVisible = false
        is ShowSheetEffect -> moreSheetState.b()
        is HideSheetEffect -> moreSheetState.e()
    }
}
