/*
 * Walks WebViewViewModel through a page start, an error, a second start and a finish, and after
 * each intent waits on the state flow for the flags that event should leave. It then sends
 * LoadUrlEvent and expects a LoadUrl effect equal to the empty url and list the view model was
 * built with.
 */
package com.mimeza.fromm.feature.inappweb.web

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class WebViewViewModelTest {
    @Test
    fun pageEventsDriveLoadingAndErrorAndLoadUrlCarriesTheState() = runBlocking {
        val vm = WebViewViewModel(WebViewState(false, false, "", emptyList()))
        vm.handleIntent(PageStartedEvent)
        withTimeout(30000) { vm.state.first { it.showLoading } }
        vm.handleIntent(PageErrorEvent)
        withTimeout(30000) { vm.state.first { it.showError && !it.showLoading } }
        vm.handleIntent(PageStartedEvent)
        withTimeout(30000) { vm.state.first { it.showLoading && !it.showError } }
        vm.handleIntent(PageFinishedEvent)
        withTimeout(30000) { vm.state.first { !it.showLoading } }
        // The collector starts undispatched, so it is already subscribed to effects before the
        // intent is sent and cannot miss an effect emitted at once.
        val effect = async(start = CoroutineStart.UNDISPATCHED) { vm.effects.first() }
        vm.handleIntent(LoadUrlEvent)
        assertEquals(LoadUrl("", emptyList()), withTimeout(30000) { effect.await() })
    }
}
