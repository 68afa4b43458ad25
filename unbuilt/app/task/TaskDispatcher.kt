/*
 * Packs a small piece of work and its two inputs into a no-argument function, with the integer
 * kind choosing which of 30 branches invoke runs. Kinds 0 to 2 serve an HTTP/2 connection. Kind 0
 * hands a new stream to the connection listener. Kind 1 merges incoming peer settings,
 * acknowledges them, shifts every stream's write window by the change in initial window size, and
 * schedules a kind 2 task that shares the merged settings and reports them to the listener. The
 * other kinds connect UI events to callbacks and view models, build paging sources, decode an
 * image or filter a list. Most return Unit, while kinds 3, 8, 9, 12, 13 and 27 return a computed
 * value.
 */
package app.task

import android.app.Activity
import android.content.Context
import android.graphics.ImageDecoder

import androidx.compose.foundation.layout.b0_2
import androidx.compose.runtime.Z_2
import androidx.compose.ui.platform.M0_2
import androidx.compose.ui.platform.i0_2

import com.mimeza.fromm.common.compose.components.dialog.CommonError
import com.mimeza.fromm.common.compose.components.dialog.DialogController
import com.mimeza.fromm.common.compose.components.dialog.DialogUnknownErrorContent
import com.mimeza.fromm.data.datasource.network.utils.TokenStorage
import com.mimeza.fromm.domain.chat.usecases.ChatAudioSliderParam
import com.mimeza.fromm.domain.chat.usecases.LoadChatAudioSliderUseCase
import com.mimeza.fromm.domain.chat.usecases.MessageListParam
import com.mimeza.fromm.domain.chat.usecases.LoadChatImageSliderUseCase
import com.mimeza.fromm.domain.chat.usecases.MediaSliderPagingSource
import com.mimeza.fromm.fan.FanApplication
import com.mimeza.fromm.feature.chat.component.AudioRecordPlayState
import com.mimeza.fromm.feature.chat.component.MessageButtonState
import com.mimeza.fromm.feature.chat.component.message.MessageClickHandler
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.OnAudioRecordPause
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.OnAudioRecordPlay
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.OnAudioRecordResume
import com.mimeza.fromm.feature.chat.screen.arti.reply.OnSendReply
import com.mimeza.fromm.feature.chat.screen.arti.reply.OnSendReplyCancel
import com.mimeza.fromm.feature.chat.screen.arti.reply.ReplyViewModel
import com.mimeza.fromm.feature.chat.screen.arti.setting.main.ArtiChatSettingActionRefresh
import com.mimeza.fromm.feature.chat.screen.arti.setting.main.ArtiChatSettingState
import com.mimeza.fromm.feature.chat.screen.arti.setting.main.ArtiChatSettingViewModel
import com.mimeza.fromm.feature.chat.screen.fan.chatroom.FanChatRoomState
import com.mimeza.fromm.feature.chat.screen.fan.chatroom.FanChatRoomViewModel
import com.mimeza.fromm.feature.chat.screen.fan.chatroom.OnClickTranslateAction
import com.mimeza.fromm.feature.chat.screen.fan.setting.main.FanChatSettingActionRefresh
import com.mimeza.fromm.feature.chat.screen.fan.setting.main.FanChatSettingState
import com.mimeza.fromm.feature.chat.screen.fan.setting.main.FanChatSettingViewModel
import com.mimeza.fromm.feature.fan.profile.component.VisibilityState
import com.mimeza.fromm.feature.fan.profile.screen.others.launch.ArtiProfileAction
import com.mimeza.fromm.feature.fan.profile.screen.others.launch.ArtiProfileViewModel
import com.mimeza.fromm.feature.fan.settings.screen.emoticon.EmoticonEvent
import com.mimeza.fromm.feature.fan.settings.screen.emoticon.MyEmoticonViewModel
import com.mimeza.fromm.feature.fan.settings.screen.emoticon.OnEmoticonStoreDialogConfirmClick
import com.mimeza.fromm.feature.favorite.screen.FavoriteState
import com.mimeza.fromm.feature.inappweb.WebViewContainer

import chatmodel.Message
import app.model.misc.PhoneCountry
import emoticon.EmoticonPackItem
import fetch.FetchSource
import home.HomeFeature
import app.ui.helpers.UiHelpers
import app.chat.ChatMessageRepository
import typeref.KClassRef

import java.io.IOException
import java.nio.Buffer
import java.nio.ByteBuffer

import kotlin.jvm.internal.Ref

import okhttp3.internal.http2.ErrorCode

/**
 * Kinds 0 to 28 each have their own branch, and any other value runs the last branch, so an
 * unexpected kind never throws for lack of a match.
 */
class TaskDispatcher(
    val kind: Int,
    val first: Any?,
    val second: Any?
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val connection = first as Http2Connection
                val stream = second as Http2Stream
                try {
                    // An IOException from the listener leads to the stream being closed with
                    // PROTOCOL_ERROR, and an IOException from that close is swallowed, so this
                    // task still returns Unit.
                    connection.listener.onStream(stream)
                } catch (e: IOException) {
                    val message = "Http2Connection.Listener failure for ${connection.connectionName}"
                    Db.e_2.a.j(4, message, e)
                    try {
                        stream.close(ErrorCode.PROTOCOL_ERROR, e)
                    } catch (ignored: IOException) {
                    }
                }
                return Unit
            }
            1 -> {
                val reader = first as ChainDispatcher
                val settings = second as Settings
                // The connection is read from the reader task's first value, so that task must
                // hold the connection there, as a ChainDispatcher of kind 0 does.
                val connection = reader.first as Http2Connection
                val ref = Ref.ObjectRef<Settings>()
                var delta = 0L
                var activeStreams: Array<Http2Stream>? = null
                // The locks are taken writer first, then connection, and the writer lock stays
                // held through applyAndAckSettings, so the acknowledgement is written under the
                // same writer lock as the settings swap.
                synchronized(connection.writer) {
                    synchronized(connection) {
                        val peerSettings = connection.peerSettings
                        val merged = Settings()
                        // The merged copy starts empty, takes the current peer settings and then
                        // the incoming ones, and replaces peerSettings below; the old object is
                        // never changed in place.
                        merged.merge(peerSettings)
                        merged.merge(settings)
                        ref.element = merged
                        // Example: an old initial window of 65535 and a new one of 131071 give a
                        // delta of 65536 added to each stream below; a smaller new value gives a
                        // negative delta that shrinks the windows.
                        delta = merged.initialWindowSize.toLong() - peerSettings.initialWindowSize
                        // The streams are copied under the lock only when the delta is nonzero and
                        // streams exist, so the adjustment loop can run after both locks are
                        // released.
                        if (delta != 0L && connection.streams.isNotEmpty()) {
                            activeStreams = connection.streams.values.toTypedArray()
                        }
                        connection.peerSettings = ref.element

                        // The listener is told about the new settings on the settings queue.
                        val name = "${connection.connectionName} onSettings"
                        // The kind 2 task gets the same ref and reads ref.element only when it
                        // runs, so it reports the merged settings set just above.
                        wb.c_2.b(connection.settingsListenerQueue, name, TaskDispatcher(2, connection, ref))
                    }
                    try {
                        connection.writer.applyAndAckSettings(ref.element)
                    } catch (e: IOException) {
                        // If writing the acknowledgement fails, the whole connection closes with
                        // PROTOCOL_ERROR, yet the stream windows below are still adjusted because
                        // activeStreams was already filled.
                        connection.close(ErrorCode.PROTOCOL_ERROR, ErrorCode.PROTOCOL_ERROR, e)
                    }
                }
                val streams = activeStreams
                if (streams != null) {
                    for (stream in streams) {
                        synchronized(stream) {
                            // Widens each stream's write window by the change in the initial window size.
                            stream.writeBytesMaximum += delta
                            // Waiting threads are woken only when the window grew; after a shrink
                            // they stay waiting.
                            if (delta > 0L) {
                                (stream as java.lang.Object).notifyAll()
                            }
                        }
                    }
                }
            }
            2 -> {
                val connection = first as Http2Connection
                val settings = second as Ref.ObjectRef<Settings>
                // Runs as a separate task scheduled by kind 1 and passes the connection and the
                // merged settings to the listener.
                connection.listener.onSettings(connection, settings.element)
            }
            3 -> {
                val action = first as b0_2
                val scrollableStateResult = second as c0.c_2
                // Returns a Boolean instead of Unit: true only when the result of c is strictly
                // positive.
                return action.c(scrollableStateResult) > 0
            }
            4 -> {
                val action = first as Function1<Any?, Unit>
                val emoticonPackItem = second as EmoticonPackItem
                // Passes the id nested in the pack's item, not the pack itself.
                action(emoticonPackItem.item.id)
            }
            5 -> {
                val tokenStorage = first as TokenStorage
                val context = second as Context
                // The tokens are cleared before the context is cast, so if the context is not the
                // FanApplication the cast throws after the tokens are already gone.
                tokenStorage.clear()
                (context as FanApplication).recreateScope()
                context.startSplash()
            }
            6 -> {
                val feature = first as androidx.navigation.compose.q_2
                val backStackEntry = second as h2.j
                feature.e(backStackEntry, false)
            }

            7 -> {
                val feature = first as HomeFeature
                val navController = second as h2.z_2
                val context = navController.a as Activity
                // The feature is launched from the nav controller's Activity, and that same
                // Activity is then finished, so it is closed after starting the next one.
                UiHelpers.launchActivity(feature, context, null, 6)
                (navController.a as Activity).finish()
                return Unit
            }
            8 -> {
                val fetchSource = first as FetchSource
                val kClass = second as KClassRef
                // Returns a list with exactly one element, pairing the fetch source with its class
                // reference.
                return listOf(fetchSource to kClass)
            }
            9 -> {
                val params = first as coil3.gif.b_2
                val isDecoded = second as Ref.BooleanRef
                val decoder = Q.c_2.E(params.a, params.c)
                decoder.use {
                    // Without a direct decoder source, the whole stream is copied into a direct buffer.
                    val source: ImageDecoder.Source = s.a_2.I(decoder, params.b, true) ?: run {
                        val bufferedSource = decoder.R()
                        val buffer = bufferedSource.use {
                            bufferedSource.A(Long.MAX_VALUE)
                            // The direct buffer is sized after the A call with Long.MAX_VALUE and
                            // then filled until m() reports true; the flip afterwards sets the
                            // position to 0 and the limit to the bytes written, so createSource
                            // reads from the start.
                            val byteBuffer = ByteBuffer.allocateDirect(bufferedSource.h().b.toInt())
                            while (!bufferedSource.h().m()) {
                                bufferedSource.h().read(byteBuffer)
                            }
                            (byteBuffer as Buffer).flip()
                            byteBuffer
                        }
                        ImageDecoder.createSource(buffer)
                    }
                    // use closes the decoder once the drawable is returned or an exception leaves
                    // the block; the BooleanRef is handed on so the caller can see the flag it
                    // holds.
                    return ImageDecoder.decodeDrawable(
                        source,
                        coil3.decode.t_2(params, isDecoded, 1)
                    )
                }
            }
            10 -> {
                val value = first as CommonError
                val block = second as DialogController
                value.onConfirmClick()
                with(block.queue) {
                    // Confirms first, then drops the head of the queue and shows the next item;
                    // for example [A, B] leaves B current, [A] leaves null, and an empty queue
                    // stays empty with null.
                    if (!isEmpty()) {
                        removeAt(0)
                    }
                    val dialogItem = firstOrNull()
                    block.currentItem.value = dialogItem
                }
            }
            11 -> {
                val value = first as DialogUnknownErrorContent
                val block = second as DialogController
                value.onConfirmClick()
                with(block.queue) {
                    if (isNotEmpty()) {
                        removeAt(0)
                    }
                    val dialogItem = firstOrNull()
                    // Same queue handling as kind 10, applied after the unknown-error dialog is
                    // confirmed.
                    block.currentItem.value = dialogItem
                }
            }
            12 -> {
                var repository = first as LoadChatAudioSliderUseCase
                val param = second as ChatAudioSliderParam
                // Always passes true as the last argument, whereas kind 13 takes that value from
                // param.isDescending.
                return MediaSliderPagingSource(
                    repository.repository.component.singletonComponent.chatMessageRepositoryProvider.get() as ChatMessageRepository,
                    param.baseTime,
                    param.chatRoomId,
                    listOf("SOUND".lowercase()),
                    true
                )
            }
            13 -> {
                var repository = first as LoadChatImageSliderUseCase
                val param = second as MessageListParam
                return MediaSliderPagingSource(
                    repository.repository.component.singletonComponent.chatMessageRepositoryProvider.get() as ChatMessageRepository,
                    param.baseTime,
                    param.chatRoomId,
                    listOf("IMAGE".lowercase(), "VIDEO".lowercase()),
                    param.isDescending
                )
            }
            14 -> {
                val state = first as AudioRecordPlayState
                val onAction = second as Function1<Any, Unit>
                // Maps the play state by ordinal: 0 sends play, 1 pause and 2 resume; any other
                // ordinal throws NoWhenBranchMatchedException.
                when (state.ordinal) {
                    0 -> {
                        onAction(OnAudioRecordPlay)
                    }
                    1 -> {
                        onAction(OnAudioRecordPause)
                    }
                    2 -> {
                        onAction(OnAudioRecordResume)
                    }
                    else -> {
                        throw NoWhenBranchMatchedException()
                    }
                }
            }
            15 -> {
                val focusManager = first as androidx.compose.ui.focus.g_2
                val block = second as Function0<Unit>
                androidx.compose.ui.focus.g_2.a(focusManager)
                // The block runs only after the focus call above returns.
                block()
            }
            16 -> {
                val state = first as MessageButtonState
                val block = second as Function0<Unit>
                // The block is skipped entirely when sending is disabled, so a disabled button
                // does nothing.
                if (state.isSendClickEnabled) {
                    block()
                }
            }
            17 -> {
                val handler = first as MessageClickHandler
                val block = second as Function0<Unit>
                // The handler's onClick runs before the extra block.
                handler.onClick()
                block()
            }
            18 -> {
                val state = first as androidx.compose.material3.b0_2
                val viewModel = second as ReplyViewModel
                // A true result from c sends OnSendReply; any other result sends
                // OnSendReplyCancel.
                if (state.c()) {
                    viewModel.processAction(OnSendReply)
                } else {
                    viewModel.processAction(OnSendReplyCancel)
                }
            }
            19 -> {
                val viewModel = first as ArtiChatSettingViewModel
                val snapshot = second as Z_2
                // Reads the state when the task runs, not when it was created, and refreshes only
                // while the recent-message loading flag is set.
                if ((snapshot.value as ArtiChatSettingState).showRecentMessageLoading) {
                    viewModel.handleAction(ArtiChatSettingActionRefresh)
                }
            }
            20 -> {
                val action = first as Function1<Any?, Unit>
                var pagerState = second as androidx.compose.foundation.pager.s_2
                action.invoke(pagerState.i())
            }
            21 -> {
                val viewModel = first as FanChatRoomViewModel
                val snapshot = second as Z_2
                val state = snapshot.value as FanChatRoomState
                val message: Message? = state.mentionedMessage
                // The !! throws NullPointerException if no message is mentioned, so this task must
                // only run when one exists.
                viewModel.processAction(OnClickTranslateAction(message!!))
            }
            22 -> {
                val viewModel = first as FanChatSettingViewModel
                val value = second as Z_2
                if ((value.value as FanChatSettingState).showRecentMessageLoading) {
                    viewModel.dispatchAction(FanChatSettingActionRefresh)
                }
            }
            23 -> {
                val clickListener = first as Function1<Any?, Unit>
                val item = second as PhoneCountry
                clickListener(item)
            }

            24 -> {
                val state = first as VisibilityState
                val block = second as () -> Unit
                // The visibility flag is cleared before the block runs, so the block already sees
                // it as false.
                state.state.value = false
                block()
            }
            25 -> {
                val controller = first as M0_2?
                val viewModel = second as ArtiProfileViewModel
                // Without a controller the cast and call are skipped, but the profile action is
                // still processed; a controller that is not an i0_2 makes the cast throw.
                if (controller != null) {
                    (controller as i0_2).a()
                }
                viewModel.processAction(ArtiProfileAction)
            }
            26 -> {
                val viewModel = first as MyEmoticonViewModel
                val event = second as EmoticonEvent.ShowEmoticonStore
                viewModel.processAction(
                    OnEmoticonStoreDialogConfirmClick(event.emoticonPackId)
                )
            }
            27 -> {
                val state = first as FavoriteState
                val query = second as String
                // An empty query returns the full list itself, with no copy; a blank query such as
                // " " still goes through the filter.
                if (query.length == 0) {
                    return state.allArtis
                }
                return state.allArtis.filter {
                    // The query is lowercased once for each profile, so "Ab" is matched as "ab".
                    it.profile.matchesSearch(query.lowercase())
                }
            }
            28 -> {
                val state = first as WebViewContainer
                val handleWebViewBack = second as () -> Unit
                // Back navigation inside the web view comes first, and handleWebViewBack runs only
                // when the view has no history to go back to.
                if (state.webView.canGoBack()) {
                    val webViewState = state.webView
                    if (webViewState.canGoBack()) {
                        webViewState.goBack()
                    }
                } else {
                    handleWebViewBack()
                }
            }
            else -> {
                var focusManager = first as androidx.compose.ui.focus.m_2
                var controller = second as M0_2?
                androidx.compose.ui.focus.m_2.c(focusManager)
                // With a null controller only the focus call runs, and b() is skipped.
                if (controller != null) {
                    (controller as i0_2).b()
                }
            }
        }
        // Every branch without its own return ends here and yields Unit.
        return Unit
    }


}
