/*
 * Holds the outcome of a theme lookup, where a null chatTheme means no theme colors; toString
 * prints it under the label Result.
 */
package com.mimeza.fromm.domain.chat.usecases

import theme.ArtiThemeColors

// ============================================================================
// 결과
// ============================================================================

data class GetChatThemeResult(
    val chatTheme: ArtiThemeColors?
) {
    override fun toString(): String = "Result(chatTheme=$chatTheme)"
}
