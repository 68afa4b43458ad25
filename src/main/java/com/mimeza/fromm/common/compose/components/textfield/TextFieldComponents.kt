/*
 * Wraps BasicTextField in several styled input fields whose text and selection are owned by the
 * caller and reported back through callbacks. The three selection-aware fields share one pattern.
 * A remembered TextFieldValue keeps the IME composition, and each recomposition lays the caller's
 * text and selection over it. A SideEffect writes that merged value back, and last-text and
 * last-selection holders suppress callbacks that change neither. The hashtag field styles hashtags
 * and placeholder matches through a visual transformation, and the counter field also scrolls to
 * follow the cursor.
 */
package com.mimeza.fromm.common.compose.components.textfield

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.mimeza.fromm.common.compose.R
import com.mimeza.fromm.common.compose.util.hashtag.HashtagExtractor

import ui.noRippleClickable
import highlight.errorHighlightedText
import com.mimeza.fromm.common.compose.util.hashtag.HashtagParser
import theme.LocalAppColors
import theme.LocalAppTypography

import kotlinx.coroutines.launch

/* ~~ 기본 클리어 가능 필드 ~~ */
@Composable
fun ClearableTextField(
    label: String,
    value: String,
    placeholder: String,
    state: TextFieldInput,
    onClear: () -> Unit,
    content: @Composable () -> Unit
) {
    // Used as a decoration box: the label, placeholder and inner field fill the weighted column.
    // The clear icon on the right appears only while value is non-empty and calls onClear.
    Row {
        Column(
            modifier = Modifier.fillMaxHeight().weight(1f),
            verticalArrangement = Arrangement.Center
        ) {
            Text(
                text = label,
                color = when (state) {
                    // Only ErrorStatus switches the label to the error color; every other state
                    // uses the title color.
                    ErrorStatus -> LocalAppColors.current.error
                    else -> LocalAppColors.current.textTitle
                },
                style = LocalAppTypography.current.caption1
            )

            Spacer(modifier = Modifier.height(4.dp))

            Box {
                // The placeholder shares the Box with the inner field, so the two overlap rather
                // than sit side by side. The placeholder disappears as soon as value has any
                // character.
                if (value.isEmpty()) {
                    Text(
                        text = placeholder,
                        modifier = Modifier.padding(start = 2.dp),
                        color = LocalAppColors.current.textPlaceholder,
                        style = LocalAppTypography.current.body3_Normal
                    )
                }

                content.invoke()
            }
        }

        if (value.isNotEmpty()) {
            Image(
                painter = painterResource(id = R.drawable.ic_x),
                contentDescription = "clear",
                modifier = Modifier.size(24.dp)
                    .align(Alignment.CenterVertically)
                    .noRippleClickable(onClear)
            )
        }
    }
}

/**
 * Single-line labeled field, 64dp tall. The caller owns text and selection, and typing reports
 * both through onValueChange. onAction is wired to the clear icon, so clearing is left to the
 * caller.
 */
@Composable
fun LabeledTextField(
    modifier: Modifier = Modifier,
    label: String,
    placeholder: String = "",
    supportingText: String = "",
    focusRequester: FocusRequester,
    value: String,
    errorText: String = "",
    selectionStart: Int,
    selectionEnd: Int,
    state: TextFieldInput = NoErrorStatus,
    keyboard: KeyboardOptions = KeyboardOptions.Default,
    onAction: () -> Unit,
    onValueChange: (String, Int, Int) -> Unit
) {
    // Remembered once, without keys, so it survives recompositions. Its text and selection are
    // replaced below from the parameters, so what it carries forward is mainly the composition
    // range.
    val textValue = remember {
        mutableStateOf(
            TextFieldValue(
                text = value,
                selection = TextRange(selectionStart, selectionEnd)
            )
        )
    }
    // 에러 문구가 있으면 강조된 텍스트로 대체
    val textFieldValue = if (errorText.isEmpty()) {
        // With no error text the plain string is used. In both branches the caller's selection
        // replaces whatever selection the remembered value held.
        textValue.value.copy(text = value, selection = TextRange(selectionStart, selectionEnd))
    } else {
        textValue.value.copy(
            annotatedString = errorHighlightedText(value, errorText),
            selection = TextRange(selectionStart, selectionEnd)
        )
    }
    // Runs after each successful composition and stores the merged value back when its selection
    // or composition differs. This keeps the remembered value in step with selections set by the
    // caller. A text change alone does not trigger the write.
    SideEffect {
        if (textFieldValue.selection != textValue.value.selection ||
            textFieldValue.composition != textValue.value.composition
        ) {
            textValue.value = textFieldValue
        }
    }
    // Keyed on value, so a new caller value resets the baseline. onValueChange below compares
    // against it to drop updates that change neither text nor selection, such as composition-only
    // IME updates.
    val lastText = remember(value) { mutableStateOf(value) }
    // TextRange compares by start and end, so this resets whenever the caller passes a different
    // selection, e.g. moving from (3,3) to (5,5).
    val lastSelection = remember(TextRange(selectionStart, selectionEnd)) {
        mutableStateOf(TextRange(selectionStart, selectionEnd))
    }

    Column(modifier = modifier) {
        BasicTextField(
            value = textFieldValue,
            onValueChange = { newValue ->
                textValue.value = newValue
                val textChanged = lastText.value != newValue.text
                val selectionChanged = lastSelection.value != newValue.selection
                lastText.value = newValue.text
                lastSelection.value = newValue.selection
                if (textChanged || selectionChanged) {
                    // Fires only when text or selection actually changed. The remembered value was
                    // already updated above, so the composition is kept even when no callback
                    // fires.
                    onValueChange(newValue.text, newValue.selection.start, newValue.selection.end)
                }
            },
            modifier = Modifier.height(64.dp)
                .border(
                    width = 2.dp,
                    color = when (state) {
                        // The border color follows state, while the background below depends only
                        // on whether errorText is empty; the two are set independently.
                        ErrorStatus -> LocalAppColors.current.error
                        else -> LocalAppColors.current.outline
                    },
                    shape = RoundedCornerShape(8.dp)
                )
                .background(
                    color = if (errorText.isEmpty()) Color.Transparent else LocalAppColors.current.errorBackground
                )
                .padding(start = 16.dp, end = 16.dp)
                .clipToBounds()
                .focusRequester(focusRequester),
            textStyle = LocalAppTypography.current.body3_Normal.copy(color = LocalAppColors.current.textPrimary),
            keyboardOptions = keyboard,
            singleLine = true,
            cursorBrush = SolidColor(LocalAppColors.current.cursor),
            decorationBox = { innerTextField ->
                ClearableTextField(
                    label = label,
                    value = value,
                    placeholder = placeholder,
                    state = state,
                    onClear = onAction,
                    content = innerTextField
                )
            }
        )
        Spacer(modifier = Modifier.height(8.dp))
        // Hidden when empty, although the 8dp spacer above is always added.
        if (supportingText.isNotEmpty()) {
            Text(
                text = supportingText,
                modifier = Modifier.padding(start = 16.dp, end = 16.dp),
                color = when (state) {
                    ErrorStatus -> LocalAppColors.current.error
                    else -> LocalAppColors.current.textSecondary
                },
                style = LocalAppTypography.current.caption1
            )
        }
    }
}

/**
 * Multi-line field that colors hashtags found in text and every occurrence of placeholder. It
 * shows label as a hint while text is empty and reports the hashtag under a collapsed cursor
 * through onFocusedHashtag. Text and selection are driven by the caller, as in LabeledTextField.
 */
@Composable
fun HashtagTextField(
    text: String,
    selectionStart: Int,
    selectionEnd: Int,
    onTextChanged: (String, Int, Int) -> Unit,
    onFocusedHashtag: (String) -> Unit,
    modifier: Modifier,
    label: String,
    placeholder: String
) {
    val textState = remember {
        mutableStateOf(
            TextFieldValue(
                text = text,
                selection = TextRange(selectionStart, selectionEnd)
            )
        )
    }
    // Set from onFocusChanged on the field. It is a key of the LaunchedEffect below, so gaining
    // focus re-runs the hashtag lookup.
    val isFocused = remember { mutableStateOf(false) }
    val hashtagStyle = SpanStyle(color = LocalAppColors.current.outline)
    val errorStyle = SpanStyle(color = LocalAppColors.current.error)
    // Re-extracted only when text changes. The same list feeds both the styling and the cursor
    // lookup, so their ranges refer to the same string.
    val hashtags = remember(text) { HashtagExtractor(HashtagParser).extract(text) }
    // Rebuilt on every recomposition. The composition is taken from textState, and text and
    // selection from the caller.
    val textFieldValue =
        textState.value.copy(text = text, selection = TextRange(selectionStart, selectionEnd))
    // 해시태그와 지정 문구를 강조
    val visualTransformation = VisualTransformation { annotated ->
        val highlightedText = buildAnnotatedString {
            append(annotated)
            // Hashtag ranges are inclusive IntRanges, while addStyle takes an exclusive end, hence
            // last + 1. A tag at 0..3 is styled over offsets 0 until 4.
            hashtags.forEach { hashtag ->
                addStyle(
                    style = hashtagStyle,
                    start = hashtag.range.first,
                    end = hashtag.range.last + 1
                )
            }
            if (placeholder.isNotEmpty()) {
                // Each search resumes after the previous match, so matches never overlap. A
                // placeholder "aa" in "aaaa" styles 0–2 and 2–4 only.
                var index = annotated.text.indexOf(placeholder)
                while (index >= 0) {
                    addStyle(style = errorStyle, start = index, end = index + placeholder.length)
                    index = annotated.text.indexOf(placeholder, index + placeholder.length)
                }
            }
        }
        // Only styles are added and no characters are inserted or removed, so offsets map one to
        // one.
        TransformedText(highlightedText, OffsetMapping.Identity)
    }

    // 커서가 위치한 해시태그를 알림
    LaunchedEffect(text, selectionStart, selectionEnd, isFocused.value) {
        // Runs only while focused and with no selected range; a range selection reports nothing.
        if (!isFocused.value || selectionStart != selectionEnd) return@LaunchedEffect
        // The upper bound is last + 1, so a cursor just after the tag's last character still
        // counts: for a tag at 0..2, cursor offsets 0 to 3 match. The first matching tag in list
        // order is reported, and nothing is sent when the cursor lies outside every tag.
        val focusedHashtag = hashtags.firstOrNull { hashtag ->
            selectionEnd in hashtag.range.first..(hashtag.range.last + 1)
        }
        if (focusedHashtag != null) {
            onFocusedHashtag(focusedHashtag.value)
        }
    }
    // Same write-back as in LabeledTextField: keeps the remembered value's selection in step with
    // the caller's.
    SideEffect {
        if (textFieldValue.selection != textState.value.selection ||
            textFieldValue.composition != textState.value.composition
        ) {
            textState.value = textFieldValue
        }
    }
    // Same duplicate-suppression baselines as in LabeledTextField, reset whenever the caller's
    // text or selection changes.
    val lastText = remember(text) { mutableStateOf(text) }
    val lastSelection = remember(TextRange(selectionStart, selectionEnd)) {
        mutableStateOf(TextRange(selectionStart, selectionEnd))
    }

    BasicTextField(
        value = textFieldValue,
        onValueChange = { newValue ->
            textState.value = newValue
            val textChanged = lastText.value != newValue.text
            val selectionChanged = lastSelection.value != newValue.selection
            lastText.value = newValue.text
            lastSelection.value = newValue.selection
            if (textChanged || selectionChanged) {
                onTextChanged(newValue.text, newValue.selection.start, newValue.selection.end)
            }
        },
        modifier = modifier.onFocusChanged { focusState ->
            isFocused.value = focusState.isFocused
        },
        textStyle = LocalAppTypography.current.body1_Normal.copy(color = LocalAppColors.current.textPrimary),
        visualTransformation = visualTransformation,
        cursorBrush = SolidColor(LocalAppColors.current.cursor),
        decorationBox = { innerTextField ->
            Box {
                // The hint shown is label. The placeholder parameter is used only for highlighting
                // in the transformation above.
                if (text.isEmpty()) {
                    Text(
                        text = label,
                        color = LocalAppColors.current.textPlaceholder,
                        style = LocalAppTypography.current.body1_Normal
                    )
                }
                innerTextField()
            }
        }
    )
}

/**
 * Single-line field that keeps no TextFieldValue of its own. Selection and composition are left to
 * BasicTextField's String overload, and every edit goes straight to onValueChange.
 */
@Composable
fun ClickableTextDisplay(
    text: String,
    modifier: Modifier = Modifier,
    placeholder: String,
    onValueChange: (String) -> Unit
) {
    BasicTextField(
        value = text,
        onValueChange = { onValueChange(it) },
        modifier = modifier
            .background(color = LocalAppColors.current.fieldBackground)
            .fillMaxWidth()
            .height(40.dp),
        textStyle = LocalAppTypography.current.body1_Normal.copy(
            color = LocalAppColors.current.textPrimary,
            textAlign = TextAlign.Start
        ),
        singleLine = true,
        maxLines = 1,
        cursorBrush = SolidColor(LocalAppColors.current.accent),
        decorationBox = { innerTextField ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                Box(modifier = Modifier.weight(1f)) {
                    if (text.isEmpty()) {
                        Text(
                            text = placeholder,
                            color = LocalAppColors.current.textPlaceholder,
                            style = LocalAppTypography.current.body1_Normal
                        )
                    }
                    innerTextField()
                }
                // Clears by sending an empty string through the same onValueChange callback rather
                // than a separate clear callback.
                if (text.isNotEmpty()) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_x),
                        contentDescription = "clear",
                        modifier = Modifier.size(24.dp).noRippleClickable { onValueChange("") }
                    )
                }
            }
        }
    )
}

/* ~~ 제한된 카운트 대응 필드 ~~ */
@Composable
fun TextFieldWithCounter(
    modifier: Modifier,
    label: String,
    supportingText: String,
    focusRequester: FocusRequester,
    value: String,
    errorText: String,
    limit: Int?,
    selectionStart: Int,
    selectionEnd: Int,
    state: TextFieldInput,
    onAction: (String, Int, Int) -> Unit
) {
    val textValue = remember {
        mutableStateOf(
            TextFieldValue(
                text = value,
                selection = TextRange(selectionStart, selectionEnd)
            )
        )
    }
    val textFieldValue = if (errorText.isEmpty()) {
        textValue.value.copy(text = value, selection = TextRange(selectionStart, selectionEnd))
    } else {
        textValue.value.copy(
            annotatedString = errorHighlightedText(value, errorText),
            selection = TextRange(selectionStart, selectionEnd)
        )
    }
    // Scroll state is owned here and read in onTextLayout. The coroutine scope lets that
    // non-suspending layout callback start animated scrolls.
    val scrollState = rememberScrollState()
    val inProgressScope = rememberCoroutineScope()
    SideEffect {
        if (textFieldValue.selection != textValue.value.selection ||
            textFieldValue.composition != textValue.value.composition
        ) {
            textValue.value = textFieldValue
        }
    }
    val lastText = remember(value) { mutableStateOf(value) }
    val lastSelection = remember(TextRange(selectionStart, selectionEnd)) {
        mutableStateOf(TextRange(selectionStart, selectionEnd))
    }
    // 커서가 이 거리보다 아래로 내려가면 스크롤
    val scrollThreshold = with(LocalDensity.current) { 96.dp.toPx() }

    Column(modifier = modifier) {
        BasicTextField(
            value = textFieldValue,
            onValueChange = { newValue ->
                textValue.value = newValue
                val textChanged = lastText.value != newValue.text
                val selectionChanged = lastSelection.value != newValue.selection
                lastText.value = newValue.text
                lastSelection.value = newValue.selection
                if (textChanged || selectionChanged) {
                    onAction(newValue.text, newValue.selection.start, newValue.selection.end)
                }
            },
            modifier = Modifier.height(120.dp)
                .fillMaxWidth()
                .border(
                    width = 2.dp,
                    color = when (state) {
                        ErrorStatus -> LocalAppColors.current.error
                        else -> LocalAppColors.current.outline
                    },
                    shape = RoundedCornerShape(8.dp)
                )
                .background(
                    color = if (errorText.isEmpty()) Color.Transparent else LocalAppColors.current.errorBackground
                )
                .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 12.dp)
                .verticalScroll(scrollState)
                .clipToBounds()
                .focusRequester(focusRequester),
            textStyle = LocalAppTypography.current.body1_Normal.copy(color = LocalAppColors.current.textPrimary),
            onTextLayout = { layoutResult ->
                val cursorOffset = selectionEnd.coerceIn(0, layoutResult.layoutInput.text.length)
                val cursorBottom = layoutResult.getCursorRect(cursorOffset).bottom
                if (cursorBottom > scrollState.value + scrollThreshold) {
                    // selectionEnd is first clamped to the laid-out text length, e.g. 10 against 8
                    // characters becomes 8. A scroll starts once the cursor's bottom passes
                    // threshold below the current offset, and it lands with the cursor bottom
                    // exactly threshold below the top. For example, at density 2 the threshold is
                    // 192px, so a cursor bottom of 300 with scroll 0 scrolls to 108.
                    inProgressScope.launch {
                        scrollState.animateScrollTo((cursorBottom - scrollThreshold).toInt())
                    }
                }
            },
            cursorBrush = SolidColor(LocalAppColors.current.cursor),
            decorationBox = { innerTextField ->
                Box {
                    if (value.isEmpty()) {
                        Text(
                            text = label,
                            color = LocalAppColors.current.textPlaceholder,
                            style = LocalAppTypography.current.body1_Normal
                        )
                    }
                    innerTextField()
                }
            }
        )
        Spacer(modifier = Modifier.height(8.dp))
        // Arrangement.End keeps the counter at the right edge when there is no supporting text.
        // When supporting text is present, its weight takes the remaining width.
        Row(
            modifier = Modifier.fillMaxWidth()
                .wrapContentHeight()
                .padding(start = 16.dp, end = 16.dp),
            horizontalArrangement = Arrangement.End
        ) {
            if (supportingText.isNotEmpty()) {
                Text(
                    text = supportingText,
                    modifier = Modifier.padding(end = 8.dp).weight(1f),
                    color = when (state) {
                        ErrorStatus -> LocalAppColors.current.error
                        else -> LocalAppColors.current.textSecondary
                    },
                    style = LocalAppTypography.current.caption1
                )
            }
            // Without a limit, no counter is shown.
            if (limit != null) {
                // value.length counts UTF-16 code units, so a character outside the basic plane,
                // such as many emoji, adds 2 to the count shown, e.g. "12/50".
                Text(
                    text = "${value.length}/$limit",
                    color = LocalAppColors.current.textTertiary,
                    style = LocalAppTypography.current.caption1
                )
            }
        }
    }
}
