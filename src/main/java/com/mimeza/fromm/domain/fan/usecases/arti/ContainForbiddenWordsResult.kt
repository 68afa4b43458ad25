/*
 * Reports the first forbidden word found when adding a normal friend.
 */
package com.mimeza.fromm.domain.fan.usecases.arti

data class ContainForbiddenWordsResult(val word: String): ArtiBase() {
    override fun toString() = "ContainForbiddenWords(word=$word)"
}
