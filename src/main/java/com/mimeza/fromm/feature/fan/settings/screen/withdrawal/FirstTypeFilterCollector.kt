package com.mimeza.fromm.feature.fan.settings.screen.withdrawal

import kotlinx.coroutines.flow.FlowCollector

/**
 * Коллектор, фильтрующий поток эффектов и передающий дальше
 * только объекты типа [WithdrawalEffect.Navigation]
 */
class FirstTypeFilterCollector(
    private val downstream: FlowCollector<Any?>
) : FlowCollector<Any?> {
    /**
     * Пропускает (эмитит) только объекты типа [WithdrawalEffect.Navigation],
     * отбрасывая (фильтруя) все остальные значения из потока.
     *
     * @param value Значение, полученное во время эмитинга потока
     * @implNote игнорирует все значения, не являющиеся экземпляром типа [WithdrawalEffect.Navigation]
     */
    override suspend fun emit(value: Any?) {
        // Null and values of any other type are dropped, and nothing is emitted for them.
        if (value is WithdrawalEffect.Navigation) {
            downstream.emit(value)
        }
    }

}
