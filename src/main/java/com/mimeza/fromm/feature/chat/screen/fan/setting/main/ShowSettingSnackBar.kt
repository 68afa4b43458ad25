package com.mimeza.fromm.feature.chat.screen.fan.setting.main

import android.content.Context
import com.mimeza.fromm.common.compose.components.snackbar.FrommSnackBarData
import com.mimeza.fromm.feature.chat.R

/**
 * Fan Chat Setting Main 화면의 사이드 이벤트를 스낵바로 표시합니다.
 *
 * ## 동작 방식
 * - MainSettingSideEffect에 따라 문자열 리소스를 매핑합니다.
 * - 스낵바로 사용자 피드백을 전달합니다.
 *
 * ## 파라미터
 * @param sideEffect 화면 사이드 이벤트
 * @param context Android Context (문자열 조회용)
 * @param showSnackBar 스낵바 표시 콜백
 */
internal fun showSettingSnackBar(
    sideEffect: MainSettingSideEffect,
    context: Context?,
    showSnackBar: (FrommSnackBarData) -> Unit,
) {
    // A snackbar is shown for each side effect below, even when context is null; its text is then
    // empty.
    showSnackBar(
        FrommSnackBarData(
            message = when (sideEffect) {
                // The empty spread passes no format arguments, and orEmpty turns a null context
                // into an empty string.
                SettingSheetRequest -> {
                    context?.getString(R.string.fan_chat_main_setting_ready, *emptyArray()).orEmpty()
                }

                OnboardingSheetRequest -> {
                    context?.getString(R.string.fan_chat_main_setting_setting, *emptyArray()).orEmpty()
                }

                RecentMessageEffect -> {
                    context?.getString(R.string.fan_chat_main_setting_none, *emptyArray()).orEmpty()
                }

                NoRecentMessageEffect -> {
                    context?.getString(R.string.fan_chat_main_setting_recent, *emptyArray()).orEmpty()
                }

                ReportFailedEffect -> {
                    context?.getString(R.string.fan_chat_report_failed_toast, *emptyArray()).orEmpty()
                }

                ReportSubmittedEffect -> {
                    context?.getString(R.string.fan_chat_report_submitted_toast, *emptyArray()).orEmpty()
                }

                // The Java marker is open: another side effect shows no snack bar.
                else -> return
            },
        ),
    )
}
