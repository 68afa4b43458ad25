package com.mimeza.fromm.core.architecture.mvi

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

abstract class BaseViewModel<E : MviMarker, I : MviIntent>(
    initialState: I,
) : ViewModel() {
    abstract fun handleIntent(action: MviAction)

    internal fun checkMessage(message: String) = Unit

    abstract suspend fun handleException(throwable: Throwable)

    /**
     * handleException suspends, so it runs in a new coroutine rather than inside the handler.
     */
    private val internalExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        viewModelScope.launch { handleException(throwable) }
    }

    internal val state: MutableStateFlow<I> = MutableStateFlow(initialState)
    /**
     * With no replay or buffer, emit suspends until collectors receive the effect, and an effect
     * emitted with no collector is lost.
     */
    internal val effects: MutableSharedFlow<E> = MutableSharedFlow()

    internal suspend fun emitEffect(effect: E) {
        // The name check ignores case. The log carries a stack trace to locate the emitter, and
        // the effect is still emitted.
        if (effect::class.java.simpleName.equals("UnknownError", ignoreCase = true)) {
            Log.e(
                "UnknownError",
                "Emitted ${effect::class.java.name} from ${this::class.java.simpleName}",
                Throwable("UnknownError emit stack"),
            )
        }
        effects.emit(effect)
    }

    internal fun reduceState(transform: MviTransform<I>) {
        val current = state.value
        state.update { transform.transform(current) }
    }
}
