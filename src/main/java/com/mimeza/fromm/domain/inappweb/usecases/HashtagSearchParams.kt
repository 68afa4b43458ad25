package com.mimeza.fromm.domain.inappweb.usecases

data class HashtagSearchParams(
    val channelId: String,
    val hashTagName: String
) {
    // Mixes in the always-null limit that toString reports.
    override fun hashCode(): Int = (channelId.hashCode() * 31 + hashTagName.hashCode()) * 31

    /**
     * Prints limit=null to match the hashCode. Equality still compares only the two declared
     * fields.
     */
    override fun toString(): String = "Param(channelId=$channelId, hashTagName=$hashTagName, limit=null)"
}
