/*
 * Turns chat screen events into callback calls through one class that acts as a function, with its
 * behavior picked by the kind field. For kind 0 it reports ObserveRecordingError, registers a
 * recording error receiver and returns a dispose result that unregisters that receiver from the
 * same context. For the other kinds it casts the argument to that screen's snack bar event,
 * resolves a localized string through stringOrEmpty and passes a FrommSnackBarData to the
 * callback. Registration, string lookup and disposal all use the shared context, so a missing
 * context gives empty messages and a dispose that does nothing.
 */
package com.mimeza.fromm.feature.chat.component

import android.content.Context
import android.content.IntentFilter
import android.content.BroadcastReceiver
import androidx.compose.runtime.DisposableEffectResult
import com.mimeza.fromm.common.compose.components.snackbar.FrommSnackBarData
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.ArtiChatRoomCopied
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.ArtiChatRoomDeleted
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.ArtiChatRoomNetworkError
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.ArtiChatRoomReportFailed
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.ArtiChatRoomReported
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.ArtiChatRoomSaveFailed
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.ArtiChatRoomSaved
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.ArtiChatRoomSnackBar
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.ArtiChatRoomUnknownError
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.ObserveRecordingError
import com.mimeza.fromm.feature.chat.screen.arti.reply.ArtiReplyCopied
import com.mimeza.fromm.feature.chat.screen.arti.reply.ArtiReplyDeleteFailed
import com.mimeza.fromm.feature.chat.screen.arti.reply.ArtiReplyDeleted
import com.mimeza.fromm.feature.chat.screen.arti.reply.ArtiReplyEdited
import com.mimeza.fromm.feature.chat.screen.arti.reply.ArtiReplyNetworkError
import com.mimeza.fromm.feature.chat.screen.arti.reply.ArtiReplySaveFailed
import com.mimeza.fromm.feature.chat.screen.arti.reply.ArtiReplySaved
import com.mimeza.fromm.feature.chat.screen.arti.reply.ArtiReplySnackBar
import com.mimeza.fromm.feature.chat.screen.arti.reply.ArtiReplyUnknownError
import com.mimeza.fromm.feature.chat.screen.fan.chatroom.FanChatRoomBlocked
import com.mimeza.fromm.feature.chat.screen.fan.chatroom.FanChatRoomCopied
import com.mimeza.fromm.feature.chat.screen.fan.chatroom.FanChatRoomMessageLengthExceeded
import com.mimeza.fromm.feature.chat.screen.fan.chatroom.FanChatRoomMessageLimitExceeded
import com.mimeza.fromm.feature.chat.screen.fan.chatroom.FanChatRoomNetworkError
import com.mimeza.fromm.feature.chat.screen.fan.chatroom.FanChatRoomReportFailed
import com.mimeza.fromm.feature.chat.screen.fan.chatroom.FanChatRoomReported
import com.mimeza.fromm.feature.chat.screen.fan.chatroom.FanChatRoomSaved
import com.mimeza.fromm.feature.chat.screen.fan.chatroom.FanChatRoomSnackBar
import com.mimeza.fromm.feature.chat.screen.fan.chatroom.FanChatRoomTranslateFailed
import com.mimeza.fromm.feature.chat.screen.fan.chatroom.FanChatRoomUnblocked
import com.mimeza.fromm.feature.chat.screen.fan.chatroom.FanChatRoomUnknownError
import compat.ReceiverRegistrar
import app.dispatch.RecordingErrorReceiver

// kind 0 is the recording error DisposableEffect body; the other kinds map a screen's
// snack bar event to FrommSnackBarData (1: arti chat room, 2: arti reply, else: fan chat room).
class SnackBarMessageHandler(
    val kind: Int,
    val context: Context?,
    val callback: (Any?) -> Any?,
) : (Any?) -> Any? {

    /**
     * This two-argument form fixes kind at 0. The callback comes first here but last in the
     * primary constructor, so positional arguments are in swapped order.
     */
    constructor(callback: (Any?) -> Any?, context: Context?) : this(0, context, callback)

    /**
     * Kind 0 ignores arg and returns a DisposableEffectResult. Every other kind makes exactly one
     * callback call and returns Unit, so callers must read the result according to kind.
     */
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                // The callback gets ObserveRecordingError before the receiver exists, so this
                // event is delivered even if registration throws afterwards.
                callback(ObserveRecordingError)
                // This one receiver instance is both registered and handed to the dispose result,
                // so both refer to the same object.
                val receiver = RecordingErrorReceiver(4, callback)
                // The receiver only sees broadcasts whose action matches this exact string. A
                // sender using any other action goes unnoticed.
                val filter = IntentFilter("com.mimeza.fromm.star.ACTION_RECORDING_ERROR")
                ReceiverRegistrar.register(context, receiver, filter, 4)
                // Returning this result is what ties unregistration to the effect leaving; if it
                // were dropped, the receiver would stay registered.
                return UnregisterOnDispose(context, receiver)
            }
            1 -> {
                // The cast throws if arg is null or belongs to another screen, so kind 1 must only
                // be paired with the arti chat room's events.
                val snackBar = arg as ArtiChatRoomSnackBar
                // This when is used as an expression without an else branch, so it must cover
                // every event type, and a new ArtiChatRoomSnackBar case needs a branch here.
                val message = when (snackBar) {
                    ArtiChatRoomCopied -> context.stringOrEmpty(2131952027)
                    ArtiChatRoomSaved -> context.stringOrEmpty(2131951905)
                    ArtiChatRoomSaveFailed -> context.stringOrEmpty(2131951908)
                    ArtiChatRoomReported -> context.stringOrEmpty(2131951861)
                    ArtiChatRoomReportFailed -> context.stringOrEmpty(2131951864)
                    ArtiChatRoomDeleted -> context.stringOrEmpty(2131952025)
                    ArtiChatRoomUnknownError -> context.stringOrEmpty(2131952138)
                    ArtiChatRoomNetworkError -> context.stringOrEmpty(2131952137)
                }
                // With a null context the message is empty, but the snack bar data is still sent.
                callback(FrommSnackBarData(message))
            }
            2 -> {
                val it = arg as ArtiReplySnackBar
                val message = when (it) {
                    // The copy, save, delete and error outcomes reuse the same resource ids as
                    // kind 1, so changing one of those strings changes both screens.
                    ArtiReplyCopied -> context.stringOrEmpty(2131952027)
                    ArtiReplySaved -> context.stringOrEmpty(2131951905)
                    ArtiReplySaveFailed -> context.stringOrEmpty(2131951908)
                    ArtiReplyDeleteFailed -> context.stringOrEmpty(2131952024)
                    ArtiReplyEdited -> context.stringOrEmpty(2131952026)
                    ArtiReplyDeleted -> context.stringOrEmpty(2131952025)
                    ArtiReplyNetworkError -> context.stringOrEmpty(2131952137)
                    ArtiReplyUnknownError -> context.stringOrEmpty(2131952138)
                }
                callback(FrommSnackBarData(message))
            }
            else -> {
                // Fan events take their copy, save and report messages from their own resource
                // ids. Only the network and unknown errors share ids with the arti kinds.
                val it = arg as FanChatRoomSnackBar
                // The two events that carry data pass their fields as format arguments in order.
                // For example, a length event with current 120 and max 100 calls getString(id,
                // 120, 100), so that resource's placeholders must take the current value first.
                val message = when (it) {
                    FanChatRoomReported -> context.stringOrEmpty(2131951972)
                    FanChatRoomBlocked -> context.stringOrEmpty(2131952120)
                    FanChatRoomUnblocked -> context.stringOrEmpty(2131952119)
                    FanChatRoomTranslateFailed -> context.stringOrEmpty(2131952125)
                    FanChatRoomReportFailed -> context.stringOrEmpty(2131951978)
                    FanChatRoomCopied -> context.stringOrEmpty(2131951904)
                    FanChatRoomSaved -> context.stringOrEmpty(2131951906)
                    is FanChatRoomMessageLengthExceeded ->
                        context.stringOrEmpty(2131951874, listOf(it.current, it.max))
                    is FanChatRoomMessageLimitExceeded ->
                        context.stringOrEmpty(2131951873, listOf(it.limit))
                    FanChatRoomNetworkError -> context.stringOrEmpty(2131952137)
                    FanChatRoomUnknownError -> context.stringOrEmpty(2131952138)
                }
                callback(FrommSnackBarData(message))
            }
        }
        // Only the snack bar kinds reach this line, since kind 0 returns early.
        return Unit
    }
}

// Formats the string resource with the given arguments; empty when there is no context.
private fun Context?.stringOrEmpty(id: Int, args: List<Any?> = emptyList()): String =
    this?.getString(id, *args.toTypedArray()).orEmpty()

/** What kind 0's DisposableEffect gives back: the receiver goes when the effect leaves. */
private class UnregisterOnDispose(val context: Context?, val receiver: BroadcastReceiver) : DisposableEffectResult {
    override fun dispose() {
        // This uses the context captured at creation; when that context is null, nothing is
        // unregistered.
        context?.unregisterReceiver(receiver)
    }
}
