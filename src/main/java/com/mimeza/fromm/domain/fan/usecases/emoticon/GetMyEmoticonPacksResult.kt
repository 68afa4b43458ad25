package com.mimeza.fromm.domain.fan.usecases.emoticon

data class GetMyEmoticonPacksResult(val emoticonPacks: List<Any>) {
    /**
     * Prints each pack through its own toString, in list order.
     */
    override fun toString(): String = "Result(emoticonPacks=$emoticonPacks)"
}
