/*
 * Emits the held metadata map, unchanged, on the service's metadata flow when invoked.
 */
package com.mimeza.fromm.data.datasource.sendbird

internal class MetaDataEmitter(
    private val service: SendbirdService,
    private val metaDataMap: Map<String, String>
) : suspend () -> Unit {
    override suspend fun invoke() {
        service._metadata.emit(metaDataMap)
    }
}
