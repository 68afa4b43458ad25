package com.mimeza.fromm.common.compose.util.hashtag

/** "#" and then a run of characters that are neither space nor "#": "#a#b" holds "#a" and "#b". */
object HashtagParser {
    val regex = Regex("#([^\\s#]*)")
}

/** Finds the hashtags in a text with the parser's pattern, each with its value and range. */
class HashtagExtractor(private val parser: HashtagParser) {
    fun extract(text: String): List<MatchResult> = parser.regex.findAll(text).toList()
}
