/*
 * Builds a home screen and two promotional dialogs with Jetpack Compose, and holds static helpers
 * for joining and XOR-ing bytes, appending values to an Appendable, stripping non-digits, mapping
 * protobuf enums and detaching an HTTP response body. On the screen path, b collects the view
 * model's UI state and passes its fields and forwarding callbacks to a, which lays out the header,
 * profile block and item sections. The dialog wrappers d and e each pick a header image by the
 * system language and load strings before calling the shared dialog layout c. The instance side is
 * an abstract base for creating Typeface objects. Subclasses supply i and h, while k loads a font
 * through a temporary file and n picks the closest style match.
 */
package kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors

import android.content.Context
import android.content.res.Resources
import android.graphics.Typeface
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import click.simpleClickable
import com.mimeza.fromm.core.platform.media.MediaFileUtils
import com.mimeza.fromm.feature.fan.home.screen.home.HomeViewModel
import effect.EventEffect
import fontprovider.FontFetchResult
import fontresources.FontFamilyEntry
import httpbody.DetachedResponseBody
import network.HttpResponse
import auth.FanProfile
import theme.ArtiThemeImages
import app.model2.PurchaseTicket
import java.io.IOException
import java.nio.ByteBuffer
import java.security.GeneralSecurityException
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap
import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.I_2
import kotlin.reflect.jvm.internal.impl.descriptors.o_2
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import theme.LocalAppColors
import theme.LocalAppTypography

abstract class d_2 {
    init {
        ConcurrentHashMap<Any, Any>()
    }

    companion object {
        /**
         * Renders the whole home screen from plain values and callbacks, so it holds no view-model
         * reference and can be driven by any caller. Its only own state is the dropdown's open
         * flag.
         */
        @Composable
        @JvmStatic
        internal fun a(
            profile: FanProfile,
            ticket: PurchaseTicket?,
            primaryItems: List<Any?>,
            secondaryItems: List<Any?>,
            dividedItems: List<Any?>,
            bottomItems: List<Any?>,
            modifier: Modifier = Modifier,
            artiImages: ArtiThemeImages?,
            onSettingsClick: () -> Unit,
            onMenuActionClick: () -> Unit,
            onNoticeClick: () -> Unit,
            onProfileClick: () -> Unit,
            onItemClick: (Any) -> Unit,
            onTicketClick: () -> Unit,
            onShareClick: () -> Unit,
            onHelpClick: () -> Unit,
            onMoreClick: () -> Unit,
            onRefresh: () -> Unit,
        ) {
            // One shared flag opens the menu from the icon box and closes it from both dismissal
            // and item selection.
            val menuExpanded = remember { mutableStateOf(false) }
            val context = LocalContext.current
            val darkTheme = isSystemInDarkTheme()
            // Decoding runs inside remember keyed on artiImages, so it repeats only when that
            // object changes rather than on every recomposition. If neither path yields a bitmap,
            // the value is null and the header falls back to text.
            val themeImage = remember(artiImages) {
                if (artiImages != null) {
                    // Prefer the image for the current theme and fall back to the other one
                    val (primaryPath, secondaryPath) = if (darkTheme) {
                        artiImages.darkImagePath to artiImages.lightImagePath
                    } else {
                        artiImages.lightImagePath to artiImages.darkImagePath
                    }
                    (MediaFileUtils.loadBitmap(context, primaryPath)
                        ?: MediaFileUtils.loadBitmap(context, secondaryPath))?.asImageBitmap()
                } else {
                    null
                }
            }

            // The scroll modifier sits on the outer column, so the header, profile and every item
            // section scroll together as one page.
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .background(LocalAppColors.current.background)
                    .verticalScroll(rememberScrollState())
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(56.dp)
                        .padding(start = 24.dp, end = 8.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A missing or undecodable theme image shows a title string in the header
                    // instead of leaving it empty.
                    if (themeImage != null) {
                        Image(
                            bitmap = themeImage,
                            contentDescription = null,
                            modifier = Modifier.height(48.dp)
                        )
                    } else {
                        Text(
                            text = stringResource(2131952562),
                            color = LocalAppColors.current.textPrimary,
                            style = LocalAppTypography.current.title
                        )
                    }
                    // The weighted spacer takes all the leftover width, which pushes the two 48dp
                    // icon boxes to the end of the row.
                    Spacer(modifier = Modifier.weight(1f))
                    Box(
                        modifier = Modifier.size(48.dp).simpleClickable(onSettingsClick),
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            painter = painterResource(2131231201),
                            contentDescription = null,
                            modifier = Modifier.size(28.dp),
                            tint = LocalAppColors.current.iconTint
                        )
                    }
                    // Clicking this box only opens the menu; the menu action runs later from the
                    // item's own onClick.
                    Box(
                        modifier = Modifier.size(48.dp).simpleClickable { menuExpanded.value = true },
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            painter = painterResource(2131231211),
                            contentDescription = null,
                            tint = LocalAppColors.current.iconTint
                        )
                        // Declaring the menu inside this Box makes Compose position the popup
                        // relative to the box, so it opens next to the icon.
                        DropdownMenu(
                            expanded = menuExpanded.value,
                            onDismissRequest = { menuExpanded.value = false },
                            modifier = Modifier
                                .width(160.dp)
                                .background(LocalAppColors.current.background)
                        ) {
                            DropdownMenuItem(
                                text = {},
                                onClick = {
                                    menuExpanded.value = false
                                    onMenuActionClick()
                                }
                            )
                        }
                    }
                }
                // Takes only these three profile fields and the profile click callback, not the
                // whole profile object.
                kotlin.reflect.jvm.internal.impl.load.java.lazy.types.e(
                    nickname = profile.nickname,
                    profileImageUrl = profile.profileImageUrl,
                    statusMessage = profile.statusMessage,
                    onClick = onProfileClick,
                )
                Spacer(modifier = Modifier.height(16.dp))
                kotlin.reflect.jvm.internal.impl.load.java.lazy.types.b(null, primaryItems, onItemClick)
                // The divider and the divided section are drawn only together, so an empty list
                // leaves no stray separator line.
                if (dividedItems.isNotEmpty()) {
                    HorizontalDivider(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 24.dp, vertical = 8.dp),
                        thickness = 1.dp,
                        color = LocalAppColors.current.divider
                    )
                    kotlin.reflect.jvm.internal.impl.load.java.lazy.types.c(null, dividedItems)
                }
                Spacer(modifier = Modifier.height(24.dp))
                // A full-width 16dp band filled with the section background color acts as a thick
                // visual break before the bottom items.
                Spacer(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(16.dp)
                        .background(LocalAppColors.current.sectionBackground)
                )
                Spacer(modifier = Modifier.height(8.dp))
                kotlin.reflect.jvm.internal.impl.load.java.lazy.types.d(null, bottomItems, onItemClick, onMoreClick)
                Spacer(modifier = Modifier.height(32.dp))
            }
        }

        /**
         * Connects the view model to a. The state is read through a delegated property, so each
         * new emission recomposes this function with the latest fields.
         */
        @Composable
        @JvmStatic
        fun b(viewModel: HomeViewModel) {

            // Lifecycle-aware collection stops gathering state while the lifecycle is below its
            // active state.
            val state by viewModel.uiState.collectAsStateWithLifecycle()

            // Each event the effect delivers is passed straight to viewModel.onEvent, with no
            // filtering here.
            EventEffect(onEvent = { viewModel.onEvent(it) })

            // Every callback is a lambda that calls the view-model method of the same name. The
            // optional modifier is left at its default.
            a(
                state.profile,
                state.ticket,
                state.primaryItems,
                state.secondaryItems,
                state.dividedItems,
                state.bottomItems,
                artiImages = state.artiImages,
                onSettingsClick = { viewModel.onSettingsClick() },
                onMenuActionClick = { viewModel.onMenuActionClick() },
                onNoticeClick = { viewModel.onNoticeClick() },
                onProfileClick = { viewModel.onProfileClick() },
                onItemClick = { viewModel.onItemClick(it) },
                onTicketClick = { viewModel.onTicketClick() },
                onShareClick = { viewModel.onShareClick() },
                onHelpClick = { viewModel.onHelpClick() },
                onMoreClick = { viewModel.onMoreClick() },
                onRefresh = { viewModel.onRefresh() },
            )
        }

        /**
         * Lays out a modal dialog: a close button, an image, a title, body text, a confirm button
         * and a text button. Each button calls only the callback passed in for it.
         */
        @Composable
        @JvmStatic
        internal fun c(
            modifier: Modifier = Modifier,
            imageRes: Int,
            title: String,
            body: String,
            confirmText: String,
            notShowText: String,
            onConfirm: () -> Unit,
            onClose: () -> Unit,
            onNotShow: () -> Unit,
        ) = Dialog(
            {}, DialogProperties(
                false
            )
        ) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // The close button is aligned to the end of the centered column, so it sits in the
                // top corner.
                IconButton(onClick = onClose, modifier = Modifier.align(Alignment.End)) {
                    Icon(imageVector = Icons.Default.Close, contentDescription = null)
                }
                Image(painter = painterResource(imageRes), contentDescription = null)
                Text(text = title)
                Text(text = body)
                Button(onClick = onConfirm) {
                    Text(text = confirmText)
                }
                TextButton(onClick = onNotShow) {
                    Text(text = notShowText)
                }
            }
        }

        @Composable
        @JvmStatic
        fun d(
            onConfirm: () -> Unit,
            onNotShow: () -> Unit,
            onClose: () -> Unit,
        ) {
            // Locale.getDefault().language returns a lowercase ISO language code, so only an exact
            // "ja" or "ko" selects those images and any other language gets the default one.
            c(
                modifier = Modifier,
                // Header image localized by the system language
                imageRes = when (Locale.getDefault().language) {
                    "ja" -> 2131231318
                    "ko" -> 2131231319
                    else -> 2131231317
                },
                title = stringResource(2131952965),
                body = stringResource(2131952963),
                confirmText = stringResource(2131952960),
                notShowText = stringResource(2131952961),
                onConfirm = onConfirm,
                onClose = onClose,
                onNotShow = onNotShow
            )
        }

        @Composable
        @JvmStatic
        fun e(
            onConfirm: () -> Unit,
            onNotShow: () -> Unit,
            onClose: () -> Unit,
        ) {
            // Shares its title and not-show text with d, but uses its own image set, body and
            // confirm text, with the same language rule.
            c(
                modifier = Modifier,
                // Header image localized by the system language
                imageRes = when (Locale.getDefault().language) {
                    "ja" -> 2131231321
                    "ko" -> 2131231322
                    else -> 2131231320
                },
                title = stringResource(2131952965),
                body = stringResource(2131952964),
                confirmText = stringResource(2131952962),
                notShowText = stringResource(2131952961),
                onConfirm = onConfirm,
                onClose = onClose,
                onNotShow = onNotShow
            )
        }

        /**
         * Appends a value to the receiver: a transform, when present, decides the text. Otherwise
         * CharSequence and Char are appended directly and any other value through toString().
         */
        @JvmStatic
        @Throws(IOException::class)
        fun Appendable.f(value: Any?, transform: ((Any?) -> CharSequence)?) {
            when {
                transform != null -> append(transform(value))
                // Appendable.append with a null CharSequence writes the four characters "null", so
                // a null value still produces text.
                value == null -> append(null as CharSequence?)
                value is CharSequence -> append(value)
                value is Char -> append(value)
                else -> append(value.toString())
            }
        }

        /**
         * Concatenates the arrays in argument order into one new array. With no arguments the
         * result has length zero.
         */
        @JvmStatic
        @Throws(GeneralSecurityException::class)
        fun g(vararg arrays: ByteArray): ByteArray {
            var totalSize = 0
            // The check runs before each addition. With totalSize 2_147_483_000 and an array of
            // 1000 bytes, 2_147_483_647 minus 1000 is below totalSize, so it throws instead of
            // wrapping to a negative size.
            for (a in arrays) {
                // If totalSize > MAX_VALUE - a.length, then the following addition will overflow.
                if (totalSize > Int.MAX_VALUE - a.size) {
                    throw GeneralSecurityException("exceeded size limit")
                }
                totalSize += a.size
            }
            // The size is summed fully before allocating, so the array is created once at its
            // exact length.
            val result = ByteArray(totalSize)
            var pos = 0
            // pos advances by each array's size, so for inputs of 3 and 5 bytes the second copy
            // starts at index 3 and the result holds 8 bytes.
            for (a in arrays) {
                System.arraycopy(a, 0, result, pos, a.size)
                pos += a.size
            }
            return result
        }

        /**
         * Maps each listed protobuf visibility to the p_2 constant of the same name. A null
         * receiver or any unlisted value falls to PRIVATE.
         */
        @JvmStatic
        fun ProtoBuf.Visibility?.l(): o_2 = when (this) {
            ProtoBuf.Visibility.INTERNAL -> kotlin.reflect.jvm.internal.impl.descriptors.p_2.INTERNAL

            ProtoBuf.Visibility.PRIVATE -> kotlin.reflect.jvm.internal.impl.descriptors.p_2.PRIVATE

            ProtoBuf.Visibility.PRIVATE_TO_THIS -> kotlin.reflect.jvm.internal.impl.descriptors.p_2.PRIVATE_TO_THIS

            ProtoBuf.Visibility.PROTECTED -> kotlin.reflect.jvm.internal.impl.descriptors.p_2.PROTECTED

            ProtoBuf.Visibility.PUBLIC -> kotlin.reflect.jvm.internal.impl.descriptors.p_2.PUBLIC

            ProtoBuf.Visibility.LOCAL -> kotlin.reflect.jvm.internal.impl.descriptors.p_2.LOCAL

            else -> kotlin.reflect.jvm.internal.impl.descriptors.p_2.PRIVATE
        }

        /**
         * Keeps only ASCII digits by removing every other character, so "a1-2 b3" becomes "123"
         * and a string with no digits becomes empty.
         */
        @JvmStatic
        fun String.m(): String {
            return this.replace("[^0-9]".toRegex(), "")
        }

        /**
         * True exactly when the receiver's getter is null.
         */
        @JvmStatic
        fun I_2.o(): Boolean = getter == null

        /**
         * Maps the four protobuf member kinds to matching descriptor kinds. A null receiver or an
         * unlisted value is treated as DECLARATION.
         */
        @JvmStatic
        fun ProtoBuf.MemberKind?.p(): CallableMemberDescriptor.Kind = when (this) {
            ProtoBuf.MemberKind.DECLARATION -> CallableMemberDescriptor.Kind.DECLARATION

            ProtoBuf.MemberKind.DELEGATION -> CallableMemberDescriptor.Kind.DELEGATION

            ProtoBuf.MemberKind.FAKE_OVERRIDE -> CallableMemberDescriptor.Kind.FAKE_OVERRIDE

            ProtoBuf.MemberKind.SYNTHESIZED -> CallableMemberDescriptor.Kind.SYNTHESIZED

            else -> CallableMemberDescriptor.Kind.DECLARATION
        }

        /**
         * Copies the response with a body that keeps only the content type and length of the original one.
         */
        @JvmStatic
        fun HttpResponse.q(): HttpResponse {
            return newBuilder().apply {
                // Inside apply, this is the builder, so the label @q is needed to reach the
                // original response's body.
                val originalBody = this@q.body
                body = DetachedResponseBody(
                    originalBody.contentType(),
                    originalBody.contentLength()
                )
            }.build()
        }

        /**
         * XORs size bytes read from x and y into output, starting at each buffer's current
         * position and advancing all three positions by size.
         */
        @JvmStatic
        fun r(output: ByteBuffer, x: ByteBuffer, y: ByteBuffer, size: Int) {
            // All three buffers are checked before any byte is read, so a failing call leaves
            // every position unchanged. A size of zero passes and touches nothing.
            if (size < 0 || x.remaining() < size || y.remaining() < size || output.remaining() < size) {
                throw IllegalArgumentException(
                    "That combination of buffers, offsets and length to xor result in out-of-bond accesses.")
            }
            for (i in 0..<size) {
                // The Int conversion is needed because Kotlin's xor is defined on Int, not Byte.
                // The result is cut back to a byte.
                output.put((x.get().toInt() xor y.get().toInt()).toByte())
            }
        }

        /**
         * Returns a new array of length bytes, each being x at offsetOfX plus i XOR y at offsetOfY
         * plus i. Neither input is modified.
         */
        @JvmStatic
        fun s(
            offsetOfX: Int,
            offsetOfY: Int,
            length: Int,
            x: ByteArray,
            y: ByteArray,
        ): ByteArray {
            // The check compares size minus length with the offset, so the window must fit. With
            // x.size 10 and length 4, offsetOfX 6 passes because the last index is 9, while 7
            // throws.
            if (length < 0 || x.size - length < offsetOfX || y.size - length < offsetOfY) {
                throw IllegalArgumentException(
                    "That combination of buffers, offsets and length to xor result in out-of-bond accesses.")
            }
            val res = ByteArray(length)
            for (i in 0..<length) {
                res[i] = (x[i + offsetOfX].toInt() xor y[i + offsetOfY].toInt()).toByte()
            }
            return res
        }

        /**
         * Requires equal lengths, then XORs the two whole arrays through s with both offsets at
         * zero.
         */
        @JvmStatic
        fun t(x: ByteArray, y: ByteArray): ByteArray {
            if (x.size != y.size) {
                throw IllegalArgumentException("The lengths of x and y should match.")
            }
            return s(
                0 /* offsetOfX= */,
                0 /* offsetOfY= */,
                x.size /* length= */,
                x,
                y,
            )
        }

    }

    /**
     * Resource에서 직접 폰트 파일을 로드
     */
    open fun k(
        context: Context,
        resources: Resources,
        id: Int,
        path: String,
        weight: Int
    ): Typeface? {
        // If no temporary file is available, the method returns null without touching the
        // resources.
        val tempFile = p_2.j(context) ?: return null
        // The result is null when the copy reports failure or when Typeface creation throws a
        // RuntimeException. In all cases, including success, finally deletes the temporary file
        // once the Typeface has been created from it.
        return try {
            if (p_2.e(tempFile, resources, id)) {
                Typeface.createFromFile(tempFile.path)
            } else null
        } catch (e: RuntimeException) {
            null
        } finally {
            tempFile.delete()
        }
    }

    /**
     * API 29+ 만 구현
     */
    open fun j(
        context: Context,
        fonts: List<FontFetchResult>,
        style: Int
    ): Typeface {
        // The base version never returns and always throws, so only a subclass that overrides it
        // can use it.
        throw IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+")
    }

    /**
     * Subclasses decide how an array of fetch results becomes a Typeface; the nullable return lets
     * them report that none could be made.
     */
    abstract fun i(
        context: Context,
        fonts: Array<FontFetchResult>,
        style: Int
    ): Typeface?

    abstract fun h(
        context: Context,
        family: FontFamilyEntry,
        resources: Resources,
        style: Int
    ): Typeface?

    /**
     * 스타일에 가장 적합한 폰트 선택
     */
    open fun n(fonts: Array<FontFetchResult>, style: Int): FontFetchResult? {
        // Style bit BOLD selects a target weight of 700, otherwise 400, and bit ITALIC sets the
        // wanted slant. An empty array leaves bestMatch null, which is returned.
        val targetWeight = if ((style and Typeface.BOLD) == 0) 400 else 700
        val isItalic = (style and Typeface.ITALIC) != 0

        var bestMatch: FontFetchResult? = null
        var bestScore = Int.MAX_VALUE

        for (font in fonts) {
            // Weight distance counts double, and a slant mismatch adds only 1. For a BOLD request,
            // weight 600 italic scores 200 + 1 = 201 and weight 800 upright scores 200, so the
            // upright one wins.
            val score = Math.abs(font.weight - targetWeight) * 2 +
                    (if (font.italic == isItalic) 0 else 1)

            // The comparison is strict, so on equal scores the earlier font in the array is kept.
            if (bestMatch == null || bestScore > score) {
                bestMatch = font
                bestScore = score
            }
        }
        return bestMatch
    }

}
