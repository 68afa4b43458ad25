/*
 * Emits the held meta-counter map, unchanged, on the service's meta-counter flow when invoked.
 */
package com.mimeza.fromm.data.datasource.sendbird

internal class MetaCountersEmitter(
    private val service: SendbirdService,
    private val metaCounterMap: Map<String, Int>
) : suspend () -> Unit {
    override suspend fun invoke() {
        service._metaCounter.emit(metaCounterMap)
    }
}
