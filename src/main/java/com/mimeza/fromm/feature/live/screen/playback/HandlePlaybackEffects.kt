/*
 * Handles one DialogEvent from the playback screen: live room stream events become view model
 * actions or new effects, manage-stream states become stream effects, and the rest act on the
 * list, clipboard or player directly. Branches that touch the player cast the LiveStateListener to
 * LivePlaybackController, so they throw ClassCastException for any other listener. Play and
 * MyProfileViewModel share the controller's playRequested and pendingUrl: Play stores them while
 * no video view exists, and MyProfileViewModel restarts from pendingUrl when nothing is playing.
 */
package com.mimeza.fromm.feature.live.screen.playback

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.Rational
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.State
import com.mimeza.fromm.feature.live.utils.LiveStateListener
import com.mimeza.fromm.feature.live.utils.PictureInPictureManager
import live.room.model.Chat
import live.room.model.DeletedEvent
import live.room.model.LikedEvent
import live.room.model.ParticipantsEvent
import live.room.model.StateEvent
import live.room.model.StreamActive
import live.room.model.StreamInactive
import live.room.model.StreamStarted
import live.room.model.StreamStopped
import live.player.LivePlaybackController

@Suppress("CyclomaticComplexMethod")
internal suspend fun handlePlaybackEffects(
    event: DialogEvent,
    viewModel: PlaybackViewModel,
    lazyListState: LazyListState,
    playerViewController: LiveStateListener,
    context: Context,
    state: State<PlaybackState>
) {
    when (event) {
        is ConsumeStream -> {
            // Binding liveStream once lets each branch smart-cast it to its event type.
            when (val liveStream = event.liveStream) {
                is LikedEvent -> viewModel.action(OnLikedChanged(liveStream.count))

                // Participant updates need no effect here.
                is ParticipantsEvent -> Unit

                is StateEvent -> {
                    // State changes are not handled here but passed on as a ProfileEffect.
                    viewModel.emitEffect(ProfileEffect(liveStream.state))
                }

                is Chat -> {
                    // Messages sent by the current user are not forwarded again.
                    if (liveStream.message.userId != state.value.liveRoom.guest.userId) {
                        // state.value is read as each message arrives, so a change of guest
                        // applies from the next message on.
                        viewModel.action(OnMessageReceived(liveStream.message))
                    }
                }

                is DeletedEvent -> {
                    viewModel.action(OnMessageDeleted(liveStream.messageId))
                }
            }
        }

        ScrollToBottom -> {
            // lastIndex is -1 for an empty list, so nothing scrolls without messages; with 5
            // messages the list scrolls to index 4.
            if (state.value.messages.lastIndex >= 0) {
                lazyListState.animateScrollToItem(state.value.messages.lastIndex)
            }
        }

        CopyMessageRequest -> {
            (playerViewController as LivePlaybackController).release()
        }

        // Picture-in-picture starts only when the activity reference still holds an Activity and
        // the video view exists; otherwise the event does nothing.
        BroadcastViewAction -> {
            (playerViewController as LivePlaybackController).apply {
                (activityRef?.get() as Activity?)?.let { act ->
                    this.videoView?.let { vv ->
                        PictureInPictureManager.attach(act, vv)
                        // The window ratio is fixed at 9:16, whatever the video's own size.
                        PictureInPictureManager.aspectRatio = Rational(9, 16)
                        PictureInPictureManager.enter()
                    }
                }
            }
        }

        is CopyMessage -> {
            // The safe cast yields null if the service is not a ClipboardManager, and then the
            // copy is skipped without error.
            val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
            // The clip label is fixed; only event.content is copied, as plain text.
            val clip = ClipData.newPlainText("label", event.content)
            clipboard?.apply {
                setPrimaryClip(clip)
            }
        }

        is ConsumeManageStream -> {
            // Each of the four manage-stream states maps to one effect; the
            // StreamStartedSnackBarAction emitted here is what the sampled collectors pick up.
            when (event.liveManageStream) {
                StreamStarted -> viewModel.emitEffect(StreamStartedSnackBarAction)
                StreamActive -> viewModel.emitEffect(StreamActiveAction)
                StreamInactive -> viewModel.emitEffect(StreamInactiveAction)
                StreamStopped -> viewModel.emitEffect(StreamStoppedAction)
            }
        }

        is ToEmoticonDetail -> {
            // A new ShowEmoticonDetail is emitted each time; nothing from the event is passed on.
            viewModel.emitEffect(ShowEmoticonDetail())
        }

        // Restarts playback when a source is known but the player is not running, a play that is still
        // waiting (playRequested) included.
        MyProfileViewModel -> {
            val controller = playerViewController as LivePlaybackController
            val vv = controller.videoView
            // Example: with no video view and a pendingUrl set, playback restarts; a view that is
            // playing, or a null or empty pendingUrl, leaves the player alone.
            if ((vv == null || !vv.isPlaying) &&
                !controller.pendingUrl.isNullOrEmpty()
            ) {
                // playRequested is cleared so the player view's setup does not replay the same
                // request on top of this restart.
                controller.playRequested = false
                // Any existing view is stopped before startPlayback; with no view the safe call
                // does nothing.
                controller.videoView?.stopPlayback()
                controller.startPlayback(controller.pendingUrl)
            }
        }

        is Play -> {
            val controller = playerViewController as LivePlaybackController

            // Defer until the video view exists.
            if (controller.videoView == null) {
                // The request and its URL are kept; the player view's setup replays them.
                controller.playRequested = true
                // pendingUrl is overwritten, so only the last Play before the view exists is kept.
                controller.pendingUrl = event.playbackUrl
            } else {
                // With a view present the URL plays at once, and playRequested and pendingUrl are
                // left as they were.
                controller.startPlayback(event.playbackUrl)
            }
        }
    }
}
