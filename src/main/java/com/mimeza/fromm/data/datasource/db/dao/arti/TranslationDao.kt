/*
 * Stores message translation rows and fetches one by id. Saving replaces any row with the same
 * key, and the lookup returns null when none is stored.
 */
package com.mimeza.fromm.data.datasource.db.dao.arti

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.mimeza.fromm.data.datasource.db.entity.arti.MessageTranslationEntity

@Dao
interface TranslationDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertChat(translationEntity: MessageTranslationEntity)

    @Query("SELECT * FROM arti_message_translation WHERE id = :id LIMIT 1")
    suspend fun getTranslation(id: String): MessageTranslationEntity?
}
