/*
 * Room table caching a message's translated text under its id, so each id holds one translation at
 * a time.
 */
package com.mimeza.fromm.data.datasource.db.entity.arti

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "arti_message_translation")
data class MessageTranslationEntity(
    @PrimaryKey val id: String,
    // translatedMessage is 저장한 translationCode에 해당하는 번역결과
    val translationCode: String,
    val translatedMessage: String
)
