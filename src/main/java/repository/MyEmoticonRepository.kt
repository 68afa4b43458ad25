/*
 * Suspend calls for the fan's emoticon packs: listing them, and checking or activating auto
 * renewal for one pack by its id.
 */
package repository

import com.mimeza.fromm.domain.model.fan.AutoRenewalStatus
import com.mimeza.fromm.domain.model.fan.EmoticonPackItem

interface MyEmoticonRepository {
    suspend fun getMyEmoticonPacks(): List<EmoticonPackItem>

    suspend fun checkEmoticonAutoRenewal(emoticonPackId: String): AutoRenewalStatus

    suspend fun activateEmoticonAutoRenewal(emoticonPackId: String)
}

