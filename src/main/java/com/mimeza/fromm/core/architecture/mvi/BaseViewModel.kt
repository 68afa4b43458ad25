package com.mimeza.fromm.core.architecture.mvi

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

/**
 * S is the screen state, A the action type the screen sends, E the one-off effects.
 */
abstract class BaseViewModel<S, A, E>(
    initialState: S,
) : ViewModel() {
    /**
     * handleIntent takes any action, action the screen's own type; a view model overrides one of
     * the two, and each passes to the other by default.
     */
    @Suppress("UNCHECKED_CAST")
    open fun handleIntent(intent: MviAction): Unit = action(intent as A)

    open fun action(action: A): Unit = handleIntent(action as MviAction)

    fun checkMessage(message: String) {
        Log.d(this::class.java.simpleName, message)
    }

    abstract suspend fun handleException(throwable: Throwable)

    /**
     * Logs the failure, then runs handleException in a new coroutine, since it suspends.
     */
    val exceptionHandler: CoroutineExceptionHandler = ViewModelExceptionHandler(this)

    /**
     * Context the actions run in: off the main thread, failures passed to handleException.
     */
    val dispatcher: CoroutineContext = Dispatchers.IO + exceptionHandler

    val state: MutableStateFlow<S> = MutableStateFlow(initialState)
    /**
     * With no replay or buffer, emit suspends until collectors receive the effect, and an effect
     * emitted with no collector is lost.
     */
    val effects: MutableSharedFlow<E> = MutableSharedFlow()

    fun launchInViewModelScope(block: suspend CoroutineScope.() -> Unit) {
        viewModelScope.launch(dispatcher, block = block)
    }

    suspend fun emitEffect(effect: E) {
        // The name check ignores case. The log carries a stack trace to locate the emitter, and
        // the effect is still emitted.
        if (effect != null && effect::class.java.simpleName.equals("UnknownError", ignoreCase = true)) {
            Log.e(
                "UnknownError",
                "Emitted ${effect::class.java.name} from ${this::class.java.simpleName}",
                Throwable("UnknownError emit stack"),
            )
        }
        effects.emit(effect)
    }

    @Suppress("UNCHECKED_CAST")
    fun reduceState(transform: MviTransform) {
        state.update { transform.transform(it as MviIntent) as S }
    }

    fun reduceState(reducer: (S) -> S) {
        state.update(reducer)
    }
}
