package com.mimeza.fromm.feature.fan.settings.screen.alarm

import app.text.PlainText
import com.mimeza.fromm.common.compose.components.dialog.DialogCustomContent
import com.mimeza.fromm.common.compose.components.dialog.DialogState
import com.mimeza.fromm.common.compose.components.dialog.DialogUnknownErrorContent
import com.mimeza.fromm.common.compose.components.snackbar.FrommSnackBarData
import dialogitem.DialogItem
import dialogitem.DialogItemCustom
import dialogitem.DialogItemUnknownError

/**
 * Converts a media route's callback value for the wrapped callback: the first commit's
 * AlarmEventMapper with its kinds 11 to 18, which the chat graphs' media box and image slider
 * route bodies (ChatRouteContent) pass; its other kinds wait in unbuilt/ with the full switch.
 */
class AlarmEventMapper(
    val callback: (Any?) -> Unit,
    val kind: Int,
) : (Any?) -> Unit {
    /**
     * Each branch casts without checking, so an event of the wrong type throws ClassCastException.
     * The even kinds fall to the snackbar branch and must carry a String.
     */
    override fun invoke(event: Any?) {
        when (kind) {
            // These kinds share one dialog conversion. The when must stay exhaustive over
            // DialogItem, so a new DialogItem subtype needs its own branch here.
            11, 13, 15, 17 -> {
                val dialogItem = event as DialogItem
                val dialogState: DialogState = when (dialogItem) {
                    is DialogItemCustom -> DialogCustomContent(
                        PlainText(dialogItem.title),
                        PlainText(dialogItem.message),
                        null,
                        PlainText(dialogItem.confirmText),
                        PlainText(dialogItem.dismissText),
                        dialogItem.onConfirm,
                        dialogItem.onDismiss,
                    )

                    DialogItemUnknownError -> DialogUnknownErrorContent()
                }
                callback(dialogState)
            }

            else -> callback(FrommSnackBarData(event as String))
        }
    }
}
