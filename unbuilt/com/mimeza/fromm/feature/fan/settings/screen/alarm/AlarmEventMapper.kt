/*
 * Turns the raw value that a UI callback produces into what the wrapped callback expects, choosing
 * the conversion by the integer kind. Kinds 0 to 10 and 19 wrap or unwrap values for settings,
 * live, profile and search screens, odd kinds 11 to 17 build dialog states, and any other kind
 * becomes a snackbar message. Every branch casts without checking, so a value of the wrong type
 * throws ClassCastException.
 */
package com.mimeza.fromm.feature.fan.settings.screen.alarm

import arti.Arti
import live.room.model.Message
import coil3.compose.AsyncImagePainter
import com.mimeza.fromm.common.compose.components.dialog.DialogCustomContent
import com.mimeza.fromm.common.compose.components.dialog.DialogState
import com.mimeza.fromm.common.compose.components.dialog.DialogUnknownErrorContent
import com.mimeza.fromm.common.compose.components.list.SimpleListItem
import com.mimeza.fromm.common.compose.components.snackbar.FrommSnackBarData
import com.mimeza.fromm.core.model.apptheme.FontSize
import com.mimeza.fromm.core.model.apptheme.ScreenMode
import com.mimeza.fromm.feature.fan.settings.screen.fontsize.OnChatFontSizeSelected
import com.mimeza.fromm.feature.fan.settings.screen.screenmode.OnScreenModeSelected
import com.mimeza.fromm.feature.frienddetail.screen.main.OnClickProfile
import com.mimeza.fromm.feature.live.screen.broadcast.OnLongClickMessage
import com.mimeza.fromm.feature.live.screen.broadcast.OnScrollChanged
import com.mimeza.fromm.feature.live.screen.playback.OnLongClickPlaybackMessage
import com.mimeza.fromm.feature.live.screen.playback.OnPlaybackScrollChanged
import com.mimeza.fromm.feature.searcharti.screen.OnClickArti
import dialogitem.DialogItem
import dialogitem.DialogItemCustom
import dialogitem.DialogItemUnknownError
import selection.SelectionValue
import app.text.PlainText

// Converts a UI callback value into an event for the wrapped callback; `kind` picks the conversion.
class AlarmEventMapper(
    val callback: (Any?) -> Unit,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(event: Any?) {
        // The kind is fixed when the object is built, so one instance always applies the same
        // conversion. Unlisted kinds, such as 12, 14, 16, 18, any negative number or 20, reach the
        // snackbar branch and need a String.
        when (kind) {
            0 -> callback(OnAlarmChecked(event as Boolean))

            // The payload of the list item is cast a second time, so a list whose items carry
            // anything but FontSize throws here.
            1 -> callback(OnChatFontSizeSelected((event as SimpleListItem).item as FontSize))

            2 -> callback(OnScreenModeSelected((event as SimpleListItem).item as ScreenMode))

            3 -> callback(OnClickProfile(event as String))

            // A null value becomes SelectionValue.DEFAULT, so this branch never passes null on,
            // and it passes the value without wrapping it in an event.
            4 -> callback((event as SelectionValue?) ?: SelectionValue.DEFAULT)

            5 -> callback(OnLongClickMessage(event as Message))

            6 -> callback(OnScrollChanged(event as Boolean))

            7 -> callback(OnLongClickPlaybackMessage(event as Message))

            8 -> callback(OnPlaybackScrollChanged(event as Boolean))

            // Reduces the image state to a Boolean: true only on Success, false while loading or
            // on Error, and no callback at all for Empty.
            9 -> when (val state = event as AsyncImagePainter.State) {
                AsyncImagePainter.State.Empty -> Unit
                is AsyncImagePainter.State.Loading -> callback(false)
                is AsyncImagePainter.State.Success -> callback(true)
                is AsyncImagePainter.State.Error -> callback(false)
            }

            10 -> callback(OnClickArti(event as Arti))

            11, 13, 15, 17 -> {
                val dialogItem = event as DialogItem
                // The when is an expression, so it must cover every DialogItem case. A custom item
                // has each text wrapped as PlainText and gets null as its third argument.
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

                    // This case is matched by value, not by type, and gives the default
                    // unknown-error content.
                    DialogItemUnknownError -> DialogUnknownErrorContent()
                }
                callback(dialogState)
            }

            // Unlike kinds 1 and 2, the list item's payload goes to the callback as it is, with no
            // cast and no event wrapper.
            19 -> callback((event as SimpleListItem).item)

            else -> callback(FrommSnackBarData(event as String))
        }
    }
}
