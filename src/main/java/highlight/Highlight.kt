package highlight

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import theme.LocalAppColors

/** The text with every occurrence of errorText drawn in the error colour. */
@Composable
fun errorHighlightedText(text: String, errorText: String): AnnotatedString =
    highlighted(text, errorText, LocalAppColors.current.error)

/** The text with every occurrence of keyword drawn in the highlight colour. */
@Composable
fun highlightKeyword(text: String, keyword: String): AnnotatedString =
    highlighted(text, keyword, LocalAppColors.current.highlightText)

private fun highlighted(text: String, phrase: String, color: Color): AnnotatedString =
    buildAnnotatedString {
        append(text)
        // An empty phrase would match at the same index forever, so it styles nothing.
        if (phrase.isEmpty()) return@buildAnnotatedString
        var index = text.indexOf(phrase)
        while (index >= 0) {
            addStyle(SpanStyle(color = color), index, index + phrase.length)
            index = text.indexOf(phrase, index + phrase.length)
        }
    }
