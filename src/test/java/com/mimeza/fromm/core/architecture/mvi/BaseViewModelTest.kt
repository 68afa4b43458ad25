/*
 * Drives a small counter view model through BaseViewModel's reducer, effect and failure paths.
 * CounterViewModel maps each CounterAction either to a block started with launchInViewModelScope
 * or to a direct reduceState call. Failures in launched blocks reach handleException, which
 * completes a CompletableDeferred that the test awaits. Dispatchers.Main is set to an
 * UnconfinedTestDispatcher before each test and reset after it, so coroutines started on the main
 * dispatcher run eagerly.
 */
package com.mimeza.fromm.core.architecture.mvi

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.test.UnconfinedTestDispatcher
import kotlinx.coroutines.test.resetMain
import kotlinx.coroutines.test.setMain
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The MVI rules the view models rest on, through a view model written the way the app writes one. */
@RunWith(RobolectricTestRunner::class)
class BaseViewModelTest {
    /**
     * The state type is also an MviIntent, the type MviTransform takes and returns, which is what
     * lets ResetReducer be handed to reduceState.
     */
    data class CounterState(val count: Int = 0) : MviIntent

    sealed interface CounterAction : MviAction {
        data object Add : CounterAction
        data object Reset : CounterAction
        data object Fail : CounterAction
    }

    data class Added(val count: Int)

    /**
     * Ignores its input and always returns a fresh CounterState with count 0, so after Reset the
     * state equals CounterState().
     */
    object ResetReducer : MviTransform {
        override fun transform(intent: MviIntent): MviIntent = CounterState()
    }

    class CounterViewModel : BaseViewModel<CounterState, CounterAction, Added>(CounterState()) {
        /**
         * Completed by handleException; CompletableDeferred.complete has no effect once completed,
         * so only the first failure is kept.
         */
        val failure = CompletableDeferred<Throwable>()

        override fun action(action: CounterAction) = when (action) {
            CounterAction.Add -> launchInViewModelScope {
                reduceState { it.copy(count = it.count + 1) }
                // Reads state.value after reduceState, so the effect carries the updated count:
                // starting from 0, Add emits Added(1).
                emitEffect(Added(state.value.count))
            }
            CounterAction.Reset -> reduceState(ResetReducer)
            // error throws an IllegalStateException with this message; the test expects it to
            // arrive at handleException instead of failing the test.
            CounterAction.Fail -> launchInViewModelScope { error("no connection") }
        }

        override suspend fun handleException(throwable: Throwable) {
            failure.complete(throwable)
        }
    }

    @Before
    fun setUp() = Dispatchers.setMain(UnconfinedTestDispatcher())

    @After
    fun tearDown() = Dispatchers.resetMain()

    @Test
    fun actionReducesStateAndEmitsEffect() = runBlocking {
        val viewModel = CounterViewModel()
        // UNDISPATCHED starts collecting effects at once, up to the first suspension, before the
        // action is sent, so an effect emitted during handleIntent is not missed.
        val effect = async(start = CoroutineStart.UNDISPATCHED) { viewModel.effects.first() }

        viewModel.handleIntent(CounterAction.Add)

        // withTimeout caps the wait at 5 seconds, so a missing effect fails the test instead of
        // hanging runBlocking.
        assertEquals(Added(1), withTimeout(5_000) { effect.await() })
        assertEquals(1, viewModel.state.value.count)
        // Calls action directly instead of handleIntent; Reset reduces without launching a
        // coroutine, so the state can be checked on the next line.
        viewModel.action(CounterAction.Reset)
        assertEquals(CounterState(), viewModel.state.value)
    }

    @Test
    fun failureInLaunchedBlockReachesHandleException() = runBlocking {
        val viewModel = CounterViewModel()

        viewModel.action(CounterAction.Fail)

        val failure = withTimeout(5_000) { viewModel.failure.await() }
        assertEquals("no connection", failure.message)
        // The failing block never touched the state, so it is still the initial CounterState().
        assertEquals(CounterState(), viewModel.state.value)
    }
}
