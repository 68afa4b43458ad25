/*
 * One class plays many callback roles: it implements thirteen interfaces and, for each call, casts
 * target to whatever that role needs. The integer type picks the branch inside apply, convert,
 * onResult, processEvent and invoke, while create, score, acquireDrm and accept ignore it. Data
 * enters through an interface method and is cast from Any?. It is then either forwarded to target,
 * or target is handed to it as the payload. A type and target pairing that does not match the
 * branch fails with ClassCastException on the first call, not at construction.
 */
package app.dispatch

import android.content.Context
import android.net.Uri

import androidx.compose.runtime.N0_2
import androidx.core.view.D_2
import androidx.media3.exoplayer.y_2

import app.tasks.DrmHandle
import app.tasks.DrmProvider
import audio.StreamMetadata
import audio.TimestampConverter
import captions.CueBatch
import codecs.CodecDetails
import codecs.CodecMimeTypes
import codecs.CodecScorer
import com.brightcove.player.controller.VideoPlaybackController
import com.brightcove.player.drm.ExoPlayerDrmSessionManager
import com.brightcove.player.event.Event
import com.brightcove.player.event.EventListener
import com.brightcove.player.event.RegisteringEventEmitter
import com.brightcove.player.store.BaseStore
import com.canhub.cropper.CropImageActivity
import com.google.android.exoplayer2.G_2
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.Player
import com.google.common.collect.w_2
import com.mimeza.fromm.feature.live.utils.Buffering
import com.mimeza.fromm.feature.live.utils.Failed
import com.mimeza.fromm.feature.live.utils.Playing
import com.mimeza.fromm.feature.live.utils.Stopped
import com.mimeza.fromm.feature.live.utils.VideoSizeChanged
import com.mimeza.fromm.feature.searcharti.SearchArtiActivity
import common.AudioSessionIds
import common.ListenerEvent
import common.ValueConsumer
import entries.ListEntry
import handlers.ResultHandler
import hooks.ActionHook
import live.player.LivePlaybackController
import mapping.Mapper
import persistence.StoredEntity
import picker.AudioSessionHolder
import player.MediaInfo
import player.PlaybackSpeed
import player.StateListener
import player.TrackGroups
import result.LaunchResult
import result.LaunchResultCallback
import seeker.TimeToPositionConverter
import selection.SelectionParameters
import sqlite.HelperConfiguration
import sqlite.OpenHelper
import sqlite.OpenHelperFactory
import sqlitehelper.DatabaseOpenHelper
import text.CaptionGroup
import tracks.TrackEntry
import tracks.TrackSource
import v4.MathUtil
import v4.PlayerEvent

import java.util.UUID

class SwitchingCallback(@JvmField val type: Int, @JvmField val target: Any?) : TimeToPositionConverter, TimestampConverter,
    com.google.common.base.Function<Any?, Any?>, CodecScorer<Any?>, EventListener, ListenerEvent<Any?>,
    LaunchResultCallback<Any?>, ValueConsumer<Any?>, Mapper<Any?, Any?>, OpenHelperFactory, DrmProvider, ActionHook,
    PlayerEvent<Any?> {

    /**
     * A null or empty name fails require with IllegalArgumentException before any helper exists.
     * The two true arguments go to DatabaseOpenHelper unchanged.
     */
    override fun create(configuration: HelperConfiguration): OpenHelper {
        val context = target as Context
        val name = configuration.name
        val callback = configuration.callback
        require(name != null && name.length != 0) {
            "Must set a non-null database name to a configuration that uses the no backup directory."
        }
        return DatabaseOpenHelper(context, name, callback, true, true)
    }

    override fun score(o: Any?): Int {
        val player = target as G_2
        val events = o as CodecDetails
        val playerState = events.mimeType
        // Both conditions must hold: the MIME type must equal target's l or
        // alternateMimeType(target), and isSupported(target, false) must pass. A matching type
        // that is unsupported still scores 0.
        return if ((playerState == player.l || playerState == CodecMimeTypes.alternateMimeType(player)) && events.isSupported(player, false)) {
            1
        } else {
            0
        }
    }

    override fun acquireDrm(uuid: UUID): DrmHandle {
        return ExoPlayerDrmSessionManager.a(target as ExoPlayerDrmSessionManager, uuid)
    }

    /**
     * The generic part of the w_2<ListEntry> cast is unchecked, so only the w_2 and ListEntry
     * casts are verified at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun accept(obj: Any?) {
        (target as w_2<ListEntry>).a(obj as ListEntry)
    }

    /**
     * Type 4 only checks that target is a TrackSource and value a TrackEntry, then returns value
     * unchanged. Type 18 builds a new list by mapping each element through target, so an empty
     * list gives an empty list. Every other type hands the entity to BaseStore.a together with
     * target.
     */
    @Suppress("UNCHECKED_CAST")
    private fun encodeEventObject(value: Any?): Any? = when (type) {
        4 -> {
            target as TrackSource
            value as TrackEntry
        }
        18 -> {
            val list = value as List<Any?>
            val transform = target as Mapper<Any?, Any?>
            list.map { transform.apply(it) }
        }
        else -> {
            val entity = value as StoredEntity
            val objectTransform = target as BaseStore
            BaseStore.a(objectTransform, entity)
        }
    }

    override fun apply(obj: Any?): Any? = encodeEventObject(obj)

    // Converts a time in microseconds to a sample index, clamped to the last sample.
    override fun convert(timeUs: Long): Long =
        if (this.type == 2) AudioSessionIds.clamp(timeUs * (target as StreamMetadata).sampleRate / 1000000L, 0L, (target as StreamMetadata).totalSamples - 1L) else MathUtil.clamp(timeUs * (target as StreamMetadata).sampleRate / 1000000L, 0L, (target as StreamMetadata).totalSamples - 1L)

    /**
     * Type 9 finishes the activity only when the result code is -1 (Activity.RESULT_OK) and the
     * extra add_friend_success is true. Type 11 forwards obj untouched to the handler held in
     * target's value. All other types drive the crop screen.
     */
    override fun onResult(obj: Any?) {
        if (this.type == 9) {
            val probe = target as SearchArtiActivity
            val result = obj as LaunchResult
            if (result.resultCode == -1) {
                val added = result.data?.getBooleanExtra("add_friend_success", false) == true
                if (added) {
                    probe.finish()
                    return
                }
            }
            return
        } else if (type == 11) {
            val callback = (target as N0_2<*>).value as ResultHandler
            callback.invoke(obj)
            return
        } else {
            val probe = target as AudioSessionHolder
            val result = obj as LaunchResult
            val cropActivity = (probe.host as D_2).b as CropImageActivity
            if (result.resultCode == -1) {
                // The returned data URI wins, and pendingUri is only the fallback. If both are
                // null, g() runs, just as it does for a non-OK result.
                val uri = result.data?.data ?: probe.pendingUri as Uri?
                if (uri == null) {
                    cropActivity.g()
                    return
                }
                cropActivity.a = uri
                // When c is null the URI is still stored in a, but no image load starts.
                cropActivity.c?.setImageUriAsync(uri)
                return
            }
            cropActivity.g()
        }
    }

    /**
     * Type 6 turns event types into playback states on target. Type 21 and every other type pass
     * the event to a static a on the matching target class. A null event throws
     * NullPointerException in the type 6 branch.
     */
    override fun processEvent(event: Event?) {
        when (this.type) {
            6 -> {
                val loading = target as LivePlaybackController
                val type = event!!.getType()
                if (type != null) {
                    when (type) {
                        "progress" -> {
                            // pending makes Playing fire once per run. Progress, progress yields
                            // one Playing, while progress, pause, progress yields two, because
                            // stop, error, pause and bufferingStarted all clear it.
                            if (type != "progress" || loading.pending) {
                                return
                            }
                            loading.pending = true
                            loading.playbackSource?.invoke(Playing)
                            return
                        }
                        "stop" -> {
                            if (type != "stop") return
                            loading.pending = false
                            loading.playbackSource?.invoke(Stopped)
                            return
                        }
                        "error" -> {
                            if (type != "error") {
                                return
                            }
                            loading.pending = false
                            loading.playbackSource?.invoke(Failed)
                        }
                        "pause" -> {
                            if (type == "pause") {
                                // Pause clears pending but tells playbackSource nothing.
                                loading.pending = false
                            }
                        }
                        "videoSizeKnown" -> {
                            if (type != "videoSizeKnown") {
                                return
                            }
                            // Width and height come from the event's integer properties, and this
                            // event leaves pending as it was.
                            loading.playbackSource?.invoke(VideoSizeChanged(event.getIntegerProperty("width"), event.getIntegerProperty("height")))
                        }
                        "bufferingStarted" -> {
                            if (type != "bufferingStarted") return
                            loading.pending = false
                            loading.playbackSource?.invoke(Buffering)
                        }
                    }
                }
            }
            21 -> VideoPlaybackController.a(target as VideoPlaybackController, event)
            else -> RegisteringEventEmitter.a(target as RegisteringEventEmitter, event)
        }
    }

    /**
     * The parameter is the listener being notified and target is the payload. Types 12 to 16
     * address a StateListener. Types 27, 28 and any other type address a Player.Listener, and the
     * default branch delivers cues.
     */
    override fun invoke(player: Any?) {
        when (this.type) {
            12 -> (player as StateListener).onMediaInfoChanged(target as MediaInfo)
            13 -> (player as StateListener).onTrackGroupsChanged(target as TrackGroups)
            14 -> (player as StateListener).onCaptions(target as CaptionGroup)
            15 -> (player as StateListener).onMediaInfoChanged((target as y_2).a.Q)
            16 -> (player as StateListener).onPlaybackSpeedChanged(target as PlaybackSpeed)
            27 -> (player as Player.Listener).onMediaMetadataChanged(target as MediaMetadata)
            28 -> (player as Player.Listener).onTrackSelectionParametersChanged(target as SelectionParameters)
            else -> (player as Player.Listener).onCues(target as CueBatch)
        }
    }
}
