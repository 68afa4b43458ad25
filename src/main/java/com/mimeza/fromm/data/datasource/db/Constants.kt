/*
 * Table name constants for the emoticon pack and emoticon item tables.
 */
package com.mimeza.fromm.data.datasource.db

object Constants {
    const val TABLE_NAME_DOWNLOADED_EMOTICON_PACK = "downloaded_emoticon_pack"
    const val TABLE_NAME_EMOTICON_ITEM = "emoticon_item"
}
