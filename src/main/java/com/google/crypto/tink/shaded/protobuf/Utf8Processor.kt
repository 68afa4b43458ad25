/*
 * Converts between UTF-16 strings and UTF-8 bytes and checks byte ranges for well-formed UTF-8.
 * Each of decodeUtf8, encodeUtf8 and isValidUtf8 picks a path through mode(): value 0 indexes the
 * array directly, and any other value goes through the JDK UTF-8 charset (decode) or UnsafeUtil
 * byte access (encode, validate). The byte-level paths share one set of checks for overlong forms,
 * surrogate code points and the four-byte range. Validation reduces the input to a state value,
 * and only 0 counts as valid. The companion's helpers are independent; the only state they share
 * is the ImageVector cached in b, and N writes what D reads while O writes what E reads.
 */
package com.google.crypto.tink.shaded.protobuf

import android.graphics.PointF
import android.opengl.Matrix
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.EaseIn
import androidx.compose.animation.core.EaseOut
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.ime
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.Send
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.PlayerView
import java.util.concurrent.ThreadFactory
import com.mimeza.fromm.R
import com.mimeza.fromm.common.compose.components.bottomsheet.DefaultBottomSheet as BottomSheet
import com.mimeza.fromm.common.compose.components.bottomsheet.BottomSheetContentWithCheckIcon
import com.mimeza.fromm.common.compose.components.bottomsheet.BottomSheetController
import com.mimeza.fromm.common.compose.components.bottomsheet.BottomSheetWithTitle
import com.mimeza.fromm.common.compose.components.list.SelectableItem
import com.mimeza.fromm.common.compose.components.textfield.LabeledTextField
import com.mimeza.fromm.common.compose.components.textfield.ErrorStatus
import com.mimeza.fromm.common.compose.components.textfield.NoErrorStatus
import app.feed.model.FeedBoard
import com.mimeza.fromm.core.model.apptheme.FontSize
import com.mimeza.fromm.data.datasource.network.model.FavoriteStarDataModel
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar as ChatTopBar
import com.mimeza.fromm.feature.fan.settings.screen.fontsize.FontSizeAction as FontSizeEvent
import com.mimeza.fromm.feature.fan.settings.screen.fontsize.GoToBack as FontSizeNavigation
import com.mimeza.fromm.feature.fan.settings.screen.fontsize.ChatFontSizeViewModel as FontSizeViewModel
import com.mimeza.fromm.feature.fan.settings.screen.fontsize.ChatFontSizeComposableLifecycle
import com.mimeza.fromm.feature.fan.settings.screen.fontsize.OnBackClick
import com.mimeza.fromm.feature.fan.settings.screen.fontsize.OnChatFontSizeSelected
import com.mimeza.fromm.feature.teenmode.screen.password.PasswordMode
import com.mimeza.fromm.feature.teenmode.screen.password.PasswordEffect.Navigation as PasswordNavigation
import com.mimeza.fromm.feature.teenmode.screen.password.TeenModePasswordViewModel as PasswordViewModel
import com.mimeza.fromm.feature.teenmode.screen.password.PasswordScreenLifecycleEffects
import com.mimeza.fromm.feature.teenmode.screen.password.PasswordOnPinDigitIntent
import com.mimeza.fromm.feature.teenmode.screen.password.PasswordState
import com.mimeza.fromm.feature.teenmode.screen.password.DeleteDigit
import com.mimeza.fromm.feature.teenmode.screen.password.PasswordFlowFinished
import com.mimeza.fromm.feature.teenmode.screen.password.ClearPinIntent
import androidx.compose.runtime.LaunchedEffect
import effect.LifecycleEffect
import kotlin.NoWhenBranchMatchedException
import kotlin.reflect.jvm.internal.impl.metadata.ProtoBuf
import kotlin.reflect.jvm.internal.impl.types.Variance
import kotlin.reflect.jvm.internal.impl.types.model.TypeVariance
import friends.toArti as toFavoriteStar
import friends.NotFriend as FavoriteItem
import palette.AppColors
import selection.SelectableList
import shared.EditTopBar
import shared.isNotTrailingByte
import sliding.SlidingState
import app.typography.AppTypography
import theme.LocalAppColors
import theme.LocalAppTypography
import versioning.RequirementTable
import widget.NumberKeypad
import com.mimeza.fromm.feature.teenmode.screen.password.PasswordScreenComposables
import widget.ProgressDots
import app.ui.bar.AppTopBar
import app.ui.bar.TopBarButton
import app.ui.bar.BackTopBar
import java.io.EOFException
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.ByteBuffer
import java.util.Arrays
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Decodes, encodes and checks UTF-8 over byte arrays. The companion holds unrelated helpers that
 * share this class: app pages and their parts (the chat font size page, the teen-mode PIN page, the
 * emoticon page's bar, a radio mark), compose transitions, and big-endian stream reads and writes.
 */
// implementation: 0 works on the array directly, any other value goes through the charset and UnsafeUtil.
class Utf8Processor(@JvmField val implementation: Int) {
    companion object {
        @JvmField
        var b: ImageVector? = null
        const val c = 0
        const val d = 0
        const val e = 0
        const val f = 0
        const val g = 0
        const val h = 0

        /**
         * After setIdentityM the scale factors are all 1 and the rotation is 0 degrees about the
         * negative z axis, so matrix ends as the identity. The android.opengl.Matrix calls treat
         * matrix as a 4x4 block starting at index 0, so it needs at least 16 floats.
         */
        @JvmStatic
        fun A(matrix: FloatArray) {
            val scale = PointF(1f, 1f)
            val scaled = PointF(scale.x * 1f, scale.y * 1f)
            val rotation = 0f
            // The reset must come first, because scaleM and rotateM multiply into whatever matrix
            // already holds instead of overwriting it.
            Matrix.setIdentityM(matrix, 0)
            Matrix.scaleM(matrix, 0, scaled.x, scaled.y, 1f)
            Matrix.rotateM(matrix, 0, rotation, 0f, 0f, -1f)
        }

        /**
         * Copies length bytes of source, starting at offset, into target at target's position, and
         * target's position advances by length. If target has fewer than length bytes of room,
         * ByteBuffer.put throws BufferOverflowException.
         */
        @JvmStatic
        fun B(
            target: ByteBuffer, offset: Int, source: ByteBuffer, length: Int
        ) {
            val prevLimit = source.limit()
            // Position is set before the limit is narrowed, and ByteBuffer rejects a position past
            // the current limit. With offset 4 and length 6, the window becomes indexes 4 through
            // 9, so put copies exactly those 6 bytes.
            source.position(offset)
            source.limit(offset + length)
            target.put(source)
            // Only the limit is restored. The source position stays at offset + length because put
            // consumed the window.
            source.limit(prevLimit)
        }

        /**
         * Reads two bytes, high byte first, so 0x12 then 0x34 gives 0x1234. Each byte is masked to
         * 0..255 before shifting, which keeps the result non-negative.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun C(stream: InputStream): Int {
            val byte1 = stream.read() and 0xFF
            val byte2 = stream.read() and 0xFF
            return byte1 shl 8 or byte2
        }

        /**
         * Reads three bytes, high byte first, into the low 24 bits, so 0x01, 0x02, 0x03 gives
         * 0x010203 (66051). N writes the same layout.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun D(stream: InputStream): Int {
            val byte1 = (stream.read() and 0xFF) shl 16
            val byte2 = (stream.read() and 0xFF) shl 8
            val byte3 = stream.read() and 0xFF
            return byte1 or byte2 or byte3
        }

        /**
         * Reads four bytes, high byte first. A first byte of 0x80 or above sets the sign bit, so
         * FF FF FF FE comes back as -2. O writes the same layout.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun InputStream.E(): Int {
            val byte1 = (read() and 0xFF) shl 24
            val byte2 = (read() and 0xFF) shl 16
            val byte3 = (read() and 0xFF) shl 8
            val byte4 = read() and 0xFF
            return byte1 or byte2 or byte3 or byte4
        }

        @JvmStatic
        @Throws(IOException::class)
        fun InputStream.F(bytes: ByteArray) {
            // Keeps reading until bytes is completely filled, and throws if the stream ends first.
            // Short reads only advance offset.
            var offset = 0
            // A zero-length bytes array skips the loop and reads nothing. Otherwise each pass asks
            // only for the bytes still missing.
            while (offset < bytes.size) {
                val read = read(bytes, offset, bytes.size - offset)
                if (read != -1) { offset += read } else throw EOFException()
            }
        }

        /**
         * Refreshes one remembered SlidingState with the current keyboard and navigation-bar
         * insets on each composition, and returns that same instance each time. It also tracks the
         * tallest keyboard height seen so far.
         */
        @OptIn(ExperimentalLayoutApi::class)
        @Composable
        @JvmStatic
        fun G(expanded: Boolean): SlidingState {
            // remember keeps one SlidingState per call site across recompositions, so maxImeBottom
            // and pinned survive from frame to frame. 300.dp is passed to its constructor only on
            // the first composition.
            val state = remember { SlidingState(300.dp) }
            val density = LocalDensity.current
            // The insets come in pixels and are divided by the current density, so a 630 px
            // keyboard at density 2.625 becomes 240.dp.
            val imeBottom = with(density) { WindowInsets.ime.getBottom(density).toDp() }
            val navigationBottom = with(density) { WindowInsets.navigationBars.getBottom(density).toDp() }
            val isImeVisible = WindowInsets.isImeVisible

            // These four values are overwritten on every recomposition, so the state always
            // mirrors the latest insets and the expanded argument.
            state.imeBottom.value = imeBottom
            state.navigationBottom.value = navigationBottom
            state.expanded.value = expanded
            state.imeVisible.value = isImeVisible

            // maxImeBottom only grows. If the keyboard rises through 0, 120 and 280 dp, the
            // maximum ends at 280. A later frame that reports exactly 280 while pinned is true
            // calls setPinned(false). A smaller value changes neither field.
            if (imeBottom > state.maxImeBottom.value) {
                state.maxImeBottom.value = imeBottom
            } else if (imeBottom == state.maxImeBottom.value && state.pinned.value) {
                state.setPinned(false)
            }
            return state
        }

        /**
         * Builds the enter transition as a fade and an upward slide into the container, both
         * lasting 200 ms with no delay. The fade is linear and the slide eases out.
         */
        @JvmStatic
        fun H(scope: AnimatedContentTransitionScope<*>): EnterTransition {
            val fadeEnterTransition = fadeIn(animationSpec = tween(durationMillis = 200, delayMillis = 0, easing = LinearEasing))
            val slideEnterTransition = scope.slideIntoContainer(
                towards = AnimatedContentTransitionScope.SlideDirection.Up,
                animationSpec = tween(durationMillis = 200, delayMillis = 0, easing = EaseOut),
            )
            // plus merges the two, so the fade and slide run at the same time rather than in
            // sequence.
            return fadeEnterTransition.plus(slideEnterTransition)
        }

        /**
         * The initial offset of minus the full height starts the content one whole height above
         * its place, and it slides down while fading in with the library defaults.
         */
        @JvmStatic
        fun I(): EnterTransition {
            return slideInVertically(initialOffsetY = { fullHeight -> -fullHeight }).plus(fadeIn())
        }

        /**
         * Mirrors H for leaving: a 200 ms linear fade together with a 200 ms ease-in slide down
         * out of the container.
         */
        @JvmStatic
        fun J(scope: AnimatedContentTransitionScope<*>): ExitTransition {
            val fadeExitTransition = fadeOut(animationSpec = tween(durationMillis = 200, delayMillis = 0, easing = LinearEasing))
            val slideExitTransition = scope.slideOutOfContainer(
                towards = AnimatedContentTransitionScope.SlideDirection.Down,
                animationSpec = tween(durationMillis = 200, delayMillis = 0, easing = EaseIn),
            )
            return fadeExitTransition.plus(slideExitTransition)
        }

        /**
         * Slides the content up by its own full height while fading out, which reverses the motion
         * of I.
         */
        @JvmStatic
        fun K(): ExitTransition {
            return slideOutVertically(targetOffsetY = { fullHeight -> -fullHeight }).plus(fadeOut())
        }

        /**
         * Maps each favorite star model to a FavoriteItem in the same order, passing true as the
         * second argument and favoriteAddedAt as the third. The ArrayList is sized to the input up
         * front.
         */
        @JvmStatic
        fun List<FavoriteStarDataModel>.L(): ArrayList<FavoriteItem> =
            mapTo(ArrayList(size)) { FavoriteItem(it.star.toFavoriteStar(null), true, it.favoriteAddedAt, null) }

        /**
         * remaining must be 0, 1 or 2, and anything else throws AssertionError. With no trailing
         * bytes, a lead above -12 (0xF4) can never start a valid sequence and gives -1. Otherwise
         * the lead itself, or the IncompleteUtf8State result over the available bytes, is returned.
         */
        @JvmStatic
        fun unsafeIncompleteState(index: Long, bytes: ByteArray, byte1: Int, remaining: Int): Int {
            when (remaining) {
                0 -> { return if (byte1 > -12) -1 else byte1 }
                // index points at the first byte after the lead. With remaining 1 one byte is read
                // at index, and with 2 the bytes at index and index + 1 are read.
                1 -> { return IncompleteUtf8State.of(byte1, UnsafeUtil.getByte(bytes, index).toInt()) }
                2 -> {
                    return IncompleteUtf8State.of(
                        byte1,
                        UnsafeUtil.getByte(bytes, index).toInt(),
                        UnsafeUtil.getByte(bytes, index + 1L).toInt()
                    )
                }

                else -> throw AssertionError()
            }
        }

        /**
         * Writes the low 24 bits of value as three bytes, high byte first. OutputStream.write(int)
         * keeps only the low 8 bits of its argument, so the shifts need no mask: 0x010203 writes
         * 0x01, 0x02, 0x03. Any bits above bit 23 are dropped.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun OutputStream.N(value: Int) {
            write(value ushr 16)
            write(value ushr 8)
            write(value)
        }

        /**
         * Writes all 32 bits as four bytes, high byte first, so -2 writes FF FF FF FE, which E
         * reads back as -2.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun OutputStream.O(value: Int) {
            write(value ushr 24)
            write(value ushr 16)
            write(value ushr 8)
            write(value)
        }

        /**
         * Draws the chat font size page as a back bar over a list with one row per FontSize entry.
         * Only the entry equal to size is marked selected. It keeps no state of its own and
         * reports back taps and picks through onEvent.
         */
        @Composable
        @JvmStatic
        fun ChatFontSizeContent(size: FontSize, modifier: Modifier, onEvent: (FontSizeEvent) -> Unit) {
            // The empty clickable on the full-size column takes taps on empty space, so they do
            // not reach anything drawn behind the page.
            Column(
                modifier = modifier
                    .fillMaxSize()
                    .background(LocalAppColors.current.background, RectangleShape)
                    .clickable {}
            ) {
                // The back arrow sends OnBackClick instead of navigating directly, which leaves
                // the decision to whoever handles onEvent.
                BackTopBar(title = stringResource(R.string.settings_chat_font_size), onBack = { onEvent(OnBackClick) })
                SelectableList(
                    modifier = Modifier.padding(start = 24.dp, end = 24.dp),
                    items = FontSize.entries.map { fontSize ->
                        val text = when (fontSize.ordinal) {
                            // Labels are chosen by entry ordinal: 0 is small, 1 is medium and 2 is
                            // large. An entry at ordinal 3 or above reaches the else branch and
                            // throws NoWhenBranchMatchedException while composing.
                            0 -> stringResource(R.string.font_size_screen_font_size_small)
                            1 -> stringResource(R.string.font_size_screen_font_size_medium)
                            2 -> stringResource(R.string.font_size_screen_font_size_large)
                            else -> throw NoWhenBranchMatchedException()
                        }
                        // key carries the FontSize itself, so onItemClick can send
                        // OnChatFontSizeSelected with the entry rather than its label text.
                        SelectableItem(text = text, selected = (fontSize == size), key = fontSize)
                    },
                    onItemClick = { selectedItem -> onEvent(OnChatFontSizeSelected(selectedItem.key)) },
                )
            }
        }

        /**
         * Joins the view model to ChatFontSizeContent. It collects the state for display, runs the
         * lifecycle object once per view model, and sends every user event back to the view model.
         */
        @Composable
        @JvmStatic
        fun ChatFontSizeScreen(
            title: String,
            viewModel: FontSizeViewModel,
            navigation: (FontSizeNavigation) -> Unit,
        ) {
            // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED,
            // and each new fontSize triggers recomposition.
            val state by viewModel.state.collectAsStateWithLifecycle()

            // The effect is keyed on viewModel, so the lifecycle object is built and run once and
            // restarts only if a different view model is passed. The title is captured from the
            // composition that launched it.
            LaunchedEffect(viewModel) { ChatFontSizeComposableLifecycle(viewModel, navigation, title)(this) }

            // Events go straight to viewModel.action, so the content does not change any state
            // itself.
            ChatFontSizeContent(
                size = state.fontSize,
                modifier = Modifier.systemBarsPadding(),
                onEvent = { event -> viewModel.action(event) },
            )
        }

        /**
         * Draws a full-width 48 dp row with centered text in the disabled text color, followed by
         * optional trailing content. The text color stays the same whether or not enabled is true.
         */
        @Composable
        @JvmStatic
        fun c(
            text: String,
            modifier: Modifier = Modifier,
            enabled: Boolean = true,
            onClick: () -> Unit,
            content: @Composable () -> Unit = {},
        ) {
            // clickable itself is always on, so a press still shows the ripple, but the lambda
            // calls onClick only while enabled is true.
            Row(
                modifier = modifier
                    .fillMaxWidth()
                    .height(48.dp)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = ripple(),
                        onClick = { if (enabled) onClick() },
                    ),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The two 8 dp spacers frame the text, and content is placed after the second
                // spacer on the same centered row.
                Spacer(Modifier.width(8.dp))
                Text(
                    text = text,
                    color = LocalAppColors.current.textDisabled,
                    textAlign = TextAlign.Center,
                    style = LocalAppTypography.current.body3_Normal,
                )
                Spacer(Modifier.width(8.dp))
                content()
            }
        }

        /**
         * Stacks a back icon and a centered single-line title in a full-width box padded 8 dp
         * horizontally and 4 dp vertically. Only the icon responds to taps.
         */
        @Composable
        @JvmStatic
        fun MyEmoticonTopBar(modifier: Modifier = Modifier, onClick: () -> Unit) {
            Box(modifier = modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 4.dp)) {
                // clickable comes before padding(12.dp) in the chain, so the tap area covers the
                // icon plus 12 dp on every side. The test tag lets UI tests find this button.
                Icon(
                    painter = painterResource(2131231044),
                    contentDescription = "back",
                    modifier = Modifier
                        .testTag("my_emoticon_top_bar_back_button")
                        .clickable(onClick = onClick)
                        .padding(12.dp),
                    tint = LocalAppColors.current.iconTint,
                )
                // The title stays on one line and is cut with an ellipsis. Because it is aligned
                // to the box center, long text can run under the back icon.
                Text(
                    text = stringResource(2131952558),
                    modifier = Modifier.align(Alignment.Center),
                    color = LocalAppColors.current.textTitle,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = LocalAppTypography.current.heading5_SemiBold,
                )
            }
        }

        /**
         * Draws an edit page with a save bar, a heading and a labeled text field, and flags an
         * error once text is longer than 20 characters. The field shows input.first, with the
         * selection given by input.second and input.third.
         */
        @Composable
        @JvmStatic
        fun e(
            input: Triple<String, Int, Int>,
            modifier: Modifier,
            text: String,
            isSaveEnabled: Boolean,
            focusRequester: FocusRequester,
            onClickBack: () -> Unit,
            onClickSave: () -> Unit,
            onClickClear: () -> Unit,
            onTextChanged: (String, Int, Int) -> Unit,
        ) {
            // remember runs its lambda only once, so the derivedStateOf inside reads text through
            // this updated state. Without it the check would keep seeing the first text.
            val currentText by rememberUpdatedState(text)
            val textFieldState = remember {
                // The limit is strict: 20 characters gives NoErrorStatus and 21 gives ErrorStatus.
                // derivedStateOf recomputes only when the text changes.
                derivedStateOf { if (currentText.length > 20) ErrorStatus else NoErrorStatus }
            }
            Column(modifier = modifier.fillMaxSize().background(LocalAppColors.current.background)) {
                EditTopBar(onClickBack = onClickBack, onClickSave = onClickSave, isSaveEnabled = isSaveEnabled)
                Text(
                    text = stringResource(2131952004),
                    modifier = Modifier.fillMaxWidth().padding(24.dp),
                    color = LocalAppColors.current.textPrimary,
                    style = LocalAppTypography.current.heading4,
                )
                val state = textFieldState.value
                val label = stringResource(2131952003)
                val placeholder = stringResource(2131952002)
                // With no error the helper line is formatted with the length of input.first and
                // the limit 20, so 7 characters gives the arguments 7 and 20. With an error a
                // fixed string is shown instead.
                val helperText = when (textFieldState.value) {
                    NoErrorStatus -> stringResource(2131952235, input.first.length, 20)
                    else -> stringResource(2131952151)
                }
                // Typing reports the new text and selection through onTextChanged. The field's
                // action calls onClickClear, and state drives its error look.
                LabeledTextField(
                    modifier = Modifier.padding(horizontal = 24.dp),
                    label = label,
                    placeholder = placeholder,
                    supportingText = helperText,
                    focusRequester = focusRequester,
                    value = input.first,
                    selectionStart = input.second,
                    selectionEnd = input.third,
                    state = state,
                    onAction = onClickClear,
                    onValueChange = onTextChanged,
                )
            }
        }

        /**
         * Shows a 24 dp radio mark that uses the filled drawable and primary tint when selected,
         * and the empty circle with placeholder tint otherwise. Taps on the icon call onClick.
         */
        @Composable
        @JvmStatic
        fun RadioMark(selected: Boolean, onClick: () -> Unit) {
            Icon(
                modifier = Modifier.size(24.dp).clickable(onClick = onClick),
                painter = painterResource(id = if (selected) R.drawable.ic_radio_circle_filled else R.drawable.ic_radio_circle),
                contentDescription = "Radio button",
                tint = if (selected) LocalAppColors.current.primary else LocalAppColors.current.textPlaceholder,
            )
        }

        /**
         * Shows a bottom sheet with one row per feed board, checking the row whose id equals
         * curFeedBoardId. Picking a row reports its id and then closes the sheet.
         */
        @Composable
        @JvmStatic
        fun g(
            curFeedBoardId: Long?, feedBoards: List<FeedBoard>,
            bottomSheetController: BottomSheetController,
            onChangeBoard: (Long?) -> Unit,
            onDismiss: () -> Unit,
        ) {
            BottomSheet(bottomSheetController = bottomSheetController, onDismiss = onDismiss) {
                // A divider follows every row except the last, found by comparing index with
                // lastIndex. onChangeBoard runs before onDismiss, so the new id is reported before
                // the sheet closes.
                BottomSheetWithTitle( title = stringResource(R.string.chat_setting_change_feed_board_bottom_sheet_title),
                    content = {
                        feedBoards.forEachIndexed { index, feedBoard ->
                            BottomSheetContentWithCheckIcon(
                                text = feedBoard.name,
                                isSelected = (feedBoard.id == curFeedBoardId),
                                showDivider = index != feedBoards.lastIndex,
                                onClick = {
                                    onChangeBoard(feedBoard.id)
                                    onDismiss()
                                },
                            )
                        }
                    },
                )
            }
        }

        /**
         * Packs two floats into one Long, with a's raw bits in the high 32 bits and b's in the low
         * 32. Masking b stops its sign extension from overwriting a: 1f and 2f give
         * 0x3F80000040000000. u unpacks this layout.
         */
        @JvmStatic
        fun h(a: Float, b: Float): Long =
            ((a.toRawBits().toLong() shl 32) or (b.toRawBits().toLong() and 0xFFFFFFFFL))

        /**
         * Lays out the PIN page top to bottom: a top bar with a back button, the label, progress
         * dots, flexible space, the keypad, and then either a warning or a fixed gap. Keypad input
         * is turned into onDigit and onDelete calls.
         */
        @Composable
        @JvmStatic
        fun PasswordPinPad(
            label: String,
            codeSize: Int,
            onDigit: (Char) -> Unit,
            onDelete: () -> Unit,
            onBack: () -> Unit,
            onClear: () -> Unit,
            isVerifyMode: Boolean,
        ) {
            Column(modifier = Modifier.fillMaxSize().background(LocalAppColors.current.background).systemBarsPadding()) {
                @Suppress("UNCHECKED_CAST")
                AppTopBar(navigationButton = TopBarButton(onClick = onBack, icon = PasswordScreenComposables.lambda as @Composable () -> Unit))
                Column( modifier = Modifier.fillMaxWidth().padding(horizontal = 24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                    Spacer(modifier = Modifier.height(48.dp))
                    Text( text = label, color = LocalAppColors.current.textPrimary, textAlign = TextAlign.Center, style = LocalAppTypography.current.heading2)
                    Spacer(modifier = Modifier.height(40.dp))
                    // The dot count follows codeSize, so each digit entered or deleted changes one
                    // dot.
                    ProgressDots(filledCount = codeSize)
                }
                // The weighted spacer takes all leftover height, which keeps the keypad and the
                // footer at the bottom of the screen.
                Spacer(modifier = Modifier.weight(1f))
                // The keypad reports a string, and only its first character is passed to onDigit.
                NumberKeypad(onDigit = { onDigit(it[0]) }, onDelete = onDelete)
                // Verify mode shows the reset warning caption with 24 dp below it. Other modes put
                // a 48 dp gap there instead.
                if (isVerifyMode) {
                    Spacer(modifier = Modifier.height(16.dp))
                    Text( text = stringResource(R.string.password_teen_mode_set_reset_warning),
                        modifier = Modifier.padding(bottom = 24.dp), color = LocalAppColors.current.textSecondary, style = LocalAppTypography.current.caption1
                    )
                } else {
                    Spacer(modifier = Modifier.height(48.dp))
                }
            }
        }

        /**
         * Connects the teen-mode PIN view model to PasswordPinPad. It chooses the label and the
         * PIN being typed from the current state, and sends keypad actions back to the view model.
         */
        @Composable
        @JvmStatic
        @JvmName("PasswordScreen")
        internal fun PasswordScreen(
            mode: PasswordMode,
            viewModel: PasswordViewModel,
            navigation: (PasswordNavigation) -> Unit,
            showSnackBar: (String) -> Unit,
        ) {
            // The collected value is cast to PasswordState. A value of any other type would throw
            // ClassCastException here.
            val state = viewModel.state.collectAsStateWithLifecycle().value as PasswordState

            // Runs the lifecycle effects once per view model. The mode argument goes only to these
            // effects, while the label below reads state.mode.
            LaunchedEffect(viewModel) { PasswordScreenLifecycleEffects(viewModel, navigation, mode, showSnackBar)(this) }

            // The label is chosen by the ordinal of state.mode. Ordinals 0 to 2 each have a
            // string, and any higher ordinal throws NoWhenBranchMatchedException.
            val label = when (state.mode.ordinal) {
                0 -> stringResource(2131952856)
                1 -> stringResource(2131952842)
                2 -> stringResource(2131952861)
                else -> throw NoWhenBranchMatchedException()
            }

            // In CONFIRM mode the dots count confirmPin, and every other mode counts enteredPin.
            val currentCode = if (state.mode == PasswordMode.CONFIRM) state.confirmPin else state.enteredPin

            // Digits and deletes go through processAction, clear goes through reduceState, and
            // back finishes the flow through navigation without asking the view model.
            PasswordPinPad(
                label = label,
                codeSize = currentCode.length,
                onDigit = { digit -> viewModel.processAction(PasswordOnPinDigitIntent(digit)) },
                onDelete = { viewModel.processAction(DeleteDigit) },
                onBack = { navigation(PasswordFlowFinished) },
                onClear = { viewModel.reduceState(ClearPinIntent.INSTANCE) },
                isVerifyMode = state.mode == PasswordMode.VERIFY)
        }

        /**
         * Packs two floats exactly as h does: the raw bits of a go into the high 32 bits and those
         * of b into the low 32.
         */
        @JvmStatic
        fun k(a: Float, b: Float): Long =
            ((a.toRawBits().toLong() shl 32) or (b.toRawBits().toLong() and 0xFFFFFFFFL))

        /**
         * Plays the media at url in an ExoPlayer under a top bar with back and send buttons. The
         * player is created once per context and released when the composable leaves. Playback
         * pauses at stop and resumes from the saved position at start.
         */
        @OptIn(ExperimentalMaterial3Api::class)
        @Composable
        @JvmStatic
        fun l(
            url: String,
            modifier: Modifier = Modifier,
            onBackClick: () -> Unit,
            onSendClick: () -> Unit ) {

            val context = LocalContext.current
            // remember keyed on context builds a new player only when the context changes. The
            // DisposableEffect below uses the same key, so the old player is released when that
            // happens.
            val player = remember(context) { ExoPlayer.Builder(context).build() }
            // Holds the playback position between the stop and start callbacks. remember alone
            // does not keep it across activity recreation.
            val currentPosition = remember { mutableLongStateOf(0L) }

            // onDispose releases the player when this call leaves composition or context changes,
            // which frees the decoder and other resources ExoPlayer holds.
            DisposableEffect(context) {

                onDispose {
                    player.release()
                }
            }

            // The onCreate lambda sets the media and prepares once. onStop stores the current
            // position and pauses, and onStart seeks back to it and plays, so stopping at 12340 ms
            // resumes at 12340 ms.
            LifecycleEffect(
                onCreate = {
                    player.setMediaItem(MediaItem.fromUri(url))
                    player.prepare()
                },
                onStart = {
                    player.seekTo(currentPosition.longValue)
                    player.play()
                },
                onStop = {
                    currentPosition.longValue = player.currentPosition
                    player.pause()
                },
            )

            // The player view takes all height left under the bar through weight(1f), and the
            // column keeps clear of the system bars.
            Column( modifier = modifier.systemBarsPadding().fillMaxSize().background(LocalAppColors.current.background) ) {

                ChatTopBar(
                    modifier = Modifier.fillMaxWidth(),
                    title = { Text(text = stringResource(R.string.audio_player_view)) },
                    navigationIcon = {
                        IconButton(onClick = onBackClick) {
                            Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                        }
                    },
                    actions = {
                        IconButton(onClick = onSendClick) {
                            Icon(imageVector = Icons.AutoMirrored.Filled.Send, contentDescription = null)
                        }
                    },
                )
                // The factory runs only when the view is first created, and there is no update
                // block, so the player is attached once and url changes do not reach the view.
                AndroidView(
                    factory = { viewContext ->
                        PlayerView(viewContext).apply {
                            useController = true
                            setPlayer(player)
                        }
                    }, modifier = Modifier.fillMaxWidth().weight(1f)
                )
            }
        }

        /**
         * Builds a fixed thread pool sized from the CPU count. Every thread it creates gets the
         * same name, chosen by isTaskExecutor.
         */
        @JvmStatic
        fun m(isTaskExecutor: Boolean): ExecutorService {
            val tf = ThreadFactory { Thread(it, if (isTaskExecutor) "WM.task-" else "androidx.work-") }
            val maxThreads = 4
            val cpus = Runtime.getRuntime().availableProcessors()
            // The size is cpus - 1, capped at 4 and never below 2: 1 CPU gives 2, 3 CPUs give 2, 5
            // give 4 and 16 give 4.
            val desiredThreads = Math.max(2, Math.min(cpus - 1, maxThreads))
            return Executors.newFixedThreadPool(
                desiredThreads,
                tf
            )
        }

        /**
         * Maps Variance to TypeVariance by ordinal position: 0 to INV, 1 to IN and 2 to OUT. A
         * fourth ordinal throws NoWhenBranchMatchedException.
         */
        @JvmStatic
        fun n(variance: Variance): TypeVariance =
            when (variance.ordinal) {
                0 -> TypeVariance.INV
                1 -> TypeVariance.IN
                2 -> TypeVariance.OUT
                else -> throw NoWhenBranchMatchedException()
            }

        @JvmStatic
        fun o(table: ProtoBuf.VersionRequirementTable): RequirementTable {
            // A zero from table.requirementCount returns the shared EMPTY instance instead of a new table.
            if (table.requirementCount == 0) return RequirementTable.EMPTY
            table.requirementList
            // When there is at least one requirement, the table's list is wrapped in a new
            // RequirementTable.
            return RequirementTable(table.requirementList)
        }

        /**
         * Converts a dp value to pixels with the current density, so 10f at density 2.0 gives 20f.
         */
        @Composable
        @JvmStatic
        fun q(value: Float): Float {
            return with(LocalDensity.current) { value.dp.toPx() }
        }

        /**
         * Treats value as pixels and converts it to sp by dividing by density and font scale. At
         * density 2.0 and font scale 1.0, 32 gives 16.sp.
         */
        @Composable
        @JvmStatic
        fun r(value: Int): TextUnit {
            return with(LocalDensity.current) { value.toSp() }
        }

        /**
         * Builds a two-bit style code: bit 0 means weight W600 or heavier and bit 1 means
         * fontStyle 1. W700 italic gives 3, W700 upright gives 1, W500 italic gives 2, and W400
         * upright gives 0. These are the values of Typeface NORMAL, BOLD, ITALIC and BOLD_ITALIC.
         */
        @JvmStatic
        fun t(fontWeight: FontWeight, fontStyle: Int): Int {
            val heavy = fontWeight >= FontWeight.W600
            val isItalic = fontStyle == 1
            return when {
                isItalic && heavy -> 3
                heavy -> 1
                isItalic -> 2
                else -> 0
            }
        }

        /**
         * Unpacks the two floats packed as h and k do, halves each, and packs them again. A size
         * of 100f by 200f becomes 50f by 100f.
         */
        @JvmStatic
        fun u(size: Long): Long {
            val w = Float.fromBits((size shr 32).toInt()) / 2f
            val h = Float.fromBits((size and 0xFFFFFFFFL).toInt()) / 2f
            return ((w.toRawBits().toLong() shl 32) or (h.toRawBits().toLong() and 0xFFFFFFFFL))
        }

        /**
         * Returns the AppColors from the nearest LocalAppColors provider in the current
         * composition.
         */
        @Composable
        @JvmStatic
        fun v(): AppColors = LocalAppColors.current

        /**
         * Returns the AppTypography from the nearest LocalAppTypography provider in the current
         * composition.
         */
        @Composable
        @JvmStatic
        fun w(): AppTypography = LocalAppTypography.current

        /**
         * Builds a 24 by 24 vector from a triangle with two small rectangles inside it, and caches
         * it in b so later calls reuse the same instance.
         */
        @JvmStatic
        fun x(): ImageVector {
            b?.let { return it }
            return ImageVector.Builder(
                name = "Outlined.Warning",
                defaultWidth = 24.0f.dp,
                defaultHeight = 24.0f.dp,
                viewportWidth = 24.0f,
                viewportHeight = 24.0f,
                autoMirror = false,
            ).apply {
                // The first subpath is a triangle from (1,21) across to (23,21) and up to the apex
                // at (12,2). The next two are 2-unit-wide rectangles covering y 16 to 18 and y 10
                // to 14.
                path(fill = SolidColor(Color.Black)) {
                    moveTo(1.0f, 21.0f)
                    horizontalLineToRelative(22.0f)
                    lineTo(12.0f, 2.0f)
                    lineTo(1.0f, 21.0f)
                    close()
                    // The rectangles wind the opposite way from the triangle, so under the path's
                    // default non-zero fill rule they are cut out of the black fill rather than
                    // drawn over it.
                    moveTo(13.0f, 18.0f)
                    horizontalLineToRelative(-2.0f)
                    verticalLineToRelative(-2.0f)
                    horizontalLineToRelative(2.0f)
                    verticalLineToRelative(2.0f)
                    close()
                    moveTo(13.0f, 14.0f)
                    horizontalLineToRelative(-2.0f)
                    verticalLineToRelative(-4.0f)
                    horizontalLineToRelative(2.0f)
                    verticalLineToRelative(4.0f)
                    close()
                }
            }.build().also { b = it }
        }

        /**
         * Returns true when the code point falls in any of seven Unicode punctuation categories,
         * so '-' and '!' give true while '$', a currency symbol, and 'a' give false.
         */
        @JvmStatic
        fun y(codePoint: Int): Boolean {
            val type = Character.getType(codePoint)
            // getType returns an Int while the Character category constants are Byte, hence toInt
            // on each one.
            return type == Character.CONNECTOR_PUNCTUATION.toInt() ||
                    type == Character.DASH_PUNCTUATION.toInt() ||
                    type == Character.END_PUNCTUATION.toInt() ||
                    type == Character.FINAL_QUOTE_PUNCTUATION.toInt() ||
                    type == Character.INITIAL_QUOTE_PUNCTUATION.toInt() ||
                    type == Character.OTHER_PUNCTUATION.toInt() ||
                    type == Character.START_PUNCTUATION.toInt()
        }
    }

    /**
     * Decodes length bytes from offset into a String. Path 0 decodes by hand and throws
     * InvalidProtocolBufferException on any overlong form, surrogate code point, code point above
     * U+10FFFF, bad continuation byte or sequence cut off at the limit.
     */
    fun decodeUtf8(buffer: ByteArray, offset: Int, length: Int): String {
        return when (mode()) {
            0 -> {
                // A negative offset, a negative length, or a range past the end sets the sign bit
                // of the OR, so one test covers all three. Size 10, offset 4, length 7 gives 10 -
                // 4 - 7 = -1, which throws.
                if ((offset or length or (buffer.size - offset - length)) < 0) {
                    throw ArrayIndexOutOfBoundsException(
                        String.format(
                            "buffer length=%d, index=%d, size=%d",
                            buffer.size,
                            offset,
                            length
                        )
                    )
                }
                var pos = offset
                val limit = offset + length
                // length chars always suffice: an ASCII byte becomes one char, and a multi-byte
                // sequence becomes no more chars than it has bytes.
                val resultArr = CharArray(length)
                var resultPos = 0

                // The leading run of ASCII bytes is copied one byte per char before the general
                // loop starts.
                while (pos < limit) {
                    val b = buffer[pos]
                    if (b < 0) break
                    pos++
                    resultArr[resultPos++] = b.toInt().toChar()
                }
                while (pos < limit) {
                    val b1 = buffer[pos++]
                    if (b1 >= 0) {
                        resultArr[resultPos++] = b1.toInt().toChar()
                        // After one ASCII byte the remaining ASCII run is copied in a tight loop
                        // without going back through the lead-byte branches.
                        while (pos < limit) {
                            val b = buffer[pos]
                            if (b < 0) break
                            pos++
                            resultArr[resultPos++] = b.toInt().toChar()
                        }
                    } else if (b1 < -32) {
                        // A two-byte lead as the last byte in range has no continuation, so
                        // decoding fails.
                        if (pos >= limit) {
                            throw InvalidProtocolBufferException.invalidUtf8()
                        }
                        val b2 = buffer[pos++]
                        // Leads below -62, which are 0xC0 and 0xC1, can only encode values under
                        // 0x80 and are rejected as overlong.
                        if (b1 < -62 || isNotTrailingByte(b2)) {
                            throw InvalidProtocolBufferException.invalidUtf8()
                        }
                        // 0xC3 0xA9 gives (0xA9 and 0x3F) = 0x29 combined with (0xC3 and 0x1F) shl
                        // 6 = 0xC0, so the char is U+00E9.
                        resultArr[resultPos++] = ((b2.toInt() and 0x3F) or ((b1.toInt() and 0x1F) shl 6)).toChar()
                    } else if (b1 < -16) {
                        // A three-byte lead needs two more bytes before limit, so pos must be at
                        // most limit - 2.
                        if (pos >= limit - 1) {
                            throw InvalidProtocolBufferException.invalidUtf8()
                        }
                        val b2 = buffer[pos++]
                        val b3 = buffer[pos++]
                        // After lead 0xE0 a second byte below 0xA0 would be overlong. After lead
                        // 0xED a second byte of 0xA0 or more would encode a surrogate. Both are
                        // rejected.
                        if (isNotTrailingByte(b2)
                            || (b1.toInt() == -32 && b2 < -96)
                            || (b1.toInt() == -19 && b2 >= -96)
                            || isNotTrailingByte(b3)
                        ) {
                            throw InvalidProtocolBufferException.invalidUtf8()
                        }
                        // 0xE2 0x82 0xAC gives 0x2 shl 12, 0x02 shl 6 and 0x2C, so the char is
                        // U+20AC.
                        resultArr[resultPos++] = (((b2.toInt() and 0x3F) shl 6)
                                or ((b1.toInt() and 0x0F) shl 12)
                                or (b3.toInt() and 0x3F)).toChar()
                    } else {
                        // A four-byte lead needs three more bytes before limit.
                        if (pos >= limit - 2) {
                            throw InvalidProtocolBufferException.invalidUtf8()
                        }
                        val b2 = buffer[pos++]
                        val b3 = buffer[pos++]
                        val b4 = buffer[pos++]
                        // The shifted lead plus the second byte sits in range only for valid
                        // pairs. Under lead 0xF4, 0x8F passes because -1 + 0x40000000 shifts to 0,
                        // while 0x90 fails because 0x40000000 shifts to 1. This caps code points
                        // at U+10FFFF.
                        if (isNotTrailingByte(b2)
                            || (b2 + 112 + (b1.toInt() shl 28)) shr 30 != 0
                            || isNotTrailingByte(b3)
                            || isNotTrailingByte(b4)
                        ) {
                            throw InvalidProtocolBufferException.invalidUtf8()
                        }
                        // 0xF0 0x9F 0x98 0x80 gives code point 0x1F600. Shifted right 10 and
                        // offset by 55232 this is 0xD83D, and the low 10 bits plus 56320 give
                        // 0xDE00.
                        val codepoint = ((b2.toInt() and 0x3F) shl 12
                                or ((b1.toInt() and 0x07) shl 18)
                                or ((b3.toInt() and 0x3F) shl 6)
                                or (b4.toInt() and 0x3F))
                        // High and low surrogate of the supplementary code point.
                        resultArr[resultPos] = ((codepoint ushr 10) + 55232).toChar()
                        resultArr[resultPos + 1] = ((codepoint and 0x3FF) + 56320).toChar()
                        resultPos += 2
                    }
                }
                // resultPos counts only the chars written, so the unused tail of resultArr is
                // dropped.
                String(resultArr, 0, resultPos)
            }
            else -> {
                // This path lets the JDK charset decode, which puts U+FFFD in place of bad input
                // instead of throwing.
                val charset = Charsets.UTF_8
                val result = String(buffer, offset, length, charset)
                // A U+FFFD that really appeared in the input encodes back to the same bytes. So
                // only a replacement char whose string fails to round-trip to the original bytes
                // makes this throw.
                if (result.contains("\ufffd")
                    && !Arrays.equals(result.toByteArray(charset), Arrays.copyOfRange(buffer, offset, length + offset))
                ) {
                    throw InvalidProtocolBufferException.invalidUtf8()
                }
                result
            }
        }
    }

    /**
     * Writes inString as UTF-8 into out from offset, with at most length bytes, and returns the
     * index just past the last byte written. Running out of room throws
     * ArrayIndexOutOfBoundsException. A surrogate without its partner throws
     * Utf8.UnpairedSurrogateException.
     */
    fun encodeUtf8(inString: String, out: ByteArray, offset: Int, length: Int): Int {
        return when (mode()) {
            0 -> {
                val utf16Length = inString.length
                val limit = length + offset
                var i = 0
                // Copies the leading ASCII chars one byte each, stopping at the first char of 0x80
                // or above or when room runs out.
                while (i < utf16Length) {
                    val pos = i + offset
                    if (pos >= limit) break
                    val c = inString[i]
                    if (c.code >= 0x80) break
                    out[pos] = c.code.toByte()
                    i++
                }
                // A string that is all ASCII and fits ends here, and offset + utf16Length is the
                // end index.
                if (i == utf16Length) {
                    return offset + utf16Length
                }
                var j = offset + i
                while (i < utf16Length) {
                    val c = inString[i]
                    // Each branch needs room for its byte count. When room is short, control falls
                    // through to the surrogate branch, whose condition catches j > limit - 3 and
                    // throws.
                    if (c.code < 0x80 && j < limit) {
                        out[j++] = c.code.toByte()
                    } else if (c.code < 0x800 && j <= limit - 2) {
                        // U+00E9 gives (0xE9 ushr 6) or 0x3C0 = 0x3C3, which toByte cuts to 0xC3,
                        // and then 0x29 or 0x80 = 0xA9.
                        out[j++] = ((c.code ushr 6) or 0x3C0).toByte()
                        out[j++] = ((c.code and 0x3F) or 0x80).toByte()
                    } else if ((c >= '\ud800' && c <= '\udfff') || j > limit - 3) {
                        // A non-surrogate only gets here when fewer than 3 bytes are free, so with
                        // 4 or more free bytes c must be a surrogate.
                        if (j <= limit - 4) {
                            val next = i + 1
                            if (next != inString.length) {
                                val lowSurrogate = inString[next]
                                // U+1F600 from 0xD83D 0xDE00 is written as F0 9F 98 80, and i
                                // skips past both chars.
                                if (Character.isSurrogatePair(c, lowSurrogate)) {
                                    val codePoint = Character.toCodePoint(c, lowSurrogate)
                                    out[j] = ((codePoint ushr 18) or 0xF0).toByte()
                                    out[j + 1] = (((codePoint ushr 12) and 0x3F) or 0x80).toByte()
                                    out[j + 2] = (((codePoint ushr 6) and 0x3F) or 0x80).toByte()
                                    out[j + 3] = ((codePoint and 0x3F) or 0x80).toByte()
                                    j += 4
                                    i = next + 1
                                    continue
                                }
                                // The low half is missing or does not pair, so the loop falls
                                // through to the unpaired surrogate exception below.
                                i = next
                            }
                            throw Utf8.UnpairedSurrogateException(i - 1, utf16Length)
                        }
                        // With too little room, an unpaired surrogate still gets
                        // UnpairedSurrogateException rather than the out-of-room error.
                        if (c >= '\ud800' && c <= '\udfff') {
                            val next = i + 1
                            if (next == inString.length || !Character.isSurrogatePair(c, inString[next])) {
                                throw Utf8.UnpairedSurrogateException(i, utf16Length)
                            }
                        }
                        // The message names the char that did not fit and the output index
                        // reached.
                        throw ArrayIndexOutOfBoundsException("Failed writing $c at index $j")
                    } else {
                        // U+20AC gives (0x20AC ushr 12) or 0x1E0 = 0x1E2, which toByte cuts to
                        // 0xE2, then 0x82 and 0xAC.
                        out[j] = ((c.code ushr 12) or 0x1E0).toByte()
                        out[j + 1] = (((c.code ushr 6) and 0x3F) or 0x80).toByte()
                        out[j + 2] = ((c.code and 0x3F) or 0x80).toByte()
                        j += 3
                    }
                    i++
                }
                // j is the absolute index in out, not a byte count, so callers subtract offset to
                // get the length written.
                j
            }
            else -> {
                // This path writes through UnsafeUtil.putByte with a long output index and
                // otherwise repeats the branch logic of path 0.
                var outIx = offset.toLong()
                val outLim = length + outIx
                val utf16Length = inString.length
                // Every char needs at least one byte, so the check rejects a string longer than
                // length, and also a range that runs past the end of out.
                if (utf16Length > length || out.size - length < offset) {
                    throw ArrayIndexOutOfBoundsException(
                        "Failed writing " + inString[utf16Length - 1] + " at index " + (offset + length)
                    )
                }

                var inIx = 0
                // Because of the check above, the ASCII prefix always fits and this loop needs no
                // limit test.
                while (inIx < utf16Length) {
                    val c = inString[inIx]
                    if (c.code >= 0x80) break
                    UnsafeUtil.putByte(out, outIx, c.code.toByte())
                    inIx++
                    outIx = 1L + outIx
                }
                if (inIx == utf16Length) {
                    return outIx.toInt()
                }
                while (inIx < utf16Length) {
                    val c = inString[inIx]
                    // From here each branch tests its own room against outLim, as in path 0.
                    if (c.code < 0x80 && outIx < outLim) {
                        UnsafeUtil.putByte(out, outIx, c.code.toByte())
                        outIx += 1L
                    } else if (c.code < 0x800 && outIx <= outLim - 2L) {
                        UnsafeUtil.putByte(out, outIx, ((c.code ushr 6) or 0x3C0).toByte())
                        UnsafeUtil.putByte(out, outIx + 1L, ((c.code and 0x3F) or 0x80).toByte())
                        outIx += 2L
                    } else if ((c >= '\ud800' && c <= '\udfff') || outIx > outLim - 3L) {
                        // As in path 0, 4 free bytes here mean c is a surrogate, and a matching
                        // low half is written as four bytes.
                        if (outIx <= outLim - 4L) {
                            val next = inIx + 1
                            if (next != utf16Length) {
                                val lowSurrogate = inString[next]
                                if (Character.isSurrogatePair(c, lowSurrogate)) {
                                    val codePoint = Character.toCodePoint(c, lowSurrogate)
                                    UnsafeUtil.putByte(out, outIx, ((codePoint ushr 18) or 0xF0).toByte())
                                    UnsafeUtil.putByte(out, outIx + 1L, (((codePoint ushr 12) and 0x3F) or 0x80).toByte())
                                    UnsafeUtil.putByte(out, outIx + 2L, (((codePoint ushr 6) and 0x3F) or 0x80).toByte())
                                    UnsafeUtil.putByte(out, outIx + 3L, ((codePoint and 0x3F) or 0x80).toByte())
                                    outIx += 4L
                                    inIx = next + 1
                                    continue
                                }
                                inIx = next
                            }
                            throw Utf8.UnpairedSurrogateException(inIx - 1, utf16Length)
                        }
                        if (c >= '\ud800' && c <= '\udfff') {
                            val next = inIx + 1
                            if (next == utf16Length || !Character.isSurrogatePair(c, inString[next])) {
                                throw Utf8.UnpairedSurrogateException(inIx, utf16Length)
                            }
                        }
                        // This path reports the output index reached, the same as path 0.
                        throw ArrayIndexOutOfBoundsException("Failed writing " + c + " at index " + outIx)
                    } else {
                        UnsafeUtil.putByte(out, outIx, ((c.code ushr 12) or 0x1E0).toByte())
                        UnsafeUtil.putByte(out, outIx + 1L, (((c.code ushr 6) and 0x3F) or 0x80).toByte())
                        UnsafeUtil.putByte(out, outIx + 2L, ((c.code and 0x3F) or 0x80).toByte())
                        outIx += 3L
                    }
                    inIx++
                }
                // The result is the absolute end index, narrowed back to Int.
                outIx.toInt()
            }
        }
    }

    /**
     * Returns true only when every sequence in bytes from index up to limit is complete and well
     * formed.
     */
    fun isValidUtf8(bytes: ByteArray, index: Int, limit: Int): Boolean {
        val state = when (mode()) {
            0 -> run safe@{
                var pos = index
                // Skips the ASCII prefix, since bytes of 0 and above are always valid on their
                // own.
                while (pos < limit && bytes[pos] >= 0) {
                    pos++
                }
                while (pos < limit) {
                    val next = pos + 1
                    val byte1 = bytes[pos]
                    if (byte1 < 0) {
                        // A two-byte lead at the last position returns the lead itself, a non-zero
                        // state, so the result is false.
                        if (byte1 < -32) {
                            if (next >= limit) {
                                return@safe byte1.toInt()
                            }
                            if (byte1 >= -62) {
                                pos += 2
                                // A continuation byte is 0x80 to 0xBF, which as a signed byte is
                                // -128 to -65, hence the test against -65.
                                if (bytes[next] <= -65) {
                                    continue
                                }
                            }
                        } else if (byte1 < -16) {
                            if (next >= limit - 1) {
                                // Fewer than two bytes follow a three-byte lead. The state comes
                                // from IncompleteUtf8State.of over what remains.
                                return@safe IncompleteUtf8State.of(bytes, next, limit)
                            }
                            val third = pos + 2
                            val byte2 = bytes[next]
                            // These are the same overlong and surrogate rules as in decodeUtf8.
                            if (byte2 <= -65 && (byte1.toInt() != -32 || byte2 >= -96) && (byte1.toInt() != -19 || byte2 < -96)) {
                                pos += 3
                                if (bytes[third] <= -65) {
                                    continue
                                }
                            }
                        } else {
                            // A four-byte lead with fewer than three bytes after it ends with the
                            // state IncompleteUtf8State computes over what remains.
                            if (next >= limit - 2) {
                                return@safe IncompleteUtf8State.of(bytes, next, limit)
                            }
                            val third = pos + 2
                            var byte2 = bytes[next].toInt()
                            if (byte2 <= -65) {
                                byte2 += 112
                                // This is the same range test as in decodeUtf8. A second byte of 0x90 under
                                // lead 0xF0 passes, and 0x8F fails.
                                if ((byte2 + (byte1.toInt() shl 28)) shr 30 == 0) {
                                    val fourth = pos + 3
                                    if (bytes[third] <= -65) {
                                        pos += 4
                                        if (bytes[fourth] <= -65) {
                                            continue
                                        }
                                    }
                                }
                            }
                        }
                        // Any failed check above falls out of its branch to here, so a malformed
                        // sequence gives -1.
                        return@safe -1
                    }
                    // An ASCII byte advances one position.
                    pos = next
                }
                // Reaching limit with every sequence complete gives state 0.
                0
            }
            else -> run unsafe@{
                // index, limit and the array tail are checked in one sign test, as in decodeUtf8.
                if ((index or limit or (bytes.size - limit)) < 0) {
                    throw ArrayIndexOutOfBoundsException(
                        String.format(
                            "Array length=%d, index=%d, limit=%d", bytes.size, index, limit
                        )
                    )
                }
                // remaining is the number of bytes from index up to limit.
                val start = index.toLong()
                val remaining = (limit - start).toInt()
                var asciiCount: Int
                // Inputs under 16 bytes skip the ASCII prefix count and go straight to the byte
                // loop below.
                if (remaining >= 16) {
                    // unaligned is how many bytes must be checked one at a time before pos reaches
                    // a multiple of 8. From index 3 that is 5 bytes, so the first word read begins
                    // at 8, and from index 8 it is a full 8.
                    val unaligned = 8 - (start.toInt() and 7)
                    var pos = start
                    asciiCount = 0
                    prefix@ while (true) {
                        if (asciiCount >= unaligned) {
                            while (true) {
                                val nextCount = asciiCount + 8
                                if (nextCount > remaining) {
                                    break
                                }
                                // Only the word read adds UnsafeUtil.BYTE_ARRAY_BASE_OFFSET to
                                // pos; the byte reads pass pos unchanged.
                                val address = UnsafeUtil.BYTE_ARRAY_BASE_OFFSET + pos
                                // Mask 0x8080808080808080: any byte with its high bit set.
                                if ((UnsafeUtil.getLong(bytes, address) and -0x7F7F7F7F7F7F7F80L) != 0L) {
                                    break
                                }
                                pos += 8L
                                asciiCount = nextCount
                            }
                            // Bytes after the last whole word are checked one at a time. A
                            // negative byte leaves asciiCount pointing at it and exits the prefix
                            // loop.
                            while (asciiCount < remaining) {
                                val next = pos + 1L
                                if (UnsafeUtil.getByte(bytes, pos) < 0) {
                                    break@prefix
                                }
                                asciiCount++
                                pos = next
                            }
                            asciiCount = remaining
                            break
                        }
                        // This byte-by-byte step runs for the unaligned head and stops at the
                        // first non-ASCII byte.
                        val next = pos + 1L
                        if (UnsafeUtil.getByte(bytes, pos) < 0) {
                            break
                        }
                        asciiCount++
                        pos = next
                    }
                } else {
                    asciiCount = 0
                }
                // left counts the bytes not yet checked, and pos starts at the first byte after
                // the ASCII prefix.
                var left = remaining - asciiCount
                var pos = start + asciiCount
                while (true) {
                    var byte1: Byte = 0
                    // Skips ASCII until a negative byte. pos moves past that lead, but left still
                    // counts it.
                    while (left > 0) {
                        val next = pos + 1L
                        byte1 = UnsafeUtil.getByte(bytes, pos)
                        if (byte1 < 0) {
                            pos = next
                            break
                        }
                        left--
                        pos = next
                    }
                    // No non-ASCII byte was left, so every sequence ended cleanly.
                    if (left == 0) {
                        return@unsafe 0
                    }
                    // trailing is the number of bytes after the lead, because left still includes
                    // the lead itself.
                    val trailing = left - 1
                    if (byte1 < -32) {
                        if (trailing == 0) {
                            return@unsafe byte1.toInt()
                        }
                        // left drops by 2 for the lead and its continuation before the
                        // continuation is checked.
                        left -= 2
                        if (byte1 >= -62) {
                            val next = pos + 1L
                            if (UnsafeUtil.getByte(bytes, pos) <= -65) {
                                pos = next
                                continue
                            }
                        }
                    } else if (byte1 < -16) {
                        // With fewer than two bytes after a three-byte lead, the state comes from
                        // unsafeIncompleteState over the 0 or 1 bytes left.
                        if (trailing < 2) {
                            return@unsafe unsafeIncompleteState(pos, bytes, byte1.toInt(), trailing)
                        }
                        left -= 3
                        val next = pos + 1L
                        val byte2 = UnsafeUtil.getByte(bytes, pos)
                        // The same 0xE0 overlong and 0xED surrogate rules as decodeUtf8. pos is
                        // moved 2 ahead before the third byte is read at next.
                        if (byte2 <= -65 && (byte1.toInt() != -32 || byte2 >= -96) && (byte1.toInt() != -19 || byte2 < -96)) {
                            pos += 2L
                            if (UnsafeUtil.getByte(bytes, next) <= -65) {
                                continue
                            }
                        }
                    } else {
                        // With fewer than three bytes after a four-byte lead,
                        // unsafeIncompleteState receives a trailing value of 0, 1 or 2, which
                        // stays inside the range it accepts.
                        if (trailing < 3) {
                            return@unsafe unsafeIncompleteState(pos, bytes, byte1.toInt(), trailing)
                        }
                        left -= 4
                        val next = pos + 1L
                        var byte2 = UnsafeUtil.getByte(bytes, pos).toInt()
                        if (byte2 <= -65) {
                            byte2 += 112
                            if ((byte2 + (byte1.toInt() shl 28)) shr 30 == 0) {
                                val third = 2L + pos
                                if (UnsafeUtil.getByte(bytes, next) <= -65) {
                                    pos += 3L
                                    if (UnsafeUtil.getByte(bytes, third) <= -65) {
                                        continue
                                    }
                                }
                            }
                        }
                    }
                    // A failed check in any branch reaches this break, and the block then yields
                    // -1.
                    break
                }
                -1
            }
        }
        // Only state 0 gives true, so malformed input and sequences cut off at the limit both give
        // false.
        return state == 0
    }

    /**
     * Each of decodeUtf8, encodeUtf8 and isValidUtf8 branches on this value: 0 selects the array
     * path and anything else the other path.
     */
    private fun mode(): Int = implementation
}
