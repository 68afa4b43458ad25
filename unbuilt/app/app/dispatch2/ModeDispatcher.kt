/*
 * Routes many unrelated single-method interfaces through one class whose constructor-chosen mode
 * picks the behaviour each call runs. Most methods switch on mode with an else branch, so an
 * unlisted mode value runs that branch instead of failing, while f, invoke, j and getConstructor
 * ignore mode entirely. The largest path, g, rebuilds objects from a Bundle by reading keys with
 * fallbacks. The other methods convert values, build extractor arrays, create empty collections,
 * reduce chat state or map numbers through piecewise curves. Instances hold no state beyond mode,
 * so each call depends only on its argument and that mode.
 */
package app.dispatch2

import android.net.Uri
import android.os.Bundle

import androidx.compose.animation.core.s_2
import androidx.compose.foundation.text.selection.k
import androidx.compose.ui.graphics.colorspace.d_2
import androidx.core.view.D_2
import androidx.media3.exoplayer.ExoPlaybackException
import androidx.media3.exoplayer.ExoTimeoutException

import color.ColorDescription

import com.brightcove.player.data.Optional
import com.brightcove.player.edge.AbstractOfflineCatalog
import com.google.android.exoplayer2.B0_2
import com.google.android.exoplayer2.F_2
import com.google.android.exoplayer2.G0_2
import com.google.android.exoplayer2.G_2
import com.google.android.exoplayer2.L_2
import com.google.android.exoplayer2.S_2
import com.google.android.exoplayer2.U_2
import com.google.android.exoplayer2.f_2
import com.google.android.exoplayer2.g_2
import com.google.android.exoplayer2.l0_2
import com.google.android.exoplayer2.x0_2
import com.google.common.base.e_2
import com.mimeza.fromm.core.architecture.mvi.MviIntent
import com.mimeza.fromm.core.architecture.mvi.MviTransform
import com.mimeza.fromm.feature.chat.screen.arti.chatroom.ArtiChatRoomState

import defaultformat.DefaultFormatExtractor
import drm.DrmData
import extension.ConstructorSupplier
import extension.ExtensionExtractor
import extractor.Extractor
import extractor.ExtractorsFactory
import firstformat.FirstFormatExtractor
import functions.MapFunction
import holders.ValueHolder
import listeners.ListenerEvent
import metadata.MetadataEntries
import payload.PayloadHolder
import playback.LabeledValue
import playback.PlayerListener
import timing.TimedSample
import tracks.TrackSet
import tracks.TrackSetList

import java.lang.reflect.Constructor
import java.util.ArrayDeque
import java.util.ArrayList
import java.util.TreeMap

import kotlin.Triple

import util.CoreUtils
import util.Payload
import util.Platform

/**
 * Implements several single-method interfaces at once; [mode] selects which behaviour each method uses.
 */
class ModeDispatcher(val mode : Int) : ExtractorsFactory, ConstructorSupplier, e_2, s_2, k,
    androidx.compose.ui.graphics.colorspace.i_2, ListenerEvent, f_2, MapFunction,
    com.google.gson.internal.i_2, MviTransform {

    /**
     * Each branch casts p0 to the type it expects, so a wrong or null argument throws before any
     * work. Every mode not named here wraps the argument in a PayloadHolder.
     */
    override fun apply(p0: Any?): Any? {
        when(mode) {
            16 -> {
                val optional = p0 as Optional<*>
                return AbstractOfflineCatalog.c(optional)
            }
            6 -> {
                val timeUs = (p0 as TimedSample).timeUs
                // Example: a sample at the sentinel -9223372036854775807 yields 0L, and any other
                // time, such as 1500, is returned as is.
                return if (timeUs == -9223372036854775807L) 0L else timeUs
            }
            14 -> {
                val labeledValue = p0 as LabeledValue
                // Example: label "bitrate" with value 320 gives "bitrate: 320".
                return "${labeledValue.label}: ${labeledValue.value}"

            }
            else -> {
                val payload = p0 as Payload
                return PayloadHolder(payload)
            }
        }
    }

    /**
     * Returns a new one-element array on every call: mode 1 picks the first-format extractor and
     * every other mode picks the default one.
     */
    override fun createExtractors(): Array<Extractor> {
        return when(mode) {
            1 -> arrayOf<Extractor>(FirstFormatExtractor())
            else -> arrayOf<Extractor>(DefaultFormatExtractor())
        }
    }

    /**
     * Both branches return a copy that leaves every other field of the state untouched. Mode 28
     * empties the input text and sets the cursor pair to (0, 0), while other modes only clear the
     * selected emoticon.
     */
    override fun reduce(p0: MviIntent): MviIntent {
        val chatRoomState = p0 as ArtiChatRoomState
        return when (mode) {
            28 -> {
                chatRoomState.copy(inputTextAndCursor = Triple("", 0, 0))
            }
            else -> {
                chatRoomState.copy(emoticonState = chatRoomState.emoticonState.copy(selectedEmoticon = null))
            }
        }

    }

    /**
     * Splits the input into four ranges at 1/2.75, 2/2.75 and 2.5/2.75 and applies the same scaled
     * parabola, shifted to each range's centre and lifted by 0, 0.75, 0.9375 or 0.984375. Example:
     * v = 0 gives 0, v = 1/2.75 ≈ 0.3636 falls in the second range, shifts to -0.1818 and gives
     * 7.5625 × 0.0331 + 0.75 ≈ 1.0, and v = 1 shifts to 0.0455 and gives 0.015625 + 0.984375 =
     * 1.0.
     */
    override fun f(value: Float): Float {
        val n1 = 7.5625f
        val d1 = 2.75f
        var v = value

        if (v < 1 / d1) {
            return n1 * v * v
        } else {
            if (v < 2 / d1) {
                v -= 1.5f / d1
                return n1 * v * v + 0.75f;
            } else if (v < 2.5f / d1) {
                v -= 2.25f / d1;
                return n1 * v * v + 0.9375f;
            } else {
                v -= 2.625f / d1;
                return n1 * v * v + 0.984375f;
            }
        }
    }

    /**
     * Hands out a fresh empty collection per call: a TreeMap for mode 25, an ArrayList for mode 26
     * and an ArrayDeque otherwise.
     */
    override fun m(): Any {
        return when(mode) {
            25 -> TreeMap<Any, Any>()
            26 -> ArrayList<Any>()
            else -> ArrayDeque<Any>()
        }
    }

    /**
     * Rebuilds an object from a Bundle, with the mode picking which type and each branch reading
     * only the keys that type stores. Absent optional keys fall back to defaults, while branches
     * using !! or checkArgument throw when a required entry is missing or the stored type tag does
     * not match.
     */
    @Suppress("UNCHECKED_CAST")
    override fun g(bundle: Bundle): g_2 {
        when(mode) {
            15 -> {
                // A missing list yields an empty TrackSetList instead of failing.
                val parcelableArrayList = bundle.getParcelableArrayList<Bundle>(TrackSetList.keyTrackSets)
                return if (parcelableArrayList == null) {
                    TrackSetList()
                } else {
                    TrackSetList(*(CoreUtils.fromBundleList(TrackSet.creator, parcelableArrayList) as List<TrackSet>).toTypedArray())
                }
            }
            18 -> {
                val defaults = G_2.I
                val builder = F_2()
                if (bundle != null) {
                    val classLoader = CoreUtils::class.java.classLoader
                    val sdkVersion = Platform.sdkVersion
                    // The class loader is set before the getParcelable calls below so that
                    // parcelable entries can be unmarshalled with it.
                    bundle.classLoader = classLoader
                }
                // Each field reads its key and falls back to a value of the defaults instance
                // G_2.I when the key is absent.
                builder.a = bundle.getString(G_2.J) ?: defaults.a
                builder.b = bundle.getString(G_2.K) ?: defaults.b
                builder.c = bundle.getString(G_2.L) ?: defaults.c
                builder.d = bundle.getInt(G_2.M, defaults.d)
                builder.e = bundle.getInt(G_2.N, defaults.e)
                builder.f = bundle.getInt(G_2.O, defaults.f)
                builder.g = bundle.getInt(G_2.P, defaults.g)
                builder.h = bundle.getString(G_2.Q) ?: defaults.i
                builder.i = bundle.getParcelable<MetadataEntries>(G_2.R) ?: defaults.j
                builder.j = bundle.getString(G_2.S) ?: defaults.k_2
                builder.k = bundle.getString(G_2.T) ?: defaults.l
                builder.l = bundle.getInt(G_2.U, defaults.m)
                val arrayList = ArrayList<ByteArray>()
                var i = 0
                // Reads indexed byte arrays until the first missing key, so a gap ends the list.
                // Keys carry a base-36 index, so index 10 reads G_2.V + "_a".
                while (true) {
                    val byteArray = bundle.getByteArray(
                        G_2.V + "_" + Integer.toString(i, 36)
                    ) ?: break
                    arrayList.add(byteArray)
                    ++i
                }
                builder.m = arrayList
                builder.n = bundle.getParcelable<DrmData>(G_2.W)
                builder.o = bundle.getLong(G_2.X, defaults.p)
                builder.p = bundle.getInt(G_2.Y, defaults.q)
                builder.q = bundle.getInt(G_2.Z, defaults.r)
                builder.r = bundle.getFloat(G_2.u0, defaults.s)
                builder.s = bundle.getInt(G_2.v0, defaults.t)
                builder.t = bundle.getFloat(G_2.w0, defaults.u)
                builder.u = bundle.getByteArray(G_2.x0)
                builder.v = bundle.getInt(G_2.y0, defaults.w)
                val colorBundle = bundle.getBundle(G_2.z0)
                // The field is left unset when the nested bundle is absent.
                if (colorBundle != null) {
                    builder.w = ColorDescription.creator.g(colorBundle) as ColorDescription
                }
                builder.x = bundle.getInt(G_2.A0, defaults.y)
                builder.y = bundle.getInt(G_2.B0, defaults.z)
                builder.z = bundle.getInt(G_2.C0, defaults.A)
                builder.A = bundle.getInt(G_2.D0, defaults.B)
                builder.B = bundle.getInt(G_2.E0, defaults.C)
                builder.C = bundle.getInt(G_2.F0, defaults.D)
                builder.D = bundle.getInt(G_2.H0, defaults.E)
                builder.E = bundle.getInt(G_2.I0, defaults.F)
                builder.F = bundle.getInt(G_2.G0, defaults.G)
                return G_2(builder)
            }
            19 -> {
                // The Uri is required, and !! throws if the key is missing.
                val uri = bundle.getParcelable<Uri>(L_2.b)!!
                val viewHolder = D_2(10, false)
                viewHolder.b = uri
                return L_2(viewHolder)
            }
            20 -> {
                // Absent time values default to the Long sentinel and absent float values to
                // -3.4028235E38, the most negative finite Float.
                return S_2(
                    bundle.getLong(S_2.g, -9223372036854775807L),
                    bundle.getLong(S_2.h, -9223372036854775807L),
                    bundle.getLong(S_2.i, -9223372036854775807L),
                    bundle.getFloat(S_2.j, -3.4028235E38f),
                    bundle.getFloat(S_2.k, -3.4028235E38f)
                )
            }
            21 -> {
                val holder = ValueHolder(28, false)
                holder.first = bundle.getParcelable<Uri>(U_2.d)
                holder.second = bundle.getString(U_2.e)
                holder.third = bundle.getBundle(U_2.f)
                return U_2(holder)
            }
            22 -> {
                // Rejects a bundle whose type tag under x0_2.a is not 1. A stored value of -1.0,
                // or no float at all, selects the no-argument constructor.
                CoreUtils.checkArgument(bundle.getInt(x0_2.a, -1) == 1)
                val f = bundle.getFloat(
                    l0_2.d,
                    -1.0f
                )
                return if (f == -1.0f) {
                    l0_2()
                } else {
                    l0_2(f)
                }
            }
            23 -> {
                // Applies the same tag check with the value 3. The flag under B0_2.e decides
                // whether the second boolean is read at all.
                CoreUtils.checkArgument(bundle.getInt(x0_2.a, -1) == 3)
                return if (bundle.getBoolean(B0_2.e, false)) {
                    B0_2(bundle.getBoolean(B0_2.f, false))
                } else {
                    B0_2()
                }
            }
            else -> {
                val creator = TrackSet.creator
                // The nested track set is required. When absent, the support array defaults to
                // zeros and the selection array to false, both sized to trackSet.length.
                val trackSetBundle = bundle.getBundle(G0_2.f)!!
                val trackSet = creator.g(trackSetBundle) as TrackSet
                val intArray = bundle.getIntArray(G0_2.g)
                val length = trackSet.length
                val supportArray = intArray ?: IntArray(length)
                val booleanArray = bundle.getBooleanArray(G0_2.h)
                val selectedArray = booleanArray ?: BooleanArray(length)
                val adaptive = bundle.getBoolean(G0_2.i, false)
                return G0_2(trackSet, adaptive, supportArray, selectedArray)
            }
        }

    }

     /**
      * Looks up both classes by name through reflection on each call and returns the int-parameter
      * constructor only when isAvailable returns TRUE, otherwise null. Class.forName throws if a
      * class is not on the classpath.
      */
     override fun getConstructor(): Constructor<out ExtensionExtractor>? {
        return if (java.lang.Boolean.TRUE == Class.forName("com.google.android.exoplayer2.ext.flac.FlacLibrary")
                .getMethod("isAvailable")
                .invoke(null)
        ) Class.forName("com.google.android.exoplayer2.ext.flac.FlacExtractor")
            .asSubclass(ExtensionExtractor::class.java)
            .getConstructor(
                Int::class.javaPrimitiveType
            ) else null
    }

    /**
     * Always reports the same playback error, built around a timeout exception, to the listener
     * passed in.
     */
    override fun invoke(p0: Any?) {
        val listener = p0 as PlayerListener
        val cause = ExoTimeoutException(1)
        listener.onPlayerError(ExoPlaybackException(2, 1003, cause))
    }

    /**
     * Delegates to a_2.f with the fixed second argument j.c.
     */
    override fun j(p0: androidx.compose.foundation.text.selection.u_2): androidx.compose.foundation.text.selection.i_2 {
        return androidx.compose.foundation.text.selection.a_2.f(p0, androidx.compose.foundation.text.selection.j.c)
    }

    /**
     * Modes other than 9 and 10 return the input unchanged.
     */
    override fun k(d: Double): Double {
        when (mode) {
            9 -> {
                var x = if (d < 0.0) -d else d
                val divider: Double
                // Works on the magnitude and restores the sign at the end, so negative inputs
                // mirror positive ones. Example: d = -0.001 stays below the threshold, gives 0.001
                // / 0.0774 ≈ 0.0129 and returns -0.0129.
                if (x >= 0.0031308049535603718) {
                    x = Math.pow(x, 0.4166666666666667) - 0.05213270142180095
                    divider = 0.9478672985781991
                } else {
                    divider = 0.07739938080495357
                }
                return Math.copySign(x / divider, d)
            }

            10 -> {
                val coefficients = d_2.a
                // Delegates to d_2.a with d_2.c and the input.
                return d_2.a(d_2.c, d)
            }
        }

        return d
    }
}
