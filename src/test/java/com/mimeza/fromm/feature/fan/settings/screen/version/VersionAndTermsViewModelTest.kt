/*
 * Checks two view models built without dependencies. VersionViewModel, launched with "2.0.0", must
 * show installed version 1.2.5 beside it and answer RetryAction with CheckUpdateAction.
 * ServiceTermsViewModel must answer OnClickPrivacyPolicy with PrivacyPolicyTerms.
 */
package com.mimeza.fromm.feature.fan.settings.screen.version

import com.mimeza.fromm.feature.fan.settings.screen.terms.OnClickPrivacyPolicy
import com.mimeza.fromm.feature.fan.settings.screen.terms.PrivacyPolicyTerms
import com.mimeza.fromm.feature.fan.settings.screen.terms.ServiceTermsViewModel
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The version screen shows the installed and the latest version and asks for the update; terms open their pages. */
@RunWith(RobolectricTestRunner::class)
class VersionAndTermsViewModelTest {
    @Test
    fun versionsShownUpdateAskedAndTermsOpened() = runBlocking {
        val version = VersionViewModel()
        version.handleIntent(OnLaunch("2.0.0"))
        // Waits until the latest version is filled in, then compares the whole state. The "1.2.5"
        // is not passed by the test, so it comes from the view model.
        assertEquals(VersionState("1.2.5", "2.0.0"), withTimeout(5000) { version.state.first { it.latestVersion.isNotEmpty() } })
        val update = async(start = CoroutineStart.UNDISPATCHED) { version.effects.first() }
        version.handleIntent(RetryAction)
        // RetryAction must emit CheckUpdateAction as the next effect.
        assertEquals(CheckUpdateAction, withTimeout(5000) { update.await() })

        val terms = ServiceTermsViewModel()
        // The collector starts before the click so the page effect is not missed.
        val page = async(start = CoroutineStart.UNDISPATCHED) { terms.effects.first() }
        terms.handleIntent(OnClickPrivacyPolicy)
        assertEquals(PrivacyPolicyTerms, withTimeout(5000) { page.await() })
    }
}
