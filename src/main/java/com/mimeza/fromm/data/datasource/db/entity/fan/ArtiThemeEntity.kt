/*
 * Defines the Room row stored in the "theme" table, one per theme id, holding image file names,
 * colour strings, flags and per-key text or colour maps. Room turns each non-null Kotlin property
 * into a NOT NULL column and each nullable one into a nullable column, so a change to any
 * property's nullability changes the schema.
 */
package com.mimeza.fromm.data.datasource.db.entity.fan

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.mimeza.fromm.data.datasource.db.converter.MapTypeConverter

/**
 * Queries must name the table "theme", not the class. Converters listed on the entity apply to all
 * its fields, so every Map column is read and written through MapTypeConverter.
 */
@Entity(tableName = "theme")
@TypeConverters(
    MapTypeConverter::class
)
/**
 * The id primary key makes rows unique per theme. The column default on adminName lives in the
 * table schema, so inserts and migrations that leave that column out still get a value.
 */
data class ArtiThemeEntity(
    @PrimaryKey
    val id: String,
    val iconImageFileName: String,
    val splashImageFileName: String?,
    val titleImageDarkFileName: String?,
    val titleImageLightFileName: String?,
    val iconId: String,
    @ColumnInfo(defaultValue = "")
    val adminName: String,
    val profileBackgroundColor: String?,
    val profileTextColor: String?,
    val splashBackgroundColor: String?,
    val recommendGroupOnly: Boolean,
    val messageBackgroundColors: Map<String, String>?,
    val messageTextColors: Map<String, String>?,
    val sectionTitleOverseas: Map<String, String>?,
    val groupIds: List<String>,
    val groupOnly: Boolean?,
    val bestFriendOnly: Boolean?,
    val timeText: Map<String, String>?,
    val dividerText: Map<String, String>?,
    val starNickText: Map<String, String>?,
    val dividerBackground: Map<String, String>?,
    val chatRoomBackground: Map<String, String>?,
    val receivedMessageText: Map<String, String>?,
    val receivedMessageBackground: Map<String, String>?,
    val mentionedMessageText: Map<String, String>?,
    val mentionedMessageBackground: Map<String, String>?,
    val mentionMessageMoreText: Map<String, String>?,
    val translateIcon: Map<String, String>?,
    val translateBackground: Map<String, String>?,
    val translateToolText: Map<String, String>?,
    val artiMentionMessageToMeTitle: Map<String, String>?,
    val nameOverseas: Map<String, String>?,
    val storeUrl: String?,
    val minVersion: String?,
)
