/*
 * Maps each SettingMainEvent to a success message string resource and shows it through
 * showSnackBar.
 */
package com.mimeza.fromm.feature.chat.screen.arti.setting.main

import android.content.Context
import com.mimeza.fromm.common.compose.components.snackbar.FrommSnackBarData

private class SettingMainSnackBarEffect(
    private val context: Context?,
    private val showSnackBar: (FrommSnackBarData) -> Unit
) {
    operator fun invoke(effect: SettingMainEvent) {
        // An expression when, so each new event subtype needs its own resource id here.
        val resId = when (effect) {
            BottomSheetRequest -> R.string.setting_block_success_toast
            ChatMessage -> R.string.setting_chat_clear_success_toast
            ArtiProfileArgs -> R.string.setting_chat_report_success_toast
            ChatMessageComposables -> R.string.setting_scheduler_success_toast
        }
        val args = emptyList<Any>()
        // With a null context getString is skipped, but showSnackBar still runs.
        val message = context?.getString(resId, *args.toTypedArray()) ?: ""
        showSnackBar(FrommSnackBarData(message))
    }
}
