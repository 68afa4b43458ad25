@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.helpers

import android.app.Activity
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.inputmethod.ExtractedText
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalImageVectorCache
import androidx.compose.ui.platform.LocalResourceIdCache
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.ImageVectorCache
import androidx.compose.ui.res.ResourceResolutionException
import androidx.compose.ui.res.loadVectorResourceInner
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavDestination
import com.google.android.exoplayer2.ParserException
import com.mimeza.fromm.R
import com.mimeza.fromm.core.architecture.mvi.MviMarker
import com.tencent.mm.opensdk.openapi.IWXAPI
import dagger.hilt.EntryPoints
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ActivityCreatorEntryPoint
import com.mimeza.fromm.fan.handler.ContextHolder
import theme.LocalAppColors
import theme.LocalAppTypography
import java.math.RoundingMode
import java.util.Objects
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.roundToInt
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException

abstract class UiHelpers : MviMarker {
    companion object {
        @JvmField
        var wxApi: IWXAPI? = null

        @JvmStatic
        @Composable
        fun Icon(
            id: Int,
            modifier: Modifier = Modifier,
            contentDescription: String = "",
        ) {
            Image(
                painter = painterResource(id),
                contentDescription = contentDescription,
                modifier = modifier
            )
        }

        @JvmStatic
        @JvmName("TintedIcon")
        @Composable
        fun TintedIcon(
            color: Color,
            id: Int,
            modifier: Modifier = Modifier,
            contentDescription: String = "",
        ) {
            androidx.compose.material3.Icon(
                painter = painterResource(id),
                contentDescription = contentDescription,
                modifier = modifier,
                tint = color
            )
        }

        @JvmStatic
        fun joinNonEmpty(first: String, second: String): String = when {
            // Examples: ("", "b") gives "b", ("a", "") gives "a", ("a", "b") gives "a b", and two
            // empty strings give "".
            first.isEmpty() -> second

            second.isNotEmpty() -> "$first $second"

            else -> first
        }

        @JvmStatic
        fun stripMarkers(prefix: String, text: String): String {
            if (prefix.isEmpty()) {
                // With no prefix, markers are removed and both ends are trimmed, so "@@@ a" gives
                // "a".
                return "@@@\\s*".toRegex().replace(text, "").trim()
            }
            // The lambda form inserts prefix literally; the String overload of replace would read
            // "$" and "\" in it as group references. Each marker and the whitespace after it are
            // replaced, so "a @@@ b" with prefix "#" gives "a #b". Only the end is trimmed, so
            // leading text stays as it was.
            return "@@@\\s*".toRegex()
                .replace(text) { prefix }
                .trimEnd()
        }

        @JvmStatic
        @Throws(ParserException::class)
        fun requireParsed(
            message: String?,
            condition: Boolean
        ) {
            // Returns normally when condition holds; otherwise throws, with message as given,
            // which may be null.
            if (!condition) {
                throw ParserException.createForMalformedContainer(message, null)
            }
        }

        /**
         * Ensures that [index] specifies a valid *element* in an array, list, or character sequence
         * with size [size].
         *
         * @param index the index of an element
         * @param size the size of an array, list or character sequence
         * @throws IndexOutOfBoundsException if [index] is negative or greater than or equal to [size]
         */
        @JvmStatic
        fun checkElementIndex(
            index: Int,
            size: Int
        ) {
            // With size 0 every index fails.
            if (index < 0 || index >= size) {
                throw IndexOutOfBoundsException("index: $index, size: $size")
            }
        }

        /**
         * Ensures that [index] specifies a valid *position* in an array, list or character sequence
         * with size [size].
         *
         * A position index may range from zero to `size`, inclusive.
         *
         * @param index the index of a position
         * @param size the size of an array, list, or character sequence
         * @throws IndexOutOfBoundsException if [index] is negative or greater than [size]
         */
        @JvmStatic
        fun checkPositionIndex(
            index: Int,
            size: Int
        ) {
            // Unlike checkElementIndex, index == size passes, so size 0 accepts index 0.
            if (index < 0 || index > size) {
                throw IndexOutOfBoundsException("index: $index, size: $size")
            }
        }

        /**
         * Ensures that the range from [from] to [to] specifies a valid *range* in an array, list,
         * or character sequence with size [size].
         *
         * @param from the start (inclusive) of a range
         * @param to the end (exclusive) of a range
         * @param size the size of an array, list, or character sequence
         * @throws IndexOutOfBoundsException if [from] is negative or [to] is greater than [size]
         * @throws IllegalArgumentException if [from] is greater than [to]
         */
        @JvmStatic
        fun checkRangeBounds(
            from: Int,
            to: Int,
            size: Int,
        ) {
            // Bounds are checked before ordering, so from 5, to 3, size 2 throws
            // IndexOutOfBoundsException rather than IllegalArgumentException. An empty range (from
            // == to) passes.
            if (from < 0 || to > size) {
                throw IndexOutOfBoundsException("fromIndex: $from, toIndex: $to, size: $size")
            }
            if (from > to) {
                throw IllegalArgumentException("fromIndex: $from > toIndex: $to")
            }
        }

        @JvmStatic
        fun addChecked(
            x: Int,
            y: Int,
        ): Int {
            // The sum is taken in Long so it cannot wrap; it fits in Int only if narrowing and
            // widening give back the same value. Example: Int.MAX_VALUE + 1 is 2147483648, which
            // narrows to -2147483648 and so throws.
            val result = x.toLong() + y
            if (result != result.toInt().toLong()) {
                throw ArithmeticException("overflow: checkedAdd($x, $y)")
            }
            return result.toInt()
        }

        @JvmStatic
        fun ceilDivideByEight(
            value: Int
        ): Int {
            // Computes value / 8 rounded toward positive infinity. Integer division truncates
            // toward zero, so only a positive value with a remainder needs one more step.
            // Examples: 17 gives 3, 16 gives 2, -17 gives -2.
            val mode = RoundingMode.CEILING
            var divOutcome = value / 8
            val mod = value - (8 * divOutcome)
            if (mod != 0) {
                // Resolves to 1 for zero or positive values and -1 for negative ones: value xor 8
                // keeps the sign bit of value, the arithmetic shift turns it into 0 or -1, and "or
                // 1" maps those to 1 and -1.
                val increment = (1 or (value xor 8).shr(31))
                when (mode) {
                    RoundingMode.UNNECESSARY -> if (mod != 0) {
                        throw ArithmeticException("mode was UNNECESSARY, but rounding was necessary")
                    }

                    RoundingMode.DOWN -> Unit

                    RoundingMode.UP -> divOutcome += increment

                    // For -17 the quotient is -2 with remainder -1 and increment -1, so nothing is
                    // added; -2 is already the ceiling of -2.125.
                    RoundingMode.CEILING -> if (increment > 0) divOutcome += increment

                    RoundingMode.FLOOR -> if (increment < 0) divOutcome += increment
                    RoundingMode.HALF_DOWN, RoundingMode.HALF_UP, RoundingMode.HALF_EVEN -> {
                        val absRem = abs(mod)
                        val cmpRemToHalfDivisor = absRem - (abs(8) - absRem)

                        if (cmpRemToHalfDivisor == 0) {
                            return divOutcome
                        } else if (cmpRemToHalfDivisor > 0) {
                            return divOutcome + increment
                        }
                    }
                    else -> throw AssertionError()
                }
            }
            return divOutcome
        }

        @JvmStatic
        fun fitTextConstraints(
            constraints: Constraints,
            softWrap: Boolean,
            overflow: TextOverflow,
            maxIntrinsicWidth: Float,
        ): Constraints {
            // The incoming width only limits the text when it wraps or ellipsizes
            val maxWidth =
                if ((softWrap ||
                        overflow == TextOverflow.Ellipsis ||
                        overflow == TextOverflow.StartEllipsis ||
                        overflow == TextOverflow.MiddleEllipsis) &&
                    constraints.hasBoundedWidth
                ) {
                    constraints.maxWidth
                } else {
                    Int.MAX_VALUE
                }

            // Height is limited only by the incoming maxHeight; both minimums are 0, so the text
            // may end up shorter or narrower than the incoming minimums.
            return Constraints.fitPrioritizingWidth(
                0,
                if (constraints.minWidth != maxWidth) {
                    // The width follows the text's own width, rounded up and kept within the
                    // incoming range. Example: 120.3 becomes 121; with minWidth 0 and maxWidth 100
                    // it is cut to 100.
                    ceil(maxIntrinsicWidth).roundToInt().coerceIn(constraints.minWidth, maxWidth)
                } else {
                    // When minWidth equals maxWidth the width is fixed, so the text's own width is
                    // ignored.
                    maxWidth
                },
                0,
                constraints.maxHeight)
        }

        @JvmStatic
        fun createPresenter(
            activity: ComponentActivity,
            delegateFactory: ViewModelProvider.Factory,
        ): HiltViewModelFactory {
            // The activity must belong to a Hilt component that exposes ActivityCreatorEntryPoint.
            val entryPoint = EntryPoints.get(activity, ActivityCreatorEntryPoint::class.java)
            val keys = entryPoint.getViewModelKeys()
            val componentBuilder = entryPoint.getViewModelComponentBuilder()
            // A null delegate factory throws NullPointerException here rather than later, when a
            // view model is created.
            return HiltViewModelFactory(keys, Objects.requireNonNull(delegateFactory), componentBuilder)
        }

        @JvmStatic
        fun resolveColorStateList(context: Context, array: TypedArray, index: Int): ColorStateList? {
            // A reference goes through AppCompatResources first. A plain color value has no
            // resource id, so getResourceId returns ID_NULL and the array's own lookup builds the
            // list. Returns null only when both give nothing.
            if (array.hasValue(index)) {
                val resource = array.getResourceId(index, Resources.ID_NULL)
                if (resource != Resources.ID_NULL) {
                    val value = AppCompatResources.getColorStateList(context, resource)
                    if (value != null) return value
                }
            }
            // Failed to resolve to a ColorStateList; just pull out the default color and
            // create a ColorStateList from that
            return array.getColorStateList(index)
        }

        /**
         * Returns the resource name of [resId], or the id itself when it is not an app
         * resource or cannot be found.
         */
        @JvmStatic
        fun resourceNameOf(
            context: ContextHolder,
            resId: Int,
        ): String {
            // Resource ids carry the package in the top byte; a value with that byte zero, and any
            // negative value, is returned as decimal text without a lookup.
            if (resId <= 0xFFFFFF) return resId.toString()
            return try {
                // The holder must have a context; a null context throws NullPointerException here
                // and is not turned into the numeric fallback.
                context.context!!.resources.getResourceName(resId)!!
            } catch (e: Resources.NotFoundException) {
                resId.toString()
            }
        }

        /**
         * Resolves the drawable referenced at [index] of the array through AppCompatResources,
         * falling back to the array's own drawable lookup.
         *
         * @param context The context to use for resolving the drawable.
         * @param array The attribute array.
         * @param index The index of the attribute to resolve in the array.
         * @return The resolved Drawable, or null if resolution fails.
         */
        @JvmStatic
        fun resolveDrawable(context: Context, array: TypedArray, index: Int): Drawable? {
            // A reference goes through AppCompatResources first; a value that is not a reference,
            // or that fails there, falls back to the array's own lookup.
            if (array.hasValue(index)) {
                val resource = array.getResourceId(index, Resources.ID_NULL)
                if (resource != Resources.ID_NULL) {
                    val value = AppCompatResources.getDrawable(context, resource)
                    if (value != null) return value
                }
            }
            // Failed to resolve with AppCompatResources, fall back to getDrawable
            return array.getDrawable(index)
        }

        /**
         * Returns a [Sequence] that starts at this destination.
         */
        @JvmStatic
        fun NavDestination.toSequence(): Sequence<NavDestination> = generateSequence(
            this
        ) { it.parent }

        /**
         * A scale of exactly 1.3 counts as large.
         */
        @JvmStatic
        fun isLargeFontScale(context: Context): Boolean =
            context.resources.configuration.fontScale >= 1.3f

        @JvmStatic
        @Composable
        fun painterResource(id: Int): Painter {
            val context = LocalContext.current
            // Read so that a configuration change recomposes the caller
            LocalConfiguration.current
            val resources = context.resources
            val value = LocalResourceIdCache.current.resolveResourcePath(resources, id)
            val path = value.string
            // Only XML resources go through the vector path; a resource with no path string takes
            // the bitmap path below.
            if (path != null && path.endsWith(".xml")) {
                val theme = context.theme
                val changingConfigurations = value.changingConfigurations
                val imageVectorCache = LocalImageVectorCache.current
                val key = ImageVectorCache.Key(theme, id)
                // Vectors are cached per theme and id, so the same id under another theme is
                // parsed again.
                var imageVectorEntry = imageVectorCache.get(key)
                if (imageVectorEntry == null) {
                    val parser = resources.getXml(id)
                    var type = parser.next()
                    // Skips everything before the first element, such as the XML declaration and
                    // comments.
                    while (type != XmlPullParser.START_TAG && type != XmlPullParser.END_DOCUMENT) {
                        type = parser.next()
                    }
                    if (type != XmlPullParser.START_TAG) {
                        throw XmlPullParserException("No start tag found")
                    }
                    // Only a <vector> root is accepted; other XML drawables throw.
                    if (parser.name != "vector") {
                        throw IllegalArgumentException(
                            "Only VectorDrawables and rasterized asset types are supported ex. PNG, JPG, WEBP"
                        )
                    }
                    imageVectorEntry = loadVectorResourceInner(theme, resources, parser, changingConfigurations)
                    imageVectorCache.set(key, imageVectorEntry)
                }
                return rememberVectorPainter(imageVectorEntry.imageVector)
            }
            val theme = context.theme
            // Keyed on path, id and theme so the bitmap is decoded again only when one of them
            // changes.
            val imageBitmap = remember(path, id, theme) {
                try {
                    (resources.getDrawable(id, null) as BitmapDrawable).bitmap.asImageBitmap()
                } catch (e: Exception) {
                    // A drawable that is not a BitmapDrawable fails the cast; that error, like any
                    // other, is wrapped so the message names the resource path.
                    throw ResourceResolutionException("Error attempting to load resource: $path", e)
                }
            }
            return BitmapPainter(imageBitmap)
        }

        @JvmStatic
        fun Throwable.rethrowFatal() {
            // Only these errors are rethrown; any other throwable returns normally and the caller
            // has to handle it.
            when (this) {
                is VirtualMachineError -> throw this
                is ThreadDeath -> throw this
                is LinkageError -> throw this
            }
        }

        @JvmStatic
        fun TextFieldValue.toExtractedText(): ExtractedText {
            val extractedText = ExtractedText()
            extractedText.text = text
            extractedText.startOffset = 0
            extractedText.partialEndOffset = text.length
            extractedText.partialStartOffset = -1 // -1 reports the whole text

            val selection = selection
            // min and max order a reversed selection: a selection from 5 back to 2 is reported as
            // 2 to 5.
            extractedText.selectionStart = selection.min
            extractedText.selectionEnd = selection.max
            // Text with no line break is marked single-line, which includes empty text.
            extractedText.flags =
                if (!annotatedString.text.contains('\n')) ExtractedText.FLAG_SINGLE_LINE else 0
            return extractedText
        }

    }
}
