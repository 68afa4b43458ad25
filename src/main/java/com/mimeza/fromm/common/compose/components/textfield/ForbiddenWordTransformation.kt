/*
 * Styles a text field's display without changing its characters: each precomputed tag match gets
 * tagStyle, and the first occurrence of forbiddenWord gets forbiddenStyle. Because no text is
 * added or removed, the identity offset mapping keeps cursor and selection positions aligned.
 */
package com.mimeza.fromm.common.compose.components.textfield

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

internal class ForbiddenWordTransformation(
    private val tagStyle: SpanStyle,
    private val tagMatches: Sequence<MatchResult>,
    private val forbiddenStyle: SpanStyle,
    private val forbiddenWord: String,
) : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        val value = text.text
        val builder = AnnotatedString.Builder(value)

        // 1. Apply variable tag styles
        tagMatches.forEach { matchResult ->
            val start = matchResult.range.first
            // MatchResult ranges are inclusive, while addStyle takes an exclusive end, so a match
            // over 3..7 is styled from 3 up to 8.
            val end = matchResult.range.last + 1
            builder.addStyle(tagStyle, start, end)
        }

        // 2. Apply forbidden word style
        val forbiddenStart = value.indexOf(forbiddenWord)
        // Only the first occurrence is styled; indexOf gives -1 when the word is absent, which
        // skips the style.
        if (forbiddenStart > -1) {
            val forbiddenEnd = forbiddenStart + forbiddenWord.length
            builder.addStyle(forbiddenStyle, forbiddenStart, forbiddenEnd)
        }

        return TransformedText(
            text = builder.toAnnotatedString(),
            offsetMapping = OffsetMapping.Identity,
        )
    }
}
