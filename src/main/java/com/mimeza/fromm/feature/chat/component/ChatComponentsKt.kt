/*
 * Stateless Compose building blocks for a chat screen: round icon buttons, an audio-recording
 * bottom sheet, a notice banner, an upload status panel and two text fields. Callers own all state
 * and pass it in. Each text field receives its text and selection as a Triple and reports edits
 * back through onValueChange as text, selection start and selection end. StatusPanel picks its
 * message and trailing control from the UploadState subtype, handing off to ProgressBar or
 * RetryCancelButtons. The recording sheet keeps only two local one-second tick counters and calls
 * onStopRecord when it leaves composition.
 */
package com.mimeza.fromm.feature.chat.component

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import coil3.request.ImageRequest
import com.mimeza.fromm.common.compose.components.bottomsheet.BottomSheetController
import com.mimeza.fromm.common.compose.components.bottomsheet.DefaultBottomSheet
import app.chat.message.ChatRoomDetail
import ui.noRippleClickable
import border.partialBorder
import highlight.highlightKeyword
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import theme.LocalAppColors
import theme.LocalAppTypography

/**
 * Draws a fixed 60dp circular target with the icon centered inside it, at 30dp unless iconSize is
 * given. Clicks go to onClick through noRippleClickable.
 */
@Composable
fun CircleIconButton(
    @DrawableRes icon: Int,
    tint: Color,
    modifier: Modifier = Modifier,
    iconSize: Dp = 30.dp,
    backgroundColor: Color = LocalAppColors.current.buttonBackground,
    contentDescription: String? = null,
    onClick: () -> Unit,
) {
    // The caller's modifier comes first in the chain, so padding or offsets passed in apply
    // outside the 60dp size. The circle background and the click area always cover exactly that
    // size.
    Box(
        modifier = modifier
            .size(60.dp)
            .background(backgroundColor, CircleShape)
            .noRippleClickable(onClick),
        contentAlignment = Alignment.Center,
    ) {
        Icon(
            painter = painterResource(icon),
            contentDescription = contentDescription,
            modifier = Modifier.size(iconSize),
            tint = tint,
        )
    }
}

/**
 * Hosts the recording UI in DefaultBottomSheet. It keeps two elapsed-time counters that restart
 * whenever playState or recordState changes. The MutableLongState holders themselves go to
 * AudioRecordContent, so that content reads each tick without this function recomposing. When the
 * sheet leaves composition, onStopRecord is called with the Context from the first composition.
 */
@Composable
fun AudioRecordBottomSheet(
    recordState: AudioRecordState,
    playState: AudioRecordPlayState,
    controller: BottomSheetController,
    onStopRecord: (Context) -> Unit,
) {
    val context = LocalContext.current
    // Milliseconds counted since playState last changed. It is remembered, so the value survives
    // recomposition but not leaving composition.
    val playTime = remember { mutableLongStateOf(0L) }
    val recordTime = remember { mutableLongStateOf(0L) }

    // Elapsed time since the play state last changed
    LaunchedEffect(playState) {
        // Changing the key cancels the previous loop and starts this block again, so the count
        // restarts. Example: after three ticks the value is 3000; a new playState sets it to 0,
        // and one second later it reads 1000.
        playTime.longValue = 0L
        // The loop ends when the effect is cancelled, either by a key change or by leaving
        // composition. Until then it ticks forever.
        while (isActive) {
            // The counter adds a fixed 1000 per delay and is never corrected against the clock.
            // Any drift in delay therefore adds up over long recordings.
            delay(1_000L)
            playTime.longValue += 1_000L
        }
    }

    // Elapsed time since the record state last changed
    LaunchedEffect(recordState) {
        // Same reset-and-tick scheme as the play counter, keyed on recordState instead.
        recordTime.longValue = 0L
        while (isActive) {
            delay(1_000L)
            recordTime.longValue += 1_000L
        }
    }

    // Keyed on Unit, so this runs once per entry into composition. It is not disposed on state
    // changes, only when the sheet leaves composition, which makes leaving the only path that
    // triggers onStopRecord here.
    DisposableEffect(Unit) {
        onDispose {
            onStopRecord(context)
        }
    }

    // While uploading, the overlay fills the available size with sheetBackground and a spinner.
    // The sheet container below switches to transparent at the same time.
    UploadingOverlay(recordState == AudioRecordState.UPLOADING)

    // The container is transparent only in the UPLOADING state; every other state uses
    // sheetBackground.
    val containerColor = if (recordState == AudioRecordState.UPLOADING) {
        Color.Transparent
    } else {
        LocalAppColors.current.sheetBackground
    }
    DefaultBottomSheet(
        bottomSheetController = controller,
        containerColor = containerColor,
    ) {
        AudioRecordContent(playState, recordState, playTime, recordTime, onStopRecord)
    }
}

/**
 * Emits nothing at all when visible is false, so no layout space is taken.
 */
@Composable
fun UploadingOverlay(visible: Boolean) {
    if (!visible) return
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(LocalAppColors.current.sheetBackground),
        contentAlignment = Alignment.Center,
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            CircularProgressIndicator(
                modifier = Modifier.size(48.dp),
                color = LocalAppColors.current.accent,
            )
            Spacer(modifier = Modifier.height(20.dp))
            Text(
                text = stringResource(R.string.audio_record_uploading),
                color = LocalAppColors.current.foreground,
                textAlign = TextAlign.Center,
                style = LocalAppTypography.current.button2,
            )
        }
    }
}

/**
 * A 56dp-tall surface row that lays out icon, content and action in that order. The default
 * content is a weighted spacer, which pushes action to the far end. The optional title is overlaid
 * on top, centered across the full width, rather than sitting in a slot.
 */
@Composable
fun OptionRow(
    modifier: Modifier,
    title: String? = null,
    content: @Composable RowScope.() -> Unit = { Spacer(modifier = Modifier.weight(1f)) },
    icon: @Composable RowScope.() -> Unit,
    action: @Composable RowScope.() -> Unit = {},
) {
    Box(modifier = modifier) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .background(LocalAppColors.current.surface)
                .padding(horizontal = 8.dp, vertical = 8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            icon()
            content()
            action()
        }
        // Title is centered over the whole row, independent of the slots
        if (title != null) {
            // The 96dp side padding narrows the title by 192dp in total, leaving the row ends to
            // the icon and action slots. Longer titles are cut to one line with an ellipsis.
            Text(
                text = title,
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(horizontal = 96.dp),
                color = LocalAppColors.current.textTitle,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = LocalAppTypography.current.body1_SemiBold,
            )
        }
    }
}

/**
 * Loads backgroundImagePath through a Coil ImageRequest and crops it to fill the bounds set by
 * modifier. The request builder is created again on every recomposition.
 */
@Composable
fun BackgroundImage(backgroundImagePath: String, modifier: Modifier) {
    val context = LocalContext.current
    val builder = ImageRequest.Builder(context).data(backgroundImagePath)
    AsyncImage(
        model = builder.build(),
        contentDescription = null,
        modifier = modifier,
        contentScale = ContentScale.Crop,
    )
}

/**
 * Shows a dismissible notice with a description, a close icon and a cancel/confirm pair. The texts
 * are chosen by the notice's position in its enum.
 */
@Composable
fun NoticeBanner(
    modifier: Modifier,
    notice: ChatRoomDetail.Notice,
    onClickConfirm: () -> Unit,
    onClickCancel: () -> Unit,
    onClickClose: () -> Unit,
) {
    // The branch is chosen by enum ordinal: 0 uses the first set of strings, 1 the second, and any
    // other ordinal throws NoWhenBranchMatchedException. Adding or reordering Notice constants
    // therefore changes or breaks which texts appear.
    val stringRes = when (notice.ordinal) {
        0 -> NoticeStringRes(
            R.string.chat_notice_first_description,
            R.string.chat_notice_first_confirm,
            R.string.chat_notice_first_cancel,
        )
        1 -> NoticeStringRes(
            R.string.chat_notice_second_description,
            R.string.chat_notice_second_confirm,
            R.string.chat_notice_second_cancel,
        )
        else -> throw NoWhenBranchMatchedException()
    }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(LocalAppColors.current.surface)
            .partialBorder(1.dp, LocalAppColors.current.border)
            .padding(horizontal = 24.dp, vertical = 12.dp),
    ) {
        Row {
            // The weight lets the description take all width left after the 10dp spacer and the
            // 24dp close icon, so long text wraps instead of pushing the icon out.
            Text(
                text = stringResource(stringRes.descriptionRes),
                modifier = Modifier.weight(1f),
                color = LocalAppColors.current.textPrimary,
                style = LocalAppTypography.current.caption1,
            )
            Spacer(modifier = Modifier.width(10.dp))
            Icon(
                painter = painterResource(R.drawable.ic_close),
                contentDescription = "close_notice",
                modifier = Modifier
                    .size(24.dp)
                    .noRippleClickable(onClickClose),
                tint = LocalAppColors.current.textSecondary,
            )
        }
        Spacer(modifier = Modifier.height(10.dp))
        // A 32dp rounded bar split into two equal halves by weight, cancel on the left and confirm
        // on the right. Each half is clickable across its full height.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(32.dp)
                .background(LocalAppColors.current.surfaceVariant, RoundedCornerShape(8.dp)),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(1f)
                    .noRippleClickable(onClickCancel),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = stringResource(stringRes.cancelRes),
                    color = LocalAppColors.current.textSecondary,
                    style = LocalAppTypography.current.button2,
                )
            }
            // The divider between the halves takes fixed space; the two weighted boxes share what
            // remains.
            VerticalDivider(
                modifier = Modifier.padding(horizontal = 4.dp, vertical = 6.dp),
                thickness = 1.dp,
                color = LocalAppColors.current.border,
            )
            Box(
                modifier = Modifier
                    .fillMaxHeight()
                    .weight(1f)
                    .noRippleClickable(onClickConfirm),
                contentAlignment = Alignment.Center,
            ) {
                Text(
                    text = stringResource(stringRes.confirmRes),
                    color = LocalAppColors.current.highlightText,
                    style = LocalAppTypography.current.button2,
                )
            }
        }
    }
}

/**
 * Renders nothing for Idle. Otherwise it shows a status message plus a trailing control chosen by
 * state: a progress ring for InProgress, a completed ring for Completed, retry/close buttons for
 * any failure, and nothing for Preparing.
 */
@Composable
fun StatusPanel(
    modifier: Modifier,
    state: UploadState,
    onClickRetry: () -> Unit,
    onClickCancel: () -> Unit,
    onClickClose: () -> Unit,
) {
    if (state == UploadState.Idle) return
    Row(
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 64.dp)
            .background(LocalAppColors.current.subtleBackground)
            .padding(start = 24.dp, top = 8.dp, end = 16.dp, bottom = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The failure message counts items: FailedMultiple uses items.size, while FailedSingle
        // always passes 1. Completed and InProgress pass their own count into the format string.
        val text = when (state) {
            UploadState.Preparing -> stringResource(R.string.upload_status_preparing)
            is UploadState.Completed -> stringResource(R.string.upload_status_completed, state.count)
            is UploadState.FailedMultiple -> stringResource(R.string.upload_status_failed, state.items.size)
            is UploadState.FailedSingle -> stringResource(R.string.upload_status_failed, 1)
            is UploadState.InProgress -> stringResource(R.string.upload_status_progress, state.count)
            UploadState.Idle -> ""
        }
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            color = LocalAppColors.current.statusText,
            style = LocalAppTypography.current.caption1,
        )
        Spacer(modifier = Modifier.width(16.dp))
        // InProgress maps its percentage to the ring's 0 to 1 range, so 45 becomes 0.45f, and its
        // cancel icon calls onClickCancel. Completed shows a full ring with no click action. For
        // any Failed subtype, the cancel button of RetryCancelButtons is wired to onClickClose,
        // not onClickCancel.
        when (state) {
            is UploadState.InProgress -> ProgressBar(
                progress = state.progress.toFloat() / 100,
                content = {
                    Icon(
                        painter = painterResource(R.drawable.ic_broadcasting_cancel),
                        contentDescription = null,
                        modifier = Modifier.size(18.dp),
                        tint = LocalAppColors.current.foreground,
                    )
                },
                onClick = onClickCancel,
            )
            is UploadState.Completed -> ProgressBar(
                progress = 1.0f,
                content = {
                    Icon(
                        painter = painterResource(R.drawable.ic_check),
                        contentDescription = null,
                        modifier = Modifier.size(18.dp),
                        tint = LocalAppColors.current.foreground,
                    )
                },
            )
            is UploadState.Failed -> RetryCancelButtons(
                onClickRetry = onClickRetry,
                onClickCancel = onClickClose,
                backgroundColor = LocalAppColors.current.buttonBackground,
                iconTint = LocalAppColors.current.statusText,
            )
            // Preparing shows only its text, with no trailing control.
            UploadState.Preparing, UploadState.Idle -> Unit
        }
    }
}

/**
 * Draws a determinate circular ring with the caller's content centered on top. progress is
 * expected in the range 0 to 1, and the whole box forwards clicks to onClick, which does nothing
 * by default.
 */
@Composable
fun ProgressBar(
    modifier: Modifier = Modifier,
    progress: Float,
    content: @Composable () -> Unit,
    onClick: () -> Unit = {},
) {
    Box(
        modifier = modifier.noRippleClickable(onClick),
        contentAlignment = Alignment.Center,
    ) {
        // The 48dp size minus 4dp padding on every side leaves a 40dp ring. The square cap and
        // zero gap draw the track and the progress arc as one continuous circle.
        CircularProgressIndicator(
            progress = { progress },
            modifier = Modifier
                .size(48.dp)
                .padding(4.dp),
            color = LocalAppColors.current.foreground,
            strokeWidth = 2.dp,
            trackColor = LocalAppColors.current.divider,
            strokeCap = StrokeCap.Square,
            gapSize = 0.dp,
        )
        // Content is composed after the indicator, so it is drawn over the ring's center.
        content()
    }
}

/**
 * A clickable row of a translate icon and a label. Both are tinted with textColor, so the whole
 * button changes color together.
 */
@Composable
fun TranslateButton(
    modifier: Modifier = Modifier,
    textStyle: TextStyle,
    textColor: Color,
    onClick: () -> Unit,
) {
    Row(
        modifier = modifier
            .noRippleClickable(onClick),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // 翻訳ボタンアイコン
        Icon(
            painter = painterResource(R.drawable.ic_translate),
            contentDescription = "translate",
            modifier = Modifier.size(18.dp),
            tint = textColor,
        )
        // Fixed 6dp gap between the icon and the label.
        Spacer(modifier = Modifier.width(6.dp))
        // 翻訳するアイコンテキスト
        Text(
            text = stringResource(R.string.btn_translate),
            color = textColor,
            style = textStyle,
        )
    }
}

/**
 * Single-line search box whose text and selection are owned by the caller through value. It asks
 * for focus once on entering composition. The IME search action hides the software keyboard before
 * calling onSearch, and the decoration is built by ChatComposableContent from text, onClickClear
 * and hint.
 */
@Composable
fun SearchTextField(
    modifier: Modifier,
    value: Triple<String, Int, Int>,
    focusRequester: FocusRequester,
    hint: String,
    onValueChange: (String, Int, Int) -> Unit,
    onClickClear: () -> Unit,
    onSearch: () -> Unit,
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    // Runs after the first composition, so the focusRequester is already attached to the field
    // when focus is requested. It does not run again on recomposition.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }
    // The Triple holds, in order, the text, the selection start and the selection end.
    val (text, selectionStart, selectionEnd) = value
    // Holds the last full TextFieldValue, including the IME composition range that the Triple
    // cannot carry. It is remembered without a key, so the incoming Triple seeds it only once.
    var textFieldValueState by remember {
        mutableStateOf(TextFieldValue(text = text, selection = TextRange(selectionStart, selectionEnd)))
    }
    // Text and selection always come from the caller; everything else, such as composition, is
    // kept from the internal state.
    val textFieldValue = textFieldValueState.copy(
        text = text,
        selection = TextRange(selectionStart, selectionEnd),
    )
    // Keep the internal selection and composition in sync with the value passed in
    SideEffect {
        // Writes back only when the selection or composition differs, so this effect does not
        // assign state, and trigger another recomposition, after every composition.
        if (textFieldValue.selection != textFieldValueState.selection ||
            textFieldValue.composition != textFieldValueState.composition
        ) {
            textFieldValueState = textFieldValue
        }
    }
    // Keyed on the caller's text and selection, so both baselines reset to the latest caller
    // values whenever those change. Edits are then compared against what the caller last supplied.
    var lastTextValue by remember(text) { mutableStateOf(text) }
    var lastSelection by remember(TextRange(selectionStart, selectionEnd)) {
        mutableStateOf(TextRange(selectionStart, selectionEnd))
    }
    // 検索ワード入力用欄
    BasicTextField(
        value = textFieldValue,
        onValueChange = { newValue ->
            textFieldValueState = newValue
            val textChanged = lastTextValue != newValue.text
            val selectionChanged = lastSelection != newValue.selection
            lastTextValue = newValue.text
            lastSelection = newValue.selection
            if (textChanged || selectionChanged) {
                // The caller hears only about real text or selection changes; updates that differ
                // only in composition stay internal. Example: moving the cursor in "hello" from 3
                // to 5 calls onValueChange("hello", 5, 5).
                onValueChange(newValue.text, newValue.selection.start, newValue.selection.end)
            }
        },
        modifier = modifier.focusRequester(focusRequester),
        textStyle = LocalAppTypography.current.body2_Normal.copy(color = LocalAppColors.current.textPrimary),
        keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
        keyboardActions = KeyboardActions(
            onSearch = {
                keyboardController?.hide()
                onSearch()
            },
        ),
        singleLine = true,
        cursorBrush = SolidColor(LocalAppColors.current.accent),
        decorationBox = { innerTextField ->
            ChatComposableContent(text, onClickClear, hint)(innerTextField)
        },
    )
}

/**
 * Multi-line chat input built on the same caller-owned Triple scheme as SearchTextField, growing
 * up to four lines. A non-empty keyword highlights matches through highlightKeyword. Taps call
 * onClickTextField only while enabled, and onFocus fires each time focus is gained. The decoration
 * comes from SearchFieldDecorator, which receives the focus manager, the click callbacks, the
 * text, the hint and the editing flag.
 */
@Composable
fun ChatInputField(
    modifier: Modifier = Modifier,
    value: Triple<String, Int, Int>,
    hint: String,
    inputType: MessageButtonState,
    keyword: String = "",
    enabled: Boolean = true,
    focusRequester: FocusRequester = FocusRequester(),
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    onClickSend: () -> Unit,
    onClickTextField: () -> Unit = {},
    onClickTrailingIcon: () -> Unit = {},
    onClickLeadingIcon: () -> Unit,
    onFocus: () -> Unit,
    onValueChange: (String, Int, Int) -> Unit,
) {
    val (text, selectionStart, selectionEnd) = value
    var textFieldValueState by remember {
        mutableStateOf(TextFieldValue(text = text, selection = TextRange(selectionStart, selectionEnd)))
    }
    // An empty keyword gives plain text. Otherwise the highlighted AnnotatedString replaces the
    // text while keeping the caller's selection, so the highlighting never changes the characters
    // reported back.
    val textFieldValue = if (keyword.isEmpty()) {
        textFieldValueState.copy(
            text = text,
            selection = TextRange(selectionStart, selectionEnd),
        )
    } else {
        textFieldValueState.copy(
            annotatedString = highlightKeyword(text, keyword),
            selection = TextRange(selectionStart, selectionEnd),
        )
    }
    // Keep the internal selection and composition in sync with the value passed in
    SideEffect {
        // Same rule as in SearchTextField: write back only when the selection or composition
        // differs.
        if (textFieldValue.selection != textFieldValueState.selection ||
            textFieldValue.composition != textFieldValueState.composition
        ) {
            textFieldValueState = textFieldValue
        }
    }
    var lastTextValue by remember(text) { mutableStateOf(text) }
    var lastSelection by remember(TextRange(selectionStart, selectionEnd)) {
        mutableStateOf(TextRange(selectionStart, selectionEnd))
    }
    // Within this function the flag is only ever set to true, on the first edit. It is passed as a
    // MutableState so that SearchFieldDecorator reads the live value.
    val isEditing = remember { mutableStateOf(false) }
    // Read here and handed to the decorator, which then has access to focus control for this
    // screen.
    val focusManager = LocalFocusManager.current
    // チャット入力欄
    BasicTextField(
        value = textFieldValue,
        onValueChange = { newValue ->
            textFieldValueState = newValue
            isEditing.value = true
            val textChanged = lastTextValue != newValue.text
            val selectionChanged = lastSelection != newValue.selection
            lastTextValue = newValue.text
            lastSelection = newValue.selection
            if (textChanged || selectionChanged) {
                // As in SearchTextField, only text or selection changes reach the caller. The
                // isEditing flag is set even for composition-only updates.
                onValueChange(newValue.text, newValue.selection.start, newValue.selection.end)
            }
        },
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 48.dp)
            .noRippleClickable { if (enabled) onClickTextField() }
            .focusRequester(focusRequester)
            .onFocusChanged { if (it.isFocused) onFocus() },
        enabled = enabled,
        textStyle = LocalAppTypography.current.body2_Normal.copy(color = LocalAppColors.current.textPrimary),
        keyboardOptions = keyboardOptions,
        singleLine = false,
        maxLines = 4,
        cursorBrush = SolidColor(LocalAppColors.current.accent),
        decorationBox = { innerTextField ->
            SearchFieldDecorator(
                inputType,
                focusManager,
                onClickLeadingIcon,
                onClickSend,
                onClickTrailingIcon,
                text,
                hint,
                isEditing,
            )(innerTextField)
        },
    )
}

/**
 * A 48dp touch area with a 24dp centered icon. text serves only as the icon's content description.
 * When disabled, clicks are ignored, but the icon keeps the same color.
 */
@JvmName("IconLabelButton")
@Composable
fun IconLabelButton(
    @DrawableRes icon: Int,
    enabled: Boolean = true,
    color: Color = LocalAppColors.current.secondary,
    text: String? = null,
    onClick: () -> Unit,
) {
    Box(
        modifier = Modifier
            .size(48.dp)
            .noRippleClickable { if (enabled) onClick() }
    ) {
        Icon(
            painter = painterResource(icon),
            contentDescription = text,
            modifier = Modifier
                .size(24.dp)
                .align(Alignment.Center),
            tint = color,
        )
    }
}

/**
 * Stacks an optional header and divider above always-present content. The IntrinsicSize.Min height
 * makes the column take its children's minimum intrinsic height, so children using fillMaxHeight
 * size to that value instead of expanding.
 */
@Composable
fun ToolbarActions(
    modifier: Modifier = Modifier,
    visible: Boolean = true,
    header: @Composable () -> Unit,
    divider: @Composable () -> Unit,
    content: @Composable () -> Unit,
) {
    Column(
        modifier = modifier.height(IntrinsicSize.Min)
    ) {
        if (visible) {
            header()
            divider()
        }
        content()
    }
}

/**
 * Two 28dp square buttons, retry on the left and cancel on the right, on one rounded 6dp
 * background. Both icons share iconTint.
 */
@JvmName("RetryCancelButtons")
@Composable
fun RetryCancelButtons(
    modifier: Modifier = Modifier,
    onClickRetry: () -> Unit,
    onClickCancel: () -> Unit,
    backgroundColor: Color = LocalAppColors.current.iconButtonBackground,
    iconTint: Color = LocalAppColors.current.foreground,
) {
    Row(
        modifier = modifier
            .height(28.dp)
            .background(backgroundColor, RoundedCornerShape(6.dp)),
    ) {
        Box(
            modifier = Modifier
                .size(28.dp)
                .noRippleClickable(onClickRetry),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_rec_stop_btn),
                contentDescription = "retry",
                modifier = Modifier.size(18.dp),
                tint = iconTint,
            )
        }

        // fillMaxHeight makes the 1dp divider span the full 28dp row height between the two
        // buttons.
        VerticalDivider(
            modifier = Modifier
                .fillMaxHeight()
                .width(1.dp),
            color = LocalAppColors.current.divider,
        )

        Box(
            modifier = Modifier
                .size(28.dp)
                .noRippleClickable(onClickCancel),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_broadcasting_cancel),
                contentDescription = "cancel",
                modifier = Modifier.size(18.dp),
                tint = iconTint,
            )
        }
    }
}

/**
 * Emits nothing when not visible. The 72 by 68dp outer box reserves space around a 40dp circular
 * button, and only the inner circle is wired to onClick.
 */
@Composable
fun GoToBottomButton(
    modifier: Modifier,
    visible: Boolean,
    onClick: () -> Unit,
) {
    if (!visible) return
    Box(
        modifier = modifier.size(width = 72.dp, height = 68.dp)
    ) {
        // The shadow comes before the background in the chain, so it is drawn beneath the filled
        // circle. Both use CircleShape, so the shadow and the fill line up.
        Box(
            modifier = Modifier
                .size(40.dp)
                .align(Alignment.Center)
                .noRippleClickable(onClick)
                .shadow(6.dp, CircleShape)
                .background(LocalAppColors.current.secondary, CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                painter = painterResource(R.drawable.ic_arrow_down_f),
                contentDescription = "go_to_bottom",
                modifier = Modifier.size(24.dp),
                tint = LocalAppColors.current.onPrimary,
            )
        }
    }
}
