package com.mimeza.fromm.fan.wxpay.screen.result

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.flow.collectLatest
import payresult.CancelledResult
import model.result.ErrorResult
import payresult.ResultStore
import model.result.SuccessResult

// Maps each payment result from the store to the screen's state.
private suspend fun collectResults(resultState: MutableState<Any>) {
    // The body never suspends, so collectLatest cannot cut an assignment short; the newest result
    // always wins.
    ResultStore.results.collectLatest { result ->
        resultState.value = when (result) {
            is SuccessResult -> {
                LoadingState
            }
            is CancelledResult -> {
                // A cancelled payment resets the screen to idle, not an error.
                IdleState
            }
            is ErrorResult -> {
                ErrorState(result.errStr)
            }
        }
    }
}
