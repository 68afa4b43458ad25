/*
 * Wraps a collector: each emitted entity list is mapped element by element through toEmoticonItem,
 * and the new list, empty for empty input, goes upstream.
 */
package com.mimeza.fromm.data.repositories.chat

import com.mimeza.fromm.data.datasource.db.entity.common.EmoticonItemEntity
import kotlinx.coroutines.flow.FlowCollector

internal class EmoticonItemMapper(private val upstream: FlowCollector<List<Any?>>):
    FlowCollector<List<EmoticonItemEntity>> {

    override suspend fun emit(value: List<EmoticonItemEntity>) {
        val emoticonItems = value.map {
            it.toEmoticonItem()
        }
        upstream.emit(emoticonItems)
    }
}
