/*
 * Result carrying a list of emoticon items, printed by toString as Result(items=...).
 */
package com.mimeza.fromm.domain.chat.usecases

import app.chat.message.EmoticonItem

data class GetEmoticonItemsResult(val items: List<EmoticonItem>) {
    override fun toString(): String = "Result(items=$items)"
}
