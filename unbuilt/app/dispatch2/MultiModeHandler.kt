/*
 * One class implements many unrelated callback and factory interfaces, and the integer `mode`
 * fixed at construction picks which branch of `apply`, `fromBundle`, `transform(MviIntent)`, `k`
 * and `construct` runs. The branches mostly rebuild objects from `Bundle` key/value pairs:
 * subtitle cues with styled spans, ratings, clipping, subtitle and local media configurations, and
 * timeline periods. Others reset MVI state objects, make empty containers, or forward player
 * events to listeners. No mode is range-checked, so any unlisted value falls into each method's
 * `else` branch. Methods without a `when` behave the same in every mode, and the instance keeps no
 * mutable state.
 */
package app.dispatch2

import ads.AdPlaybackState
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Layout
import android.text.SpannableString
import androidx.compose.animation.core.Easing
import androidx.compose.ui.text.L_2
import bandwidth.BandwidthListener
import com.brightcove.player.ads.ExoAdPlayer
import com.brightcove.player.mediacontroller.TimedThumbnailFilter
import com.google.android.exoplayer2.Bundleable
import com.google.android.exoplayer2.ExoPlaybackException
import com.google.android.exoplayer2.ExoTimeoutException
import com.google.android.exoplayer2.HeartRating
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PercentageRating
import com.google.android.exoplayer2.Rating
import com.google.android.exoplayer2.StarRating
import com.google.android.exoplayer2.ThumbRating
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.q0_2
import com.google.common.base.Function
import com.google.common.collect.ImmutableList
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.internal.ObjectConstructor
import com.mimeza.fromm.core.architecture.mvi.MviIntent
import com.mimeza.fromm.core.architecture.mvi.MviTransform
import com.mimeza.fromm.fan.wxpay.screen.confirm.WxPayConfirmState
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.ArtiChatRoomState
import events.BroadcastState
import events.CallbackHolder
import events.ExoPlayerOwner
import extractor.ComposableLifecycleHandler
import extractor.FramePredicate
import extractorfactory.ExtractorConstructorSupplier
import geometry.Rect
import java.lang.reflect.Constructor
import java.util.Objects
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.abs
import kotlin.math.pow
import kotlin.math.withSign
import listeners.ListenerBinder
import mapping.MappedValue
import resources.ResourceReleaser
import session.Releasable
import source.ReleasableHolder
import subtitle.Cue
import subtitle.CustomSpanBundler
import subtitle.HorizontalTextInVerticalContextSpan
import subtitle.RubySpan
import subtitle.TextEmphasisSpan
import subtitle.VoiceSpan
import util.ListenerEvent
import util.Preconditions

/**
 * `mode` is read on each call and never changed, so one instance always stays in one branch per
 * method; create separate instances for different behaviours.
 */
class MultiModeHandler(val mode: Int) : ExtractorConstructorSupplier, FramePredicate, Releasable,
    Function<Any?, Any?>, ListenerBinder, Easing, androidx.compose.foundation.text.selection.k,
    androidx.compose.ui.graphics.colorspace.i_2, L_2, ResourceReleaser, BandwidthListener, TimedThumbnailFilter,
    ListenerEvent, Bundleable.Creator<Bundleable>, ObjectConstructor<Any>, MviTransform {

    /**
     * The component argument is ignored; this constructor always yields an instance with mode 13,
     * which reaches the `else` branch of every mode switch here.
     */
    constructor(component: androidx.media3.exoplayer.B) : this(13)

    /**
     * The class is looked up by name at call time. `Class.forName` throws ClassNotFoundException
     * if it is absent, `asSubclass` throws ClassCastException if it is not a
     * `ComposableLifecycleHandler`, and `getConstructor` needs a public no-argument constructor.
     */
    override fun getExtractorConstructor(): Constructor<*> {
        return Class.forName("com.google.android.exoplayer2.decoder.midi.MidiExtractor")
            .asSubclass(ComposableLifecycleHandler::class.java)
            .getConstructor()
    }

    /**
     * In mode 4 the argument is returned unchanged after a nullable cast; in every other mode it
     * must be a `Bundle` written with the `Cue` keys, or the cast throws.
     */
    override fun apply(arg: Any?): Any? {
        when (mode) {
            4 -> return (arg as MappedValue?)
            else -> {
                val bundle = arg as Bundle
                val txt = bundle.getCharSequence(Cue.KEY_TEXT)
                val text: CharSequence?
                if (txt != null) {
                    // Custom spans are applied only when a span list is present; without one the
                    // text is kept as the plain character sequence.
                    val spansBundleList: List<Bundle>? =
                        bundle.getParcelableArrayList(Cue.KEY_CUSTOM_SPANS)
                    if (spansBundleList != null) {
                        val spannable = SpannableString.valueOf(txt)
                        text = spannable
                        // Each span bundle gives its range and flags, and its type selects the
                        // span class. An absent or unknown type (the default is -1) adds no span,
                        // and the loop continues.
                        for (spanBundle in spansBundleList) {
                            val start = spanBundle.getInt(CustomSpanBundler.KEY_START)
                            val end = spanBundle.getInt(CustomSpanBundler.KEY_END)
                            val flags = spanBundle.getInt(CustomSpanBundler.KEY_FLAGS)
                            val spanType = spanBundle.getInt(CustomSpanBundler.KEY_TYPE, -1)
                            val spanDataBundle = spanBundle.getBundle(CustomSpanBundler.KEY_PARAMS)
                            when (spanType) {
                                1 -> {
                                    // Types 1, 2 and 4 need the params bundle, and 1 and 4 also
                                    // need its string; if either is missing the `!!` or
                                    // `requireNonNull` throws and decoding of the whole cue stops.
                                    val family =
                                        Objects.requireNonNull(spanDataBundle!!.getString(RubySpan.KEY_TEXT))!!
                                    val style = spanDataBundle.getInt(RubySpan.KEY_POSITION)
                                    spannable.setSpan(
                                        RubySpan(
                                            family,
                                            style
                                        ), start, end, flags
                                    )
                                }

                                2 -> {
                                    // The three ints are read in this order: mark shape, mark
                                    // fill, then position; the constructor takes them in that
                                    // order despite the local names.
                                    val alpha = spanDataBundle!!.getInt(TextEmphasisSpan.KEY_MARK_SHAPE)
                                    val red = spanDataBundle.getInt(TextEmphasisSpan.KEY_MARK_FILL)
                                    val green = spanDataBundle.getInt(TextEmphasisSpan.KEY_POSITION)
                                    spannable.setSpan(TextEmphasisSpan(alpha, red, green), start, end, flags)
                                }

                                3 -> spannable.setSpan(HorizontalTextInVerticalContextSpan(), start, end, flags)
                                4 -> spannable.setSpan(
                                    VoiceSpan(Objects.requireNonNull(spanDataBundle!!.getString(VoiceSpan.KEY_NAME))!!),
                                    start,
                                    end,
                                    flags
                                )

                                else -> {}
                            }
                        }
                    } else {
                        text = txt
                    }
                } else {
                    text = null
                }
                val textAlignment: Layout.Alignment? =
                    bundle.getSerializable(Cue.KEY_TEXT_ALIGNMENT) as Layout.Alignment?
                val multiRowAlignment: Layout.Alignment? =
                    bundle.getSerializable(Cue.KEY_MULTI_ROW_ALIGNMENT) as Layout.Alignment?
                var bitmap: Bitmap? = bundle.getParcelable(Cue.KEY_BITMAP_PARCELABLE)
                if (bitmap == null) {
                    val bitmapData = bundle.getByteArray(Cue.KEY_BITMAP_BYTES)
                    if (bitmapData != null) {
                        bitmap = BitmapFactory.decodeByteArray(
                            bitmapData,
                            0,
                            bitmapData.size
                        )
                    }
                }
                // Absent numeric fields keep sentinels, `-Float.MAX_VALUE` for floats and
                // `Int.MIN_VALUE` for ints, so the `Cue` can tell "unset" from any real value.
                var line = -Float.MAX_VALUE
                var lineType = Int.MIN_VALUE
                // Line and line type are read only as a pair; a bundle with the line but no line
                // type leaves both at their sentinels.
                if (bundle.containsKey(Cue.KEY_LINE) && bundle.containsKey(Cue.KEY_LINE_TYPE)) {
                    line = bundle.getFloat(Cue.KEY_LINE)
                    lineType = bundle.getInt(Cue.KEY_LINE_TYPE)
                }
                var lineAnchor = Int.MIN_VALUE
                if (bundle.containsKey(Cue.KEY_LINE_ANCHOR)) {
                    lineAnchor = bundle.getInt(Cue.KEY_LINE_ANCHOR)
                }
                var position = -Float.MAX_VALUE
                if (bundle.containsKey(Cue.KEY_POSITION)) {
                    position = bundle.getFloat(Cue.KEY_POSITION)
                }
                var positionAnchor = Int.MIN_VALUE
                if (bundle.containsKey(Cue.KEY_POSITION_ANCHOR)) {
                    positionAnchor = bundle.getInt(Cue.KEY_POSITION_ANCHOR)
                }
                var textSizeType = Int.MIN_VALUE
                var textSize = -Float.MAX_VALUE
                // Text size follows the same pair rule: both the size and its type must be
                // present.
                if (bundle.containsKey(Cue.KEY_TEXT_SIZE) && bundle.containsKey(Cue.KEY_TEXT_SIZE_TYPE)) {
                    textSize = bundle.getFloat(Cue.KEY_TEXT_SIZE)
                    textSizeType = bundle.getInt(Cue.KEY_TEXT_SIZE_TYPE)
                }
                var size = -Float.MAX_VALUE
                if (bundle.containsKey(Cue.KEY_SIZE)) {
                    size = bundle.getFloat(Cue.KEY_SIZE)
                }
                var bitmapHeight = -Float.MAX_VALUE
                if (bundle.containsKey(Cue.KEY_BITMAP_HEIGHT)) {
                    bitmapHeight = bundle.getFloat(Cue.KEY_BITMAP_HEIGHT)
                }
                // Black is only the fallback colour. For example, a bundle holding a window colour
                // but no set flag keeps that colour value yet passes `windowColorSet` as false.
                var windowColor = Color.BLACK
                var windowColorSet = false
                if (bundle.containsKey(Cue.KEY_WINDOW_COLOR)) {
                    windowColor = bundle.getInt(Cue.KEY_WINDOW_COLOR)
                    windowColorSet = true
                }
                // The color only counts as set when the bundle also flags it as set.
                if (!bundle.getBoolean(Cue.KEY_WINDOW_COLOR_SET, false)) {
                    windowColorSet = false
                }
                var verticalType = Int.MIN_VALUE
                if (bundle.containsKey(Cue.KEY_VERTICAL_TYPE)) {
                    verticalType = bundle.getInt(Cue.KEY_VERTICAL_TYPE)
                }
                // Shear defaults to 0.0 rather than a sentinel, so a missing value reads as no
                // shear.
                var shearDegrees = 0.0f
                if (bundle.containsKey(Cue.KEY_SHEAR_DEGREES)) {
                    shearDegrees = bundle.getFloat(Cue.KEY_SHEAR_DEGREES)
                }
                return Cue(
                    text,
                    textAlignment,
                    multiRowAlignment,
                    bitmap,
                    line,
                    lineType,
                    lineAnchor,
                    position,
                    positionAnchor,
                    textSizeType,
                    textSize,
                    size,
                    bitmapHeight,
                    windowColorSet,
                    windowColor,
                    verticalType,
                    shearDegrees
                )
            }
        }
    }

    /**
     * Two rectangles match when `overlaps` reports that they intersect, in any mode.
     */
    override fun b(a: Rect, b: Rect): Boolean {
        return a.overlaps(b)
    }

    /**
     * Each branch copies the given state through `copyDefault` with the listed replacement values
     * and integer argument, without changing the input object. Mode 27 expects a
     * `WxPayConfirmState`; every other mode expects an `ArtiChatRoomState`, or the cast throws.
     */
    override fun transform(state: MviIntent): MviIntent {
        when (mode) {
            27 -> {
                val it = state as WxPayConfirmState
                return WxPayConfirmState.copyDefault(it, null, null, null, null, null, null, null, false, 255)
            }

            28 -> {
                val it = state as ArtiChatRoomState
                return ArtiChatRoomState.copyDefault(
                    it, false, false, null, null, null, null, null, null, null, false, false, null, null,
                    null, null, null, false, null, null, 491519
                )
            }

            else -> {
                // Unlike mode 28, this branch passes an empty list in the seventh value slot and a
                // different integer argument.
                val it = state as ArtiChatRoomState
                return ArtiChatRoomState.copyDefault(
                    it, false, false, null, null, null, null, emptyList<Any>(), null, null, false, false,
                    null, null, null, null, null, false, null, null, 491454
                )
            }
        }
    }

    /**
     * The player must be an `ExoPlayerOwner`; the listener is wrapped in a new `BroadcastState` on
     * each call.
     */
    override fun bindListener(player: Any?, listener: CallbackHolder) {
        (player as ExoPlayerOwner).handle(BroadcastState(listener))
    }

    /**
     * Identity easing: each fraction maps to itself, so 0.25 stays 0.25.
     */
    override fun transform(fraction: Float): Float {
        return fraction
    }

    /**
     * Filtering is delegated entirely to the static `TimedThumbnailFilter.e`.
     */
    override fun filter(thumbnails: List<Any?>): List<Any?> {
        return TimedThumbnailFilter.e(thumbnails)
    }

    /**
     * Each mode decodes one `Bundleable` type; mode values outside 18–22 decode a
     * `Timeline.Period`.
     */
    override fun fromBundle(bundle: Bundle): Bundleable {
        when (mode) {
            18 -> {
                // The stored rating type must be 0. A missing key reads as -1 and fails the check,
                // as does any other type.
                Preconditions.checkArgument(bundle.getInt(Rating.a, -1) == 0)
                // When the boolean under `HeartRating.e` is true, the value under `HeartRating.f`
                // is passed to the constructor; otherwise the no-argument constructor is used.
                val setToTestInfinity = bundle.getBoolean(HeartRating.e, false)
                if (setToTestInfinity) {
                    return HeartRating(bundle.getBoolean(HeartRating.f, false))
                }
                return HeartRating()
            }

            19 -> {
                return MediaItem.ClippingProperties(MediaItem.ClippingConfiguration.Builder().apply {
                    // Defaults come from the shared unset configuration, so each missing key falls
                    // back to that field's value.
                    val unset = MediaItem.ClippingConfiguration.f
                    val startPositionMs =
                        bundle.getLong(MediaItem.ClippingConfiguration.g, unset.a)
                    Preconditions.checkArgument(startPositionMs >= 0)
                    a = startPositionMs
                    val endPositionMs =
                        bundle.getLong(MediaItem.ClippingConfiguration.h, unset.b)
                    // The end position is accepted only if it is `Long.MIN_VALUE` or non-negative;
                    // for example -5 fails the check while 0 passes.
                    Preconditions.checkArgument(endPositionMs == Long.MIN_VALUE || endPositionMs >= 0)
                    b = endPositionMs
                    c = bundle.getBoolean(MediaItem.ClippingConfiguration.i, unset.c)
                    d = bundle.getBoolean(MediaItem.ClippingConfiguration.j, unset.d)
                    e = bundle.getBoolean(MediaItem.ClippingConfiguration.k, unset.e)
                })
            }

            20 -> {
                val drmConfigurationBundle = bundle.getBundle(MediaItem.LocalConfiguration.k)
                // Nested DRM and ads bundles are optional; a missing one becomes a null
                // configuration, not an empty one.
                val drmConfiguration = if (drmConfigurationBundle == null) null else
                    MediaItem.DrmConfiguration.q.fromBundle(drmConfigurationBundle)

                val adsConfigurationBundle = bundle.getBundle(MediaItem.LocalConfiguration.l)
                val adsConfiguration = if (adsConfigurationBundle == null)
                    null else MediaItem.AdsConfiguration.c.fromBundle(adsConfigurationBundle)

                val streamKeyBundleList = bundle.getParcelableArrayList<Bundle>(
                    MediaItem.LocalConfiguration
                        .m
                )
                // Missing stream-key or subtitle lists become empty immutable lists, so the
                // configuration never holds null lists.
                val streamKeys = if (streamKeyBundleList == null) {
                    ImmutableList.of()
                } else {
                    Preconditions.fromBundleList(
                        MultiModeCreator(
                            21
                        ), streamKeyBundleList
                    )
                }

                val subtitleConfigurationBundleList =
                    bundle.getParcelableArrayList<Bundle>(
                        MediaItem.LocalConfiguration
                            .o
                    )
                val subtitleConfigurations = if (subtitleConfigurationBundleList == null) {
                    ImmutableList.of()
                } else {
                    Preconditions.fromBundleList(MediaItem.SubtitleConfiguration.o, subtitleConfigurationBundleList)
                }

                // The URI is the only required field; `requireNonNull` throws when it is absent,
                // while the MIME type and custom cache key may be null.
                return MediaItem.LocalConfiguration(
                    Objects.requireNonNull(bundle.getParcelable<Uri>(MediaItem.LocalConfiguration.i))!!,
                    bundle.getString(MediaItem.LocalConfiguration.j),
                    drmConfiguration,
                    adsConfiguration,
                    streamKeys,
                    bundle.getString(MediaItem.LocalConfiguration.n),
                    subtitleConfigurations,
                    null
                )
            }

            21 -> {
                // The URI is required and `!!` throws without it; the two flag ints default to 0
                // and the strings may be null.
                val uri = bundle.getParcelable<Uri>(MediaItem.SubtitleConfiguration.h)!!
                val mimeType = bundle.getString(MediaItem.SubtitleConfiguration.i)
                val language = bundle.getString(MediaItem.SubtitleConfiguration.j)
                val selectionFlags = bundle.getInt(MediaItem.SubtitleConfiguration.k, 0)
                val roleFlags = bundle.getInt(MediaItem.SubtitleConfiguration.l, 0)
                val label = bundle.getString(MediaItem.SubtitleConfiguration.m)
                val id = bundle.getString(MediaItem.SubtitleConfiguration.n)
                return MediaItem.SubtitleConfiguration(
                    MediaItem.SubtitleConfiguration.Builder().apply {
                        a = uri
                        b = mimeType
                        c = language
                        d = selectionFlags
                        e = roleFlags
                        f = label
                        g = id
                    }
                )
            }

            22 -> {
                // The rating type picks the matching creator; a missing key reads as -1.
                val ratingType = bundle.getInt(Rating.a, -1)
                when (ratingType) {
                    0 -> return HeartRating.g.fromBundle(bundle)
                    1 -> return PercentageRating.e.fromBundle(
                        bundle
                    )

                    2 -> return StarRating.g.fromBundle(bundle)
                    3 -> return ThumbRating.g.fromBundle(
                        bundle
                    )

                    else -> throw IllegalArgumentException("Unknown RatingType: $ratingType")
                }
            }

            else -> {
                // The default position, -9223372036854775807, is `Long.MIN_VALUE + 1`; the other
                // fields default to 0 or false.
                val itemIndexValue = bundle.getInt(Timeline.Period.h, 0)
                val positionMsValue = bundle.getLong(Timeline.Period.i, -9223372036854775807L)
                val contentPositionMsValue = bundle.getLong(Timeline.Period.j, 0L)
                val isPlayingAdValue = bundle.getBoolean(Timeline.Period.k, false)
                val adPlaybackStateBundle = bundle.getBundle(Timeline.Period.l)
                // Without a nested ad bundle the period uses `AdPlaybackState.NONE` rather than
                // null.
                val adPlaybackState = if (adPlaybackStateBundle != null)
                    AdPlaybackState.CREATOR.fromBundle(adPlaybackStateBundle) else AdPlaybackState.NONE
                val period = Timeline.Period()
                // The first two `set` arguments are null, so the decoded period carries no id or
                // uid from the bundle.
                period.set(
                    null,
                    null,
                    itemIndexValue,
                    positionMsValue,
                    contentPositionMsValue,
                    adPlaybackState,
                    isPlayingAdValue
                )
                return period
            }
        }
    }

    /**
     * The argument must be a `ReleasableHolder`; the release goes to its held `releasable`, not to
     * this object.
     */
    override fun releaseResources(player: Any?) {
        (player as ReleasableHolder).releasable.release()
    }

    // Matches the frame ids "COMM" and "MLLT"; in version 2 tags the fourth character is not checked.
    override fun isBoxMatch(
        majorVersion: Int,
        id0: Int,
        id1: Int,
        id2: Int,
        id3: Int
    ): Boolean {
        // For example, with majorVersion 2, ids for "COM" plus any fourth character match, while
        // in other versions the fourth id must be exactly 77.
        return ((id0 == 67) && (id1 == 79) && (id2 == 77) && (id3 == 77 || majorVersion == 2))
                || ((id0 == 77) && (id1 == 76) && (id2 == 76) && (id3 == 84 || majorVersion == 2))
    }

    /**
     * Every call reports the same freshly built `ExoPlaybackException` to the listener, with type
     * 2, code 1003 and an `ExoTimeoutException(1)` cause.
     */
    override fun invoke(listener: Any?) {
        (listener as q0_2).onPlayerError(
            ExoPlaybackException(2, 1003, ExoTimeoutException(1))
        )
    }

    override fun j(
        arg: androidx.compose.foundation.text.selection.u_2
    ): androidx.compose.foundation.text.selection.i_2 {
        // The result comes from `a_2.f` applied to the argument with the fixed value `j.b`.
        return androidx.compose.foundation.text.selection.a_2.f(
            arg,
            androidx.compose.foundation.text.selection.j.b
        )
    }

    override fun k(x: Double): Double {
        when (mode) {
            9 -> {
                // sRGB transfer curve applied to the magnitude, keeping the sign of the input.
                val a = abs(x)
                // Magnitudes from 0.04045 up use the power segment and smaller ones the linear
                // segment. For example -0.5 gives about -0.214, keeping its sign, and 0.02 gives
                // about 0.00155.
                return if (a >= 0.04045) {
                    (0.9478672985781991 * a + 0.05213270142180095).pow(2.4)
                } else {
                    a * 0.07739938080495357
                }.withSign(x)
            }

            else -> {
                // Outside mode 9 the conversion is delegated to `d_2.d` with its own `d`
                // parameter.
                return androidx.compose.ui.graphics.colorspace.d_2.d(
                    androidx.compose.ui.graphics.colorspace.d_2.d,
                    x
                )
            }
        }
    }

    /**
     * Each call returns a new empty container: insertion-ordered map types for 24, a concurrent
     * map for 25, and an insertion-ordered set otherwise.
     */
    override fun construct(): Any {
        when (mode) {
            24 -> return LinkedTreeMap<Any, Any>()
            25 -> return ConcurrentHashMap<Any, Any>()
            else -> return LinkedHashSet<Any?>()
        }
    }

    /**
     * The three sample values are passed unchanged to `ExoAdPlayer.g`, so this listener adds no
     * processing of its own.
     */
    override fun onBandwidthSample(elapsedMs: Int, bytesTransferred: Long, bitrateEstimate: Long) {
        ExoAdPlayer.g(
            elapsedMs,
            bytesTransferred,
            bitrateEstimate
        )
    }

    /**
     * Releasing this object has no effect, so it can be called any number of times.
     */
    override fun release() {
    }
}
