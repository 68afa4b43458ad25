/*
 * Holds a single url; toString prints it under the label Result.
 */
package com.mimeza.fromm.domain.chat.usecases

data class PromotionChinaUrlResult(
    val url: String
) {
    override fun toString(): String = "Result(url=$url)"
}
