/*
 * Decodes HTML entities, replaces tags with spaces, blanks every grapheme the filter rejects, then
 * keeps the HASHTAG_REGEX matches that isValidHashtag accepts. An exception while building the
 * sequence gives an empty one.
 */
package com.mimeza.fromm.common.compose.util.hashtag

import app.charset.CharSetPredicate
import app.format.FormatUtils
import java.text.BreakIterator
import textfilter.CharacterFilter

/**
 * 게시글 본문에서 허용된 문자로만 이루어진 해시태그를 찾는다.
 */
class HashtagMatchesProvider(
    private val filter: CharacterFilter,
) {
    fun provide(content: String): Sequence<MatchResult> =
        runCatching {
            content
                .replace(FormatUtils.HTML_ENTITY_REGEX) { decodeNamedEntities(it.value) }
                .replace(FormatUtils.HTML_NUMERIC_ENTITY_REGEX) { decodeNumericEntity(it.value) }
                .replace(FormatUtils.HTML_TAG_REGEX) { " " }
                .sanitize()
                .replace("# ", "  ")
                .let { FormatUtils.HASHTAG_REGEX.findAll(it) }
                .filter(::isValidHashtag)
        }.getOrElse { emptySequence() }

    private fun isValidHashtag(match: MatchResult): Boolean {
        return runCatching {
            val s = match.value.removePrefix("#")
            if (s.isEmpty()) return true
            // Length counts UTF-16 chars, so at most 50 surrogate-pair characters fit.
            !s.isBlank() && s.codePoints().allMatch(CharSetPredicate(filter)) && s.length <= 100
        }.getOrDefault(false)
    }

    private fun String.sanitize(): String {
        val text = this
        // Walks grapheme clusters, so a multi-code-point cluster is either kept or replaced by a
        // single space as a whole.
        val iterator = BreakIterator.getCharacterInstance()
        iterator.setText(text)
        var start = iterator.first()
        var end = iterator.next()
        return buildString {
            while (end != BreakIterator.DONE) {
                val part = text.substring(start, end)
                append(
                    if (part.codePoints().allMatch(CharSetPredicate(filter))) part else " ",
                )
                start = end
                end = iterator.next()
            }
        }
    }
}
