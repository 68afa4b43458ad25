/*
 * Forwards only EmoticonShowActivateAutoRenewalSuccess values to upstream; everything else, null
 * included, is dropped.
 */
package com.mimeza.fromm.feature.fan.settings.screen.emoticon

import kotlinx.coroutines.flow.FlowCollector

class EmoticonSelectionFilterCollector(
    val upstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        if (value is EmoticonShowActivateAutoRenewalSuccess) upstream.emit(value)
    }
}
