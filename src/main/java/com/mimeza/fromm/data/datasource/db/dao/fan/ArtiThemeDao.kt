/*
 * Room access to the theme table: lists stored ids, loads one theme by id, and inserts themes,
 * replacing any row with the same key.
 */
package com.mimeza.fromm.data.datasource.db.dao.fan

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.mimeza.fromm.data.datasource.db.entity.fan.ArtiThemeEntity

@Dao
interface ArtiThemeDao {

    @Query("SELECT id FROM theme")
    suspend fun getAllThemeIds(): List<String>

    /**
     * Returns null when no row has this id.
     */
    @Query("SELECT * FROM theme WHERE id = :id LIMIT 1")
    suspend fun getCurrentTheme(id: String): ArtiThemeEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTheme(entity: ArtiThemeEntity)
}
