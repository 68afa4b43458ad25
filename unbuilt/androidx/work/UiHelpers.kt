@file:Suppress("UNCHECKED_CAST")

package androidx.work

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.S_2
import androidx.compose.foundation.layout.V_2
import androidx.compose.material3.p0_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.text.I_2
import androidx.compose.ui.text.P_2
import androidx.compose.ui.unit.LayoutDirection
import com.mimeza.fromm.core.model.apptheme.FontSize
import com.mimeza.fromm.core.model.chat.ChatMessage.Arti.Text.UserType
import com.mimeza.fromm.feature.chat.component.message.AudioPlaybackState
import com.mimeza.fromm.feature.chat.component.message.DownloadItem
import com.mimeza.fromm.feature.chat.component.message.HideItem
import com.mimeza.fromm.feature.chat.component.message.MessageClickHandler
import com.mimeza.fromm.feature.chat.screen.fan.chatroom.ChatRoomHeader
import com.mimeza.fromm.feature.chat.screen.fan.chatroom.SearchingState
import com.mimeza.fromm.feature.fan.settings.SettingsActivity
import com.mimeza.fromm.feature.fan.settings.screen.main.SettingsMainState
import com.mimeza.fromm.feature.ticket.component.InfoBoxStyle
import com.pedro.rtmp.amf.v0.AmfType
import com.sendbird.android.auth.log.AuthInternalLogLevel
import com.sendbird.android.auth.log.PredefinedTag
import app.navigation3.B
import app.navigation3.NavOptionsBuilder
import java.io.IOException
import java.io.InputStream
import java.math.RoundingMode
import java.util.Locale
import app.chat.message.ChatMessage3
import app.chat.message.ChatRoomDetail
import N7.FanState
import Y7.ChatContext
import navigation.ProfileLauncher
import androidx.compose.ui.platform.LocalContext
import theme.LocalAppColors
import theme.LocalAppTypography

/**
 * Memo for getCheckCircleIcon: null until that function first runs, after which every call returns
 * this same vector object.
 */
var cachedCheckCircleIcon: androidx.compose.ui.graphics.vector.f_2? = null
var scratchBuffer: ByteArray? = null
const val placeholderC = 0
const val placeholderD = 0
const val placeholderE = 0
const val placeholderF = 0
const val placeholderG = 0

/**
 * Declares two abstract hooks, one taking a Typeface with a flag and one taking an index; each
 * concrete subclass decides what they do.
 */
abstract class UiHelpers {
    abstract fun applyTypeface(typeface: Typeface, z: Boolean)

    abstract fun onIndexChanged(i: Int)
}

/**
 * Returns up to i characters ending at P_2.e(selection), with the start clamped at 0 by Math.max.
 * With P_2.e = 3 and i = 5 the start is max(0, −2) = 0, so the slice is 0 until 3 and holds only
 * three characters. With P_2.e = 10 and i = 4 the slice is 6 until 10.
 */
fun getTextBeforeCursor(x: androidx.compose.ui.text.input.x_2, i: Int): androidx.compose.ui.text.g_2 {
    val text = x.a
    val selection = x.b
    return text.subSequence(Math.max(0, P_2.e(selection) - i), P_2.e(selection))
}

// Converts the color to XYZ and treats it as light when its luminance (Y) is above 50.
fun isColorLight(i: Int): Boolean {
    // A color int of 0 returns false at once. Any other value goes through the conversion whatever
    // its alpha byte, because only the red, green and blue bytes are read.
    if (i != 0) {
        // The three-slot scratch array comes from a ThreadLocal, so each thread allocates it at
        // most once and concurrent callers never write to the same array. The null check below
        // creates the array and stores it on a thread's first call.
        val threadLocal = r0.a_2.a as ThreadLocal<DoubleArray?>
        var xyz = threadLocal.get()
        if (xyz == null) {
            xyz = DoubleArray(3)
            threadLocal.set(xyz)
        }
        val red = Color.red(i)
        val green = Color.green(i)
        val blue = Color.blue(i)
        if (xyz.size != 3) {
            throw IllegalArgumentException("outXyz must have a length of 3.")
        }
        // Each channel is normalized to 0..1 and linearized with the sRGB transfer curve: below
        // 0.04045 it is divided by 12.92, otherwise ((c + 0.055) / 1.055) is raised to 2.4. A
        // channel of 128 gives 0.502 and then ((0.502 + 0.055) / 1.055)^2.4 ≈ 0.216.
        val redNormalized = red / 255.0
        val redLinear = if (redNormalized < 0.04045) {
            redNormalized / 12.92
        } else {
            Math.pow((redNormalized + 0.055) / 1.055, 2.4)
        }
        val greenNormalized = green / 255.0
        val greenLinear = if (greenNormalized < 0.04045) {
            greenNormalized / 12.92
        } else {
            Math.pow((greenNormalized + 0.055) / 1.055, 2.4)
        }
        val blueNormalized = blue / 255.0
        val blueLinear = if (blueNormalized < 0.04045) {
            blueNormalized / 12.92
        } else {
            Math.pow((blueNormalized + 0.055) / 1.055, 2.4)
        }
        // These are the linear-sRGB to XYZ rows for the D65 white point, scaled to 0..100. The
        // middle row is the relative luminance Y, the only value the decision uses.
        xyz[0] = (0.1805 * blueLinear + (0.3576 * greenLinear + 0.4124 * redLinear)) * 100.0
        xyz[1] = (0.0722 * blueLinear + (0.7152 * greenLinear + 0.2126 * redLinear)) * 100.0
        val luminance = xyz[1]
        xyz[2] = (blueLinear * 0.9505 + (greenLinear * 0.1192 + redLinear * 0.0193)) * 100.0
        // Light means Y strictly above 50. White gives linear 1.0 in every channel and Y = 100, so
        // it returns true. Mid gray 128,128,128 gives Y ≈ 0.216 × 100 = 21.6, so it returns false.
        // Exactly 50 counts as not light.
        if (luminance / 100.0 > 0.5) {
            return true
        }
    }
    return false
}

/**
 * Scales color's own alpha by f2 and rounds it: alpha 200 with f2 = 0.5 gives 100, and alpha 255
 * with 0.3 gives 76.5, which Math.round turns into 77. That alpha goes with color to r0.a_2.d, and
 * that call's result goes with i to r0.a_2.b.
 */
fun blendWithAlpha(f2: Float, i: Int, color: Int): Int {
    return r0.a_2.b(r0.a_2.d(color, Math.round(Color.alpha(color) * f2)), i)
}

/**
 * Runs builderAction on a fresh NavOptionsBuilder and copies its fields by position into a new B.
 * The fourth constructor argument is always false whatever the builder holds, and the last two
 * come from the nested object in builder.a.
 */
fun createConfigFromBuilder(builderAction: NavOptionsBuilder.() -> Unit): B {
    val builder = NavOptionsBuilder().apply(builderAction)
    val singleTop = builder.b
    val restoreState = builder.c
    val destinationId = builder.d
    val saveState = builder.e
    val inner = builder.a
    return B(singleTop, restoreState, destinationId, false, saveState, inner.b, inner.c)
}

// Maps a block-size code to its sample count; -1 for codes without one.
fun resolveFrameSize(i: Int, p: v4.p_2): Int {
    // Codes follow the FLAC block-size table. 1 is 192. Codes 2–5 are 576 doubled per step, so 3
    // gives 576 shl 1 = 1152. Codes 8–15 are 256 doubled per step, so 12 gives 256 shl 4 = 4096.
    // Code 0 and anything outside 1–15 return -1, which checkFrameHeader treats as a failed
    // header.
    when (i) {
        1 -> return 192
        2, 3, 4, 5 -> return 576 shl (i - 2)
        // Codes 6 and 7 take the size from an extra field read through p, an 8-bit or a 16-bit
        // field in the FLAC layout, storing size minus one; so a stored 255 under code 6 means 256
        // samples. Because they read from p, calling this moves past that field, and
        // checkFrameHeader relies on that order.
        6 -> return p.u() + 1
        7 -> return p.z() + 1
        8, 9, 10, 11, 12, 13, 14, 15 -> return 256 shl (i - 8)
        else -> return -1
    }
}

/**
 * Reads the context composition local through the composer and returns its Resources. The composer
 * passed in must be an androidx.compose.runtime.n_2, otherwise the cast throws ClassCastException
 * before any lookup.
 */
fun currentResources(j1: androidx.compose.runtime.j): Resources {
    val configurationLocal = AndroidCompositionLocals_androidKt.a
    val composerImpl = j1 as androidx.compose.runtime.n_2
    composerImpl.k(configurationLocal)
    return (composerImpl.k(AndroidCompositionLocals_androidKt.b) as Context).resources
}

// Multiplies and saturates to Long.MAX_VALUE / Long.MIN_VALUE on overflow.
fun safeMultiply(l1: Long, l2: Long): Long {
    // Counts how many leading bits of each operand only repeat its sign: for a non-negative value
    // these are its leading zeros, for a negative one the leading zeros of its complement. Above
    // 65 in total, the product's magnitude fits in 64 bits. For example 1000 × 1000 counts 54 + 0
    // for each operand, 108 in all, so the plain multiply on the next line is taken.
    val leadingZeros = l1.countLeadingZeroBits() + l1.inv().countLeadingZeroBits() +
        l2.countLeadingZeroBits() + l2.inv().countLeadingZeroBits()
    if (leadingZeros > 65) {
        return l1 * l2
    }
    // Saturation target. The sign bit of l1 xor l2 is 0 when the signs agree, giving
    // Long.MAX_VALUE. It is 1 when they differ, and MAX_VALUE + 1 wraps to Long.MIN_VALUE.
    val limit = ((l1 xor l2) ushr 63) + Long.MAX_VALUE
    // Below 64 the product cannot fit, so it saturates: 2^32 × 2^31 counts 31 + 32 = 63 and
    // returns Long.MAX_VALUE. Long.MIN_VALUE times a negative l1 also saturates, because the true
    // result is positive and exceeds MAX_VALUE. At exactly 64 or 65 the product may or may not
    // fit, so it is computed and then checked.
    if (!(leadingZeros < 64 || (l2 == Long.MIN_VALUE && l1 < 0L))) {
        val result = l1 * l2
        // The product is accepted only if dividing it by l1 gives back l2; a wrapped product fails
        // that and falls through to the saturated limit. When l1 is 0 the division is skipped and
        // the product 0 is returned.
        if (l1 == 0L || result / l1 == l2) {
            return result
        }
    }
    return limit
}

/**
 * Locale.US keeps the decimal separator a dot whatever the device locale. Alpha becomes a 0..1
 * fraction with three decimals, so 0x80FF0000 gives "rgba(255,0,0,0.502)" because 128 / 255 ≈
 * 0.50196.
 */
fun colorToRgbaString(i: Int): String {
    return String.format(
        Locale.US,
        "rgba(%d,%d,%d,%.3f)",
        Color.red(i),
        Color.green(i),
        Color.blue(i),
        Color.alpha(i) / 255.0
    )
}

/**
 * Renders i as unsigned hex without padding, using the digit table Kb.b_2.a, so negative inputs
 * yield all eight digits.
 */
fun toHexString(i: Int): String {
    // Zero needs its own case: the stripping loop below would skip all eight '0' characters and
    // leave an empty string.
    if (i == 0) {
        return "0"
    }
    // Each of the eight 4-bit nibbles, most significant first, indexes the digit table. The and
    // 0xf mask keeps every index in 0..15 even for negative input, where shr copies the sign bit;
    // so -1 uses index 15 in all eight positions.
    val digits = Kb.b_2.a
    val chars = CharArray(8)
    chars[0] = digits[(i shr 28) and 0xf]
    chars[1] = digits[(i shr 24) and 0xf]
    chars[2] = digits[(i shr 20) and 0xf]
    chars[3] = digits[(i shr 16) and 0xf]
    chars[4] = digits[(i shr 12) and 0xf]
    chars[5] = digits[(i shr 8) and 0xf]
    chars[6] = digits[(i shr 4) and 0xf]
    chars[7] = digits[i and 0xf]
    // Drops leading characters equal to '0' so the result carries no padding. start stays within
    // 0..8, and the string built below spans start until 8.
    var start = 0
    while (start < 8 && chars[start] == '0') {
        start++
    }
    z8.a_2.l(start, 8, 8)
    return String(chars, start, 8 - start)
}

/**
 * Builds a coil3 image request for data that sends cookie as a request header, and hands it to
 * coil3.compose.m_2.a with the resolved optional arguments. Bits in changedFlags mark parameters
 * left at their defaults: 4 placeholderResId, 8 errorResId, 0x10 contentDescription, 0x20
 * contentScale, 0x80 onState. On the rebuild path these resolve to null, null, an empty
 * description, e_2.a and null. A new request and header map are built on every composition that is
 * not skipped.
 */
fun CookieImage(
    data: Any,
    modifier: androidx.compose.ui.s_2,
    placeholderResId: Int?,
    errorResId: Int?,
    contentDescription: String?,
    contentScale: androidx.compose.ui.layout.f_2?,
    cookie: String,
    onState: ((Any?) -> Unit)?,
    composer: androidx.compose.runtime.j,
    changed: Int,
    changedFlags: Int
) {
    val n = composer as androidx.compose.runtime.n_2
    n.Z(-262141590)
    // Each parameter owns a 3-bit slot in dirty: data has bits 1–3 (values 2 and 4), modifier bits
    // 4–6 (16 and 32), and so on up to onState at bits 22–24. A slot that changed already fills is
    // kept as is. Otherwise the slot gets the higher value when the composer check returns true
    // and the lower one when it returns false.
    var dirty = if ((changed and 6) == 0) (if (n.i(data)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (n.g(modifier)) 32 else 16)
    }
    val placeholderDefault = changedFlags and 4
    var resolvedPlaceholder = placeholderResId
    if (placeholderDefault != 0) {
        // A defaulted parameter fills its slot with both values (0x180 = 128 | 256). The skip test
        // reads only the lower bit of each slot, so a defaulted parameter never blocks skipping.
        dirty = dirty or 0x180
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (n.g(placeholderResId)) 256 else 128)
    }
    val errorDefault = changedFlags and 8
    var resolvedError = errorResId
    if (errorDefault != 0) {
        dirty = dirty or 0xc00
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (n.g(errorResId)) 2048 else 1024)
    }
    val descriptionDefault = changedFlags and 0x10
    var resolvedDescription = contentDescription
    if (descriptionDefault != 0) {
        dirty = dirty or 0x6000
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (n.g(contentDescription)) 16384 else 8192)
    }
    val scaleDefault = changedFlags and 0x20
    var resolvedScale = contentScale
    if (scaleDefault != 0) {
        dirty = dirty or 0x30000
    } else if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (n.g(contentScale)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (n.g(cookie)) 1048576 else 524288)
    }
    val onStateDefault = changedFlags and 0x80
    if (onStateDefault != 0) {
        dirty = dirty or 0xc00000
    } else if ((changed and 0xc00000) == 0) {
        dirty = dirty or (if (n.i(onState)) 8388608 else 4194304)
    }
    // resolvedOnState is assigned on both paths because the rerun lambda captures it. The test
    // that follows masks 0x492493, which covers bit 0 and the lower bit of all eight slots, and
    // compares the result with 0x492492. So it skips only when every lower bit is set, bit 0 of
    // changed is clear and app.navigation3.B() returns true.
    val resolvedOnState: ((Any?) -> Unit)?
    if ((dirty and 0x492493) == 4793490 && app.navigation3.B()) {
        n.R()
        // On the skip path the onState default is not applied, so the rerun keeps whatever the
        // caller passed.
        resolvedOnState = onState
    } else {
        // Defaults are resolved only on the rebuild path, and the resolved values, not the raw
        // arguments, are what the rerun lambda captures.
        if (placeholderDefault != 0) {
            resolvedPlaceholder = null
        }
        if (errorDefault != 0) {
            resolvedError = null
        }
        if (descriptionDefault != 0) {
            resolvedDescription = ""
        }
        if (scaleDefault != 0) {
            resolvedScale = androidx.compose.ui.layout.e_2.a
        }
        resolvedOnState = if (onStateDefault == 0) onState else null
        // The header key is "Cookie" lowercased with Locale.ROOT, so it stays "cookie" on every
        // device locale. The map's only entry carries the cookie string passed in.
        val headers = LinkedHashMap<String, Any?>()
        val cookieHeader = "Cookie".lowercase(Locale.ROOT)
        headers[cookieHeader] = kotlin.collections.s_2.x(*arrayOf(cookie))
        val networkHeaders = coil3.network.k(kotlin.collections.A.s(headers))
        // The request builder is created from the context composition local on each rebuild. The
        // error and placeholder entries are set only when their resource ids are non-null, so a
        // defaulted id leaves the builder's own values in place.
        val builder = Z2.c_2(n.k(AndroidCompositionLocals_androidKt.b) as Context)
        builder.c = data
        builder.b().a(coil3.network.h_2.b, networkHeaders)
        if (resolvedError != null) {
            builder.l = Z2.h_2(resolvedError, 1)
        }
        if (resolvedPlaceholder != null) {
            builder.m = Z2.h_2(resolvedPlaceholder, 0)
        }
        Z2.g_2.a(builder)
        val request = builder.a()
        // Remaps dirty slots to the callee's flag word. contentDescription's bits 13–15 shift down
        // 9 to 4–6, modifier's 4–6 shift up 3 to 7–9, onState's 22–24 shift down 9 to 13–15, and
        // contentScale's 16–18 shift up 3 to 19–21. All other bits are dropped.
        val shifted = dirty shr 9
        val widened = dirty shl 3
        coil3.compose.m_2.a(
            request, resolvedDescription, modifier, resolvedOnState, resolvedScale, n,
            (shifted and 0xe000) or ((shifted and 0x70) or (widened and 0x380)) or (0x380000 and widened),
            1960
        )
    }
    // Reached on both paths. When n.t() returns an object, its d field receives a lambda that
    // calls CookieImage again with the resolved values, the same changedFlags and changed or 1.
    // Because that sets bit 0, the rerun always fails the skip test and rebuilds.
    val scope = n.t()
    if (scope != null) {
        scope.d = { restartComposer: androidx.compose.runtime.j, _: Int ->
            CookieImage(
                data,
                modifier,
                resolvedPlaceholder,
                resolvedError,
                resolvedDescription,
                resolvedScale,
                cookie,
                resolvedOnState,
                restartComposer,
                changed or 1,
                changedFlags
            )
        }
    }
}

/**
 * Picks a message layout by the runtime class of chatMessage and builds that layout's menu items
 * and click callbacks from onAction. Each callback is stored in the composer and reused unless
 * onAction's slot holds its higher value, a composer check on a captured argument returns true, or
 * the stored value is the sentinel. The classes k6.c_2, p_2, r_2, t_2 and q_2 render nothing. A
 * class that is neither handled nor listed throws NoWhenBranchMatchedException.
 */
fun TextMessageContent(
    chatMessage: ChatMessage3,
    chatRoomDetail: ChatRoomDetail,
    playingMessages: Map<String, AudioPlaybackState>,
    userId: String,
    searchState: ChatRoomHeader,
    fontSize: FontSize,
    onAction: (Any?) -> Unit,
    composer: androidx.compose.runtime.j,
    changed: Int
) {
    val hostProfile = chatRoomDetail.c
    val n = composer as androidx.compose.runtime.n_2
    n.Z(-963482462)
    // Unlike CookieImage, every slot is filled from a composer check without looking at what
    // changed carries there, and changed is then ORed in. The values are chatMessage 2/4,
    // chatRoomDetail 16/32, playingMessages 128/256, userId 1024/2048, searchState 8192/16384,
    // fontSize 65536/131072 and onAction 524288/1048576.
    val dirty = changed or (if (n.i(chatMessage)) 4 else 2) or (if (n.i(chatRoomDetail)) 32 else 16) or
        (if (n.i(playingMessages)) 256 else 128) or (if (n.g(userId)) 2048 else 1024) or
        (if (n.g(searchState)) 16384 else 8192) or (if (n.g(fontSize)) 131072 else 65536) or
        (if (n.i(onAction)) 1048576 else 524288)
    // Skips only when the lower value is set in all seven slots and bit 0 is clear (0x92493 masked
    // equals 0x92492), and app.navigation3.B() returns true.
    if ((0x92493 and dirty) == 599186 && app.navigation3.B()) {
        n.R()
    } else {
        // The host name uses field g when hostProfile.a() returns true and field f otherwise. The
        // display name below prefers d, then c, then an empty string when chatRoomDetail.c().a()
        // is true, and uses e otherwise. The bot branch later clears it.
        val artistName = if (hostProfile.a()) hostProfile.g else hostProfile.f
        var fallbackName = ""
        var artiDisplayName = if (chatRoomDetail.c().a()) {
            val profile = chatRoomDetail.c()
            profile.d ?: profile.c ?: ""
        } else {
            chatRoomDetail.c().e
        }
        // Sentinel compared by identity with each value from n.L(). A match, or any invalidation
        // flag, makes the code build a new lambda and pass it to n.i0, so the first composition
        // always builds every callback.
        val empty = androidx.compose.runtime.i_2.a
        // Playback state is looked up with the key from chatMessage.c(), so a message with no
        // entry in playingMessages passes null. The menu holds a download item and then a hide
        // item, in that order.
        if (chatMessage is k6.a_2) {
            n.X(-2100784896)
            val playingState = playingMessages[chatMessage.c()]
            val date = chatMessage.a()
            val duration = chatMessage.h
            n.X(763530795)
            // actionChanged equals 1048576 only when onAction's slot carries exactly its higher
            // value (bit 20 within mask 0x380000). Every lambda here closes over onAction, which
            // is why this comparison appears in every invalidation check below.
            val actionChanged = dirty and 0x380000
            val downloadInvalid = (actionChanged == 1048576) or n.i(chatMessage)
            var downloadCached = n.L()
            if (downloadInvalid || downloadCached === empty) {
                downloadCached = h7.d_2(onAction, chatMessage, 5)
                n.i0(downloadCached)
            }
            val onDownload = downloadCached as () -> Unit
            n.s()
            val downloadItem = DownloadItem(onDownload)
            n.X(763537927)
            val hideInvalid = (actionChanged == 1048576) or n.i(chatMessage)
            var hideCached = n.L()
            if (hideInvalid || hideCached === empty) {
                hideCached = h7.d_2(onAction, chatMessage, 6)
                n.i0(hideCached)
            }
            val onHide = hideCached as () -> Unit
            n.s()
            val menuItems = kotlin.collections.s_2.u(*arrayOf<MessageClickHandler>(downloadItem, HideItem(onHide)))
            n.X(763544201)
            var profileCached = n.L()
            // The profile callback captures only onAction, not chatMessage, so only onAction's
            // flag or the sentinel rebuilds it.
            if (actionChanged == 1048576 || profileCached === empty) {
                profileCached = g7.b_2(onAction, 22)
                n.i0(profileCached)
            }
            val onProfileClick = profileCached as () -> Unit
            n.s()
            n.X(763555099)
            val playInvalid = (actionChanged == 1048576) or n.i(chatMessage)
            var playCached = n.L()
            if (playInvalid || playCached === empty) {
                playCached = h7.d_2(onAction, chatMessage, 18)
                n.i0(playCached)
            }
            val onPlayClick = playCached as () -> Unit
            n.s()
            n.X(763562780)
            val pauseInvalid = (actionChanged == 1048576) or n.i(chatMessage)
            var pauseCached = n.L()
            if (pauseInvalid || pauseCached === empty) {
                pauseCached = h7.d_2(onAction, chatMessage, 19)
                n.i0(pauseCached)
            }
            val onPauseClick = pauseCached as () -> Unit
            n.s()
            n.X(763547389)
            val longPressInvalid = (actionChanged == 1048576) or n.i(chatMessage)
            var longPressCached = n.L()
            if (longPressInvalid || longPressCached === empty) {
                longPressCached = h7.d_2(onAction, chatMessage, 20)
                n.i0(longPressCached)
            }
            val onLongPress = longPressCached as () -> Unit
            n.s()
            com.mimeza.fromm.feature.chat.component.message.z_2.l(
                date, artiDisplayName, artistName, playingState, duration, menuItems,
                onProfileClick, onPlayClick, onPauseClick, onLongPress, n, 6
            )
            n.s()
        } else {
            val modifier = androidx.compose.ui.p_2.b
            // k6.b_2 gets a single hide item. Its body text is a fixed string resource rather than
            // message content, and only the date comes from chatMessage.
            if (chatMessage is k6.b_2) {
                n.X(-2099069759)
                val date = chatMessage.a()
                // The text comes from a string resource looked up through the composer, so it
                // follows the current resources without reading chatMessage.
                val text = coil3.network.g_2.L(2131951867, n)
                n.X(763583943)
                val actionChanged = dirty and 0x380000
                val hideInvalid = (actionChanged == 1048576) or n.i(chatMessage)
                var hideCached = n.L()
                if (hideInvalid || hideCached === empty) {
                    hideCached = h7.d_2(onAction, chatMessage, 21)
                    n.i0(hideCached)
                }
                val onHide = hideCached as () -> Unit
                n.s()
                val menuItems = kotlin.collections.s_2.t(HideItem(onHide))
                n.X(763590217)
                var profileCached = n.L()
                if (actionChanged == 1048576 || profileCached === empty) {
                    profileCached = k7.b_2(onAction, 1)
                    n.i0(profileCached)
                }
                val onProfileClick = profileCached as () -> Unit
                n.s()
                n.X(763593276)
                var contentCached = n.L()
                if (actionChanged == 1048576 || contentCached === empty) {
                    contentCached = k7.b_2(onAction, 2)
                    n.i0(contentCached)
                }
                val onContentClick = contentCached as () -> Unit
                n.s()
                com.mimeza.fromm.feature.chat.component.message.z_2.q(
                    modifier, artistName, date, text, 0.0f, artiDisplayName, 0L, 0L, null,
                    0, menuItems, onProfileClick, onContentClick, n, 6, 976
                )
                n.s()
            } else if (chatMessage is k6.d_2) {
                n.X(-2098274485)
                val content = chatMessage.h
                val date = chatMessage.a()
                val messageId = chatMessage.c()
                n.X(763610119)
                val actionChanged = dirty and 0x380000
                val hideInvalid = (actionChanged == 1048576) or n.i(chatMessage)
                var hideCached = n.L()
                if (hideInvalid || hideCached === empty) {
                    hideCached = h7.d_2(onAction, chatMessage, 22)
                    n.i0(hideCached)
                }
                val onHide = hideCached as () -> Unit
                n.s()
                val menuItems = kotlin.collections.s_2.t(HideItem(onHide))
                n.X(763616393)
                var profileCached = n.L()
                if (actionChanged == 1048576 || profileCached === empty) {
                    profileCached = g7.b_2(onAction, 20)
                    n.i0(profileCached)
                }
                val onProfileClick = profileCached as () -> Unit
                n.s()
                n.X(763619612)
                val contentInvalid = (actionChanged == 1048576) or n.i(chatMessage)
                var contentCached = n.L()
                if (contentInvalid || contentCached === empty) {
                    contentCached = h7.d_2(onAction, chatMessage, 17)
                    n.i0(contentCached)
                }
                val onContentClick = contentCached as () -> Unit
                n.s()
                com.mimeza.fromm.feature.chat.component.message.z_2.n(
                    artiDisplayName, artistName, content, date, messageId, menuItems,
                    onProfileClick, onContentClick, n, 6
                )
                n.s()
            } else if (chatMessage is k6.h_2) {
                n.X(-2097220640)
                val isBot = chatMessage.j == UserType.BOT
                val languageCode = chatRoomDetail.b().a()
                val text = k6.h_2.i(chatMessage, languageCode ?: "", null, 6)
                // An empty resolved text with chatMessage.m false ends the function early. The
                // open group is first paired with n.s(), and a rerun lambda is passed to n.t()'s f
                // with changed or 1. The function returns whether or not n.t() gave an object, so
                // none of the layout below is emitted.
                if (text.length == 0 && !chatMessage.m) {
                    n.s()
                    val earlyScope = n.t()
                    if (earlyScope != null) {
                        earlyScope.f { restartComposer: androidx.compose.runtime.j, _: Int ->
                            TextMessageContent(
                                chatMessage, chatRoomDetail, playingMessages, userId, searchState,
                                fontSize, onAction, restartComposer, changed or 1
                            )
                        }
                        return
                    }
                    return
                }
                // A bot sender (UserType.BOT) clears the display name, shows a fixed icon resource
                // and takes its sender name from a string resource; any other sender keeps
                // artistName and passes a null icon.
                if (isBot) {
                    artiDisplayName = ""
                }
                val profileIcon: Int? = if (isBot) 2131231003 else null
                n.X(763644045)
                val senderName = if (isBot) coil3.network.g_2.L(2131951875, n) else artistName
                n.s()
                val date = chatMessage.a()
                val translationEnabled = chatRoomDetail.d()
                val targetLanguage = chatRoomDetail.e()
                val showTranslating: Boolean
                // The translating indicator is true only when translation is on, the entry for the
                // target language in chatMessage.i is missing or passes mb.f_2.S, and the message
                // text g is non-empty. With translation off it is always false.
                if (translationEnabled) {
                    val translated = chatMessage.i?.get(targetLanguage)
                    showTranslating = (translated == null || mb.f_2.S(translated)) && chatMessage.g.length > 0
                } else {
                    showTranslating = false
                }
                // The bot and non-bot color choices use different group keys with n.X, so a change
                // of sender type changes the group structure as well as the color.
                val textColor: Long
                if (isBot) {
                    n.X(763660026)
                    textColor = (n.k(Q5.f_2.a) as R5.a_2).x()
                } else {
                    n.X(763661242)
                    textColor = (n.k(Q5.f_2.a) as R5.a_2).w()
                }
                n.s()
                // A search keyword is passed only while searchState is a SearchingState. Any other
                // header state passes null, so the layout gets no keyword to work with.
                val searchKeyword = (searchState as? SearchingState)?.a
                val showTranslation = chatRoomDetail.d()
                val sourceLanguage = chatRoomDetail.b().a()
                // fallbackName keeps its initial value unless the room has a source language. It
                // is the first argument to both formatting helpers below.
                if (sourceLanguage != null) {
                    fallbackName = sourceLanguage
                }
                // A translated text exists only when a target language is set and chatMessage.i
                // has an entry for it. Messages with h true go through a5.m_2.e, texts for which
                // mb.f_2.H returns true with "@@@" go through a5.m_2.f, and any other translation
                // passes unchanged.
                val translationLanguage = chatRoomDetail.e()
                val translatedText: String?
                if (translationLanguage != null) {
                    val translated = chatMessage.i?.get(translationLanguage)
                    if (translated != null) {
                        translatedText = if (chatMessage.h) {
                            a5.m_2.e(fallbackName, translated)
                        } else if (mb.f_2.H(chatMessage.g, "@@@", false)) {
                            a5.m_2.f(fallbackName, translated)
                        } else {
                            translated
                        }
                    } else {
                        translatedText = null
                    }
                } else {
                    translatedText = null
                }
                val emoticon = chatMessage.l
                n.X(763678723)
                // Menu order for this layout: copy only when g is non-empty, translate only when
                // chatRoomDetail.d() is true, then hide, which is always present. The copy lambda
                // also captures chatRoomDetail, so its invalidation includes that parameter's
                // composer check.
                val menuBuilder = kotlin.collections.s_2.l()
                n.X(763691656)
                if (chatMessage.g.length > 0) {
                    n.X(-1668016811)
                    val copyInvalid = n.i(chatMessage) or n.i(chatRoomDetail) or ((dirty and 0x380000) == 1048576)
                    var copyCached = n.L()
                    if (copyInvalid || copyCached === empty) {
                        copyCached = k7.a_2(chatMessage, chatRoomDetail, onAction, 2)
                        n.i0(copyCached)
                    }
                    val onCopy = copyCached as () -> Unit
                    n.s()
                    menuBuilder.add(com.mimeza.fromm.feature.chat.component.message.Q_2(onCopy))
                }
                n.s()
                n.X(763710494)
                if (chatRoomDetail.d()) {
                    n.X(-1667997632)
                    val translateInvalid = ((dirty and 0x380000) == 1048576) or n.i(chatMessage)
                    var translateCached = n.L()
                    if (translateInvalid || translateCached === empty) {
                        translateCached = h7.d_2(onAction, chatMessage, 23)
                        n.i0(translateCached)
                    }
                    val onTranslate = translateCached as () -> Unit
                    n.s()
                    menuBuilder.add(com.mimeza.fromm.feature.chat.component.message.P_2(onTranslate))
                }
                n.s()
                n.X(-1667987762)
                val actionChanged = dirty and 0x380000
                val hideInvalid = (actionChanged == 1048576) or n.i(chatMessage)
                var hideCached = n.L()
                if (hideInvalid || hideCached === empty) {
                    hideCached = h7.d_2(onAction, chatMessage, 24)
                    n.i0(hideCached)
                }
                val onHide = hideCached as () -> Unit
                n.s()
                menuBuilder.add(HideItem(onHide))
                val menuItems = kotlin.collections.s_2.h(menuBuilder)
                n.s()
                n.X(763735488)
                val longPressInvalid = (actionChanged == 1048576) or n.i(chatMessage)
                var longPressCached = n.L()
                if (longPressInvalid || longPressCached === empty) {
                    longPressCached = h7.d_2(onAction, chatMessage, 25)
                    n.i0(longPressCached)
                }
                val onLongPress = longPressCached as () -> Unit
                n.s()
                n.X(763732201)
                var profileCached = n.L()
                if (actionChanged == 1048576 || profileCached === empty) {
                    profileCached = k7.b_2(onAction, 3)
                    n.i0(profileCached)
                }
                val onProfileClick = profileCached as () -> Unit
                n.s()
                n.X(763743228)
                var contentCached = n.L()
                if (actionChanged == 1048576 || contentCached === empty) {
                    contentCached = k7.b_2(onAction, 4)
                    n.i0(contentCached)
                }
                val onContentClick = contentCached as () -> Unit
                n.s()
                // (dirty shr 6) and 0x1c00 moves fontSize's slot from bits 16–18 to bits 10–12 of
                // the callee's second flag word. The remaining flag values are literals.
                com.mimeza.fromm.feature.chat.component.message.z_2.r(
                    modifier, senderName, text, date, showTranslating, artiDisplayName, 0.0f, profileIcon,
                    searchKeyword, emoticon, menuItems, showTranslation, translatedText, fontSize, textColor, 0L,
                    false, onLongPress, onProfileClick, onContentClick, null, n, 6, (dirty shr 6) and 0x1c00,
                    1146944
                )
                n.s()
            } else if (chatMessage is k6.f_2) {
                n.X(-2093449149)
                // Two layouts. When chatRoomDetail.j is true and the sender id from h().b differs
                // from userId, the message uses the same text layout as above with artistName as
                // sender. Otherwise it uses the layout with the sender's nickname, the translated
                // nickname and whether userId sent it.
                if (chatRoomDetail.j && chatMessage.h().b != userId) {
                    n.X(-2089430557)
                    val languageCode = chatRoomDetail.b().a()
                    val text = k6.f_2.k(chatMessage, languageCode ?: "", null, 6)
                    val emoticon = chatMessage.k
                    val date = chatMessage.a()
                    val translationEnabled = chatRoomDetail.d()
                    // The third argument to chatMessage.i is true here and false in the other
                    // layout, with the same target language and translation switch.
                    val showTranslating = chatMessage.i(chatRoomDetail.e(), translationEnabled, true)
                    val textColor = (n.k(Q5.f_2.a) as R5.a_2).w()
                    val searchKeyword = (searchState as? SearchingState)?.a
                    val showTranslation = chatRoomDetail.d()
                    val sourceLanguage = chatRoomDetail.b().a()
                    val translatedText = chatMessage.l(sourceLanguage ?: fallbackName, chatRoomDetail.e())
                    n.X(763924322)
                    val messageOrDetailChanged = n.i(chatMessage) or n.i(chatRoomDetail)
                    val actionChanged = dirty and 0x380000
                    val copyInvalid = (actionChanged == 1048576) or messageOrDetailChanged
                    var copyCached = n.L()
                    if (copyInvalid || copyCached === empty) {
                        // Copy here uses k7.a_2 mode 1, where the other layout uses 0 and the text
                        // layout above uses 2. All three capture chatMessage, chatRoomDetail and
                        // onAction, and all three are invalidated by any of them.
                        copyCached = k7.a_2(chatMessage, chatRoomDetail, onAction, 1)
                        n.i0(copyCached)
                    }
                    val onCopy = copyCached as () -> Unit
                    n.s()
                    val copyItem = com.mimeza.fromm.feature.chat.component.message.Q_2(onCopy)
                    n.X(763935535)
                    val hideInvalid = (actionChanged == 1048576) or n.i(chatMessage)
                    var hideCached = n.L()
                    if (hideInvalid || hideCached === empty) {
                        hideCached = h7.d_2(onAction, chatMessage, 11)
                        n.i0(hideCached)
                    }
                    val onHide = hideCached as () -> Unit
                    n.s()
                    // This layout always lists copy and then hide, with no check on g and no
                    // translate item, unlike the conditional menu of the other layout.
                    val menuItems = kotlin.collections.s_2.u(*arrayOf<MessageClickHandler>(copyItem, HideItem(onHide)))
                    n.X(763945880)
                    val longPressInvalid = (actionChanged == 1048576) or n.i(chatMessage)
                    var longPressCached = n.L()
                    if (longPressInvalid || longPressCached === empty) {
                        longPressCached = h7.d_2(onAction, chatMessage, 12)
                        n.i0(longPressCached)
                    }
                    val onLongPress = longPressCached as () -> Unit
                    n.s()
                    n.X(763942441)
                    var profileCached = n.L()
                    if (actionChanged == 1048576 || profileCached === empty) {
                        profileCached = g7.b_2(onAction, 21)
                        n.i0(profileCached)
                    }
                    val onProfileClick = profileCached as () -> Unit
                    n.s()
                    n.X(763954492)
                    var contentCached = n.L()
                    if (actionChanged == 1048576 || contentCached === empty) {
                        contentCached = g7.b_2(onAction, 23)
                        n.i0(contentCached)
                    }
                    val onContentClick = contentCached as () -> Unit
                    n.s()
                    com.mimeza.fromm.feature.chat.component.message.z_2.r(
                        modifier, artistName, text, date, showTranslating, artiDisplayName, 0.0f, null,
                        searchKeyword, emoticon, menuItems, showTranslation, translatedText, fontSize, textColor, 0L,
                        false, onLongPress, onProfileClick, onContentClick, null, n, 6, (dirty shr 6) and 0x1c00,
                        1147072
                    )
                    n.s()
                } else {
                    n.X(-2093420815)
                    val languageCode = chatRoomDetail.b().a()
                    val text = k6.f_2.k(chatMessage, languageCode ?: "", null, 6)
                    val date = chatMessage.a()
                    val messageId = chatMessage.c()
                    val translationEnabled = chatRoomDetail.d()
                    val showTranslating = chatMessage.i(chatRoomDetail.e(), translationEnabled, false)
                    val searchKeyword = (searchState as? SearchingState)?.a
                    val showTranslation = chatRoomDetail.d()
                    val sourceLanguage = chatRoomDetail.b().a()
                    val translatedText = chatMessage.l(sourceLanguage ?: "", chatRoomDetail.e())
                    val senderNickname = chatMessage.h().c
                    val senderTranslations = chatMessage.h().d
                    val senderTranslation = senderTranslations?.get(chatRoomDetail.e())
                    // The translated sender name is used only when the sender's translation map
                    // has an entry for the target language and chatRoomDetail.d() is true;
                    // otherwise null.
                    val senderTranslatedName = if (senderTranslation == null || !chatRoomDetail.d()) null else senderTranslation
                    // isMine compares the sender id with userId. In this layout it can be true or
                    // false, since the first layout is taken only when the two differ and j is
                    // set.
                    val isMine = chatMessage.h().b == userId
                    val senderEmoticon = chatMessage.h().g
                    val emoticon = chatMessage.k
                    n.X(763806257)
                    val menuBuilder = kotlin.collections.s_2.l()
                    n.X(763820428)
                    if (chatMessage.g.length > 0) {
                        n.X(-1667887675)
                        val copyInvalid = n.i(chatMessage) or n.i(chatRoomDetail) or ((dirty and 0x380000) == 1048576)
                        var copyCached = n.L()
                        if (copyInvalid || copyCached === empty) {
                            copyCached = k7.a_2(chatMessage, chatRoomDetail, onAction, 0)
                            n.i0(copyCached)
                        }
                        val onCopy = copyCached as () -> Unit
                        n.s()
                        menuBuilder.add(com.mimeza.fromm.feature.chat.component.message.Q_2(onCopy))
                    }
                    n.s()
                    n.X(763840666)
                    if (chatRoomDetail.d()) {
                        n.X(-1667867096)
                        val translateInvalid = ((dirty and 0x380000) == 1048576) or n.i(chatMessage)
                        var translateCached = n.L()
                        if (translateInvalid || translateCached === empty) {
                            translateCached = h7.d_2(onAction, chatMessage, 7)
                            n.i0(translateCached)
                        }
                        val onTranslate = translateCached as () -> Unit
                        n.s()
                        menuBuilder.add(com.mimeza.fromm.feature.chat.component.message.P_2(onTranslate))
                    }
                    n.s()
                    n.X(-1667856330)
                    val actionChanged = dirty and 0x380000
                    val hideInvalid = (actionChanged == 1048576) or n.i(chatMessage)
                    var hideCached = n.L()
                    if (hideInvalid || hideCached === empty) {
                        hideCached = h7.d_2(onAction, chatMessage, 8)
                        n.i0(hideCached)
                    }
                    val onHide = hideCached as () -> Unit
                    n.s()
                    menuBuilder.add(HideItem(onHide))
                    val menuItems = kotlin.collections.s_2.h(menuBuilder)
                    n.s()
                    n.X(763867588)
                    val longPressInvalid = (actionChanged == 1048576) or n.i(chatMessage)
                    var longPressCached = n.L()
                    if (longPressInvalid || longPressCached === empty) {
                        longPressCached = h7.d_2(onAction, chatMessage, 9)
                        n.i0(longPressCached)
                    }
                    val onLongPress = longPressCached as () -> Unit
                    n.s()
                    n.X(763864265)
                    var profileCached = n.L()
                    if (actionChanged == 1048576 || profileCached === empty) {
                        profileCached = g7.b_2(onAction, 18)
                        n.i0(profileCached)
                    }
                    val onProfileClick = profileCached as () -> Unit
                    n.s()
                    n.X(763872683)
                    val contentInvalid = (actionChanged == 1048576) or n.i(chatMessage)
                    var contentCached = n.L()
                    if (contentInvalid || contentCached === empty) {
                        contentCached = h7.d_2(onAction, chatMessage, 10)
                        n.i0(contentCached)
                    }
                    val onContentClick = contentCached as () -> Unit
                    n.s()
                    n.X(763877916)
                    var senderCached = n.L()
                    if (actionChanged == 1048576 || senderCached === empty) {
                        senderCached = g7.b_2(onAction, 19)
                        n.i0(senderCached)
                    }
                    val onSenderClick = senderCached as () -> Unit
                    n.s()
                    // (dirty shl 9) and 0xe000000 moves fontSize's bits 16–18 to bits 25–27 of the
                    // callee's second flag word; the first flag word is 0.
                    com.mimeza.fromm.feature.chat.component.message.z_2.o(
                        artistName, text, senderNickname, date, showTranslating, null, emoticon, isMine,
                        artiDisplayName, 0.0f, searchKeyword, messageId, senderEmoticon, menuItems, showTranslation,
                        translatedText, senderTranslatedName, fontSize, 0L, onLongPress, onProfileClick,
                        onContentClick, onSenderClick, n, 0, (dirty shl 9) and 0xe000000, 525856
                    )
                    n.s()
                }
                n.s()
            } else if (chatMessage is k6.j) {
                n.X(-2087057104)
                val content = chatMessage.h
                val size = chatMessage.i
                val date = chatMessage.a()
                val messageId = chatMessage.c()
                n.X(763973799)
                val actionChanged = dirty and 0x380000
                val hideInvalid = (actionChanged == 1048576) or n.i(chatMessage)
                var hideCached = n.L()
                if (hideInvalid || hideCached === empty) {
                    hideCached = h7.d_2(onAction, chatMessage, 13)
                    n.i0(hideCached)
                }
                val onHide = hideCached as () -> Unit
                n.s()
                val menuItems = kotlin.collections.s_2.t(HideItem(onHide))
                n.X(763980073)
                var profileCached = n.L()
                if (actionChanged == 1048576 || profileCached === empty) {
                    profileCached = g7.b_2(onAction, 24)
                    n.i0(profileCached)
                }
                val onProfileClick = profileCached as () -> Unit
                n.s()
                n.X(763983292)
                val contentInvalid = (actionChanged == 1048576) or n.i(chatMessage)
                var contentCached = n.L()
                if (contentInvalid || contentCached === empty) {
                    contentCached = h7.d_2(onAction, chatMessage, 14)
                    n.i0(contentCached)
                }
                val onContentClick = contentCached as () -> Unit
                n.s()
                com.mimeza.fromm.feature.chat.component.message.z_2.s(
                    content, size, artiDisplayName, artistName, date, messageId, menuItems,
                    onProfileClick, onContentClick, n, 6
                )
                n.s()
            } else if (chatMessage is k6.l_2) {
                n.X(-2086042629)
                // The notice depends only on the ordinal of chatMessage.e: 0 and 1 pick different
                // string resources. Any other ordinal pairs its group with n.s() and then throws
                // NoWhenBranchMatchedException.
                val ordinal = chatMessage.e.ordinal
                val notice: String
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        n.X(763994131)
                        n.s()
                        throw NoWhenBranchMatchedException()
                    }
                    n.X(-2085727762)
                    notice = coil3.network.g_2.L(2131951934, n)
                    n.s()
                } else {
                    n.X(-2085902478)
                    notice = coil3.network.g_2.L(2131951878, n)
                    n.s()
                }
                com.mimeza.fromm.feature.chat.component.message.z_2.d(0, n, null, notice)
                n.s()
            } else if (chatMessage is k6.m_2) {
                // The notice string is d1.b_2.C applied to chatMessage.a() and the current
                // context, and this layout has no callbacks or menu.
                n.X(-2085535407)
                com.mimeza.fromm.feature.chat.component.message.z_2.d(
                    0, n, null,
                    d1.b_2.C(chatMessage.a(), n.k(AndroidCompositionLocals_androidKt.b) as Context)
                )
                n.s()
            } else if (chatMessage is k6.o_2) {
                n.X(-2085358273)
                val date = chatMessage.a()
                val text = coil3.network.g_2.L(2131951866, n)
                n.X(764021756)
                var clickCached = n.L()
                // The only callback captures onAction alone, so it is rebuilt only when onAction's
                // slot holds 1048576 or the slot holds the sentinel.
                if ((dirty and 0x380000) == 1048576 || clickCached === empty) {
                    clickCached = g7.b_2(onAction, 25)
                    n.i0(clickCached)
                }
                val onClick = clickCached as () -> Unit
                n.s()
                com.mimeza.fromm.feature.chat.component.message.z_2.z(
                    modifier, date, text, null, 0, null, null, onClick, n, 6, 248
                )
                n.s()
            } else if (chatMessage is k6.s_2) {
                n.X(-2084971083)
                val text = chatMessage.h
                val date = chatMessage.a()
                val searchKeyword = (searchState as? SearchingState)?.a
                val emoticon = chatMessage.k
                n.X(764038596)
                val menuBuilder = kotlin.collections.s_2.l()
                n.X(764052852)
                // Copy is offered only when the text h is non-empty, and hide always follows it.
                // The long-press callback below captures only onAction.
                if (text.length > 0) {
                    n.X(-1667655640)
                    val copyInvalid = ((dirty and 0x380000) == 1048576) or n.i(chatMessage)
                    var copyCached = n.L()
                    if (copyInvalid || copyCached === empty) {
                        copyCached = h7.d_2(onAction, chatMessage, 15)
                        n.i0(copyCached)
                    }
                    val onCopy = copyCached as () -> Unit
                    n.s()
                    menuBuilder.add(com.mimeza.fromm.feature.chat.component.message.Q_2(onCopy))
                }
                n.s()
                n.X(-1667644722)
                val actionChanged = dirty and 0x380000
                val hideInvalid = (actionChanged == 1048576) or n.i(chatMessage)
                var hideCached = n.L()
                if (hideInvalid || hideCached === empty) {
                    hideCached = h7.d_2(onAction, chatMessage, 16)
                    n.i0(hideCached)
                }
                val onHide = hideCached as () -> Unit
                n.s()
                menuBuilder.add(HideItem(onHide))
                val menuItems = kotlin.collections.s_2.h(menuBuilder)
                n.s()
                n.X(764075228)
                var longPressCached = n.L()
                if (actionChanged == 1048576 || longPressCached === empty) {
                    longPressCached = g7.b_2(onAction, 26)
                    n.i0(longPressCached)
                }
                val onLongPress = longPressCached as () -> Unit
                n.s()
                com.mimeza.fromm.feature.chat.component.message.z_2.A(
                    modifier, text, date, searchKeyword, null, emoticon, menuItems, null, fontSize, 0L, 0L,
                    null, null, null, onLongPress, n, ((dirty shl 9) and 0xe000000) or 6, 16016
                )
                n.s()
            } else if (chatMessage is k6.i_2) {
                n.X(-2083344265)
                val date = chatMessage.a()
                // Uses the same layout call as k6.b_2 but with a null menu and its own string
                // resource and callback codes. k6.g_2 below differs only in its string and in
                // using k7.b_2 mode 0 for the content click.
                val text = coil3.network.g_2.L(2131951910, n)
                n.X(764088873)
                val actionChanged = dirty and 0x380000
                var profileCached = n.L()
                if (actionChanged == 1048576 || profileCached === empty) {
                    profileCached = g7.b_2(onAction, 27)
                    n.i0(profileCached)
                }
                val onProfileClick = profileCached as () -> Unit
                n.s()
                n.X(764091932)
                var contentCached = n.L()
                if (actionChanged == 1048576 || contentCached === empty) {
                    contentCached = g7.b_2(onAction, 28)
                    n.i0(contentCached)
                }
                val onContentClick = contentCached as () -> Unit
                n.s()
                com.mimeza.fromm.feature.chat.component.message.z_2.q(
                    modifier, artistName, date, text, 0.0f, artiDisplayName, 0L, 0L,
                    null, 0, null, onProfileClick, onContentClick, n, 6, 2000
                )
                n.s()
            } else if (chatMessage is k6.g_2) {
                n.X(-2082827619)
                val date = chatMessage.a()
                val text = coil3.network.g_2.L(2131951922, n)
                n.X(764105353)
                val actionChanged = dirty and 0x380000
                var profileCached = n.L()
                if (actionChanged == 1048576 || profileCached === empty) {
                    profileCached = g7.b_2(onAction, 29)
                    n.i0(profileCached)
                }
                val onProfileClick = profileCached as () -> Unit
                n.s()
                n.X(764108412)
                var contentCached = n.L()
                if (actionChanged == 1048576 || contentCached === empty) {
                    contentCached = k7.b_2(onAction, 0)
                    n.i0(contentCached)
                }
                val onContentClick = contentCached as () -> Unit
                n.s()
                com.mimeza.fromm.feature.chat.component.message.z_2.q(
                    modifier, artistName, date, text, 0.0f, artiDisplayName, 0L, 0L,
                    null, 0, null, onProfileClick, onContentClick, n, 6, 2000
                )
                n.s()
            } else {
                // The listed classes open and pair a group and render nothing. A class that no
                // branch above handles and that is not listed here pairs its group and then throws
                // NoWhenBranchMatchedException.
                if (chatMessage !is k6.c_2 && chatMessage !is k6.p_2 &&
                    chatMessage !is k6.r_2 && chatMessage !is k6.t_2 &&
                    chatMessage !is k6.q_2
                ) {
                    n.X(763532008)
                    n.s()
                    throw NoWhenBranchMatchedException()
                }
                n.X(-2082218965)
                n.s()
            }
        }
    }
    // Reached after every branch except the early return, and it registers the rerun through f,
    // the same member the early return uses.
    val scope = n.t()
    if (scope != null) {
        scope.f { restartComposer: androidx.compose.runtime.j, _: Int ->
            TextMessageContent(
                chatMessage,
                chatRoomDetail,
                playingMessages,
                userId,
                searchState,
                fontSize,
                onAction,
                restartComposer,
                changed or 1
            )
        }
    }
}

/**
 * Hosts a navigation graph whose start destination is "main" on a nav controller obtained through
 * the composer. The graph builder from settings.route.a_2 captures the controller, every feature
 * object and both callbacks. It is reused unless one of those is flagged, a composer check on them
 * or on the string "1.2.5" returns true, or the slot holds the sentinel.
 */
fun ProfileScreen(
    activity: SettingsActivity,
    appFeature: com.mimeza.fromm.fan.a_2,
    fanProfileFeature: ProfileLauncher,
    urlManager: FanState,
    teenModeFeature: ChatContext,
    showDialog: (Any?) -> Unit,
    showSnackBar: (Any?) -> Unit,
    composer: androidx.compose.runtime.j,
    changed: Int
) {
    val n = composer as androidx.compose.runtime.n_2
    n.Z(972136999)
    var dirty = if ((changed and 6) == 0) (if (n.i(activity)) 4 else 2) or changed else changed
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (n.i(appFeature)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (n.i(fanProfileFeature)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        // urlManager's slot uses n.g when bit 0x1000 of changed is clear and n.i when it is set.
        // The invalidation below follows the same split: it accepts the higher slot value 2048, or
        // with 0x1000 set a true n.i(urlManager).
        val urlManagerChanged = if ((changed and 0x1000) == 0) n.g(urlManager) else n.i(urlManager)
        dirty = dirty or (if (urlManagerChanged) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (n.i(teenModeFeature)) 16384 else 8192)
    }
    if ((0x30000 and changed) == 0) {
        dirty = dirty or (if (n.i(showDialog)) 131072 else 65536)
    }
    if ((0x180000 and changed) == 0) {
        dirty = dirty or (if (n.i(showSnackBar)) 1048576 else 524288)
    }
    // There are seven slots under the same rule as above. Skipping requires every lower value set,
    // bit 0 clear and app.navigation3.B() returning true.
    if ((0x92493 and dirty) == 599186 && app.navigation3.B()) {
        n.R()
    } else {
        // The controller is created with an empty array of extra navigators; the graph lambda
        // below captures it, so a composer check returning true on it also rebuilds the graph.
        val navController = androidx.navigation.compose.o_2.i(arrayOf<app.navigation3.K_2>(), n)
        n.X(2019570159)
        val versionOrControllerChanged = n.g("1.2.5") or n.i(navController)
        val invalid = ((dirty and 0x1c00) == 2048 || ((dirty and 0x1000) != 0 && n.i(urlManager))) or
            versionOrControllerChanged or n.i(appFeature) or n.i(activity) or n.i(fanProfileFeature) or
            n.i(teenModeFeature) or ((0x70000 and dirty) == 131072) or ((dirty and 0x380000) == 1048576)
        var graphCached = n.L()
        if (invalid || graphCached === androidx.compose.runtime.i_2.a) {
            graphCached = com.mimeza.fromm.feature.fan.settings.route.a_2(
                navController, urlManager, appFeature, activity, fanProfileFeature, teenModeFeature,
                showDialog, showSnackBar
            )
            n.i0(graphCached)
        }
        val graphBuilder = graphCached as (Any?) -> Unit
        // n.p(false) is paired with n.X(2019570159) and closes that bracket before the host call,
        // so the cached lookup and the host stay in separate groups.
        n.p(false)
        androidx.navigation.compose.o_2.d(navController, "main", null, null, null, null, null, null, graphBuilder, n, 0, 1020)
    }
    val scope = n.t()
    if (scope != null) {
        scope.d = { restartComposer: androidx.compose.runtime.j, _: Int ->
            ProfileScreen(
                activity,
                appFeature,
                fanProfileFeature,
                urlManager,
                teenModeFeature,
                showDialog,
                showSnackBar,
                restartComposer,
                changed or 1
            )
        }
    }
}

/**
 * Resolves the intro view model and wires it up. Y0.a_2.e gets an effect lambda built from the
 * view model and handleEffect, plus an error lambda from F7.a_2, and s_2.c gets two click lambdas
 * built with modes 0 and 1. A caller-supplied viewModel is used only when bit 0 of changed is set
 * and n.z() returns false; on every other call the view model comes from the current
 * ViewModelStoreOwner.
 */
fun AuthIntroEffectHandler(
    handleEffect: (Any?) -> Unit,
    viewModel: com.mimeza.fromm.feature.fan.auth.screen.intro.n_2?,
    composer: androidx.compose.runtime.j,
    changed: Int
) {
    val n = composer as androidx.compose.runtime.n_2
    n.Z(-155833251)
    // viewModel's slot is forced to its lower value 0x10. So only handleEffect's slot and bit 0
    // decide the skip test, which requires 0x13 masked to equal 0x12.
    val dirty = (if (n.i(handleEffect)) 4 else 2) or changed or 0x10
    val resolvedViewModel: com.mimeza.fromm.feature.fan.auth.screen.intro.n_2?
    if ((dirty and 0x13) == 18 && app.navigation3.B()) {
        n.R()
        resolvedViewModel = viewModel
    } else {
        n.T()
        val dirtyAfterDefaults: Int
        val vm: com.mimeza.fromm.feature.fan.auth.screen.intro.n_2
        // On this path viewModel must be non-null, because the !! below throws
        // NullPointerException otherwise.
        if ((changed and 1) != 0 && !n.z()) {
            n.R()
            dirtyAfterDefaults = dirty and 0x70.inv()
            vm = viewModel!!
        } else {
            n.Y(1890788296)
            // Without a ViewModelStoreOwner in scope this throws IllegalStateException. The
            // creation extras come from the owner when it is an androidx.lifecycle.k, and from
            // U0.a_2.b otherwise.
            val owner = V0.a_2.a(n)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val factory = Lb.a_2.w(owner, n)
            n.Y(1729797275)
            val extras = if (owner is androidx.lifecycle.k) owner.defaultViewModelCreationExtras else U0.a_2.b
            val created = Y0.a_2.O(
                com.mimeza.fromm.feature.fan.auth.screen.intro.n_2::class.java, owner, factory, extras, n
            )
            n.p(false)
            n.p(false)
            vm = created as com.mimeza.fromm.feature.fan.auth.screen.intro.n_2
            dirtyAfterDefaults = dirty and 0x70.inv()
        }
        resolvedViewModel = vm
        n.q()
        n.X(-1849103322)
        // 0x70.inv() removed the view model's slot earlier, so the flags read here are
        // handleEffect's: the effect lambda is rebuilt when that slot holds exactly 4, when the
        // composer check on vm returns true, or when the slot holds the sentinel.
        val effectInvalid = ((dirtyAfterDefaults and 0xe) == 4) or n.i(vm)
        var effectCached = n.L()
        val empty = androidx.compose.runtime.i_2.a
        if (effectInvalid || effectCached === empty) {
            effectCached = com.mimeza.fromm.feature.fan.auth.screen.intro.i_2(vm, handleEffect)
            n.i0(effectCached)
        }
        val onEffect = effectCached as (Any?) -> Unit
        n.p(false)
        n.X(-1849099016)
        val errorInvalid = n.i(vm)
        var errorCached = n.L()
        if (errorInvalid || errorCached === empty) {
            errorCached = F7.a_2(20, vm)
            n.i0(errorCached)
        }
        val onError = errorCached as (Any?) -> Unit
        n.p(false)
        // The effect and error lambdas are the only non-default arguments; the 0 and 121 flag
        // words are literals independent of dirty.
        Y0.a_2.e(null, onEffect, onError, null, null, null, null, n, 0, 121)
        n.X(-1849095142)
        val firstInvalid = n.i(vm)
        var firstCached = n.L()
        if (firstInvalid || firstCached === empty) {
            firstCached = com.mimeza.fromm.feature.fan.auth.screen.intro.j(vm, 0)
            n.i0(firstCached)
        }
        val onPrimaryClick = firstCached as () -> Unit
        n.p(false)
        n.X(-1849092006)
        val secondInvalid = n.i(vm)
        var secondCached = n.L()
        if (secondInvalid || secondCached === empty) {
            secondCached = com.mimeza.fromm.feature.fan.auth.screen.intro.j(vm, 1)
            n.i0(secondCached)
        }
        val onSecondaryClick = secondCached as () -> Unit
        n.p(false)
        // Both click lambdas capture only the view model, so the composer check on vm and the
        // sentinel are their only invalidation.
        kotlin.collections.s_2.c(0, n, null, onPrimaryClick, onSecondaryClick)
    }
    val scope = n.t()
    if (scope != null) {
        scope.d = { restartComposer: androidx.compose.runtime.j, _: Int ->
            AuthIntroEffectHandler(
                handleEffect,
                resolvedViewModel,
                restartComposer,
                changed or 1
            )
        }
    }
}

/**
 * Shows a column with a Lottie animation, a title, a description, a red info box, a weighted
 * spacer and a paragraph in which one substring is drawn in an accent color, then a bottom spacer.
 */
fun LoadingScreen(modifier: androidx.compose.ui.s_2?, composer: androidx.compose.runtime.j, changed: Int) {
    val n = composer as androidx.compose.runtime.n_2
    n.Z(-1030219729)
    // The test that follows, ((changed or 6) and 3) == 2, reduces to bit 0 of changed being clear:
    // the or sets bit 1 and the mask drops bit 2. So changed = 0 gives 2 and skips, changed = 1
    // gives 3 and rebuilds, and modifier never enters the test. resultModifier is the value the
    // rerun passes on.
    val resultModifier: androidx.compose.ui.s_2?
    if (((changed or 6) and 3) == 2 && app.navigation3.B()) {
        n.R()
        resultModifier = modifier
    } else {
        // The composition comes from a raw resource through the Lottie compose helper; its value
        // is cast to e3.a_2? when passed, so a not-yet-loaded composition passes null.
        val composition = com.airbnb.lottie.compose.a_2.g(com.airbnb.lottie.compose.j(2131886107), n)
        val columnModifier = androidx.compose.foundation.layout.b_2.v(
            androidx.compose.foundation.g_2.f(V_2.c, n.consume(LocalAppColors).u(), androidx.compose.ui.graphics.w_2.a),
            24f, 0.0f, 2
        )
        val horizontal = androidx.compose.ui.d_2.n
        val columnPolicy = androidx.compose.foundation.layout.q_2.a(
            androidx.compose.foundation.layout.h_2.c, horizontal, n, 48
        )
        val compositeKey = n.P
        val localMap = n.m()
        val materialized = androidx.compose.ui.a_2.c(n, columnModifier)
        val nodeFactory = androidx.compose.ui.node.g_2.b
        n.b0()
        // When n.O is true the node is obtained with n.l and the node factory, otherwise with
        // n.l0. The four calls after that pass, in order, the column policy, the local map from
        // n.m(), the composite key (only when n.O is true or n.L() differs from n.P) and the
        // materialized modifier. Every layout node in this file repeats this exact sequence.
        if (n.O) {
            n.l(nodeFactory)
        } else {
            n.l0()
        }
        androidx.compose.runtime.b_2.A(n, columnPolicy, androidx.compose.ui.node.g_2.f)
        androidx.compose.runtime.b_2.A(n, localMap, androidx.compose.ui.node.g_2.e)
        val setCompositeKey = androidx.compose.ui.node.g_2.i
        if (n.O || n.L() != compositeKey) {
            A5.f_2.x(compositeKey, n, compositeKey, setCompositeKey)
        }
        androidx.compose.runtime.b_2.A(n, materialized, androidx.compose.ui.node.g_2.c)
        val animationModifier = V_2.d(V_2.a, 240f)
        com.airbnb.lottie.compose.a_2.a(
            composition.value as e3.a_2?, animationModifier, false, false, 0.0f, Int.MAX_VALUE, false,
            false, false, false, null, false, false, null, null, false, false, null, false, null, n, 1572912,
            0, 0, 4194236
        )
        val title = coil3.network.g_2.L(2131952919, n)
        val titleStyle = n.consume(LocalAppTypography).f
        p0_2.b(
            title, null, n.consume(LocalAppColors).z(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            titleStyle, n, 0, 0, 65530
        )
        val spacing = 10f
        val base = androidx.compose.ui.p_2.b
        val description = cn.jiguang.ab.r_2.g(base, spacing, n, 2131952920, n)
        val descriptionStyle = n.consume(LocalAppTypography).o
        p0_2.b(
            description, null, n.consume(LocalAppColors).C(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
            descriptionStyle, n, 0, 0, 65530
        )
        a5.m_2.d(null, cn.jiguang.ab.r_2.g(base, spacing, n, 2131952921, n), InfoBoxStyle.RED, null, n, 384, 9)
        androidx.compose.foundation.layout.b_2.e(n, androidx.compose.foundation.layout.s_2.b(base, 1.0f))
        n.X(1505437204)
        val builder = androidx.compose.ui.text.d_2()
        val fullText = coil3.network.g_2.L(2131952922, n)
        val highlight = coil3.network.g_2.L(2131952923, n)
        // highlightStart comes from mb.f_2.Q, and highlightEnd = start + highlight length.
        // Together they cut fullText into the part before, the styled highlight and the part
        // after. With start 9 and a five-character highlight, end is 14 and everything from index
        // 14 on is appended unstyled.
        val highlightStart = mb.f_2.Q(fullText, highlight, 0, false, 6)
        val highlightEnd = highlight.length + highlightStart
        builder.c(fullText.substring(0, highlightStart))
        val fontFamily = n.consume(LocalAppTypography).p.a.f
        val fontSize = n.consume(LocalAppTypography).p.a.b
        val fontWeight = n.consume(LocalAppTypography).p.a.c
        val highlightColor = n.consume(LocalAppColors).A()
        val styleIndex = builder.g(
            I_2(highlightColor, fontSize, fontWeight, null, null, fontFamily, null, 0L, null, null, null, 0L, null, null, 65496)
        )
        // try/finally makes sure the index returned by builder.g is passed to builder.e even when
        // appending the highlight throws. So the trailing text is always appended after that call.
        try {
            builder.c(highlight)
        } finally {
            builder.e(styleIndex)
        }
        builder.c(fullText.substring(highlightEnd))
        val annotated = builder.h()
        n.p(false)
        val bodyStyle = n.consume(LocalAppTypography).r
        val bodyColor = n.consume(LocalAppColors).C()
        // After a rebuild, resultModifier is p_2.b, and that is what the rerun lambda passes,
        // rather than the modifier argument.
        resultModifier = base
        p0_2.c(
            annotated, null, bodyColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
            bodyStyle, n, 0, 0, 131066
        )
        androidx.compose.foundation.layout.b_2.e(n, V_2.d(resultModifier, 34f))
        n.p(true)
    }
    val scope = n.t()
    if (scope != null) {
        scope.d = { restartComposer: androidx.compose.runtime.j, _: Int ->
            LoadingScreen(resultModifier, restartComposer, changed or 1)
        }
    }
}

/**
 * Draws one selectable row: a rounded border whose color depends on selected, a click handler from
 * onClick, and an optional 48-unit image with a spacer. Then comes the item name in a weighted
 * text that fills the remaining width, and a check-icon box while selected.
 */
fun SelectableItemRow(
    item: p6.b_2,
    selected: Boolean,
    onClick: () -> Unit,
    composer: androidx.compose.runtime.j,
    changed: Int
) {
    val n = composer as androidx.compose.runtime.n_2
    n.Z(-677482464)
    val dirty = changed or (if (n.i(item)) 4 else 2) or (if (n.h(selected)) 32 else 16) or
        (if (n.i(onClick)) 256 else 128)
    // There are three slots. The skip test needs item, selected and onClick all at their lower
    // values and bit 0 clear (0x93 masked equals 0x92).
    if ((dirty and 0x93) == 146 && app.navigation3.B()) {
        n.R()
    } else {
        val borderColor: Long
        // The two colors come from different theme getters, j() when selected and l() otherwise,
        // each under its own group key.
        if (selected) {
            n.X(-246607688)
            borderColor = (n.k(Q5.f_2.a) as R5.a_2).j()
        } else {
            n.X(-246606604)
            borderColor = (n.k(Q5.f_2.a) as R5.a_2).l()
        }
        n.p(false)
        val fillMaxWidth = V_2.a
        val iconSize = 20f
        val padded = androidx.compose.foundation.layout.b_2.u(fillMaxWidth, iconSize, 4f)
        val cornerRadius = 12f
        val rowModifier = androidx.compose.foundation.layout.b_2.t(
            androidx.compose.foundation.g_2.l(
                androidx.compose.foundation.g_2.h(
                    androidx.compose.ui.draw.e_2.b(padded, z.e_2.a(cornerRadius)),
                    1f, borderColor, z.e_2.a(cornerRadius)
                ),
                null, false, onClick, 7
            ),
            16f
        )
        val vertical = androidx.compose.ui.d_2.k
        val rowPolicy = S_2.a(androidx.compose.foundation.layout.h_2.a, vertical, n, 48)
        val compositeKey = n.P
        val localMap = n.m()
        val materialized = androidx.compose.ui.a_2.c(n, rowModifier)
        val nodeFactory = androidx.compose.ui.node.g_2.b
        n.b0()
        if (n.O) {
            n.l(nodeFactory)
        } else {
            n.l0()
        }
        val setPolicy = androidx.compose.ui.node.g_2.f
        androidx.compose.runtime.b_2.A(n, rowPolicy, setPolicy)
        val setLocalMap = androidx.compose.ui.node.g_2.e
        androidx.compose.runtime.b_2.A(n, localMap, setLocalMap)
        val setCompositeKey = androidx.compose.ui.node.g_2.i
        if (n.O || n.L() != compositeKey) {
            A5.f_2.x(compositeKey, n, compositeKey, setCompositeKey)
        }
        val setModifier = androidx.compose.ui.node.g_2.c
        androidx.compose.runtime.b_2.A(n, materialized, setModifier)
        n.X(1644214213)
        // The image and its spacer are added only when item.c is non-empty. An empty string leaves
        // the name as the first child of the row.
        val imageUrlLength = item.c.length
        val base = androidx.compose.ui.p_2.b
        if (imageUrlLength > 0) {
            // Signed CDN access parameters are appended to the image URL.
            val builtUri = Uri.parse(item.c)
                .buildUpon()
                .appendQueryParameter("Policy", Lb.a_2.c)
                .appendQueryParameter("Signature", Lb.a_2.d)
                .appendQueryParameter("Key-Pair-Id", Lb.a_2.e)
                .build()
            coil3.compose.m_2.a(
                builtUri, null, androidx.compose.ui.draw.e_2.b(V_2.j(base, 48f), z.e_2.a), null,
                androidx.compose.ui.layout.e_2.a, n, 1572912, 1976
            )
            androidx.compose.foundation.layout.b_2.e(n, V_2.m(base, cornerRadius))
        }
        n.p(false)
        val name = item.b
        val nameStyle = (n.k(Q5.f_2.b) as Q5.b_2).k
        val colors = Q5.f_2.a
        val nameColor = (n.k(colors) as R5.a_2).z()
        if (!(1.0f > 0.0)) {
            y.a_2.a("invalid weight; must be greater than zero")
        }
        p0_2.b(
            name, LayoutWeightElement(1.0f, true), nameColor, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1,
            0, null, nameStyle, n, 0, 3120, 55288
        )
        n.X(1644236452)
        // The check box exists only while selected, so toggling selected adds or removes a node.
        // The box repeats the row's node sequence with its own key, local map and modifier.
        if (selected) {
            val checkModifier = androidx.compose.foundation.g_2.f(
                androidx.compose.ui.draw.e_2.b(V_2.j(base, iconSize), z.e_2.a),
                (n.k(colors) as R5.a_2).j(), androidx.compose.ui.graphics.w_2.a
            )
            val boxPolicy = androidx.compose.foundation.layout.l_2.d(androidx.compose.ui.d_2.e, false)
            val boxKey = n.P
            val boxLocalMap = n.m()
            val boxMaterialized = androidx.compose.ui.a_2.c(n, checkModifier)
            n.b0()
            if (n.O) {
                n.l(nodeFactory)
            } else {
                n.l0()
            }
            androidx.compose.runtime.b_2.A(n, boxPolicy, setPolicy)
            androidx.compose.runtime.b_2.A(n, boxLocalMap, setLocalMap)
            if (n.O || n.L() != boxKey) {
                A5.f_2.x(boxKey, n, boxKey, setCompositeKey)
            }
            androidx.compose.runtime.b_2.A(n, boxMaterialized, setModifier)
            val checkIcon = a5.m_2.v(2131231015, 0, n)
            val tint = androidx.compose.ui.graphics.q_2.d
            androidx.compose.material3.x_2.a(checkIcon, "selected", V_2.j(base, cornerRadius), tint, n, 3504, 0)
            n.p(true)
        }
        n.p(false)
        n.p(true)
    }
    val scope = n.t()
    if (scope != null) {
        scope.d = { restartComposer: androidx.compose.runtime.j, _: Int ->
            SelectableItemRow(
                item,
                selected,
                onClick,
                restartComposer,
                changed or 1
            )
        }
    }
}

/**
 * Resolves the goodbye view model, collects viewModel.c into n0, and passes derived values to
 * GoodbyeContent with an event lambda built from the view model. Its effect lambda captures
 * navigateBack and navigation and goes to Y0.a_2.e.
 */
fun GoodbyeRoute(
    vm: com.mimeza.fromm.feature.frienddetail.screen.goodbye.v_2?,
    navigateBack: (Any?) -> Unit,
    navigation: (Any?) -> Unit,
    composer: androidx.compose.runtime.j,
    changed: Int
) {
    val n = composer as androidx.compose.runtime.n_2
    n.Z(-627737672)
    // vm's slot is fixed at its lower value 2, so navigateBack (16/32), navigation (128/256) and
    // bit 0 of changed decide the skip test, which requires 0x93 masked to equal 0x92.
    val dirty = changed or 2 or (if (n.i(navigateBack)) 32 else 16) or (if (n.i(navigation)) 256 else 128)
    val resolvedVm: com.mimeza.fromm.feature.frienddetail.screen.goodbye.v_2?
    if ((dirty and 0x93) == 146 && app.navigation3.B()) {
        n.R()
        resolvedVm = vm
    } else {
        n.T()
        val dirtyAfterDefaults: Int
        val viewModel: com.mimeza.fromm.feature.frienddetail.screen.goodbye.v_2
        if ((changed and 1) != 0 && !n.z()) {
            n.R()
            dirtyAfterDefaults = dirty and 0xe.inv()
            viewModel = vm!!
        } else {
            n.Y(1890788296)
            val owner = V0.a_2.a(n)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val factory = Lb.a_2.w(owner, n)
            n.Y(1729797275)
            val extras = if (owner is androidx.lifecycle.k) owner.defaultViewModelCreationExtras else U0.a_2.b
            val created = Y0.a_2.O(
                com.mimeza.fromm.feature.frienddetail.screen.goodbye.v_2::class.java, owner, factory, extras, n
            )
            n.p(false)
            n.p(false)
            viewModel = created as com.mimeza.fromm.feature.frienddetail.screen.goodbye.v_2
            dirtyAfterDefaults = dirty and 0xe.inv()
        }
        resolvedVm = viewModel
        n.q()
        // Every read of n0.value below takes whatever state the collected flow holds at that
        // moment. Each field is read through its own cast.
        val n0 = androidx.lifecycle.compose.a_2.c(viewModel.c, n, 0, 7)
        n.X(162098164)
        // 0x380 == 256 is navigation's higher value and 0x70 == 32 is navigateBack's. Either one,
        // or a true composer check on the view model, rebuilds the effect lambda.
        val effectInvalid = ((dirtyAfterDefaults and 0x380) == 256) or
            (n.i(viewModel) or ((dirtyAfterDefaults and 0x70) == 32))
        var effectCached = n.L()
        val empty = androidx.compose.runtime.i_2.a
        if (effectInvalid || effectCached === empty) {
            effectCached = com.mimeza.fromm.feature.frienddetail.screen.goodbye.o_2(viewModel, navigateBack, navigation)
            n.i0(effectCached)
        }
        val onEffect = effectCached as (Any?) -> Unit
        n.p(false)
        Y0.a_2.e(null, onEffect, null, null, null, null, null, n, 0, 125)
        val value = n0.value as com.mimeza.fromm.feature.frienddetail.screen.goodbye.u_2
        // The submit button is enabled when value.d is at least the size of value.b, the list
        // passed on as otherReasons. d = 2 with three entries gives false, d = 3 gives true, and
        // an empty b gives true for any d ≥ 0.
        val isButtonEnabled = value.d >= value.b.size
        val maxCount = (n0.value as com.mimeza.fromm.feature.frienddetail.screen.goodbye.u_2).c
        val reasons = (n0.value as com.mimeza.fromm.feature.frienddetail.screen.goodbye.u_2).a
        val otherReasons = (n0.value as com.mimeza.fromm.feature.frienddetail.screen.goodbye.u_2).b
        val modifier = androidx.compose.foundation.layout.b_2.z(androidx.compose.ui.p_2.b)
        n.X(162154848)
        val eventInvalid = n.i(viewModel)
        var eventCached = n.L()
        if (eventInvalid || eventCached === empty) {
            eventCached = com.mimeza.fromm.feature.fan.settings.screen.emoticon.p_2(8, viewModel)
            n.i0(eventCached)
        }
        val onEvent = eventCached as (Any?) -> Unit
        n.p(false)
        // The null scroll state and flag word 32 leave GoodbyeContent to create its own scroll
        // state; only modifier, the lists and onEvent come from here.
        GoodbyeContent(isButtonEnabled, maxCount, reasons, otherReasons, modifier, null, onEvent, n, 0, 32)
    }
    val scope = n.t()
    if (scope != null) {
        scope.d = { restartComposer: androidx.compose.runtime.j, _: Int ->
            GoodbyeRoute(
                resolvedVm,
                navigateBack,
                navigation,
                restartComposer,
                changed or 1
            )
        }
    }
}

/**
 * Lays out the goodbye screen: a back button, a title and subtitle, then one row per chosen reason
 * followed by placeholder rows up to maxCount. After that come a divider, a heading with the other
 * reasons, and a bottom gradient above a submit button whose enabled state is isButtonEnabled. Bit
 * 0x40 of changedFlags marks onEvent as defaulted, and bit 0 lets a caller's scrollState be kept.
 */
fun GoodbyeContent(
    isButtonEnabled: Boolean,
    maxCount: Int,
    reasons: List<i6.a_2>,
    otherReasons: List<i6.a_2>,
    modifier: androidx.compose.ui.s_2,
    scrollState: androidx.compose.foundation.X_2?,
    onEvent: ((Any?) -> Unit)?,
    composer: androidx.compose.runtime.j,
    changed: Int,
    changedFlags: Int
) {
    val n = composer as androidx.compose.runtime.n_2
    n.Z(902778295)
    val enabledDirty = if ((changed and 6) == 0) (if (n.h(isButtonEnabled)) 4 else 2) or changed else changed
    // maxCount's slot is filled only when changed leaves it empty, while reasons and otherReasons
    // are checked on every call.
    var dirty = (if ((changed and 0x30) == 0) enabledDirty or (if (n.e(maxCount)) 32 else 16) else enabledDirty) or
        (if (n.i(reasons)) 256 else 128) or (if (n.i(otherReasons)) 2048 else 1024)
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (n.g(modifier)) 16384 else 8192)
    }
    // scrollState's slot (bits 16–18) is preset to its lower value 0x10000. For a defaulted
    // onEvent, 0x190000 also sets both of onEvent's bits (0x180000), so neither slot can block
    // skipping.
    val withScroll = 0x10000 or dirty
    val onEventDefault = changedFlags and 0x40
    val dirtyWithEvent: Int
    var currentOnEvent = onEvent
    if (onEventDefault != 0) {
        dirtyWithEvent = dirty or 0x190000
    } else {
        dirtyWithEvent = withScroll or (if (n.i(onEvent)) 1048576 else 524288)
    }
    // resolvedScroll is assigned on every path because the rerun lambda captures it.
    var resolvedScroll: androidx.compose.foundation.X_2?
    if ((0x92493 and dirtyWithEvent) == 599186 && app.navigation3.B()) {
        n.R()
        resolvedScroll = scrollState
    } else {
        n.T()
        val empty = androidx.compose.runtime.i_2.a
        val dirtyAfterDefaults: Int
        // The caller's scrollState is kept only when bit 0 of changedFlags is set and n.z()
        // returns false. Every other call replaces it with g_2.s(n), even when one was passed.
        if ((changedFlags and 1) != 0 && !n.z()) {
            n.R()
            dirtyAfterDefaults = dirtyWithEvent and 0x70000.inv()
            resolvedScroll = scrollState
        } else {
            resolvedScroll = androidx.compose.foundation.g_2.s(n)
            dirtyAfterDefaults = dirtyWithEvent and 0x70000.inv()
            if (onEventDefault != 0) {
                n.X(-505492345)
                // The default onEvent captures no parameter, so it is built once from
                // lifecycle.e_2(26) and rebuilt only when the slot holds the sentinel.
                var defaultCached = n.L()
                if (defaultCached === empty) {
                    defaultCached = com.mimeza.fromm.core.platform.lifecycle.e_2(26)
                    n.i0(defaultCached)
                }
                currentOnEvent = defaultCached as (Any?) -> Unit
                n.p(false)
            }
        }
        n.q()
        val fillMaxSize = V_2.c
        val sized = modifier.e(fillMaxSize)
        val colors = Q5.f_2.a
        val background = (n.k(colors) as R5.a_2).u()
        val rectangle = androidx.compose.ui.graphics.w_2.a
        val boxModifier = androidx.compose.foundation.g_2.f(sized, background, rectangle)
        val boxPolicy = androidx.compose.foundation.layout.l_2.d(androidx.compose.ui.d_2.a, false)
        val boxKey = n.P
        val boxLocalMap = n.m()
        val boxMaterialized = androidx.compose.ui.a_2.c(n, boxModifier)
        val nodeFactory = androidx.compose.ui.node.g_2.b
        n.b0()
        if (n.O) {
            n.l(nodeFactory)
        } else {
            n.l0()
        }
        val setPolicy = androidx.compose.ui.node.g_2.f
        androidx.compose.runtime.b_2.A(n, boxPolicy, setPolicy)
        val setLocalMap = androidx.compose.ui.node.g_2.e
        androidx.compose.runtime.b_2.A(n, boxLocalMap, setLocalMap)
        val setCompositeKey = androidx.compose.ui.node.g_2.i
        if (n.O || n.L() != boxKey) {
            A5.f_2.x(boxKey, n, boxKey, setCompositeKey)
        }
        val setModifier = androidx.compose.ui.node.g_2.c
        androidx.compose.runtime.b_2.A(n, boxMaterialized, setModifier)
        val verticalArrangement = androidx.compose.foundation.layout.h_2.c
        val start = androidx.compose.ui.d_2.m
        val columnPolicy = androidx.compose.foundation.layout.q_2.a(verticalArrangement, start, n, 0)
        val columnKey = n.P
        val columnLocalMap = n.m()
        val columnMaterialized = androidx.compose.ui.a_2.c(n, fillMaxSize)
        n.b0()
        if (n.O) {
            n.l(nodeFactory)
        } else {
            n.l0()
        }
        androidx.compose.runtime.b_2.A(n, columnPolicy, setPolicy)
        androidx.compose.runtime.b_2.A(n, columnLocalMap, setLocalMap)
        if (n.O || n.L() != columnKey) {
            A5.f_2.x(columnKey, n, columnKey, setCompositeKey)
        }
        androidx.compose.runtime.b_2.A(n, columnMaterialized, setModifier)
        n.X(578181372)
        // 1048576 is onEvent's higher value in bits 19–21. Every lambda below captures
        // currentOnEvent, so each one compares against this.
        val actionChanged = dirtyAfterDefaults and 0x380000
        var backCached = n.L()
        if (actionChanged == 1048576 || backCached === empty) {
            backCached = com.mimeza.fromm.feature.fan.settings.screen.alarm.h_2(currentOnEvent, 23)
            n.i0(backCached)
        }
        val onBack = backCached as () -> Unit
        n.p(false)
        val backIcon = com.mimeza.fromm.feature.frienddetail.screen.goodbye.b_2.a
        val buttonSize = 48f
        val base = androidx.compose.ui.p_2.b
        val iconModifier = V_2.j(base, buttonSize)
        Eb.g_2.e(null, null, K5.a_2(true, onBack, backIcon, iconModifier), null, n, 0, 11)
        // resolvedScroll is non-null whenever it came from g_2.s(n). On the path that keeps the
        // caller's value, a null scrollState makes !! throw.
        val scrollModifier = androidx.compose.foundation.g_2.t(fillMaxSize, resolvedScroll!!, true)
        val scrollPolicy = androidx.compose.foundation.layout.q_2.a(verticalArrangement, start, n, 0)
        val scrollKey = n.P
        val scrollLocalMap = n.m()
        val scrollMaterialized = androidx.compose.ui.a_2.c(n, scrollModifier)
        n.b0()
        if (n.O) {
            n.l(nodeFactory)
        } else {
            n.l0()
        }
        androidx.compose.runtime.b_2.A(n, scrollPolicy, setPolicy)
        androidx.compose.runtime.b_2.A(n, scrollLocalMap, setLocalMap)
        if (n.O || n.L() != scrollKey) {
            A5.f_2.x(scrollKey, n, scrollKey, setCompositeKey)
        }
        androidx.compose.runtime.b_2.A(n, scrollMaterialized, setModifier)
        val title = coil3.network.g_2.L(2131952755, n)
        val titleColor = (n.k(colors) as R5.a_2).z()
        val typography = Q5.f_2.b
        val titleStyle = (n.k(typography) as Q5.b_2).d
        val horizontalPadding = 24f
        p0_2.b(
            title,
            androidx.compose.foundation.layout.b_2.w(base, horizontalPadding, horizontalPadding, horizontalPadding, 40f),
            titleColor, 0L, null, null, null, 0L, null,
            androidx.compose.ui.text.style.j(5), 0L, 0, false, 0, 0, null, titleStyle, n, 0, 0, 65016
        )
        val subtitle = coil3.network.g_2.L(2131952752, n)
        val subtitleColor = (n.k(colors) as R5.a_2).A()
        val subtitleStyle = (n.k(typography) as Q5.b_2).l
        val smallPadding = 16f
        p0_2.b(
            subtitle,
            androidx.compose.foundation.layout.b_2.x(base, horizontalPadding, 0.0f, horizontalPadding, smallPadding, 2),
            subtitleColor, 0L, null, null, null, 0L, null,
            androidx.compose.ui.text.style.j(5), 0L, 0, false, 0, 0, null, subtitleStyle, n, 0, 0, 65016
        )
        n.X(-852992015)
        // Chosen reasons are drawn with the first flag true and always selectable. Each row's
        // lambda captures its reason with q_2 mode 0, so it is rebuilt when the composer check on
        // that reason returns true.
        for (reason in reasons) {
            val label = reason.i
            val code = reason.c
            n.X(-1709539710)
            val reasonInvalid = (actionChanged == 1048576) or n.i(reason)
            var reasonCached = n.L()
            if (reasonInvalid || reasonCached === empty) {
                reasonCached = com.mimeza.fromm.feature.frienddetail.screen.goodbye.q_2(currentOnEvent, reason, 0)
                n.i0(reasonCached)
            }
            val onReasonClick = reasonCached as (Any?) -> Unit
            n.p(false)
            j9.a_2.r(true, null, label, code, false, onReasonClick, n, 6, 18)
        }
        n.p(false)
        n.X(-852978001)
        // One placeholder per free place: maxCount 3 with one chosen reason draws two. When
        // reasons already has maxCount or more entries the range is empty and none are drawn.
        val emptySlots = maxCount - reasons.size
        for (slot in 0 until emptySlots) {
            j9.a_2.g(null, n, 0)
        }
        n.p(false)
        val dividerHeight = V_2.d(V_2.a, buttonSize)
        val sectionPadding = 32f
        val dividerModifier = androidx.compose.foundation.layout.b_2.x(dividerHeight, 0.0f, sectionPadding, 0.0f, 0.0f, 13)
        val dividerColors = Q5.f_2.a
        androidx.compose.foundation.layout.b_2.e(
            n,
            androidx.compose.foundation.g_2.f(dividerModifier, (n.k(dividerColors) as R5.a_2).a(), rectangle)
        )
        val otherTitle = coil3.network.g_2.L(2131952756, n)
        val otherTitleColor = (n.k(dividerColors) as R5.a_2).A()
        val otherTitleStyle = (n.k(Q5.f_2.b) as Q5.b_2).l
        p0_2.b(
            otherTitle,
            androidx.compose.foundation.layout.b_2.w(base, horizontalPadding, sectionPadding, horizontalPadding, smallPadding),
            otherTitleColor, 0L, null, null, null, 0L, null,
            androidx.compose.ui.text.style.j(5), 0L, 0, false, 0, 0, null, otherTitleStyle, n, 0, 0, 65016
        )
        n.X(-852951297)
        for (reason in otherReasons) {
            val label = reason.i
            val code = reason.c
            // Other reasons are selectable only while fewer than maxCount are chosen: 2 chosen
            // with maxCount 3 gives true, and 3 of 3 gives false. The value is the same for every
            // row in the loop.
            val selectable = maxCount > reasons.size
            n.X(-1709496574)
            val reasonInvalid = (actionChanged == 1048576) or n.i(reason)
            var reasonCached = n.L()
            if (reasonInvalid || reasonCached === empty) {
                reasonCached = com.mimeza.fromm.feature.frienddetail.screen.goodbye.q_2(currentOnEvent, reason, 1)
                n.i0(reasonCached)
            }
            val onReasonClick = reasonCached as (Any?) -> Unit
            n.p(false)
            j9.a_2.r(false, null, label, code, selectable, onReasonClick, n, 6, 2)
        }
        n.p(false)
        androidx.compose.foundation.layout.b_2.e(n, V_2.d(base, 128f))
        n.p(true)
        n.p(true)
        val bottomCenter = androidx.compose.ui.d_2.h
        val boxScope = androidx.compose.foundation.layout.o_2.a
        val bottomModifier = androidx.compose.foundation.layout.b_2.x(
            boxScope.a(base, bottomCenter), 0.0f, 0.0f, 0.0f, 80f, 7
        )
        val fillMaxWidth = V_2.a
        val gradientModifier = V_2.d(bottomModifier.e(fillMaxWidth), smallPadding)
        val bottomColors = Q5.f_2.a
        val topColor = ((n.k(bottomColors) as R5.a_2).v.value as androidx.compose.ui.graphics.q_2).a
        val bottomColor = ((n.k(bottomColors) as R5.a_2).u.value as androidx.compose.ui.graphics.q_2).a
        val gradientColors = arrayOf(
            androidx.compose.ui.graphics.q_2(topColor),
            androidx.compose.ui.graphics.q_2(bottomColor)
        )
        androidx.compose.foundation.layout.b_2.e(
            n,
            androidx.compose.foundation.g_2.e(
                gradientModifier, M1.e_2.O(kotlin.collections.s_2.u(*gradientColors), 0.0f, 0.0f, 14), null, 6
            )
        )
        val buttonModifier = androidx.compose.foundation.layout.b_2.x(
            boxScope.a(
                androidx.compose.foundation.g_2.f(fillMaxWidth, (n.k(bottomColors) as R5.a_2).u(), rectangle),
                bottomCenter
            ),
            smallPadding, 0.0f, smallPadding, horizontalPadding, 2
        )
        val buttonText = coil3.network.g_2.L(2131952746, n)
        val containerColor = (n.k(bottomColors) as R5.a_2).j()
        val contentColor = (n.k(bottomColors) as R5.a_2).h()
        n.X(909263437)
        var submitCached = n.L()
        if (actionChanged == 1048576 || submitCached === empty) {
            submitCached = com.mimeza.fromm.feature.fan.settings.screen.alarm.h_2(currentOnEvent, 24)
            n.i0(submitCached)
        }
        val onSubmit = submitCached as () -> Unit
        n.p(false)
        // (dirtyAfterDefaults shl 24) and 0xe000000 carries isButtonEnabled's slot from bits 1–3
        // to bits 25–27 of the button's flag word.
        P2.d_2.f(
            buttonText, buttonModifier, contentColor, containerColor, null, 0L, isButtonEnabled, 0.0f, null,
            onSubmit, n, (dirtyAfterDefaults shl 24) and 0xe000000, 0, 1764
        )
        n.p(true)
    }
    val scope = n.t()
    if (scope != null) {
        scope.d = { restartComposer: androidx.compose.runtime.j, _: Int ->
            GoodbyeContent(
                isButtonEnabled,
                maxCount,
                reasons,
                otherReasons,
                modifier,
                resolvedScroll,
                currentOnEvent,
                restartComposer,
                changed or 1,
                changedFlags
            )
        }
    }
}

/**
 * Resolves the settings view model, collects its state into n0 and hands SettingsMainContent the
 * version text, a force-update flag and two state booleans. Its effect lambda captures the view
 * model, navigation, showSnackBar, the current context and showDialog.
 */
fun SettingsMainRoute(
    x: com.mimeza.fromm.feature.fan.settings.screen.main.X_2?,
    navigation: (Any?) -> Unit,
    showDialog: (Any?) -> Unit,
    showSnackBar: (Any?) -> Unit,
    composer: androidx.compose.runtime.j,
    changed: Int
) {
    val n = composer as androidx.compose.runtime.n_2
    n.Z(1762461676)
    // The first slot holds the composer check on the string "1.2.5", not a parameter. x's slot is
    // fixed at 0x10, and the other slots are navigation 128/256, showDialog 1024/2048 and
    // showSnackBar 8192/16384; the skip test masks 0x2493 against 0x2492.
    val dirty = changed or (if (n.g("1.2.5")) 4 else 2) or 0x10 or (if (n.i(navigation)) 256 else 128) or
        (if (n.i(showDialog)) 2048 else 1024) or (if (n.i(showSnackBar)) 16384 else 8192)
    val resolvedViewModel: com.mimeza.fromm.feature.fan.settings.screen.main.X_2?
    if ((dirty and 0x2493) == 9362 && app.navigation3.B()) {
        n.R()
        resolvedViewModel = x
    } else {
        n.T()
        val dirtyAfterDefaults: Int
        val viewModel: com.mimeza.fromm.feature.fan.settings.screen.main.X_2
        if ((changed and 1) != 0 && !n.z()) {
            n.R()
            dirtyAfterDefaults = dirty and 0x70.inv()
            viewModel = x!!
        } else {
            n.Y(1890788296)
            val owner = V0.a_2.a(n)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val factory = Lb.a_2.w(owner, n)
            n.Y(1729797275)
            val extras = if (owner is androidx.lifecycle.k) owner.defaultViewModelCreationExtras else U0.a_2.b
            val created = Y0.a_2.O(
                com.mimeza.fromm.feature.fan.settings.screen.main.X_2::class.java, owner, factory, extras, n
            )
            n.p(false)
            n.p(false)
            viewModel = created as com.mimeza.fromm.feature.fan.settings.screen.main.X_2
            dirtyAfterDefaults = dirty and 0x70.inv()
        }
        resolvedViewModel = viewModel
        n.q()
        val context = n.k(AndroidCompositionLocals_androidKt.b) as Context
        val n0 = androidx.lifecycle.compose.a_2.c(viewModel.c, n, 0, 7)
        n.X(-616971840)
        // The effect lambda is rebuilt when the "1.2.5" slot holds 4, or when navigation (256),
        // showDialog (2048) or showSnackBar (16384) hold their higher values. A true composer
        // check on the view model or on the context also rebuilds it.
        val effectInvalid = ((dirtyAfterDefaults and 0xe) == 4) or
            (((dirtyAfterDefaults and 0x380) == 256) or n.i(viewModel) or ((0xe000 and dirtyAfterDefaults) == 16384) or
                n.i(context) or ((dirtyAfterDefaults and 0x1c00) == 2048))
        var effectCached = n.L()
        val empty = androidx.compose.runtime.i_2.a
        if (effectInvalid || effectCached === empty) {
            effectCached = com.mimeza.fromm.feature.fan.settings.screen.main.P_2(
                viewModel, navigation, showSnackBar, context, showDialog
            )
            n.i0(effectCached)
        }
        val onEffect = effectCached as (Any?) -> Unit
        n.p(false)
        Y0.a_2.e(null, onEffect, null, null, null, null, null, n, 0, 125)
        val appVersion = (n0.value as SettingsMainState).a
        val value = n0.value as SettingsMainState
        // isForceUpdate is true only when comparing g6.d_2(value.b) with g6.d_2(value.c) through a
        // returns -1; results of 0 or 1 give false.
        val isForceUpdate = g6.d_2(value.b).a(g6.d_2(value.c)) == -1
        val isStandard = (n0.value as SettingsMainState).f
        val modifier = androidx.compose.foundation.layout.b_2.z(androidx.compose.ui.p_2.b)
        val hasProfile = (n0.value as SettingsMainState).g
        n.X(-616866006)
        val eventInvalid = n.i(viewModel)
        var eventCached = n.L()
        if (eventInvalid || eventCached === empty) {
            eventCached = com.mimeza.fromm.feature.fan.settings.screen.emoticon.p_2(3, viewModel)
            n.i0(eventCached)
        }
        val onEvent = eventCached as (Any?) -> Unit
        n.p(false)
        // appVersion, isStandard and hasProfile are passed on, but SettingsMainContent gives them
        // no dirty slot, so they do not take part in its skip test.
        SettingsMainContent(appVersion, isForceUpdate, isStandard, hasProfile, modifier, onEvent, n, 0)
    }
    val scope = n.t()
    if (scope != null) {
        scope.d = { restartComposer: androidx.compose.runtime.j, _: Int ->
            SettingsMainRoute(
                resolvedViewModel,
                navigation,
                showDialog,
                showSnackBar,
                restartComposer,
                changed or 1
            )
        }
    }
}

/**
 * Shows a back bar and a scrolling column of five setting rows. The first row's status text
 * depends on isForceUpdate. Each click is a cached h_2 lambda over onEvent: code 6 for back and 7
 * to 11 for the rows.
 */
fun SettingsMainContent(
    appVersion: String,
    isForceUpdate: Boolean,
    isStandard: Boolean,
    hasProfile: Boolean,
    modifier: androidx.compose.ui.s_2,
    onEvent: (Any?) -> Unit,
    composer: androidx.compose.runtime.j,
    changed: Int
) {
    val n = composer as androidx.compose.runtime.n_2
    n.Z(1196151795)
    // Only isForceUpdate (16/32), modifier (8192/16384) and onEvent (65536/131072) are checked.
    // appVersion, isStandard and hasProfile have no slot, so the skip test (0x12011 masked equals
    // 0x12010) ignores them.
    val dirty = changed or (if (n.h(isForceUpdate)) 32 else 16) or (if (n.g(modifier)) 16384 else 8192) or
        (if (n.i(onEvent)) 131072 else 65536)
    if ((0x12011 and dirty) == 73744 && app.navigation3.B()) {
        n.R()
    } else {
        val fillMaxSize = V_2.c
        val sized = modifier.e(fillMaxSize)
        val colors = Q5.f_2.a
        val background = (n.k(colors) as R5.a_2).u()
        val rectangle = androidx.compose.ui.graphics.w_2.a
        val columnModifier = androidx.compose.foundation.g_2.f(sized, background, rectangle)
        val verticalArrangement = androidx.compose.foundation.layout.h_2.c
        val start = androidx.compose.ui.d_2.m
        val columnPolicy = androidx.compose.foundation.layout.q_2.a(verticalArrangement, start, n, 0)
        val columnKey = n.P
        val columnLocalMap = n.m()
        val columnMaterialized = androidx.compose.ui.a_2.c(n, columnModifier)
        val nodeFactory = androidx.compose.ui.node.g_2.b
        n.b0()
        if (n.O) {
            n.l(nodeFactory)
        } else {
            n.l0()
        }
        val setPolicy = androidx.compose.ui.node.g_2.f
        androidx.compose.runtime.b_2.A(n, columnPolicy, setPolicy)
        val setLocalMap = androidx.compose.ui.node.g_2.e
        androidx.compose.runtime.b_2.A(n, columnLocalMap, setLocalMap)
        val setCompositeKey = androidx.compose.ui.node.g_2.i
        if (n.O || n.L() != columnKey) {
            A5.f_2.x(columnKey, n, columnKey, setCompositeKey)
        }
        val setModifier = androidx.compose.ui.node.g_2.c
        androidx.compose.runtime.b_2.A(n, columnMaterialized, setModifier)
        n.X(1186282050)
        val eventChanged = dirty and 0x70000
        var backCached = n.L()
        val empty = androidx.compose.runtime.i_2.a
        if (eventChanged == 131072 || backCached === empty) {
            backCached = com.mimeza.fromm.feature.fan.settings.screen.alarm.h_2(onEvent, 6)
            n.i0(backCached)
        }
        val onBack = backCached as () -> Unit
        n.p(false)
        coil3.network.g_2.j(0, n, null, onBack)
        val scrollModifier = androidx.compose.foundation.g_2.t(
            androidx.compose.foundation.g_2.f(fillMaxSize, (n.k(colors) as R5.a_2).a(), rectangle),
            androidx.compose.foundation.g_2.s(n), true
        )
        val horizontalPadding = 24f
        val contentModifier = androidx.compose.foundation.layout.b_2.x(
            scrollModifier, horizontalPadding, 0.0f, horizontalPadding, 34f, 2
        )
        val contentPolicy = androidx.compose.foundation.layout.q_2.a(verticalArrangement, start, n, 0)
        val contentKey = n.P
        val contentLocalMap = n.m()
        val contentMaterialized = androidx.compose.ui.a_2.c(n, contentModifier)
        n.b0()
        if (n.O) {
            n.l(nodeFactory)
        } else {
            n.l0()
        }
        androidx.compose.runtime.b_2.A(n, contentPolicy, setPolicy)
        androidx.compose.runtime.b_2.A(n, contentLocalMap, setLocalMap)
        if (n.O || n.L() != contentKey) {
            A5.f_2.x(contentKey, n, contentKey, setCompositeKey)
        }
        androidx.compose.runtime.b_2.A(n, contentMaterialized, setModifier)
        val spacing = 16f
        val base = androidx.compose.ui.p_2.b
        val versionTitle = cn.jiguang.ab.r_2.g(base, spacing, n, 2131952800, n)
        val groupKey: Int
        val statusRes: Int
        // Each branch uses its own group key, so switching isForceUpdate replaces the group
        // holding the status string instead of reusing it. Inside that group the string is read
        // from LocalContext's resources.
        if (isForceUpdate) {
            groupKey = 82408647
            statusRes = 2131952807
        } else {
            groupKey = 82410535
            statusRes = 2131952804
        }
        val versionStatus = n.run { startReplaceGroup(groupKey); val text = n.consume(LocalContext).resources.getString(statusRes); endReplaceGroup(); text }
        val trailingIcon = C7.f_2.a
        n.X(82414469)
        var versionCached = n.L()
        // Every row lambda captures only onEvent, so it is rebuilt only when onEvent's slot holds
        // exactly 131072 or the slot holds the sentinel.
        if (eventChanged == 131072 || versionCached === empty) {
            versionCached = com.mimeza.fromm.feature.fan.settings.screen.alarm.h_2(onEvent, 7)
            n.i0(versionCached)
        }
        val onVersionClick = versionCached as () -> Unit
        n.p(false)
        C7.f_2.a(null, versionTitle, versionStatus, trailingIcon, onVersionClick, n, 3072, 1)
        val secondTitle = coil3.network.g_2.L(2131952798, n)
        val externalTrailingIcon = C7.f_2.d
        n.X(82423779)
        var secondCached = n.L()
        if (eventChanged == 131072 || secondCached === empty) {
            secondCached = com.mimeza.fromm.feature.fan.settings.screen.alarm.h_2(onEvent, 8)
            n.i0(secondCached)
        }
        val onSecondClick = secondCached as () -> Unit
        n.p(false)
        C7.f_2.a(null, secondTitle, null, externalTrailingIcon, onSecondClick, n, 3072, 5)
        val thirdTitle = coil3.network.g_2.L(2131952797, n)
        val defaultTrailingIcon = C7.f_2.b
        n.X(82433318)
        var thirdCached = n.L()
        if (eventChanged == 131072 || thirdCached === empty) {
            thirdCached = com.mimeza.fromm.feature.fan.settings.screen.alarm.h_2(onEvent, 9)
            n.i0(thirdCached)
        }
        val onThirdClick = thirdCached as () -> Unit
        n.p(false)
        C7.f_2.a(null, thirdTitle, null, defaultTrailingIcon, onThirdClick, n, 3072, 5)
        val fourthTitle = cn.jiguang.ab.r_2.g(base, spacing, n, 2131952788, n)
        n.X(82444488)
        var fourthCached = n.L()
        if (eventChanged == 131072 || fourthCached === empty) {
            fourthCached = com.mimeza.fromm.feature.fan.settings.screen.alarm.h_2(onEvent, 10)
            n.i0(fourthCached)
        }
        val onFourthClick = fourthCached as () -> Unit
        n.p(false)
        C7.f_2.a(null, fourthTitle, null, trailingIcon, onFourthClick, n, 3072, 5)
        val fifthTitle = coil3.network.g_2.L(2131952789, n)
        n.X(82454052)
        var fifthCached = n.L()
        if (eventChanged == 131072 || fifthCached === empty) {
            fifthCached = com.mimeza.fromm.feature.fan.settings.screen.alarm.h_2(onEvent, 11)
            n.i0(fifthCached)
        }
        val onFifthClick = fifthCached as () -> Unit
        n.p(false)
        C7.f_2.a(null, fifthTitle, null, defaultTrailingIcon, onFifthClick, n, 3072, 5)
        n.p(true)
        n.p(true)
    }
    val scope = n.t()
    if (scope != null) {
        scope.d = { restartComposer: androidx.compose.runtime.j, _: Int ->
            SettingsMainContent(
                appVersion,
                isForceUpdate,
                isStandard,
                hasProfile,
                modifier,
                onEvent,
                restartComposer,
                changed or 1
            )
        }
    }
}

/**
 * Resolves the goods view model and passes Y0.a_2.e an effect lambda that captures it along with
 * navigation, str and showDialog. It then lays out a top bar followed, while state field i is
 * true, by a weighted spacer, or otherwise by a lazy list with a bottom purchase button. After the
 * column, j9.a_2.k is emitted while i is true.
 */
fun GoodsDetailRoute(
    str: String,
    v: com.mimeza.fromm.feature.wxstore.screen.goodsdetail.v_2?,
    navigation: (Any?) -> Unit,
    showDialog: (Any?) -> Unit,
    composer: androidx.compose.runtime.j,
    changed: Int
) {
    val n = composer as androidx.compose.runtime.n_2
    n.Z(-1686549732)
    // viewModel's slot is fixed at 0x10, so str (2/4), navigation (128/256), showDialog
    // (1024/2048) and bit 0 decide the skip test, which requires 0x493 masked to equal 0x492.
    val dirty = changed or (if (n.g(str)) 4 else 2) or 0x10 or (if (n.i(navigation)) 256 else 128) or
        (if (n.i(showDialog)) 2048 else 1024)
    val resolvedViewModel: com.mimeza.fromm.feature.wxstore.screen.goodsdetail.v_2?
    if ((dirty and 0x493) == 1170 && app.navigation3.B()) {
        n.R()
        resolvedViewModel = v
    } else {
        n.T()
        val dirtyAfterDefaults: Int
        val viewModel: com.mimeza.fromm.feature.wxstore.screen.goodsdetail.v_2
        if ((changed and 1) != 0 && !n.z()) {
            n.R()
            dirtyAfterDefaults = dirty and 0x70.inv()
            viewModel = v!!
        } else {
            n.Y(1890788296)
            val owner = V0.a_2.a(n)
                ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
            val factory = Lb.a_2.w(owner, n)
            n.Y(1729797275)
            val extras = if (owner is androidx.lifecycle.k) owner.defaultViewModelCreationExtras else U0.a_2.b
            val created = Y0.a_2.O(
                com.mimeza.fromm.feature.wxstore.screen.goodsdetail.v_2::class.java, owner, factory, extras, n
            )
            n.p(false)
            n.p(false)
            viewModel = created as com.mimeza.fromm.feature.wxstore.screen.goodsdetail.v_2
            dirtyAfterDefaults = dirty and 0x70.inv()
        }
        resolvedViewModel = viewModel
        n.q()
        val n0 = androidx.lifecycle.compose.a_2.c(viewModel.c, n, 0, 7)
        n.X(-859756563)
        val effectInvalid = ((dirtyAfterDefaults and 0xe) == 4) or
            (((dirtyAfterDefaults and 0x380) == 256) or n.i(viewModel) or ((dirtyAfterDefaults and 0x1c00) == 2048))
        var effectCached = n.L()
        val empty = androidx.compose.runtime.i_2.a
        if (effectInvalid || effectCached === empty) {
            effectCached = com.mimeza.fromm.feature.wxstore.screen.goodsdetail.p_2(viewModel, navigation, str, showDialog)
            n.i0(effectCached)
        }
        val onEffect = effectCached as (Any?) -> Unit
        n.p(false)
        Y0.a_2.e(null, onEffect, null, null, null, null, null, n, 0, 125)
        val fillMaxSize = V_2.c
        val rootModifier = androidx.compose.foundation.layout.b_2.z(fillMaxSize)
        val columnPolicy = androidx.compose.foundation.layout.q_2.a(
            androidx.compose.foundation.layout.h_2.c, androidx.compose.ui.d_2.m, n, 0
        )
        val columnKey = n.P
        val columnLocalMap = n.m()
        val columnMaterialized = androidx.compose.ui.a_2.c(n, rootModifier)
        val nodeFactory = androidx.compose.ui.node.g_2.b
        n.b0()
        if (n.O) {
            n.l(nodeFactory)
        } else {
            n.l0()
        }
        val setPolicy = androidx.compose.ui.node.g_2.f
        androidx.compose.runtime.b_2.A(n, columnPolicy, setPolicy)
        val setLocalMap = androidx.compose.ui.node.g_2.e
        androidx.compose.runtime.b_2.A(n, columnLocalMap, setLocalMap)
        val setCompositeKey = androidx.compose.ui.node.g_2.i
        if (n.O || n.L() != columnKey) {
            A5.f_2.x(columnKey, n, columnKey, setCompositeKey)
        }
        val setModifier = androidx.compose.ui.node.g_2.c
        androidx.compose.runtime.b_2.A(n, columnMaterialized, setModifier)
        n.X(465954074)
        val backInvalid = n.i(viewModel)
        var backCached = n.L()
        if (backInvalid || backCached === empty) {
            backCached = com.mimeza.fromm.feature.wxstore.screen.goodsdetail.q_2(viewModel, 0)
            n.i0(backCached)
        }
        val onBack = backCached as () -> Unit
        n.p(false)
        val topBarTitle = com.mimeza.fromm.feature.wxstore.screen.goodsdetail.c_2.a
        Eb.g_2.e(null, null, K5.a_2(false, onBack, topBarTitle, 9), null, n, 0, 11)
        val isLoading = (n0.value as com.mimeza.fromm.feature.wxstore.screen.goodsdetail.u_2).i
        val base = androidx.compose.ui.p_2.b
        // While i is true only a weight-1 spacer follows the top bar, so the list, its content
        // lambda and the purchase bar are not composed.
        if (isLoading) {
            n.X(1559786628)
            androidx.compose.foundation.layout.b_2.e(n, androidx.compose.foundation.layout.s_2.b(base, 1.0f))
            n.p(false)
        } else {
            n.X(1560099604)
            val weighted = androidx.compose.foundation.layout.s_2.b(base, 1.0f)
            val fillMaxWidth = V_2.a
            val boxModifier = weighted.e(fillMaxWidth)
            val topStart = androidx.compose.ui.d_2.a
            val boxPolicy = androidx.compose.foundation.layout.l_2.d(topStart, false)
            val boxKey = n.P
            val boxLocalMap = n.m()
            val boxMaterialized = androidx.compose.ui.a_2.c(n, boxModifier)
            n.b0()
            if (n.O) {
                n.l(nodeFactory)
            } else {
                n.l0()
            }
            androidx.compose.runtime.b_2.A(n, boxPolicy, setPolicy)
            androidx.compose.runtime.b_2.A(n, boxLocalMap, setLocalMap)
            if (n.O || n.L() != boxKey) {
                A5.f_2.x(boxKey, n, boxKey, setCompositeKey)
            }
            androidx.compose.runtime.b_2.A(n, boxMaterialized, setModifier)
            val listArrangement = androidx.compose.foundation.layout.h_2.g(0f)
            val contentPadding = androidx.compose.foundation.layout.b_2.d(0.0f, 0.0f, 0.0f, 80f, 7)
            n.X(-791758837)
            // The list's content lambda captures the state holder n0 and the view model and is
            // rebuilt when the composer check on either returns true.
            val contentInvalid = n.g(n0) or n.i(viewModel)
            var contentCached = n.L()
            if (contentInvalid || contentCached === empty) {
                contentCached = S7.a_2(20, n0, viewModel)
                n.i0(contentCached)
            }
            val listContent = contentCached as (Any?) -> Unit
            n.p(false)
            androidx.compose.foundation.lazy.a_2.a(
                fillMaxSize, null, contentPadding, false, listArrangement, null, null, false, null, listContent, n,
                24966, 490
            )
            val bottomCenter = androidx.compose.ui.d_2.h
            val bottomModifier = androidx.compose.foundation.layout.o_2.a.a(base, bottomCenter).e(fillMaxWidth)
            val colors = Q5.f_2.a
            val barBackground = (n.k(colors) as R5.a_2).u()
            val rectangle = androidx.compose.ui.graphics.w_2.a
            val barModifier = androidx.compose.foundation.g_2.f(bottomModifier, barBackground, rectangle)
            val cornerRadius = 12f
            val paddedBar = androidx.compose.foundation.layout.b_2.u(barModifier, 24f, cornerRadius)
            val barPolicy = androidx.compose.foundation.layout.l_2.d(topStart, false)
            val barKey = n.P
            val barLocalMap = n.m()
            val barMaterialized = androidx.compose.ui.a_2.c(n, paddedBar)
            n.b0()
            if (n.O) {
                n.l(nodeFactory)
            } else {
                n.l0()
            }
            androidx.compose.runtime.b_2.A(n, barPolicy, setPolicy)
            androidx.compose.runtime.b_2.A(n, barLocalMap, setLocalMap)
            if (n.O || n.L() != barKey) {
                A5.f_2.x(barKey, n, barKey, setCompositeKey)
            }
            androidx.compose.runtime.b_2.A(n, barMaterialized, setModifier)
            val buttonBackground = androidx.compose.foundation.g_2.f(
                androidx.compose.ui.draw.e_2.b(fillMaxWidth, z.e_2.a(cornerRadius)),
                (n.k(colors) as R5.a_2).j(), rectangle
            )
            n.X(1943296731)
            val purchaseInvalid = n.i(viewModel)
            var purchaseCached = n.L()
            if (purchaseInvalid || purchaseCached === empty) {
                purchaseCached = com.mimeza.fromm.feature.wxstore.screen.goodsdetail.q_2(viewModel, 1)
                n.i0(purchaseCached)
            }
            val onPurchase = purchaseCached as () -> Unit
            n.p(false)
            val buttonModifier = androidx.compose.foundation.layout.b_2.v(
                androidx.compose.foundation.g_2.l(buttonBackground, null, false, onPurchase, 7), 0.0f, 16f, 1
            )
            val rowPolicy = S_2.a(androidx.compose.foundation.layout.h_2.e, androidx.compose.ui.d_2.j, n, 6)
            val rowKey = n.P
            val rowLocalMap = n.m()
            val rowMaterialized = androidx.compose.ui.a_2.c(n, buttonModifier)
            n.b0()
            if (n.O) {
                n.l(nodeFactory)
            } else {
                n.l0()
            }
            androidx.compose.runtime.b_2.A(n, rowPolicy, setPolicy)
            androidx.compose.runtime.b_2.A(n, rowLocalMap, setLocalMap)
            if (n.O || n.L() != rowKey) {
                A5.f_2.x(rowKey, n, rowKey, setCompositeKey)
            }
            androidx.compose.runtime.b_2.A(n, rowMaterialized, setModifier)
            val buttonText = coil3.network.g_2.L(2131953017, n)
            val buttonStyle = (n.k(Q5.f_2.b) as Q5.b_2).j
            p0_2.b(
                buttonText, null, (n.k(colors) as R5.a_2).u(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                0, null, buttonStyle, n, 0, 0, 65530
            )
            // The three n.p(true) calls match the three n.b0() calls in this branch (list box, bar
            // box, row), and n.p(false) matches n.X(1560099604).
            n.p(true)
            n.p(true)
            n.p(true)
            n.p(false)
        }
        n.p(true)
        // State is read again after the column closes, so j9.a_2.k follows the column as a sibling
        // while i is true.
        if ((n0.value as com.mimeza.fromm.feature.wxstore.screen.goodsdetail.u_2).i) {
            j9.a_2.k(0, 1, n, null)
        }
    }
    val scope = n.t()
    if (scope != null) {
        scope.d = { restartComposer: androidx.compose.runtime.j, _: Int ->
            GoodsDetailRoute(
                str,
                resolvedViewModel,
                navigation,
                showDialog,
                restartComposer,
                changed or 1
            )
        }
    }
}

/**
 * Compares byteCount bytes of a starting at aOffset with b starting at bOffset and stops at the
 * first difference. A byteCount of 0 or less returns true. Offsets are not checked up front, so a
 * range past either array throws ArrayIndexOutOfBoundsException when the loop reaches it.
 */
fun regionMatchesBytes(aOffset: Int, bOffset: Int, byteCount: Int, a: ByteArray, b: ByteArray): Boolean {
    for (index in 0 until byteCount) {
        if (a[index + aOffset] != b[index + bOffset]) {
            return false
        }
    }
    return true
}

// Validates a FLAC frame header against the stream info and checks its CRC-8.
fun checkFrameHeader(p: v4.p_2, r: F3.r_2, i: Int, o: F3.o_2): Boolean {
    // position keeps the reader offset from before the header. The CRC at the end covers every
    // byte from here up to, but not including, the CRC byte itself.
    var position = p.b
    val header = p.v()
    // The upper 16 of the 32 header bits hold the 14-bit FLAC sync code, a reserved bit and the
    // blocking-strategy bit. i must match all 16, so it has to carry the expected blocking bit
    // too.
    val syncBits = header ushr 16
    if (syncBits == i.toLong()) {
        // A blocking-strategy bit of 1 means the coded number is a sample number; 0 means it is a
        // frame number.
        val variableBlockSize = (syncBits and 1L) == 1L
        val blockSizeKey = ((header shr 12) and 0xfL).toInt()
        val sampleRateKey = ((header shr 8) and 0xfL).toInt()
        val channelAssignment = ((header shr 4) and 0xfL).toInt()
        val bitsPerSampleKey = ((header shr 1) and 7L).toInt()
        val reservedBit = (header and 1L) == 1L
        // Channel assignment 0–7 means independent channels and must equal the channel count minus
        // one, so 1 means stereo. Codes 8–10 are the stereo decorrelation modes and need exactly
        // two channels. Codes 11–15 are reserved and fail.
        val channelsMatch = if (channelAssignment <= 7) {
            channelAssignment == r.h - 1
        } else {
            channelAssignment <= 10 && r.h == 2
        }
        // Bits-per-sample code 0 defers to the stream info; any other code must equal r.j. The
        // reserved bit must be clear.
        if (channelsMatch && (bitsPerSampleKey == 0 || bitsPerSampleKey == r.j) && !reservedBit) {
            val sampleNumber: Long
            try {
                // A malformed coded number makes p.A() throw NumberFormatException, which counts
                // as a failed check instead of propagating.
                sampleNumber = p.A()
            } catch (e3: NumberFormatException) {
                return false
            }
            // o.a is written before the remaining checks, so it may be updated even when this
            // returns false. With fixed blocking the frame number is multiplied by r.c, so frame
            // 10 with r.c = 4096 gives 40960.
            o.a = if (!variableBlockSize) sampleNumber * r.c else sampleNumber
            // This must run after the coded number and before the sample-rate reads, because codes
            // 6 and 7 read the block-size field that follows the number. A size above r.c, or the
            // -1 from a reserved code, fails.
            val blockSize = resolveFrameSize(blockSizeKey, p)
            if (blockSize != -1 && blockSize <= r.c) {
                val sampleRate = r.f
                // Sample-rate code 0 defers to the stream info, and 1–11 must equal r.g. Code 12
                // reads kilohertz, so 48 becomes 48000; 13 reads hertz; 14 reads tens of hertz, so
                // 4410 becomes 44100. Code 15 fails.
                if (sampleRateKey != 0) {
                    if (sampleRateKey <= 11) {
                        if (sampleRateKey != r.g) {
                            return false
                        }
                    } else if (sampleRateKey == 12) {
                        if (p.u() * 1000 != sampleRate) {
                            return false
                        }
                    } else {
                        if (sampleRateKey > 14) {
                            return false
                        }
                        val rawRate = p.z()
                        if ((if (sampleRateKey == 14) rawRate * 10 else rawRate) != sampleRate) {
                            return false
                        }
                    }
                }
                // After the CRC value is read, the loop runs over the bytes from the saved
                // position up to p.b − 1, which excludes that value's own byte. Each byte is
                // masked to 0..255 and used with the running crc as an index into v4.w_2.n.
                val expectedCrc = p.u()
                val end = p.b
                val data = p.a
                val crcEnd = end - 1
                var crc = 0
                while (position < crcEnd) {
                    crc = v4.w_2.n[crc xor (data[position].toInt() and 0xff)]
                    position++
                }
                if (expectedCrc == crc) {
                    return true
                }
            }
        }
    }
    return false
}

/**
 * Throws ArrayIndexOutOfBoundsException, with all three values in the message, unless offset and
 * byteCount describe a range that lies inside size.
 */
fun checkOffsetAndCount(l1: Long, l2: Long, l3: Long) {
    // (l2 or l3) is negative exactly when either value is, since the sign bit survives the or.
    // Size 10, offset 8, count 3 gives 10 − 8 = 2 < 3 and throws, while count 2 passes. Writing
    // the test as a subtraction avoids the overflow that l2 + l3 could produce.
    if ((l2 or l3) < 0L || l2 > l1 || l1 - l2 < l3) {
        throw ArrayIndexOutOfBoundsException("size=$l1 offset=$l2 byteCount=$l3")
    }
}

/**
 * Adds two Longs and throws ArithmeticException instead of wrapping.
 */
fun checkedAdd2(l1: Long, l2: Long): Long {
    val sum = l1 + l2
    // Overflow needs both operands to share a sign and the sum to have the other sign.
    // Long.MAX_VALUE + 1 wraps to Long.MIN_VALUE: l1 xor l2 is non-negative and l1 xor sum is
    // negative, so it throws. Operands of mixed sign never overflow.
    if (!((l1 xor l2) < 0L || (l1 xor sum) >= 0L)) {
        throw ArithmeticException("overflow: checkedAdd($l1, $l2)")
    }
    return sum
}

/**
 * Chooses which side of a foreground/background pair to keep. The result never holds two non-null
 * values: a changed foreground wins, a changed background alone wins, and when nothing changed but
 * both are set only the foreground stays. Comparisons use equals, so equal but distinct objects
 * count as unchanged.
 */
fun resolvePairWithWarning(
    foregroundColor: Any?,
    newForegroundColor: Any?,
    backgroundColor: Any?,
    newBackgroundColor: Any?
): Pair<Any?, Any?> {
    val current = Pair<Any?, Any?>(foregroundColor, backgroundColor)
    if (foregroundColor != newForegroundColor && backgroundColor != newBackgroundColor) {
        // When both change, the warning names newBackgroundColor as ignored, goes to e9.e_2.b at
        // WARN under the predefined tag's name, and the new foreground is returned with a null
        // background.
        val message = "Ignoring value: " + newBackgroundColor + "; overwritten by " + newForegroundColor + "."
        val predefinedTag: PredefinedTag = e9.e_2.b
        val tagName = predefinedTag.tag()
        e9.e_2.b(tagName, AuthInternalLogLevel.WARN, message)
        return Pair(newForegroundColor, null)
    }
    if (foregroundColor != newForegroundColor) {
        return Pair(newForegroundColor, null)
    }
    if (backgroundColor != newBackgroundColor) {
        return Pair(null, newBackgroundColor)
    }
    // Nothing changed but both are set, so the background is dropped. If either is null the pair
    // comes back as it was.
    if (foregroundColor != null && backgroundColor != null) {
        return Pair(foregroundColor, null)
    }
    return current
}

/**
 * Rounds the truncated quotient l1 / l2 according to mode, and an l2 of 0 throws
 * ArithmeticException at the division. An exact division returns the quotient under every mode,
 * including UNNECESSARY.
 */
fun divideAndRound(l1: Long, l2: Long, mode: RoundingMode): Long {
    val quotient = l1 / l2
    val remainder = l1 - l2 * quotient
    if (remainder != 0L) {
        // signum is 1 when l1 and l2 share a sign and -1 otherwise: the xor's sign bit shifted
        // right 63 gives 0 or -1, and or 1 maps those to 1 and -1. It points away from zero for
        // the true result.
        val signum = ((l1 xor l2) shr 63).toInt() or 1
        when (mode) {
            RoundingMode.UNNECESSARY -> {
                if (remainder != 0L) {
                    throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
                }
                return quotient
            }
            RoundingMode.DOWN -> return quotient
            // FLOOR keeps the truncated quotient for non-negative results and otherwise falls
            // through to quotient + signum, so -7 / 2 truncates to -3 and floors to -4. CEILING
            // mirrors this, UP always moves away from zero and DOWN never does.
            RoundingMode.FLOOR -> {
                if (signum >= 0) {
                    return quotient
                }
            }
            RoundingMode.UP -> {
            }
            RoundingMode.CEILING -> {
                if (signum <= 0) {
                    return quotient
                }
            }
            RoundingMode.HALF_DOWN, RoundingMode.HALF_UP, RoundingMode.HALF_EVEN -> {
                val absRemainder = Math.abs(remainder)
                // comparison is |r| minus the distance to the next multiple: negative below half,
                // zero at exactly half, positive above. For 7 / 2, q = 3 and r = 1, so comparison
                // = 1 − 1 = 0: HALF_UP gives 4, HALF_DOWN gives 3, and HALF_EVEN gives 4 because 3
                // is odd. 5 / 2 under HALF_EVEN stays 2.
                val comparison = absRemainder - (Math.abs(l2) - absRemainder)
                val roundAway = if (comparison == 0L) {
                    mode == RoundingMode.HALF_UP || (mode == RoundingMode.HALF_EVEN && (1L and quotient) != 0L)
                } else {
                    comparison > 0L
                }
                if (!roundAway) {
                    return quotient
                }
            }
            else -> throw AssertionError()
        }
        return quotient + signum
    }
    return quotient
}

/**
 * Returns a b_2 that matches direction, the style resolved for that direction, density.b() and the
 * same fontFamilyResolver instance. It tries cached first, then the static b_2.h, and only then
 * builds a new one and stores it in b_2.h, so that static always holds the most recently built
 * instance.
 */
fun getOrCreateTextLayout(
    cached: androidx.compose.foundation.text.modifiers.b_2?,
    direction: LayoutDirection,
    style: androidx.compose.ui.text.Q_2,
    density: c0.c_2,
    fontFamilyResolver: androidx.compose.ui.text.font.d_2
): androidx.compose.foundation.text.modifiers.b_2 {
    if (cached != null) {
        // The font resolver must be the identical instance (===); an equal but distinct resolver
        // misses both checks and forces a new instance.
        if (direction == cached.a && androidx.compose.ui.text.r_2.h(style, direction) == cached.b &&
            density.b() == cached.c.a && fontFamilyResolver === cached.d
        ) {
            return cached
        }
    }

    // The static fallback lets different callers with a null or stale cache share the last
    // instance when their inputs match.
    val last = androidx.compose.foundation.text.modifiers.b_2.h
    if (last != null) {
        if (direction == last.a && androidx.compose.ui.text.r_2.h(style, direction) == last.b &&
            density.b() == last.c.a && fontFamilyResolver === last.d
        ) {
            return last
        }
    }

    val resolvedStyle = androidx.compose.ui.text.r_2.h(style, direction)
    val densityValue = density.b()
    val fontScale = density.W()
    val next = androidx.compose.foundation.text.modifiers.b_2(
        direction,
        resolvedStyle,
        c0.d_2(densityValue, fontScale),
        fontFamilyResolver
    )
    // The new instance replaces the static one, so alternating between two different inputs misses
    // the static check each time.
    androidx.compose.foundation.text.modifiers.b_2.h = next
    return next
}

// Binary GCD of two non-negative values.
fun gcd(l1: Long, l2: Long): Long {
    // Both arguments go through coil3.network.g_2.r, labeled "a" and "b", before any arithmetic.
    // Zero acts as the identity, so gcd(0, 9) returns 9.
    coil3.network.g_2.r(l1, "a")
    coil3.network.g_2.r(l2, "b")
    if (l1 == 0L) {
        return l2
    }
    if (l2 == 0L) {
        return l1
    }
    // Factors of two are stripped from both values first and restored at the end, using the
    // smaller trailing-zero count.
    val l1Zeros = l1.countTrailingZeroBits()
    var a = l1 shr l1Zeros
    val l2Zeros = l2.countTrailingZeroBits()
    var b = l2 shr l2Zeros
    while (a != b) {
        // A branch-free step: minDeltaOrZero is delta when delta is negative and 0 otherwise, so
        // absDelta is |delta| and b becomes min(a, b). The difference of two odd values is even,
        // so stripping its trailing zeros keeps a odd. For gcd(12, 18): a = 3, b = 9, one step
        // gives b = 3 and a = 6 shr 1 = 3, and the result is 3 shl min(2, 1) = 6.
        val delta = a - b
        val minDeltaOrZero = (delta shr 63) and delta
        val absDelta = delta - minDeltaOrZero - minDeltaOrZero
        b += minDeltaOrZero
        a = absDelta shr absDelta.countTrailingZeroBits()
    }
    return a shl Math.min(l1Zeros, l2Zeros)
}

@Throws(IOException::class)
fun readAmfValue(stream: InputStream): R8.b_2 {
    // stream.read() returns -1 at end of stream. That, like any byte matching no AmfType code,
    // falls back to the STRING entry instead of failing.
    val read = stream.read()
    val type = AmfType.entries.firstOrNull { it.a() == read } ?: AmfType.STRING
    // Each ordinal creates an empty value of its class, and value.c(stream) is then called on it.
    // Ordinal 7 and ordinals above 12 throw IOException naming the type. Ordinals 4, 5 and 11
    // share R8.f_2 with the arguments 0, 1 and 2.
    val value: R8.b_2 = when (type.ordinal) {
        0 -> R8.g_2(0.0)
        1 -> R8.a_2(false)
        2 -> R8.i_2()
        3 -> R8.h_2()
        4 -> R8.f_2(0)
        5 -> R8.f_2(1)
        6 -> R8.d_2()
        8 -> R8.e_2(ArrayList())
        9 -> {
            // The date value is preset to the current wall-clock milliseconds before
            // value.c(stream) runs on it.
            val now = System.currentTimeMillis().toDouble()
            val date = R8.c_2()
            date.a = now
            date
        }
        10 -> R8.e_2("")
        11 -> R8.f_2(2)
        12 -> R8.j("")
        else -> throw IOException("Unimplemented AMF data type: ${type.name}")
    }
    value.c(stream)
    return value
}

/**
 * Builds the 24 × 24 "Filled.CheckCircle" vector on the first call and stores it in
 * cachedCheckCircleIcon; every later call returns that same object without rebuilding.
 */
fun getCheckCircleIcon(): androidx.compose.ui.graphics.vector.f_2 {
    val existing = cachedCheckCircleIcon
    if (existing != null) {
        return existing
    }
    val iconBuilder = androidx.compose.ui.graphics.vector.e_2(
        "Filled.CheckCircle", 24.0f, 24.0f, 24.0f, 24.0f, 0L, 0, false, 96
    )
    val fill = androidx.compose.ui.graphics.N_2(androidx.compose.ui.graphics.q_2.b)
    val pathBuilder = C8.b_2(1, false)
    // Both subpaths are added to this one node list, which is handed to the icon builder with the
    // fill once the second subpath is closed.
    val nodes = pathBuilder.a
    // Circle outline
    pathBuilder.u(12.0f, 2.0f)
    // With the start point (12, 2) and the following segments, the outline passes (2, 12), (12,
    // 22) and (22, 12) and returns to (12, 2), a circle of radius 10 around (12, 12).
    nodes.add(androidx.compose.ui.graphics.vector.j(6.48f, 2.0f, 2.0f, 6.48f, 2.0f, 12.0f))
    pathBuilder.v(4.48f, 10.0f, 10.0f, 10.0f)
    pathBuilder.v(10.0f, -4.48f, 10.0f, -10.0f)
    nodes.add(androidx.compose.ui.graphics.vector.o_2(17.52f, 2.0f, 12.0f, 2.0f))
    pathBuilder.o()
    // Check mark
    pathBuilder.u(10.0f, 17.0f)
    // From the start (10, 17), the offsets −5,−5 and +1.41,−1.41, the points (10, 14.17) and (19,
    // 8), and the steps between them close at (10, 17), since 19 − 9 = 10 and 8 + 9 = 17.
    pathBuilder.t(-5.0f, -5.0f)
    pathBuilder.t(1.41f, -1.41f)
    pathBuilder.s(10.0f, 14.17f)
    pathBuilder.t(7.59f, -7.59f)
    pathBuilder.s(19.0f, 8.0f)
    pathBuilder.t(-9.0f, 9.0f)
    pathBuilder.o()
    androidx.compose.ui.graphics.vector.e_2.a(iconBuilder, nodes, fill)
    val icon = iconBuilder.b()
    cachedCheckCircleIcon = icon
    return icon
}

fun resolveThemeColor(context: Context, attrId: Int, defaultColor: Int): Int {
    // An attribute that resolves to a resource (resourceId non-zero) goes through
    // context.getColor, while an inline value uses data directly. defaultColor is returned only
    // when a5.l_2.z gives null.
    val value = a5.l_2.z(context, attrId)
    val color: Int? = if (value != null) {
        val resourceId = value.resourceId
        if (resourceId != 0) context.getColor(resourceId) else value.data
    } else {
        null
    }
    if (color != null) {
        return color
    }
    return defaultColor
}

fun resolveViewThemeColor(view: View, attrId: Int): Int {
    val context = view.context
    val themedContext = view.context
    // Unlike resolveThemeColor there is no default. attrId and the view's canonical class name go
    // to a5.l_2.B, and the result is read the same way: resource id first, then inline data.
    val typedValue = a5.l_2.B(attrId, view.javaClass.canonicalName, themedContext)
    val resourceId = typedValue.resourceId
    if (resourceId != 0) {
        return context.getColor(resourceId)
    }
    return typedValue.data
}

/**
 * Uses the same two selection bounds as the cursor helpers: P_2.e is the start here and the end in
 * getTextBeforeCursor, and P_2.d is the end here and the start in getTextAfterCursor.
 */
fun getSelectedText(x: androidx.compose.ui.text.input.x_2): androidx.compose.ui.text.g_2 {
    val text = x.a
    val selection = x.b
    return text.subSequence(P_2.e(selection), P_2.d(selection))
}

fun getTextAfterCursor(x: androidx.compose.ui.text.input.x_2, i: Int): androidx.compose.ui.text.g_2 {
    val text = x.a
    val selection = x.b
    // The end is clamped to the text length x.a.b.length. With P_2.d = 8, i = 5 and a 10-character
    // text, the slice is 8 until 10.
    return text.subSequence(P_2.d(selection), Math.min(P_2.d(selection) + i, x.a.b.length))
}
