/*
 * Shows one snackbar per matched state event, with its text looked up from string resources
 * through context.
 */
package com.mimeza.fromm.feature.fan.profile.screen.others.launch

import android.content.Context
import com.mimeza.fromm.common.compose.components.snackbar.FrommSnackBarData

/**
 * 상태 변경 스낵바 표시를 처리합니다.
 */
suspend fun handleStateSnackBar(
    event: StateSnackBarMarker,
    showSnackBar: (FrommSnackBarData) -> Unit,
    context: Context,
) {
    // Each branch builds a single snackbar, and an event matched by neither branch shows nothing.
    when (event) {
        is ErrorDialogRequest -> {
            showSnackBar(
                FrommSnackBarData(context.getString(2131951693))
            )
        }
        is ParticipantLimitDialogRequest -> {
            showSnackBar(
                FrommSnackBarData(context.getString(2131952854))
            )
        }
    }
}
