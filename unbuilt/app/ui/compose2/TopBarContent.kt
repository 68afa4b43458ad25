package app.ui.compose2

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.view.View

import androidx.collection.K_2
import androidx.collection.W_2
import androidx.compose.foundation.layout.FillElement
import androidx.compose.foundation.layout.HorizontalAlignElement
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.S_2
import androidx.compose.foundation.layout.T_2
import androidx.compose.foundation.layout.V_2
import androidx.compose.foundation.layout.q_2
import androidx.compose.foundation.layout.r_2
import androidx.compose.material3.p0_2
import androidx.compose.material3.x_2
import androidx.compose.runtime.N0_2
import androidx.compose.runtime.O0_2
import androidx.compose.runtime.Z_2
import androidx.compose.runtime.k0_2
import androidx.compose.runtime.q0_2
import androidx.compose.ui.graphics.A
import androidx.compose.ui.graphics.E_2
import androidx.compose.ui.graphics.F_2
import androidx.compose.ui.graphics.H_2
import androidx.compose.ui.graphics.w_2
import androidx.compose.ui.layout.D_2
import androidx.compose.ui.p_2
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt
import androidx.compose.ui.s_2
import androidx.compose.ui.text.I_2
import androidx.compose.ui.text.Q_2
import androidx.compose.ui.unit.LayoutDirection
import androidx.fragment.app.G_2
import androidx.lifecycle.Y_2
import androidx.lifecycle.e0_2

import com.mimeza.fromm.common.compose.components.dialog.AppDialogs
import com.mimeza.fromm.core.model.apptheme.FontSize
import com.mimeza.fromm.core.model.apptheme.ScreenMode
import com.mimeza.fromm.core.platform.media.MediaDownloader
import com.mimeza.fromm.core.platform.media.MediaKind
import com.mimeza.fromm.feature.chat.component.message.ChatMessageComposables
import com.mimeza.fromm.feature.chat.screen.fan.setting.background.ToggleClickAction
import com.mimeza.fromm.feature.fan.settings.screen.alarm.SettingsItemClick
import com.mimeza.fromm.feature.fan.settings.screen.displayoptions.DisplayOptionsEffectHandler
import com.mimeza.fromm.feature.fan.settings.screen.displayoptions.DisplayOptionsScreenRestart
import com.mimeza.fromm.feature.fan.settings.screen.displayoptions.DisplayOptionsUiState
import com.mimeza.fromm.feature.fan.settings.screen.displayoptions.DisplayOptionsViewModel
import com.mimeza.fromm.feature.fan.settings.screen.emoticon.ViewModelEventForwarder
import com.mimeza.fromm.feature.live.component.TargetSelectLambda
import com.mimeza.fromm.feature.mediadetail.MediaErrorCallback
import com.mimeza.fromm.feature.mediadetail.MediaSaveCallback
import com.mimeza.fromm.feature.teenmode.screen.main.TeenModeComposables
import com.mimeza.fromm.feature.teenmode.screen.main.TeenModeContentRestart
import com.mimeza.fromm.feature.teenmode.screen.main.TeenModeEffectHandler
import com.mimeza.fromm.feature.teenmode.screen.main.TeenModeScreenRestart
import com.mimeza.fromm.feature.teenmode.screen.main.TeenModeUiState
import com.mimeza.fromm.feature.teenmode.screen.main.TeenModeViewModel

import java.io.File
import androidx.compose.ui.platform.LocalContext

/**
 * Every instance member of this class is abstract, so all per-instance behaviour comes from
 * subclasses; the companion below works on its arguments alone and never touches an instance.
 */
abstract class TopBarContent : ScreenHost {

    /**
     * The nullable return type lets an implementation decline to build an a5.j for a given a5.k,
     * so callers have to cope with null.
     */
    abstract fun createState(future: a5.k): a5.j?

    abstract fun isReady(): Boolean

    /**
     * A subclass may report no view for an id; nothing here validates the id or its range.
     */
    abstract fun getViewAt(id: Int): View?

    abstract fun resolveBinding(future: a5.k): a5.b_2?

    abstract fun onThreadChanged(state: a5.j?, thread: Thread?)

    /**
     * onRangeUpdate, onStateUpdate and onValuesUpdate share the (future, expect, update) shape and
     * each returns a Boolean; they differ only in the value type, a5.b_2, a5.j or Any, and all of
     * them accept null for expect and update.
     */
    abstract fun onRangeUpdate(future: a5.k, expect: a5.b_2?, update: a5.b_2?): Boolean

    /**
     * Both arguments are nullable, so an implementation must accept null for the current state,
     * the next one, or both.
     */
    abstract fun onPairChanged(state: a5.j?, next: a5.j?)

    abstract fun onStateUpdate(future: a5.k, expect: a5.j?, update: a5.j?): Boolean

    abstract fun onValuesUpdate(future: a5.k, expect: Any?, update: Any?): Boolean

    companion object {

        /**
         * Rounds each of the four float fields a, b, c and d with Math.round and passes the
         * results to c0.k in the same order. Math.round rounds halves upward, so 1.5 becomes 2,
         * -1.5 becomes -1, and NaN becomes 0.
         */
        @JvmStatic
        fun toIntRect(rect: J.c_2): c0.k {
            return c0.k(
                Math.round(rect.a), Math.round(rect.b), Math.round(rect.c), Math.round(rect.d)
            )
        }

        /**
         * Draws one layer onto the canvas held by the draw scope. Setup runs in a fixed order
         * (early exit, preparation, optional scale step, software-only save and transform,
         * optional outline clip, dependency bookkeeping, content drawing), and teardown undoes the
         * setup steps in reverse so the canvas ends in the state it had on entry.
         */
        @JvmStatic
        fun drawLayer(drawScope: K.e_2, layer: androidx.compose.ui.graphics.layer.b_2) {
            // The layer stored in the scope's c field, if any, is read before drawing begins; the
            // bookkeeping block further down records this layer in that outer layer's tracker r.
            val instance = drawScope.f0().w()
            val layerInfo = drawScope.f0().c as androidx.compose.ui.graphics.layer.b_2?

            val impl = layer.a
            // A layer whose s flag is set returns here, before any save, clip or counter change,
            // so nothing needs to be undone.
            if (layer.s) return

            // layer.a() runs before impl.f() is checked. When f() returns false, m(...) is
            // attempted with the layer's b, c, the layer itself and e, and any Throwable it raises
            // is swallowed so the draw still goes ahead.
            layer.a()
            if (!impl.f()) {
                try {
                    layer.a.m(layer.b, layer.c, layer, layer.e)
                } catch (_: Throwable) { }
            }

            // hasScale records whether impl.G() is positive; the r() call made here is paired with
            // the f() call at the very end under the same flag.
            val hasScale = impl.G() > 0f
            if (hasScale) instance.r()

            val canvas: Canvas = androidx.compose.ui.graphics.c_2.a(instance)
            // The remaining steps branch on hardware acceleration: the canvas save and transform,
            // the outline clip and the scope replay all happen only when this flag is false.
            val hasHardwareLayer = canvas.isHardwareAccelerated

            if (!hasHardwareLayer) {
                // layer.t and layer.u pack two 32-bit ints each, high half first. Example: t = (10
                // shl 32) or 20 and u = (100 shl 32) or 50 give left 10, top 20, right 10 + 100 =
                // 110 and bottom 20 + 50 = 70. The low half goes through toInt(), so it is read as
                // a signed value.
                val left = (layer.t shr 32).toInt().toFloat()
                val top = (layer.t and 0xFFFFFFFF).toInt().toFloat()
                val right = ((layer.u shr 32).toInt().toFloat()) + left
                val bottom = ((layer.u and 0xFFFFFFFF).toInt().toFloat()) + top

                val alpha = impl.a()
                val compositingStrategy = impl.I()
                // A paint-backed saveLayer is used when alpha is below 1, the compositing strategy
                // is anything other than 3, or q() returns 1. Example: alpha 0.5 with strategy 3
                // still takes saveLayer, while alpha 1, strategy 3 and q() of 0 take the cheaper
                // plain save().
                val needsLayer = alpha < 1f || compositingStrategy != 3 || impl.q() == 1

                if (needsLayer) {
                    // The paint is created once through w_2.g() and kept in layer.p, so later
                    // draws of the same layer reuse and reconfigure it rather than allocating;
                    // alpha, strategy and the null argument to q are set on every draw.
                    val paint = layer.p ?: w_2.g().also { layer.p = it }
                    paint.n(alpha)
                    paint.o(compositingStrategy)
                    paint.q(null)
                    canvas.saveLayer(left, top, right, bottom, paint.c as Paint)
                } else {
                    canvas.save()
                }
                // The translation is applied after the save so the final canvas.restore() removes
                // it. The matrix from impl.F() is concatenated after the offset, so it acts in the
                // layer's own coordinates.
                canvas.translate(left, top)
                canvas.concat(impl.F())
            }

            // Outline clipping applies only on the software path and only when layer.w is set; the
            // e() below is matched by the o() near the end, which is guarded by this same flag.
            val clipToOutline = !hasHardwareLayer && layer.w
            if (clipToOutline) {
                instance.e()
                when (val outline = layer.d()) {
                    is E_2 -> androidx.compose.ui.graphics.o_2.p(instance, outline.a)
                    is F_2 -> {
                        // The path used for F_2 outlines is cached in layer.m: rewound when it
                        // already exists, created and stored when it does not, so repeated draws
                        // reuse one object before the outline is added and clipped.
                        var path = layer.m
                        if (path != null) {
                            path.a.rewind()
                        } else {
                            path = androidx.compose.ui.graphics.j.a()
                            layer.m = path
                        }
                        H_2.a(path, outline.a)
                        instance.h(path)
                    }
                    is androidx.compose.ui.graphics.D_2 -> instance.h(outline.a)
                }
            }

            // Bookkeeping runs only when an outer layer was found in the scope. It records this
            // layer in that outer layer's tracker and may increment this layer's q counter.
            if (layerInfo != null) {
                val tracker = layerInfo.r
                // The tracker.a check comes before any change to the tracker, so a tracker outside
                // its tracking phase reaches A.a with this message before b, c, d or e are
                // touched.
                if (!tracker.a) A.a("Only add dependencies during a tracking")

                // Dependencies are stored in one of two forms: a single layer in b, or a K_2 set
                // in d once there are two or more. Example: the first call stores X in b; a second
                // call with Y builds a set holding X and Y, puts it in d and clears b; every later
                // call only adds to d.
                val set = tracker.d as K_2?
                if (set != null) {
                    set.d(layer)
                } else if ((tracker.b as androidx.compose.ui.graphics.layer.b_2?) != null) {
                    val initialCapacity = W_2.a
                    val dependencies = K_2()
                    val previous = tracker.b as androidx.compose.ui.graphics.layer.b_2
                    dependencies.d(previous)
                    dependencies.d(layer)
                    tracker.d = dependencies
                    tracker.b = null
                } else {
                    tracker.b = layer
                }

                // visited decides whether layer.q is incremented. When the tracker has a set in e,
                // visited is the negation of e.l(layer). Without a set it is true unless c already
                // holds this exact layer, in which case c is cleared and the counter is left
                // unchanged.
                val previousSet = tracker.e as K_2?
                val visited: Boolean
                if (previousSet != null) {
                    visited = !previousSet.l(layer)
                } else if ((tracker.c as androidx.compose.ui.graphics.layer.b_2?) !== layer) {
                    visited = true
                } else {
                    tracker.c = null
                    visited = false
                }
                if (visited) {
                    layer.q++
                }
            }

            // clipToBounds repeats the hardware-acceleration check made earlier, read again from
            // the canvas wrapper. When it is false the layer's content is replayed through a
            // scope; otherwise impl.J draws onto the instance.
            val clipToBounds = androidx.compose.ui.graphics.c_2.a(instance).isHardwareAccelerated
            if (!clipToBounds) {
                // The replay scope is cached in layer.o. The holder's density, layout direction,
                // canvas, size and current graphics layer are saved, replaced with this layer's
                // own values, and restored in the finally block, so an exception from
                // layer.c(scope) still leaves the holder exactly as it was.
                val scope = layer.o ?: K.b_2().also { layer.o = it }
                val density = scope.b
                val layerDensity = layer.b
                val layerDirection: LayoutDirection = layer.c
                val size = Lb.a_2.M(layer.u)
                val savedScope = (density.d as K.b_2).a

                val prevDensity = savedScope.a
                val prevLayerDirection: LayoutDirection = savedScope.b
                val prevCanvas = density.w()
                val prevSize = density.z()
                val prevGraphicsLayer = density.c as androidx.compose.ui.graphics.layer.b_2?

                density.M(layerDensity)
                density.N(layerDirection)
                density.L(instance)
                density.O(size)
                density.c = layer

                // The e() call before the replay is matched by the o() at the start of the finally
                // block, so it is undone on both normal and exceptional exits.
                instance.e()
                try {
                    layer.c(scope)
                } finally {
                    instance.o()
                    density.M(prevDensity)
                    density.N(prevLayerDirection)
                    density.L(prevCanvas)
                    density.O(prevSize)
                    density.c = prevGraphicsLayer
                }
            } else {
                impl.J(instance)
            }

            // Teardown reverses setup: the outline clip is undone first, then the scale step's
            // f(), then the save from the software path. Each step checks the flag that guarded
            // its setup, so only work that was actually done gets undone.
            if (clipToOutline) instance.o()
            if (hasScale) instance.f()
            if (!hasHardwareLayer) canvas.restore()
        }

        /**
         * Returns a new array two slots longer than source; source itself is not modified. The two
         * copy calls fill the result around index, and only after them are first and second
         * written to result[index] and result[index + 1], so those two writes win over anything
         * copied there. index has to lie between 0 and source.size for the two new slots to fit.
         */
        @JvmStatic
        fun insertTwoElements(source: Array<out Any?>, index: Int, first: Any?, second: Any?): Array<Any?> {
            val result = arrayOfNulls<Any>(source.size + 2)
            kotlin.collections.q_2.Y(0, index, 6, source, result)
            kotlin.collections.q_2.U(index + 2, index, source.size, source, result)
            result[index] = first
            result[index + 1] = second
            return result
        }

        /**
         * Returns a new array two slots shorter than source. The second copy call receives index
         * and index + 2, the mirror of the insert helper's index + 2 and index. A source with
         * fewer than two elements gives arrayOfNulls a negative size, which throws
         * NegativeArraySizeException.
         */
        @JvmStatic
        fun removeTwoElements(index: Int, source: Array<out Any?>): Array<Any?> {
            val result = arrayOfNulls<Any>(source.size - 2)
            kotlin.collections.q_2.Y(0, index, 6, source, result)
            kotlin.collections.q_2.U(index, index + 2, source.size, source, result)
            return result
        }

        /**
         * Single-element version of the removal above: the result is one slot shorter and the
         * second copy call receives index and index + 1. An empty source gives a size of -1 and
         * throws NegativeArraySizeException.
         */
        @JvmStatic
        fun removeElementAt(index: Int, source: Array<out Any?>): Array<Any?> {
            val result = arrayOfNulls<Any>(source.size - 1)
            kotlin.collections.q_2.Y(0, index, 6, source, result)
            kotlin.collections.q_2.U(index, index + 1, source.size, source, result)
            return result
        }

        /**
         * Removes only the spans of the same class that cover exactly start to end with the
         * SPAN_EXCLUSIVE_EXCLUSIVE flag, then sets the new span with that flag. Example: with
         * matching spans at 2..5 and 2..6, a call for 2..5 removes the first and keeps the second.
         * A span over the same range with a different flag also stays, so two spans of one class
         * can end up on the same text.
         */
        @JvmStatic
        fun replaceSpan(builder: SpannableStringBuilder, span: Any, start: Int, end: Int) {
            val existing = builder.getSpans(start, end, span.javaClass)
            for (item in existing) {
                if (builder.getSpanStart(item) == start && builder.getSpanEnd(item) == end) {
                    if (builder.getSpanFlags(item) == Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) {
                        builder.removeSpan(item)
                    }
                }
            }
            builder.setSpan(span, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        /**
         * Walks the tree depth-first, visiting every child before the entry itself, and deletes
         * each entry whose name contains either marker. Any Exception, for example a
         * SecurityException from listFiles or delete, is swallowed, which ends the walk of that
         * subtree silently.
         */
        @JvmStatic
        fun deleteMixpanelImages(file: File) {
            try {
                if (file.isDirectory) {
                    // listFiles returns null for a non-directory or on an I/O error; the null
                    // check turns both cases into "no children" instead of failing.
                    val children: Array<File>? = file.listFiles()
                    if (children != null) {
                        for (child in children) {
                            deleteMixpanelImages(child)
                        }
                    }
                }
                // The name test runs on directories too, after their children have been handled.
                // File.delete on a directory that still holds non-matching children returns false,
                // and that result is not checked.
                if (file.name.contains("MixpanelAPI.Images.") || file.name.contains("MP_IMG_")) {
                    file.delete()
                }
            } catch (_: Exception) {
            }
        }

        /**
         * Starts one download with a single Cookie header taken from Lb.a_2.b and the IMAGE kind.
         * onResult is wrapped three times: two MediaSaveCallback instances built with 0 and 1, and
         * one MediaErrorCallback, so the same callback receives every outcome the downloader
         * reports through those wrappers.
         */
        @JvmStatic
        fun loadMediaWithCookie(
            downloader: MediaDownloader, url: String, onResult: xa.k,
        ) {
            downloader.download(
                url,
                mapOf("Cookie" to Lb.a_2.b),
                MediaKind.IMAGE,
                MediaSaveCallback(onResult, 0),
                MediaSaveCallback(onResult, 1),
                MediaErrorCallback(onResult),
            )
        }

        /**
         * value is shifted into the high 32 bits. The right-hand operand, 0xFFFFFFFF and 0L, is
         * always 0, so the low half of the result is always zero. Example: 3 gives 3 shl 32 =
         * 12884901888.
         */
        @JvmStatic
        fun packIntToLong(value: Int): Long {
            val baseValue = Q.a_2.n
            return (value.toLong() shl 32) or (0xFFFFFFFF and 0L)
        }

        // Reads the 5-bit field that starts at the given bit offset.
        @JvmStatic
        fun extractBitField(value: Int, shift: Int): Int {
            // Example: value 416 (binary 110100000) with shift 5 gives 416 shr 5 = 13, and 13 and
            // 31 stays 13. shr is arithmetic, so a negative value fills with ones, but the mask
            // still keeps only five bits: -1 with shift 28 gives 31.
            return (value shr shift) and 31
        }

        /**
         * Stores the raw bits of first in the high half and those of second in the low half.
         * Masking secondBits with 0xFFFFFFFF matters: -2.0f has bits 0xC0000000, and without the
         * mask toLong() would sign-extend and set all 32 high bits, wiping out first. Example:
         * 1.0f and -2.0f give 0x3F800000C0000000. Raw bits also keep every NaN payload unchanged.
         */
        @JvmStatic
        fun packFloatPair(first: Float, second: Float): Long {
            val firstBits = java.lang.Float.floatToRawIntBits(first)
            val secondBits = java.lang.Float.floatToRawIntBits(second)
            return (firstBits.toLong() shl 32) or (secondBits.toLong() and 0xFFFFFFFF)
        }

        // Returns the 33-bit clock value from the adaptation field of a packet, or the unset time.
        @JvmStatic
        fun readPacketTimestamp(buffer: f1.m_2, position: Int, targetPid: Int): Long {
            // F(position) is called first. Every rejection path returns -9223372036854775807L,
            // which equals Long.MIN_VALUE + 1, so all failures yield that single value and a
            // caller can test for it exactly.
            buffer.F(position)
            // When a() reports fewer than 5, the packet is rejected before anything is read from
            // it.
            if (buffer.a() < 5) {
                return -9223372036854775807L
            }
            val byte1 = buffer.g()
            // Bit 0x800000 of the value from g() must be clear, and the 13 bits selected by
            // 0x1FFF00, shifted down by 8, must equal targetPid. Example: 0x012345 gives (0x012345
            // and 0x1FFF00) shr 8 = 0x123.
            if ((0x800000 and byte1) != 0) {
                return -9223372036854775807L
            }
            val pid = (0x1FFF00 and byte1) shr 8
            if (pid != targetPid) {
                return -9223372036854775807L
            }
            // Only bit 0x20 of the same value decides whether the later reads are attempted;
            // without it the method falls through to the unset return.
            var hasAdaptationField = (byte1 and 0x20) != 0
            val adaptationLength: Int
            // Both t() and a() must be at least 7, and the value assigned to adaptationLength must
            // have bit 0x10 set; only then are six bytes copied into a fresh array.
            if (hasAdaptationField && buffer.t() >= 7 && buffer.a() >= 7) {
                adaptationLength = buffer.t()
                hasAdaptationField = (adaptationLength and 0x10) == 16
                if (hasAdaptationField) {
                    val bytes = ByteArray(6)
                    buffer.e(bytes, 0, 6)
                    // Kotlin's infix and and shl share one precedence and group left to right, so
                    // each byte is masked to 0..255 before it is shifted. The parts give 8 + 8 + 8
                    // + 8 + 1 = 33 bits. Example: bytes 00 00 00 01 80 give (1 shl 1) or (0x80 shr
                    // 7) = 3. The sixth byte is read but not used.
                    return (bytes[0].toLong() and 0xFF shl 25) or (bytes[1].toLong() and 0xFF shl 17) or (bytes[2].toLong() and 0xFF shl 9) or (bytes[3].toLong() and 0xFF shl 1) or (bytes[4].toLong() and 0xFF shr 7)
                }
            }
            return -9223372036854775807L
        }

        /**
         * Draws a row holding a fixed icon followed by the message text. Only the message is
         * tracked for change; the modifier slot is always marked with 0x30 in the mask.
         */
        @JvmStatic
        fun IconCaption(
            changed: Int, composer: androidx.compose.runtime.j, modifier: s_2?, message: String
        ) {
            val realComposer = composer as androidx.compose.runtime.n_2
            realComposer.Z(-240334190)
            // Worked mask: with changed 0 and g(message) false, flags = 2 or 0x30 = 0x32, and 0x32
            // and 0x13 = 18, so the body is bypassed when B() is also true. When g returns true,
            // flags is 0x34, the result is 16, and the row is emitted again.
            val flags = changed or (if (realComposer.g(message)) 4 else 2) or 0x30
            val resultModifier: s_2?
            if ((flags and 0x13) == 18 && realComposer.B()) {
                realComposer.R()
                resultModifier = modifier
            } else {
                val rowPolicy: T_2 = S_2.a(androidx.compose.foundation.layout.h_2.g(4f), androidx.compose.ui.d_2.j, realComposer, 6)
                val compositeKeyHash = realComposer.P
                val localMap: k0_2 = realComposer.m()
                val baseModifier: p_2 = p_2.b
                val materialized: s_2 = androidx.compose.ui.a_2.c(realComposer, baseModifier)
                val nodeFactory = androidx.compose.ui.node.g_2.b
                // b0() opens the row node; when O is true l(nodeFactory) is called, otherwise
                // l0(). After that the policy, locals, hash and modifier setters run in that
                // order, and the hash setter runs only when O is true or L() differs from
                // compositeKeyHash. This node is closed by the p(true) below.
                realComposer.b0()
                if (realComposer.O) {
                    realComposer.l(nodeFactory)
                } else {
                    realComposer.l0()
                }
                androidx.compose.runtime.b_2.A(realComposer, rowPolicy, androidx.compose.ui.node.g_2.f)
                androidx.compose.runtime.b_2.A(realComposer, localMap, androidx.compose.ui.node.g_2.e)
                val setHash = androidx.compose.ui.node.g_2.i
                if (realComposer.O || realComposer.L() != compositeKeyHash) {
                    A5.f_2.x(compositeKeyHash, realComposer, compositeKeyHash, setHash)
                }
                androidx.compose.runtime.b_2.A(realComposer, materialized, androidx.compose.ui.node.g_2.c)
                // HighlightedBulletText draws its leading icon with the same resource, padding
                // call, colour and flags, so the two row kinds share the same leading glyph.
                val icon = a5.m_2.v(2131231080, 0, realComposer)
                val iconModifier = androidx.compose.foundation.layout.b_2.v(baseModifier, 0f, 6f, 1)
                val colors: O0_2 = Q5.f_2.a
                x_2.a(icon, null, iconModifier, (realComposer.k(colors) as R5.a_2).p(), realComposer, 432, 0)
                // flags and 0xe forwards only the message slot's change bits to the text call,
                // which takes the message as its first argument.
                p0_2.b(
                    message, null, (realComposer.k(colors) as R5.a_2).p(), 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, (realComposer.k(Q5.f_2.b) as Q5.b_2).v, realComposer,
                    flags and 0xe, 0, 65530
                )
                realComposer.p(true)
                // On the emitted path the restart object receives p_2.b instead of the modifier
                // argument; on the bypassed path it receives the argument unchanged.
                resultModifier = baseModifier
            }
            // When t() returns a scope, its d field receives an E7.a_2 built from the message, the
            // chosen modifier and the original changed flags; a null scope simply skips this step.
            val scope: q0_2? = realComposer.t()
            if (scope != null) scope.d = E7.a_2(message, resultModifier, changed, 0)
        }

        /**
         * Builds the status screen: a top row with a back action, a padded content column with
         * title and description, three detail rows shown only when enabled, a flexible spacer and
         * a bottom button whose label and callback depend on enabled. TeenModeScreen calls it with
         * values already derived from its state.
         */
        @JvmStatic
        fun TeenModeStatusCard(
            enabled: Boolean, remaining: Int, total: Int, onEvent: xa.k,
            composer: androidx.compose.runtime.j, changed: Int
        ) {
            val realComposer = composer as androidx.compose.runtime.n_2
            realComposer.Z(-860491791)
            // Each parameter owns a slot: enabled 6, remaining 0x30, total 0x180, onEvent 0xc00. A
            // slot is recomputed only when the caller left it zero, and the value placed in it is
            // the higher code when the comparison call returns true and the lower one otherwise.
            var dirty = if ((changed and 6) == 0) {
                (if (realComposer.h(enabled)) 4 else 2) or changed
            } else {
                changed
            }
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (realComposer.e(remaining)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (realComposer.e(total)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (realComposer.i(onEvent)) 2048 else 1024)
            }
            // 0x493 covers bit 0 plus the upper bit of each slot, and 1170 is 2 + 16 + 128 + 1024.
            // Example: changed 0 with all four comparisons false gives dirty = 1170, so the body
            // is bypassed when B() is true; a changed remaining adds 32 instead of 16 and the body
            // runs.
            if ((dirty and 0x493) == 1170 && realComposer.B()) {
                realComposer.R()
            } else {
                val fillMaxSize: FillElement = V_2.c
                val colors: O0_2 = Q5.f_2.a
                val surfaceColor = (realComposer.k(colors) as R5.a_2).u()
                val rectangle = w_2.a
                val screenModifier: s_2 = androidx.compose.foundation.layout.b_2.z(
                    androidx.compose.foundation.g_2.f(fillMaxSize, surfaceColor, rectangle)
                )
                val column = androidx.compose.foundation.layout.h_2.c
                val start = androidx.compose.ui.d_2.m
                val columnPolicy: r_2 = q_2.a(column, start, realComposer, 0)
                val columnHash = realComposer.P
                val columnLocals: k0_2 = realComposer.m()
                val columnModifier: s_2 = androidx.compose.ui.a_2.c(realComposer, screenModifier)
                val nodeFactory = androidx.compose.ui.node.g_2.b
                realComposer.b0()
                if (realComposer.O) {
                    realComposer.l(nodeFactory)
                } else {
                    realComposer.l0()
                }
                val setPolicy = androidx.compose.ui.node.g_2.f
                androidx.compose.runtime.b_2.A(realComposer, columnPolicy, setPolicy)
                val setLocals = androidx.compose.ui.node.g_2.e
                androidx.compose.runtime.b_2.A(realComposer, columnLocals, setLocals)
                val setHash = androidx.compose.ui.node.g_2.i
                if (realComposer.O || realComposer.L() != columnHash) {
                    A5.f_2.x(columnHash, realComposer, columnHash, setHash)
                }
                val setModifier = androidx.compose.ui.node.g_2.c
                androidx.compose.runtime.b_2.A(realComposer, columnModifier, setModifier)
                // The back callback is rebuilt only when the onEvent slot equals 2048 or L()
                // returns the empty marker; with onEvent unchanged the slot holds 1024 and the
                // stored TargetSelectLambda is reused.
                realComposer.X(-784083017)
                val eventChanged = dirty and 0x1c00
                val backChanged = if (eventChanged == 2048) 1 else 0
                var cachedBack = realComposer.L()
                val empty = androidx.compose.runtime.i_2.a
                if (backChanged != 0 || cachedBack === empty) {
                    cachedBack = TargetSelectLambda(onEvent, 25)
                    realComposer.i0(cachedBack)
                }
                val onBack = cachedBack as xa.a_2
                realComposer.p(false)
                val navigationIcon = TeenModeComposables.navigationIcon
                // The defaults value 11 is binary 1011, so modifier, headline and secondary action
                // fall back to their defaults inside DualActionRow and only the primary action
                // built here is supplied.
                DualActionRow(null, null, K5.a_2(false, onBack, navigationIcon, 9), null, realComposer, 0, 11)
                val contentBackground = androidx.compose.foundation.g_2.f(
                    fillMaxSize, (realComposer.k(colors) as R5.a_2).a(), rectangle
                )
                // The 24f value is reused: it pads the content column horizontally and is passed
                // again as the spacing for the first detail row.
                val horizontalPadding = 24f
                val contentModifier = androidx.compose.foundation.layout.b_2.v(contentBackground, horizontalPadding, 0f, 2)
                val contentPolicy: r_2 = q_2.a(column, start, realComposer, 0)
                val contentHash = realComposer.P
                val contentLocals: k0_2 = realComposer.m()
                val contentMaterialized: s_2 = androidx.compose.ui.a_2.c(realComposer, contentModifier)
                realComposer.b0()
                if (realComposer.O) {
                    realComposer.l(nodeFactory)
                } else {
                    realComposer.l0()
                }
                androidx.compose.runtime.b_2.A(realComposer, contentPolicy, setPolicy)
                androidx.compose.runtime.b_2.A(realComposer, contentLocals, setLocals)
                if (realComposer.O || realComposer.L() != contentHash) {
                    A5.f_2.x(contentHash, realComposer, contentHash, setHash)
                }
                androidx.compose.runtime.b_2.A(realComposer, contentMaterialized, setModifier)
                // sectionSpacing is used twice: for the title's spacing call and as the height
                // given to the spacer after the description.
                val sectionSpacing = 32f
                val base: p_2 = p_2.b
                val title = cn.jiguang.ab.r_2.g(base, sectionSpacing, realComposer, 2131952858, realComposer)
                val typography: O0_2 = Q5.f_2.b
                val titleStyle: Q_2 = (realComposer.k(typography) as Q5.b_2).e
                p0_2.b(
                    title, null, (realComposer.k(colors) as R5.a_2).z(), 0L, null, null, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, titleStyle, realComposer, 0, 0, 65530
                )
                val description = cn.jiguang.ab.r_2.g(base, 8f, realComposer, 2131952857, realComposer)
                val descriptionStyle: Q_2 = (realComposer.k(typography) as Q5.b_2).o
                p0_2.b(
                    description, null, (realComposer.k(colors) as R5.a_2).B(), 0L, null, null, null, 0L, null, null,
                    0L, 0, false, 0, 0, null, descriptionStyle, realComposer, 0, 0, 65530
                )
                androidx.compose.foundation.layout.b_2.e(realComposer, V_2.d(base, sectionSpacing))
                val centerHorizontally = androidx.compose.ui.d_2.n
                val element = HorizontalAlignElement(centerHorizontally)
                val enabledChanged = dirty and 0xe
                // enabledChanged carries only the enabled slot of the mask, so Lb.a_2.k gets
                // change information for its first argument alone.
                Lb.a_2.k(enabled, element, realComposer, enabledChanged)
                realComposer.X(-492079424)
                // The three detail rows exist only while enabled is true, inside a group that
                // p(false) closes on both branches. The first row's second text is total followed
                // by a space and a resource string, so a total of 60 starts with "60 "; its third
                // text is formatted with remaining.
                if (enabled) {
                    T4.a_2.j(
                        cn.jiguang.ab.r_2.g(base, horizontalPadding, realComposer, 2131952845, realComposer),
                        "$total " + coil3.network.g_2.L(2131952851, realComposer),
                        coil3.network.g_2.M(2131952855, arrayOf<Any?>(remaining), realComposer), null, realComposer, 0, 8
                    )
                    val itemSpacing = 16f
                    T4.a_2.j(
                        cn.jiguang.ab.r_2.g(base, itemSpacing, realComposer, 2131952843, realComposer),
                        coil3.network.g_2.L(2131952844, realComposer), null, null, realComposer, 0, 12
                    )
                    T4.a_2.j(
                        cn.jiguang.ab.r_2.g(base, itemSpacing, realComposer, 2131952852, realComposer),
                        coil3.network.g_2.L(2131952853, realComposer), null, null, realComposer, 0, 12
                    )
                }
                realComposer.p(false)
                androidx.compose.foundation.layout.b_2.e(realComposer, androidx.compose.foundation.layout.s_2.b(base, 1.0f))
                // The two button labels come from separate replace groups with distinct keys, so
                // switching enabled swaps the group rather than reusing the other branch's string.
                val buttonText = if (enabled) realComposer.run { startReplaceGroup(1926440613); val text = realComposer.consume(LocalContext).resources.getString(2131952859); endReplaceGroup(); text }
                else realComposer.run { startReplaceGroup(1926528870); val text = realComposer.consume(LocalContext).resources.getString(2131952860); endReplaceGroup(); text }
                val buttonModifier = androidx.compose.foundation.layout.b_2.x(base, 0f, 0f, 0f, 34f, 7)
                realComposer.X(-492036956)
                // The toggle callback is rebuilt when onEvent's slot is 2048 or enabled's slot is
                // 4. Example: flipping enabled gives enabledChanged 4, so a new ToggleClickAction
                // captures the new value and the button never keeps acting on the stale one.
                val toggleChanged = (if (eventChanged == 2048) 1 else 0) or (if (enabledChanged == 4) 1 else 0)
                var cachedToggle = realComposer.L()
                if (toggleChanged != 0 || cachedToggle === empty) {
                    cachedToggle = ToggleClickAction(enabled, onEvent, 1)
                    realComposer.i0(cachedToggle)
                }
                val onToggle = cachedToggle as xa.a_2
                realComposer.p(false)
                P2.d_2.f(
                    buttonText, buttonModifier,
                    0L,
                    0L,
                    null,
                    0L,
                    true,
                    0.0f,
                    null,
                    onToggle,
                    realComposer,
                    100663344,
                    0,
                    1788
                )
                // The two p(true) calls close the content column and then the outer column, in
                // reverse order of opening.
                realComposer.p(true)
                realComposer.p(true)
            }
            val scope: q0_2? = realComposer.t()
            // The restart object stores the four original arguments plus the caller's changed, not
            // the computed dirty mask.
            if (scope != null) scope.d = TeenModeContentRestart(
                enabled, remaining, total, onEvent, changed
            )
        }

        /**
         * Lays out a fixed-height row: an optional clickable box for the primary action, an
         * optional headline, a weight-1 spacer, and an optional clickable box for the secondary
         * action. Each absent part is skipped inside its own group, so the groups stay in place
         * whether or not the part is present.
         */
        @JvmStatic
        fun DualActionRow(
            modifier: s_2?,
            headline: String?,
            primaryAction: K5.a_2?,
            secondaryAction: K5.a_2?,
            composer: androidx.compose.runtime.j,
            changed: Int,
            defaults: Int,
        ) {
            val centerAlignment = androidx.compose.ui.d_2.e
            val contentChanged: Int = 0
            val realComposer = composer as androidx.compose.runtime.n_2
            realComposer.Z(1576178564)
            var currentModifier = modifier
            var currentHeadline = headline
            var currentPrimary = primaryAction
            var currentSecondary = secondaryAction
            // Bits 1, 2, 4 and 8 of defaults mark modifier, headline, primary and secondary as
            // defaulted. A defaulted slot is forced to its "unchanged" pattern (6, 0x30, 0x180 or
            // 0xc00), so a defaulted argument never triggers re-emission by itself.
            val modifierDefault = defaults and 1
            var dirty: Int
            if (modifierDefault != 0) {
                dirty = changed or 6
            } else if ((changed and 6) == 0) {
                dirty = (if (realComposer.g(modifier)) 4 else 2) or changed
            } else {
                dirty = changed
            }
            val headlineDefault = defaults and 2
            if (headlineDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (realComposer.g(headline)) 32 else 16)
            }
            val primaryDefault = defaults and 4
            if (primaryDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (realComposer.g(primaryAction)) 256 else 128)
            }
            val secondaryDefault = defaults and 8
            if (secondaryDefault != 0) {
                dirty = dirty or 0xc00
            } else if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (realComposer.g(secondaryAction)) 2048 else 1024)
            }
            // Example with the call from TeenModeStatusCard (defaults 11, changed 0) and an
            // unchanged primary: dirty = 6 or 0x30 or 128 or 0xc00 = 0xCB6, and 0xCB6 and 0x493 =
            // 1170, so the row is bypassed when B() is true.
            if ((dirty and 0x493) == 1170 && realComposer.B()) {
                realComposer.R()
            } else {
                // Defaults are applied only on the emitted path, so the bypassed path hands the
                // raw arguments, including nulls, to the restart object.
                if (modifierDefault != 0) {
                    currentModifier = p_2.b
                }
                if (headlineDefault != 0) currentHeadline = null
                if (primaryDefault != 0) currentPrimary = null
                if (secondaryDefault != 0) currentSecondary = null
                val colors: O0_2 = Q5.f_2.a
                val rowModifier: s_2 = V_2.d(
                    androidx.compose.foundation.g_2.f(currentModifier, (realComposer.k(colors) as R5.a_2).u(), w_2.a).e(V_2.a), 56f
                )
                val verticalCenter = androidx.compose.ui.d_2.k
                val rowPolicy: T_2 = S_2.a(androidx.compose.foundation.layout.h_2.a, verticalCenter, realComposer, 48)
                val rowHash = realComposer.P
                val rowLocals: k0_2 = realComposer.m()
                val rowMaterialized: s_2 = androidx.compose.ui.a_2.c(realComposer, rowModifier)
                val nodeFactory = androidx.compose.ui.node.g_2.b
                realComposer.b0()
                if (realComposer.O) {
                    realComposer.l(nodeFactory)
                } else {
                    realComposer.l0()
                }
                val setPolicy = androidx.compose.ui.node.g_2.f
                androidx.compose.runtime.b_2.A(realComposer, rowPolicy, setPolicy)
                val setLocals = androidx.compose.ui.node.g_2.e
                androidx.compose.runtime.b_2.A(realComposer, rowLocals, setLocals)
                val setHash = androidx.compose.ui.node.g_2.i
                if (realComposer.O || realComposer.L() != rowHash) {
                    A5.f_2.x(rowHash, realComposer, rowHash, setHash)
                }
                val setModifier = androidx.compose.ui.node.g_2.c
                androidx.compose.runtime.b_2.A(realComposer, rowMaterialized, setModifier)
                realComposer.X(-287337451)
                val primary = currentPrimary
                // The primary box is clickable through primary.d, primary.a and primary.b, and its
                // content is produced by primary.c with a changed value of 0, so that content
                // always receives no change information.
                if (primary != null) {
                    val clickable = androidx.compose.foundation.g_2.l(primary.d, null, primary.a, primary.b, 6)
                    val boxPolicy: D_2 = androidx.compose.foundation.layout.l_2.d(centerAlignment, false)
                    val boxHash = realComposer.P
                    val boxLocals: k0_2 = realComposer.m()
                    val boxMaterialized: s_2 = androidx.compose.ui.a_2.c(realComposer, clickable)
                    realComposer.b0()
                    if (realComposer.O) {
                        realComposer.l(nodeFactory)
                    } else {
                        realComposer.l0()
                    }
                    androidx.compose.runtime.b_2.A(realComposer, boxPolicy, setPolicy)
                    androidx.compose.runtime.b_2.A(realComposer, boxLocals, setLocals)
                    if (realComposer.O || realComposer.L() != boxHash) {
                        A5.f_2.x(boxHash, realComposer, boxHash, setHash)
                    }
                    androidx.compose.runtime.b_2.A(realComposer, boxMaterialized, setModifier)
                    primary.c.invoke(realComposer, contentChanged)
                    realComposer.p(true)
                }
                realComposer.p(false)
                realComposer.X(-287328254)
                val title = currentHeadline
                // The headline is drawn only when it is non-null. (dirty shr 3) and 0xe moves the
                // headline slot from bits 4 to 6 down to bits 1 to 3, the first-argument position
                // of the text call.
                if (title != null) {
                    val titleStyle: Q_2 = (realComposer.k(Q5.f_2.b) as Q5.b_2).e
                    p0_2.b(
                        title, null, (realComposer.k(colors) as R5.a_2).A(), 0L, null, null, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, titleStyle, realComposer, (dirty shr 3) and 0xe, 0, 65530
                    )
                }
                realComposer.p(false)
                if (!(1.0f > 0.0)) {
                    y.a_2.a("invalid weight; must be greater than zero")
                }
                // The weight-1 spacer with fill set absorbs the leftover row width, which keeps
                // the secondary box at the far end regardless of headline length.
                androidx.compose.foundation.layout.b_2.e(realComposer, LayoutWeightElement(1.0f, true))
                realComposer.X(-287320038)
                val secondary = currentSecondary
                if (secondary != null) {
                    val clickable = androidx.compose.foundation.g_2.l(secondary.d, null, secondary.a, secondary.b, 6)
                    val boxPolicy: D_2 = androidx.compose.foundation.layout.l_2.d(centerAlignment, false)
                    val boxHash = realComposer.P
                    val boxLocals: k0_2 = realComposer.m()
                    val boxMaterialized: s_2 = androidx.compose.ui.a_2.c(realComposer, clickable)
                    realComposer.b0()
                    if (realComposer.O) {
                        realComposer.l(nodeFactory)
                    } else {
                        realComposer.l0()
                    }
                    androidx.compose.runtime.b_2.A(realComposer, boxPolicy, setPolicy)
                    androidx.compose.runtime.b_2.A(realComposer, boxLocals, setLocals)
                    if (realComposer.O || realComposer.L() != boxHash) {
                        A5.f_2.x(boxHash, realComposer, boxHash, setHash)
                    }
                    androidx.compose.runtime.b_2.A(realComposer, boxMaterialized, setModifier)
                    secondary.c.invoke(realComposer, contentChanged)
                    realComposer.p(true)
                }
                realComposer.p(false)
                realComposer.p(true)
            }
            // The restart object gets the resolved values, defaults included when the body ran,
            // along with the original changed and defaults.
            val scope: q0_2? = realComposer.t()
            if (scope != null) scope.d =
                K5.b_2(currentModifier, currentHeadline, currentPrimary, currentSecondary, changed, defaults, 0)
        }

        /**
         * Draws a row of exactly four dots, coloured by whether each index is below filledCount.
         */
        @JvmStatic
        fun ProgressDots(filledCount: Int, changed: Int, composer: androidx.compose.runtime.j, modifier: s_2?) {
            val realComposer = composer as androidx.compose.runtime.n_2
            realComposer.Z(-1465300737)
            var resultModifier = modifier
            // Only filledCount is tracked; the modifier slot is fixed at 0x30. Example: changed 0
            // and an unchanged count give 0x32, and 0x32 and 0x13 = 18, so the row is bypassed
            // when B() is true.
            val dirty = (if ((changed and 6) == 0) (if (realComposer.e(filledCount)) 4 else 2) or changed else changed) or 0x30
            if ((dirty and 0x13) != 18 || !realComposer.B()) {
                val spacing = 16f
                val rowPolicy: T_2 = S_2.a(androidx.compose.foundation.layout.h_2.g(spacing), androidx.compose.ui.d_2.j, realComposer, 6)
                val rowHash = realComposer.P
                val rowLocals: k0_2 = realComposer.m()
                val base: p_2 = p_2.b
                val rowMaterialized: s_2 = androidx.compose.ui.a_2.c(realComposer, base)
                val nodeFactory = androidx.compose.ui.node.g_2.b
                realComposer.b0()
                if (realComposer.O) {
                    realComposer.l(nodeFactory)
                } else {
                    realComposer.l0()
                }
                androidx.compose.runtime.b_2.A(realComposer, rowPolicy, androidx.compose.ui.node.g_2.f)
                androidx.compose.runtime.b_2.A(realComposer, rowLocals, androidx.compose.ui.node.g_2.e)
                val setHash = androidx.compose.ui.node.g_2.i
                if (realComposer.O || realComposer.L() != rowHash) {
                    A5.f_2.x(rowHash, realComposer, rowHash, setHash)
                }
                androidx.compose.runtime.b_2.A(realComposer, rowMaterialized, androidx.compose.ui.node.g_2.c)
                realComposer.X(-1674516950)
                var index = 0
                // The loop always draws four dots, whatever filledCount is. Example: filledCount 2
                // fills indices 0 and 1; 0 or any negative fills none; 4 or more fills all.
                while (true) {
                    var filled = 1
                    if (index >= 4) {
                        break
                    }
                    if (index >= filledCount) {
                        filled = 0
                    }
                    val dotModifier = V_2.j(base, spacing)
                    val color: Long
                    // Each dot opens a group with its own key, one for filled and one for empty,
                    // closed by the p(false) below, so switching a dot's state swaps groups
                    // instead of reusing one.
                    if (filled != 0) {
                        realComposer.X(-891083755)
                        color = (realComposer.k(Q5.f_2.a) as R5.a_2).j()
                    } else {
                        realComposer.X(-891082671)
                        color = (realComposer.k(Q5.f_2.a) as R5.a_2).l()
                    }
                    realComposer.p(false)
                    androidx.compose.foundation.layout.l_2.a(androidx.compose.foundation.g_2.f(dotModifier, color, z.e_2.a), realComposer, 0)
                    index++
                }
                realComposer.p(false)
                realComposer.p(true)
                // As in IconCaption, the emitted path hands p_2.b to the restart object while the
                // bypassed path keeps the modifier argument.
                resultModifier = base
            } else {
                realComposer.R()
            }
            val scope: q0_2? = realComposer.t()
            if (scope != null) scope.d = X7.c_2(filledCount, changed, resultModifier)
        }

        /**
         * Builds styled text in which the first match of word is coloured and the rest stays
         * plain. It opens a group with X that the p(false) just before the return closes.
         */
        @JvmStatic
        fun String.highlightWord(word: String, composer: androidx.compose.runtime.j): androidx.compose.ui.text.g_2 {
            val realComposer = composer as androidx.compose.runtime.n_2
            realComposer.X(1453912270)
            val builder = androidx.compose.ui.text.d_2()
            // end is start plus the word's length. Example: "hello world" with "world" gives start
            // 6 and end 11, producing plain "hello ", coloured "world" and an empty tail. A
            // negative start appends the whole string unstyled and the substring calls are not
            // made.
            val start = mb.f_2.Q(this, word, 0, false, 6)
            val end = word.length + start
            if (start < 0) {
                builder.c(this)
            } else {
                builder.c(this.substring(0, start))
                val styleIndex = builder.g(
                    I_2(
                        (realComposer.k(Q5.f_2.a) as R5.a_2).f(), 0L, null, null, null, null, null, 0L, null, null, null,
                        0L, null, null, 65534
                    )
                )
                // The pop through e(styleIndex) sits in finally, so the pushed style is removed
                // even if appending the word throws, and the tail after end is appended unstyled.
                try {
                    builder.c(word)
                } finally {
                    builder.e(styleIndex)
                }
                builder.c(this.substring(end, this.length))
            }
            val result = builder.h()
            realComposer.p(false)
            return result
        }

        /**
         * Draws a row with the shared leading icon and text in which every highlight string is
         * coloured. All highlights use the same colour, and each one is located independently in
         * text.
         */
        @JvmStatic
        fun HighlightedBulletText(
            text: String, highlights: Array<String>, modifier: s_2?, composer: androidx.compose.runtime.j, changed: Int
        ) {
            val realComposer = composer as androidx.compose.runtime.n_2
            realComposer.Z(-527862533)
            // The text slot gets 4 or 2 and the modifier slot is fixed at 0x180. Highlights are
            // compared inside a group keyed by their count, and any highlight reported changed
            // adds 32 to the mask.
            var dirty = changed or (if (realComposer.g(text)) 4 else 2) or 0x180
            realComposer.V(726603198, highlights.size)
            for (highlight in highlights) {
                dirty = dirty or (if (realComposer.g(highlight)) 32 else 0)
            }
            realComposer.p(false)
            val resultModifier: s_2?
            if (((if ((dirty and 0x70) == 0) dirty or 0x10 else dirty) and 0x93) == 146 && realComposer.B()) {
                realComposer.R()
                resultModifier = modifier
            } else {
                val rowPolicy: T_2 = S_2.a(androidx.compose.foundation.layout.h_2.g(4f), androidx.compose.ui.d_2.j, realComposer, 6)
                val rowHash = realComposer.P
                val rowLocals: k0_2 = realComposer.m()
                val base: p_2 = p_2.b
                val rowMaterialized: s_2 = androidx.compose.ui.a_2.c(realComposer, base)
                val nodeFactory = androidx.compose.ui.node.g_2.b
                realComposer.b0()
                if (realComposer.O) {
                    realComposer.l(nodeFactory)
                } else {
                    realComposer.l0()
                }
                androidx.compose.runtime.b_2.A(realComposer, rowPolicy, androidx.compose.ui.node.g_2.f)
                androidx.compose.runtime.b_2.A(realComposer, rowLocals, androidx.compose.ui.node.g_2.e)
                val setHash = androidx.compose.ui.node.g_2.i
                if (realComposer.O || realComposer.L() != rowHash) {
                    A5.f_2.x(rowHash, realComposer, rowHash, setHash)
                }
                androidx.compose.runtime.b_2.A(realComposer, rowMaterialized, androidx.compose.ui.node.g_2.c)
                x_2.a(
                    a5.m_2.v(2131231080, 0, realComposer), null, androidx.compose.foundation.layout.b_2.v(base, 0f, 6f, 1),
                    (realComposer.k(Q5.f_2.a) as R5.a_2).p(), realComposer, 432, 0
                )
                realComposer.X(1649069516)
                val builder = StringBuilder(16)
                ArrayList<Any?>()
                val styles = ArrayList<androidx.compose.ui.text.c_2>()
                ArrayList<Any?>()
                builder.append(text)
                realComposer.X(1649072416)
                val styleResults = ArrayList<Any?>(highlights.size)
                // Each highlight produces one style range from its looked-up start to start plus
                // its length; ranges may overlap when highlights overlap, and repeated occurrences
                // beyond the first match are not styled.
                for (highlight in highlights) {
                    val start = mb.f_2.Q(text, highlight, 0, false, 6)
                    val end = highlight.length + start
                    val style = I_2(
                        (realComposer.k(Q5.f_2.a) as R5.a_2).j(), 0L, null, null, null, null, null, 0L, null, null, null,
                        0L, null, null, 65534
                    )
                    styles.add(androidx.compose.ui.text.c_2(style, start, end, null, 8))
                    styleResults.add(ka.g_2.a)
                }
                realComposer.p(false)
                val plainText = builder.toString()
                val ranges = ArrayList<Any?>(styles.size)
                val size = styles.size
                for (index in 0 until size) {
                    // Every range is passed the final text length through a(builder.length), and
                    // the annotated string is built from the plain text together with those
                    // ranges.
                    ranges.add(styles[index].a(builder.length))
                }
                val annotated = androidx.compose.ui.text.g_2(plainText, ranges)
                realComposer.p(false)
                p0_2.c(
                    annotated, null, (realComposer.k(Q5.f_2.a) as R5.a_2).p(), 0L, null, null, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, null, (realComposer.k(Q5.f_2.b) as Q5.b_2).v, realComposer, 0, 0, 131066
                )
                realComposer.p(true)
                resultModifier = base
            }
            val scope: q0_2? = realComposer.t()
            if (scope != null) scope.d = E7.b_2(changed, 0, text, highlights, resultModifier)
        }

        /**
         * Draws a rounded, padded card: a header row with an icon and title, a separator-style
         * call, then a column holding one caption row and one highlighted bullet row built from
         * resource strings.
         */
        @JvmStatic
        fun GuideNoticeCard(modifier: s_2, composer: androidx.compose.runtime.j, changed: Int) {
            val realComposer = composer as androidx.compose.runtime.n_2
            realComposer.Z(2011318637)
            // Only the low two bits of changed are checked. A changed of 0 always emits the card;
            // bypass is possible only when those bits equal 2 and B() returns true.
            if ((changed and 3) == 2 && realComposer.B()) {
                realComposer.R()
            } else {
                val fillWidth: s_2 = modifier.e(V_2.a)
                val colors: O0_2 = Q5.f_2.a
                val cardColor = (realComposer.k(colors) as R5.a_2).s()
                // cornerSpacing is used both for the card's corner shape and as the vertical
                // spacing of the item column.
                val cornerSpacing = 8f
                val cardModifier: s_2 = androidx.compose.foundation.layout.b_2.t(
                    androidx.compose.foundation.g_2.f(fillWidth, cardColor, z.e_2.a(cornerSpacing)), 16f
                )
                val columnArrangement = androidx.compose.foundation.layout.h_2.g(12f)
                val start = androidx.compose.ui.d_2.m
                val columnPolicy: r_2 = q_2.a(columnArrangement, start, realComposer, 6)
                val columnHash = realComposer.P
                val columnLocals: k0_2 = realComposer.m()
                val columnMaterialized: s_2 = androidx.compose.ui.a_2.c(realComposer, cardModifier)
                val nodeFactory = androidx.compose.ui.node.g_2.b
                realComposer.b0()
                if (realComposer.O) {
                    realComposer.l(nodeFactory)
                } else {
                    realComposer.l0()
                }
                val setPolicy = androidx.compose.ui.node.g_2.f
                androidx.compose.runtime.b_2.A(realComposer, columnPolicy, setPolicy)
                val setLocals = androidx.compose.ui.node.g_2.e
                androidx.compose.runtime.b_2.A(realComposer, columnLocals, setLocals)
                val setHash = androidx.compose.ui.node.g_2.i
                if (realComposer.O || realComposer.L() != columnHash) {
                    A5.f_2.x(columnHash, realComposer, columnHash, setHash)
                }
                val setModifier = androidx.compose.ui.node.g_2.c
                androidx.compose.runtime.b_2.A(realComposer, columnMaterialized, setModifier)
                // The header row centres its children vertically through d_2.k and spaces them 10f
                // apart; it is closed by the p(true) after the title text.
                val headerPolicy: T_2 = S_2.a(androidx.compose.foundation.layout.h_2.g(10f), androidx.compose.ui.d_2.k, realComposer, 54)
                val headerHash = realComposer.P
                val headerLocals: k0_2 = realComposer.m()
                val base: p_2 = p_2.b
                val headerMaterialized: s_2 = androidx.compose.ui.a_2.c(realComposer, base)
                realComposer.b0()
                if (realComposer.O) {
                    realComposer.l(nodeFactory)
                } else {
                    realComposer.l0()
                }
                androidx.compose.runtime.b_2.A(realComposer, headerPolicy, setPolicy)
                androidx.compose.runtime.b_2.A(realComposer, headerLocals, setLocals)
                if (realComposer.O || realComposer.L() != headerHash) {
                    A5.f_2.x(headerHash, realComposer, headerHash, setHash)
                }
                androidx.compose.runtime.b_2.A(realComposer, headerMaterialized, setModifier)
                x_2.a(a5.m_2.v(2131231051, 0, realComposer), null, null, (realComposer.k(colors) as R5.a_2).q(), realComposer, 48, 4)
                p0_2.b(
                    coil3.network.g_2.L(2131952546, realComposer), null, (realComposer.k(colors) as R5.a_2).p(), 0L, null,
                    null, null, 0L, null, null, 0L, 0, false, 0, 0, null, (realComposer.k(Q5.f_2.b) as Q5.b_2).w,
                    realComposer, 0, 0, 65530
                )
                realComposer.p(true)
                // This material3 call sits between header and items and uses the l() colour, the
                // same one ProgressDots uses for empty dots.
                androidx.compose.material3.f_2.c(null, 0f, (realComposer.k(colors) as R5.a_2).l(), realComposer, 0, 3)
                val itemsPolicy: r_2 = q_2.a(androidx.compose.foundation.layout.h_2.g(cornerSpacing), start, realComposer, 6)
                val itemsHash = realComposer.P
                val itemsLocals: k0_2 = realComposer.m()
                val itemsMaterialized: s_2 = androidx.compose.ui.a_2.c(realComposer, base)
                realComposer.b0()
                if (realComposer.O) {
                    realComposer.l(nodeFactory)
                } else {
                    realComposer.l0()
                }
                androidx.compose.runtime.b_2.A(realComposer, itemsPolicy, setPolicy)
                androidx.compose.runtime.b_2.A(realComposer, itemsLocals, setLocals)
                if (realComposer.O || realComposer.L() != itemsHash) {
                    A5.f_2.x(itemsHash, realComposer, itemsHash, setHash)
                }
                androidx.compose.runtime.b_2.A(realComposer, itemsMaterialized, setModifier)
                // Both children receive changed 0 and a null modifier, so they decide on their own
                // whether to emit, based only on their text arguments.
                IconCaption(0, realComposer, null, coil3.network.g_2.L(2131952544, realComposer))
                HighlightedBulletText(
                    coil3.network.g_2.L(2131952545, realComposer),
                    arrayOf(coil3.network.g_2.L(2131952542, realComposer), coil3.network.g_2.L(2131952543, realComposer)),
                    null, realComposer, 0
                )
                realComposer.p(true)
                realComposer.p(true)
            }
            val scope: q0_2? = realComposer.t()
            if (scope != null) scope.d = E7.c_2(changed, 0, modifier)
        }

        /**
         * Draws a column with the title, a 6f spacer, the subtitle and an 8f spacer; both texts
         * use style j(5).
         */
        @JvmStatic
        fun TitleSubtitleHeader(
            changed: Int, composer: androidx.compose.runtime.j, modifier: s_2, title: String, subTitle: String
        ) {
            val realComposer = composer as androidx.compose.runtime.n_2
            realComposer.Z(795664462)
            // The mask holds only the title slot (4 or 2) and the subtitle slot (32 or 16); bit
            // 128 can only come from changed. Example: changed 0 with both texts unchanged gives
            // 18, and 18 and 0x93 is 18, not 146, so the body runs; a bypass needs changed to
            // carry 128 as well.
            val dirty = changed or (if (realComposer.g(title)) 4 else 2) or (if (realComposer.g(subTitle)) 32 else 16)
            if ((dirty and 0x93) == 146 && realComposer.B()) {
                realComposer.R()
            } else {
                val start = androidx.compose.ui.d_2.m
                val columnPolicy: r_2 = q_2.a(androidx.compose.foundation.layout.h_2.c, start, realComposer, 48)
                val columnHash = realComposer.P
                val columnLocals: k0_2 = realComposer.m()
                val columnMaterialized: s_2 = androidx.compose.ui.a_2.c(realComposer, modifier)
                val nodeFactory = androidx.compose.ui.node.g_2.b
                realComposer.b0()
                if (realComposer.O) {
                    realComposer.l(nodeFactory)
                } else {
                    realComposer.l0()
                }
                androidx.compose.runtime.b_2.A(realComposer, columnPolicy, androidx.compose.ui.node.g_2.f)
                androidx.compose.runtime.b_2.A(realComposer, columnLocals, androidx.compose.ui.node.g_2.e)
                val setHash = androidx.compose.ui.node.g_2.i
                if (realComposer.O || realComposer.L() != columnHash) {
                    A5.f_2.x(columnHash, realComposer, columnHash, setHash)
                }
                androidx.compose.runtime.b_2.A(realComposer, columnMaterialized, androidx.compose.ui.node.g_2.c)
                val colors: O0_2 = Q5.f_2.a
                val titleColor = (realComposer.k(colors) as R5.a_2).z()
                val typography: O0_2 = Q5.f_2.b
                val titleStyle: Q_2 = (realComposer.k(typography) as Q5.b_2).d
                p0_2.b(
                    title, null, titleColor, 0L, null, null, null, 0L, null, androidx.compose.ui.text.style.j(5), 0L, 0,
                    false, 0, 0, null, titleStyle, realComposer, dirty and 0xe, 0, 65018
                )
                val base: p_2 = p_2.b
                androidx.compose.foundation.layout.b_2.e(realComposer, V_2.d(base, 6f))
                val subTitleColor = (realComposer.k(colors) as R5.a_2).C()
                val subTitleStyle: Q_2 = (realComposer.k(typography) as Q5.b_2).r
                // (dirty shr 3) and 0xe moves the subtitle slot into the first-argument position
                // of the text call, just as the title call uses dirty and 0xe.
                p0_2.b(
                    subTitle, null, subTitleColor, 0L, null, null, null, 0L, null, androidx.compose.ui.text.style.j(5), 0L, 0,
                    false, 0, 0, null, subTitleStyle, realComposer, (dirty shr 3) and 0xe, 0, 65018
                )
                androidx.compose.foundation.layout.b_2.e(realComposer, V_2.d(base, 8f))
                realComposer.p(true)
            }
            val scope: q0_2? = realComposer.t()
            if (scope != null) scope.d = D5.a_2(changed, 0, modifier, title, subTitle)
        }

        /**
         * Draws the display-options list: a full-size background that consumes taps, a back row,
         * then three item rows for theme, screen mode and font size. Each row calls onAction
         * through its own cached SettingsItemClick, created with codes 1 to 4.
         */
        @JvmStatic
        fun DisplayOptionsContent(
            mode: ScreenMode, size: FontSize, modifier: s_2, onAction: xa.k,
            composer: androidx.compose.runtime.j, changed: Int
        ) {
            val realComposer = composer as androidx.compose.runtime.n_2
            realComposer.Z(-615010829)
            // All four slots are always computed here, ignoring any bits the caller set. Example:
            // all unchanged gives 2 + 16 + 128 + 1024 = 1170, and masking with 0x493 leaves 1170,
            // so the body is bypassed when B() is true.
            val dirty = changed or (if (realComposer.g(mode)) 4 else 2) or (if (realComposer.g(size)) 32 else 16) or
                (if (realComposer.g(modifier)) 256 else 128) or (if (realComposer.i(onAction)) 2048 else 1024)
            if ((dirty and 0x493) == 1170 && realComposer.B()) {
                realComposer.R()
            } else {
                val fillMaxSize: FillElement = V_2.c
                val background: s_2 = androidx.compose.foundation.g_2.f(
                    modifier.e(fillMaxSize), (realComposer.k(Q5.f_2.a) as R5.a_2).u(), w_2.a
                )
                realComposer.X(-445026483)
                var cachedBackgroundClick = realComposer.L()
                val empty = androidx.compose.runtime.i_2.a
                // The background click callback Q5.d_2(18) is created only when L() returns the
                // empty marker and is never rebuilt afterwards, because it captures no argument.
                if (cachedBackgroundClick === empty) {
                    cachedBackgroundClick = Q5.d_2(18)
                    realComposer.i0(cachedBackgroundClick)
                }
                val onBackgroundClick = cachedBackgroundClick as xa.a_2
                realComposer.p(false)
                val screenModifier: s_2 = s.a_2.y(background, onBackgroundClick)
                val column = androidx.compose.foundation.layout.h_2.c
                val start = androidx.compose.ui.d_2.m
                val outerPolicy: r_2 = q_2.a(column, start, realComposer, 0)
                val outerHash = realComposer.P
                val outerLocals: k0_2 = realComposer.m()
                val outerMaterialized: s_2 = androidx.compose.ui.a_2.c(realComposer, screenModifier)
                val nodeFactory = androidx.compose.ui.node.g_2.b
                realComposer.b0()
                if (realComposer.O) {
                    realComposer.l(nodeFactory)
                } else {
                    realComposer.l0()
                }
                val setPolicy = androidx.compose.ui.node.g_2.f
                androidx.compose.runtime.b_2.A(realComposer, outerPolicy, setPolicy)
                val setLocals = androidx.compose.ui.node.g_2.e
                androidx.compose.runtime.b_2.A(realComposer, outerLocals, setLocals)
                val setHash = androidx.compose.ui.node.g_2.i
                if (realComposer.O || realComposer.L() != outerHash) {
                    A5.f_2.x(outerHash, realComposer, outerHash, setHash)
                }
                val setModifier = androidx.compose.ui.node.g_2.c
                androidx.compose.runtime.b_2.A(realComposer, outerMaterialized, setModifier)
                realComposer.X(1151403979)
                // actionChanged isolates onAction's slot; each of the four cached callbacks is
                // rebuilt only when it equals 2048 or its stored value is empty, so an unchanged
                // onAction reuses all four.
                val actionChanged = dirty and 0x1c00
                val backChanged = if (actionChanged == 2048) 1 else 0
                var cachedBack = realComposer.L()
                if (backChanged != 0 || cachedBack === empty) {
                    cachedBack = SettingsItemClick(onAction, 1)
                    realComposer.i0(cachedBack)
                }
                val onBack = cachedBack as xa.a_2
                realComposer.p(false)
                coil3.network.g_2.j(0, realComposer, null, onBack)
                val innerPolicy: r_2 = q_2.a(column, start, realComposer, 0)
                val innerHash = realComposer.P
                val innerLocals: k0_2 = realComposer.m()
                val innerMaterialized: s_2 = androidx.compose.ui.a_2.c(realComposer, fillMaxSize)
                realComposer.b0()
                if (realComposer.O) {
                    realComposer.l(nodeFactory)
                } else {
                    realComposer.l0()
                }
                androidx.compose.runtime.b_2.A(realComposer, innerPolicy, setPolicy)
                androidx.compose.runtime.b_2.A(realComposer, innerLocals, setLocals)
                if (realComposer.O || realComposer.L() != innerHash) {
                    A5.f_2.x(innerHash, realComposer, innerHash, setHash)
                }
                androidx.compose.runtime.b_2.A(realComposer, innerMaterialized, setModifier)
                val themeTitle = coil3.network.g_2.L(2131952799, realComposer)
                realComposer.X(1870739711)
                val themeChanged = if (actionChanged == 2048) 1 else 0
                var cachedTheme = realComposer.L()
                if (themeChanged != 0 || cachedTheme === empty) {
                    cachedTheme = SettingsItemClick(onAction, 2)
                    realComposer.i0(cachedTheme)
                }
                val onThemeClick = cachedTheme as xa.a_2
                realComposer.p(false)
                d1.b_2.j(0, 5, realComposer, null, themeTitle, null, onThemeClick)
                val screenModeTitle = coil3.network.g_2.L(2131952795, realComposer)
                // Each ordinal 0, 1 and 2 selects its own pair of group key and label resource;
                // for example ordinal 1 takes the middle pair. Any other ordinal reaches the
                // throw, which raises whatever A5.f_2.v returns.
                val modeOrdinal = mode.ordinal
                val modeGroupKey: Int
                val modeLabelRes: Int
                if (modeOrdinal != 0) {
                    if (modeOrdinal != 1) {
                        if (modeOrdinal != 2) {
                            throw A5.f_2.v(1870747838, realComposer, false)
                        }
                        modeGroupKey = 1870755353
                        modeLabelRes = 2131952782
                    } else {
                        modeGroupKey = 1870752474
                        modeLabelRes = 2131952783
                    }
                } else {
                    modeGroupKey = 1870749531
                    modeLabelRes = 2131952784
                }
                // The label lookup runs inside a replace group whose key depends on the ordinal,
                // so changing the mode swaps the group. The font-size block below follows the same
                // three-way mapping with its own keys.
                val modeLabel = realComposer.run { startReplaceGroup(modeGroupKey); val text = realComposer.consume(LocalContext).resources.getString(modeLabelRes); endReplaceGroup(); text }
                realComposer.X(1870758432)
                val modeChanged = if (actionChanged == 2048) 1 else 0
                var cachedMode = realComposer.L()
                if (modeChanged != 0 || cachedMode === empty) {
                    cachedMode = SettingsItemClick(onAction, 3)
                    realComposer.i0(cachedMode)
                }
                val onModeClick = cachedMode as xa.a_2
                realComposer.p(false)
                d1.b_2.j(0, 1, realComposer, null, screenModeTitle, modeLabel, onModeClick)
                val fontSizeTitle = coil3.network.g_2.L(2131952794, realComposer)
                val sizeOrdinal = size.ordinal
                val sizeGroupKey: Int
                val sizeLabelRes: Int
                if (sizeOrdinal != 0) {
                    if (sizeOrdinal != 1) {
                        if (sizeOrdinal != 2) {
                            throw A5.f_2.v(1870766724, realComposer, false)
                        }
                        sizeGroupKey = 1870774270
                        sizeLabelRes = 2131952762
                    } else {
                        sizeGroupKey = 1870771263
                        sizeLabelRes = 2131952763
                    }
                } else {
                    sizeGroupKey = 1870768254
                    sizeLabelRes = 2131952764
                }
                val sizeLabel = realComposer.run { startReplaceGroup(sizeGroupKey); val text = realComposer.consume(LocalContext).resources.getString(sizeLabelRes); endReplaceGroup(); text }
                realComposer.X(1870777506)
                val sizeChanged = if (actionChanged == 2048) 1 else 0
                var cachedSize = realComposer.L()
                if (sizeChanged != 0 || cachedSize === empty) {
                    cachedSize = SettingsItemClick(onAction, 4)
                    realComposer.i0(cachedSize)
                }
                val onSizeClick = cachedSize as xa.a_2
                realComposer.p(false)
                d1.b_2.j(0, 1, realComposer, null, fontSizeTitle, sizeLabel, onSizeClick)
                realComposer.p(true)
                realComposer.p(true)
            }
            val scope: q0_2? = realComposer.t()
            // The restart object receives the original changed and all four arguments; the 7
            // passed alongside them is a fixed value.
            if (scope != null) scope.d = b8.b_2(changed, 7, mode, size, modifier, onAction)
        }

        /**
         * Resolves a DisplayOptionsViewModel, collects its uiState, registers an effect callback
         * that also receives onNavigate, and passes screen mode and font size with a cached action
         * callback to DisplayOptionsContent.
         */
        @JvmStatic
        fun DisplayOptionsScreen(
            viewModel: DisplayOptionsViewModel?, onNavigate: xa.k, composer: androidx.compose.runtime.j, changed: Int
        ) {
            val realComposer = composer as androidx.compose.runtime.n_2
            realComposer.Z(1462903628)
            // The viewModel slot is always marked 2, so only onNavigate and bit 0 of changed
            // decide a bypass. Example: changed 0 and onNavigate unchanged give 2 or 16 = 18, and
            // 18 and 0x13 = 18, so the body is bypassed when B() is true.
            val dirty = changed or 2 or (if (realComposer.i(onNavigate)) 32 else 16)
            val resolvedViewModel: DisplayOptionsViewModel?
            if ((dirty and 0x13) == 18 && realComposer.B()) {
                realComposer.R()
                resolvedViewModel = viewModel
            } else {
                // T() before the view-model branch is matched by q() after it; both branches clear
                // the viewModel slot through and 0xe.inv().
                realComposer.T()
                val defaultsDirty: Int
                val current: DisplayOptionsViewModel?
                if ((changed and 1) != 0 && !realComposer.z()) {
                    realComposer.R()
                    defaultsDirty = dirty and 0xe.inv()
                    current = viewModel
                } else {
                    realComposer.Y(1890788296)
                    val owner: e0_2? = V0.a_2.a(realComposer)
                    if (owner == null) {
                        throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    }
                    val factory = Lb.a_2.w(owner, realComposer)
                    realComposer.Y(1729797275)
                    val extras: U0.c_2 = if (owner is androidx.lifecycle.k) owner.defaultViewModelCreationExtras else U0.a_2.b
                    val created: Y_2 = Y0.a_2.O(DisplayOptionsViewModel::class.java, owner, factory, extras, realComposer)
                    realComposer.p(false)
                    realComposer.p(false)
                    current = created as DisplayOptionsViewModel
                    defaultsDirty = dirty and 0xe.inv()
                }
                realComposer.q()
                val state: N0_2 = androidx.lifecycle.compose.a_2.c(current!!.uiState, realComposer, 0, 7)
                realComposer.X(141402285)
                // The effect callback is rebuilt when onNavigate's slot in defaultsDirty equals 32
                // or i(current) returns true, so a new view model or a new navigation callback
                // yields a fresh DisplayOptionsEffectHandler.
                val effectChanged = ((defaultsDirty and 0x70) == 32) or realComposer.i(current)
                var cachedEffect = realComposer.L()
                val empty = androidx.compose.runtime.i_2.a
                if (effectChanged || cachedEffect === empty) {
                    cachedEffect = DisplayOptionsEffectHandler(current, onNavigate)
                    realComposer.i0(cachedEffect)
                }
                val onEffect = cachedEffect as xa.k
                realComposer.p(false)
                Y0.a_2.e(null, onEffect, null, null, null, null, null, realComposer, 0, 125)
                // state.value is cast twice, once per field, so both values come from reads of the
                // collected uiState made during this same pass.
                val screenMode = (state.value as DisplayOptionsUiState).screenMode
                val fontSize = (state.value as DisplayOptionsUiState).fontSize
                val contentModifier: s_2 = androidx.compose.foundation.layout.b_2.z(p_2.b)
                realComposer.X(141412935)
                val actionChanged = realComposer.i(current)
                var cachedAction = realComposer.L()
                if (actionChanged || cachedAction === empty) {
                    // The action callback F7.a_2 captures only the view model and is rebuilt when
                    // i(current) returns true; it is passed with changed 0, so
                    // DisplayOptionsContent compares every argument itself.
                    cachedAction = F7.a_2(29, current)
                    realComposer.i0(cachedAction)
                }
                val onAction = cachedAction as xa.k
                realComposer.p(false)
                DisplayOptionsContent(screenMode, fontSize, contentModifier, onAction, realComposer, 0)
                resolvedViewModel = current
            }
            val scope: q0_2? = realComposer.t()
            if (scope != null) scope.d = DisplayOptionsScreenRestart(resolvedViewModel, onNavigate, changed)
        }

        /**
         * Draws a column with two guide texts whose spacing values are 40f and 24f. Bypass happens
         * only when changed is exactly 0 and B() returns true.
         */
        @JvmStatic
        fun EmptyChatGuide(changed: Int, composer: androidx.compose.runtime.j) {
            val realComposer = composer as androidx.compose.runtime.n_2
            realComposer.Z(1621179159)
            if (changed == 0 && realComposer.B()) {
                realComposer.R()
            } else {
                val columnPolicy: r_2 = q_2.a(androidx.compose.foundation.layout.h_2.c, androidx.compose.ui.d_2.m, realComposer, 0)
                val columnHash = realComposer.P
                val columnLocals: k0_2 = realComposer.m()
                val base: p_2 = p_2.b
                val columnMaterialized: s_2 = androidx.compose.ui.a_2.c(realComposer, base)
                val nodeFactory = androidx.compose.ui.node.g_2.b
                realComposer.b0()
                if (realComposer.O) {
                    realComposer.l(nodeFactory)
                } else {
                    realComposer.l0()
                }
                androidx.compose.runtime.b_2.A(realComposer, columnPolicy, androidx.compose.ui.node.g_2.f)
                androidx.compose.runtime.b_2.A(realComposer, columnLocals, androidx.compose.ui.node.g_2.e)
                val setHash = androidx.compose.ui.node.g_2.i
                if (realComposer.O || realComposer.L() != columnHash) {
                    A5.f_2.x(columnHash, realComposer, columnHash, setHash)
                }
                androidx.compose.runtime.b_2.A(realComposer, columnMaterialized, androidx.compose.ui.node.g_2.c)
                ChatMessageComposables.GuideText(0, realComposer, null, cn.jiguang.ab.r_2.g(base, 40f, realComposer, 2131952317, realComposer))
                ChatMessageComposables.GuideText(0, realComposer, null, cn.jiguang.ab.r_2.g(base, 24f, realComposer, 2131952316, realComposer))
                realComposer.p(true)
            }
            val scope: q0_2? = realComposer.t()
            // The restart object receives changed and a fixed 15; this function has no other
            // arguments to capture.
            if (scope != null) scope.d = M5.g_2(changed, 15)
        }

        /**
         * Draws the media detail top bar with a back action and an action icon, prepares a
         * permission launcher whose result callback can trigger a download or open a dialog, and
         * shows that permission dialog while its flag is true.
         */
        @JvmStatic
        fun MediaDetailTopBar(
            state: L7.e_2, onClickBack: xa.a_2, showSnackBar: xa.k, composer: androidx.compose.runtime.j, changed: Int
        ) {
            val realComposer = composer as androidx.compose.runtime.n_2
            realComposer.Z(-1497863913)
            val dirty = changed or (if (realComposer.g(state)) 4 else 2) or (if (realComposer.i(onClickBack)) 32 else 16) or
                (if (realComposer.i(showSnackBar)) 256 else 128)
            // Bypass needs all three slots unchanged: 2 for state, 16 for onClickBack, 128 for
            // showSnackBar, with bit 0 clear; 2 + 16 + 128 = 146, which is what and 0x93 must
            // leave.
            if ((dirty and 0x93) == 146 && realComposer.B()) {
                realComposer.R()
            } else {
                val context = realComposer.k(AndroidCompositionLocals_androidKt.b) as Context
                realComposer.X(1831188831)
                // The downloader is built from the current context only when L() returns the empty
                // marker, so one MediaDownloader is kept across passes even if the context later
                // differs.
                var cachedDownloader = realComposer.L()
                val empty = androidx.compose.runtime.i_2.a
                if (cachedDownloader === empty) {
                    cachedDownloader = MediaDownloader(context)
                    realComposer.i0(cachedDownloader)
                }
                val downloader = cachedDownloader as MediaDownloader
                realComposer.p(false)
                // The dialog flag starts as u(false) and is kept across passes; the permission
                // result callback and the dismiss callback both capture this same object, which is
                // how they open and close the dialog.
                var cachedDialogState = realComposer.run { startReplaceGroup(1831191069); rememberedValue() }
                if (cachedDialogState === empty) {
                    cachedDialogState = androidx.compose.runtime.b_2.u(false)
                    realComposer.i0(cachedDialogState)
                }
                val showPermissionDialog = cachedDialogState as Z_2
                realComposer.p(false)
                val permissionContract = G_2(5)
                realComposer.X(1831196865)
                // The permission result callback is rebuilt when the state slot equals 4, the
                // showSnackBar slot equals 256, or i() reports a different downloader or context,
                // so it always captures the current state and snack-bar callback.
                val stateChanged = ((dirty and 0xe) == 4) or realComposer.i(downloader)
                val snackBarChanged = dirty and 0x380
                val permissionChanged = stateChanged or (snackBarChanged == 256) or realComposer.i(context)
                var cachedPermissionResult = realComposer.L()
                if (permissionChanged || cachedPermissionResult === empty) {
                    cachedPermissionResult = I5.d_2(downloader, state, showSnackBar, context, showPermissionDialog)
                    realComposer.i0(cachedPermissionResult)
                }
                val onPermissionResult = cachedPermissionResult as xa.k
                realComposer.p(false)
                val launcher = androidx.activity.compose.b_2.c(permissionContract, onPermissionResult, realComposer)
                realComposer.X(1831218653)
                // state.c selects one of two icon resources; state.a and state.b are passed on to
                // the bar as title and flag.
                val actionIcon = if (state.c) 2131231323 else 2131231200
                val title = state.a
                val flag = state.b
                val barModifier: s_2 = androidx.compose.foundation.layout.b_2.z(p_2.b)
                realComposer.X(1831236283)
                // The bar action captures downloader, launcher, showSnackBar and context and is
                // rebuilt when any of them is reported changed; state is not part of this key.
                val actionChanged = (snackBarChanged == 256) or realComposer.i(downloader) or realComposer.i(context) or realComposer.i(launcher)
                var cachedAction = realComposer.L()
                if (actionChanged || cachedAction === empty) {
                    cachedAction = T7.d_2(downloader, launcher, showSnackBar, context, 0)
                    realComposer.i0(cachedAction)
                }
                val onAction = cachedAction as xa.k
                realComposer.p(false)
                // (dirty shl 9) and 0xe000 moves onClickBack's slot from bits 4 to 6 into bits 13
                // to 15, the slot of the bar's fifth argument. Example: unchanged 16 becomes 8192,
                // changed 32 becomes 16384.
                Lb.a_2.e(title, flag, actionIcon, barModifier, onClickBack, onAction, realComposer, (dirty shl 9) and 0xe000, 0)
                realComposer.p(false)
                // The dialog exists only while the flag holds true; its dismiss callback is
                // created once, when L() returns the empty marker, and is never rebuilt.
                if (showPermissionDialog.value as Boolean) {
                    val dialogTitle = coil3.network.g_2.L(2131952647, realComposer)
                    val dialogMessage = coil3.network.g_2.L(2131952648, realComposer)
                    val dialogConfirm = coil3.network.g_2.L(2131952646, realComposer)
                    realComposer.X(1831277719)
                    var cachedDismiss = realComposer.L()
                    if (cachedDismiss === empty) {
                        cachedDismiss = P7.g_2(showPermissionDialog, 7)
                        realComposer.i0(cachedDismiss)
                    }
                    val onDismiss = cachedDismiss as xa.a_2
                    realComposer.p(false)
                    AppDialogs.ConfirmDialog(
                        dialogTitle, dialogMessage, null, dialogConfirm, null, onDismiss, null, realComposer, 196608, 84
                    )
                }
            }
            val scope: q0_2? = realComposer.t()
            if (scope != null) scope.d = E7.b_2(changed, 4, state, onClickBack, showSnackBar)
        }

        /**
         * Resolves a TeenModeViewModel in the same way as DisplayOptionsScreen, collects its
         * uiState, registers an effect callback that also receives navigation, and passes derived
         * values with a cached event forwarder to TeenModeStatusCard.
         */
        @JvmStatic
        fun TeenModeScreen(
            viewModel: TeenModeViewModel?, navigation: xa.k, composer: androidx.compose.runtime.j, changed: Int
        ) {
            val realComposer = composer as androidx.compose.runtime.n_2
            realComposer.Z(-1927058602)
            val dirty = changed or 2 or (if (realComposer.i(navigation)) 32 else 16)
            val resolvedViewModel: TeenModeViewModel?
            if ((dirty and 0x13) == 18 && realComposer.B()) {
                realComposer.R()
                resolvedViewModel = viewModel
            } else {
                realComposer.T()
                val defaultsDirty: Int
                val current: TeenModeViewModel?
                if ((changed and 1) != 0 && !realComposer.z()) {
                    realComposer.R()
                    defaultsDirty = dirty and 0xe.inv()
                    current = viewModel
                } else {
                    realComposer.Y(1890788296)
                    val owner: e0_2? = V0.a_2.a(realComposer)
                    if (owner == null) {
                        throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                    }
                    val factory = Lb.a_2.w(owner, realComposer)
                    realComposer.Y(1729797275)
                    val extras: U0.c_2 = if (owner is androidx.lifecycle.k) owner.defaultViewModelCreationExtras else U0.a_2.b
                    val created: Y_2 = Y0.a_2.O(TeenModeViewModel::class.java, owner, factory, extras, realComposer)
                    realComposer.p(false)
                    realComposer.p(false)
                    current = created as TeenModeViewModel
                    defaultsDirty = dirty and 0xe.inv()
                }
                realComposer.q()
                val state: N0_2 = androidx.lifecycle.compose.a_2.c(current!!.uiState, realComposer, 0, 7)
                realComposer.X(1507895530)
                val effectChanged = ((defaultsDirty and 0x70) == 32) or realComposer.i(current)
                var cachedEffect = realComposer.L()
                val empty = androidx.compose.runtime.i_2.a
                if (effectChanged || cachedEffect === empty) {
                    cachedEffect = TeenModeEffectHandler(current, navigation)
                    realComposer.i0(cachedEffect)
                }
                val onEffect = cachedEffect as xa.k
                realComposer.p(false)
                Y0.a_2.e(null, onEffect, null, null, null, null, null, realComposer, 0, 125)
                val enabled = (state.value as TeenModeUiState).enabled
                val value = state.value as TeenModeUiState
                // remaining never goes below zero. Example: total 60 and used 20 give 40; total 60
                // and used 75 give -15, which is clamped to 0.
                val difference = value.total - value.used
                val remaining = if (difference < 0) 0 else difference
                val total = (state.value as TeenModeUiState).total
                realComposer.X(1507906225)
                val eventChanged = realComposer.i(current)
                var cachedEvent = realComposer.L()
                if (eventChanged || cachedEvent === empty) {
                    // The forwarder captures only the view model and the fixed 12, and is rebuilt
                    // when i(current) returns true.
                    cachedEvent = ViewModelEventForwarder(12, current)
                    realComposer.i0(cachedEvent)
                }
                val onEvent = cachedEvent as xa.k
                realComposer.p(false)
                TeenModeStatusCard(enabled, remaining, total, onEvent, realComposer, 0)
                resolvedViewModel = current
            }
            val scope: q0_2? = realComposer.t()
            if (scope != null) scope.d = TeenModeScreenRestart(resolvedViewModel, navigation, changed)
        }

        /**
         * Draws a three-column keypad from a fixed key list, with 12f between rows. Digit keys
         * call onDigit with their label, the del key calls onDelete, and the empty key is an inert
         * box of the same size, so the columns stay aligned.
         */
        @JvmStatic
        fun NumberKeypad(
            onDigit: xa.k, onDelete: xa.a_2, modifier: s_2?, composer: androidx.compose.runtime.j, changed: Int
        ) {
            val center = androidx.compose.ui.d_2.e
            val realComposer = composer as androidx.compose.runtime.n_2
            realComposer.Z(1172158937)
            val digitDirty = if ((changed and 6) == 0) {
                changed or (if (realComposer.i(onDigit)) 4 else 2)
            } else {
                changed
            }
            // The digit slot gets 4 or 2, the delete slot 32 or 16, and the modifier slot is fixed
            // at 0x180. Example: changed 0 with both callbacks unchanged gives 0x192, and 0x192
            // and 0x93 = 146, so the keypad is bypassed when B() is true.
            val dirty = (if ((changed and 0x30) == 0) digitDirty or (if (realComposer.i(onDelete)) 32 else 16) else digitDirty) or 0x180
            val resultModifier: s_2?
            if ((dirty and 0x93) != 146 || !realComposer.B()) {
                // chunked(3) splits the twelve keys into four rows: 1 2 3, 4 5 6, 7 8 9, then the
                // empty key, 0 and del. Reordering the list moves keys between rows directly.
                val keys = listOf("1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "del")
                val fillWidth: FillElement = V_2.a
                val columnPolicy: r_2 = q_2.a(androidx.compose.foundation.layout.h_2.g(12f), androidx.compose.ui.d_2.m, realComposer, 6)
                val columnHash = realComposer.P
                val columnLocals: k0_2 = realComposer.m()
                val columnMaterialized: s_2 = androidx.compose.ui.a_2.c(realComposer, fillWidth)
                val nodeFactory = androidx.compose.ui.node.g_2.b
                realComposer.b0()
                if (realComposer.O) {
                    realComposer.l(nodeFactory)
                } else {
                    realComposer.l0()
                }
                androidx.compose.runtime.b_2.A(realComposer, columnPolicy, androidx.compose.ui.node.g_2.f)
                androidx.compose.runtime.b_2.A(realComposer, columnLocals, androidx.compose.ui.node.g_2.e)
                val setHash = androidx.compose.ui.node.g_2.i
                if (realComposer.O || realComposer.L() != columnHash) {
                    A5.f_2.x(columnHash, realComposer, columnHash, setHash)
                }
                androidx.compose.runtime.b_2.A(realComposer, columnMaterialized, androidx.compose.ui.node.g_2.c)
                realComposer.X(1641590111)
                // base is reset to p_2.b at the top of every iteration and again on exit, so it
                // always ends as p_2.b; that value becomes the restart modifier.
                val rows = keys.chunked(3).iterator()
                var base: p_2 = p_2.b
                while (true) {
                    val hasNext = rows.hasNext()
                    base = p_2.b
                    if (!hasNext) {
                        break
                    }
                    val row = rows.next()
                    val rowFill: FillElement = V_2.a
                    val rowPolicy: T_2 = S_2.a(androidx.compose.foundation.layout.h_2.f, androidx.compose.ui.d_2.j, realComposer, 6)
                    val rowHash = realComposer.P
                    val rowLocals: k0_2 = realComposer.m()
                    val rowMaterialized: s_2 = androidx.compose.ui.a_2.c(realComposer, rowFill)
                    val rowFactory = androidx.compose.ui.node.g_2.b
                    realComposer.b0()
                    if (realComposer.O) {
                        realComposer.l(rowFactory)
                    } else {
                        realComposer.l0()
                    }
                    androidx.compose.runtime.b_2.A(realComposer, rowPolicy, androidx.compose.ui.node.g_2.f)
                    androidx.compose.runtime.b_2.A(realComposer, rowLocals, androidx.compose.ui.node.g_2.e)
                    val rowSetHash = androidx.compose.ui.node.g_2.i
                    if (realComposer.O || realComposer.L() != rowHash) {
                        A5.f_2.x(rowHash, realComposer, rowHash, rowSetHash)
                    }
                    androidx.compose.runtime.b_2.A(realComposer, rowMaterialized, androidx.compose.ui.node.g_2.c)
                    realComposer.X(858384203)
                    for (key in row) {
                        // The empty key emits only a fixed-size box with no click handler, inside
                        // its own group.
                        if (key == "") {
                            realComposer.X(830501695)
                            androidx.compose.foundation.layout.l_2.a(V_2.j(base, 56f), realComposer, 6)
                            realComposer.p(false)
                        } else {
                            val isDelete = key == "del"
                            val empty = androidx.compose.runtime.i_2.a
                            if (isDelete) {
                                realComposer.X(-24160275)
                                val keySize = V_2.j(base, 56f)
                                realComposer.X(830509961)
                                // The delete callback is rebuilt only when onDelete's slot equals
                                // 32 or the stored value is empty; the slot is read from dirty, so
                                // it reflects this pass's comparison.
                                val deleteChanged = if ((dirty and 0x70) == 32) 1 else 0
                                var cachedDelete = realComposer.L()
                                if (deleteChanged != 0 || cachedDelete === empty) {
                                    cachedDelete = A5.d_2(4, onDelete)
                                    realComposer.i0(cachedDelete)
                                }
                                val onDeleteClick = cachedDelete as xa.a_2
                                realComposer.p(false)
                                val keyModifier = s.a_2.G(keySize, false, null, null, onDeleteClick, 63)
                                val boxPolicy: D_2 = androidx.compose.foundation.layout.l_2.d(center, false)
                                val boxHash = realComposer.P
                                val boxLocals: k0_2 = realComposer.m()
                                val boxMaterialized: s_2 = androidx.compose.ui.a_2.c(realComposer, keyModifier)
                                val boxFactory = androidx.compose.ui.node.g_2.b
                                realComposer.b0()
                                if (realComposer.O) {
                                    realComposer.l(boxFactory)
                                } else {
                                    realComposer.l0()
                                }
                                androidx.compose.runtime.b_2.A(realComposer, boxPolicy, androidx.compose.ui.node.g_2.f)
                                androidx.compose.runtime.b_2.A(realComposer, boxLocals, androidx.compose.ui.node.g_2.e)
                                val boxSetHash = androidx.compose.ui.node.g_2.i
                                if (realComposer.O || realComposer.L() != boxHash) {
                                    A5.f_2.x(boxHash, realComposer, boxHash, boxSetHash)
                                }
                                androidx.compose.runtime.b_2.A(realComposer, boxMaterialized, androidx.compose.ui.node.g_2.c)
                                x_2.a(
                                    a5.m_2.v(2131231155, 0, realComposer), "delete", V_2.j(base, 24f),
                                    (realComposer.k(Q5.f_2.a) as R5.a_2).B(), realComposer, 432, 0
                                )
                                realComposer.p(true)
                                realComposer.p(false)
                            } else {
                                realComposer.X(-23406479)
                                val keySize = V_2.j(base, 56f)
                                realComposer.X(830534382)
                                // A digit callback is rebuilt when onDigit's slot equals 4 or
                                // g(key) returns true, so each key's cached T7.e_2 keeps capturing
                                // its own label together with the current onDigit.
                                val digitChanged = ((dirty and 0xe) == 4) or realComposer.g(key)
                                var cachedDigit = realComposer.L()
                                if (digitChanged || cachedDigit === empty) {
                                    cachedDigit = T7.e_2(onDigit, key, 1)
                                    realComposer.i0(cachedDigit)
                                }
                                val onDigitClick = cachedDigit as xa.a_2
                                realComposer.p(false)
                                val keyModifier = s.a_2.G(keySize, false, null, null, onDigitClick, 63)
                                val boxPolicy: D_2 = androidx.compose.foundation.layout.l_2.d(center, false)
                                val boxHash = realComposer.P
                                val boxLocals: k0_2 = realComposer.m()
                                val boxMaterialized: s_2 = androidx.compose.ui.a_2.c(realComposer, keyModifier)
                                val boxFactory = androidx.compose.ui.node.g_2.b
                                realComposer.b0()
                                if (realComposer.O) {
                                    realComposer.l(boxFactory)
                                } else {
                                    realComposer.l0()
                                }
                                androidx.compose.runtime.b_2.A(realComposer, boxPolicy, androidx.compose.ui.node.g_2.f)
                                androidx.compose.runtime.b_2.A(realComposer, boxLocals, androidx.compose.ui.node.g_2.e)
                                val boxSetHash = androidx.compose.ui.node.g_2.i
                                if (realComposer.O || realComposer.L() != boxHash) {
                                    A5.f_2.x(boxHash, realComposer, boxHash, boxSetHash)
                                }
                                androidx.compose.runtime.b_2.A(realComposer, boxMaterialized, androidx.compose.ui.node.g_2.c)
                                // Digit labels use style c with colour z(), while the delete icon
                                // uses colour B(); the two kinds of key are drawn in different
                                // colours.
                                val keyStyle: Q_2 = (realComposer.k(Q5.f_2.b) as Q5.b_2).c
                                p0_2.b(
                                    key, null, (realComposer.k(Q5.f_2.a) as R5.a_2).z(), 0L, null, null, null, 0L, null, null, 0L, 0,
                                    false, 0, 0, null, keyStyle, realComposer, 0, 0, 65530
                                )
                                realComposer.p(true)
                                realComposer.p(false)
                            }
                        }
                    }
                    realComposer.p(false)
                    realComposer.p(true)
                }
                realComposer.p(false)
                realComposer.p(true)
                resultModifier = base
            } else {
                realComposer.R()
                resultModifier = modifier
            }
            val scope: q0_2? = realComposer.t()
            // The restart object receives both callbacks, the modifier chosen by the branch above
            // and the original changed flags.
            if (scope != null) scope.d = X7.b_2(onDigit, onDelete, resultModifier, changed, 0)
        }
    }
}
