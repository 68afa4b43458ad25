/*
 * Drives TermsViewModel with actions and reads its one-shot effects. Checking all terms must show
 * in the state before OnNext, whose effect then carries the marketing consent; a term press yields
 * the URL for that term.
 */
package auth

import analytics.AnalyticsTracker
import app.analytics.EventLogger
import com.mimeza.fromm.feature.fan.auth.screen.terms.OnClickTerms
import com.mimeza.fromm.feature.fan.auth.screen.terms.OnClickTermsCheckAll
import com.mimeza.fromm.feature.fan.auth.screen.terms.OnNext
import com.mimeza.fromm.feature.fan.auth.screen.terms.OpenTermsUrl
import com.mimeza.fromm.feature.fan.auth.screen.terms.TermsAction
import com.mimeza.fromm.feature.fan.auth.screen.terms.TermsType
import com.mimeza.fromm.feature.fan.auth.screen.terms.TermsViewModel
import com.mimeza.fromm.feature.fan.auth.screen.terms.ToEmail
import com.mimeza.fromm.feature.interf.utils.AppEnv
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import url.UrlManager

/** Sign-up terms: agreeing to all carries the marketing consent on; a term opens its page. */
@RunWith(RobolectricTestRunner::class)
class TermsViewModelTest {
    /**
     * The tracker is given null and the URLs come from the PROD environment; the privacy URL
     * asserted below is the one UrlManager builds for it.
     */
    private val viewModel = TermsViewModel(EventLogger(AnalyticsTracker(null)), UrlManager(AppEnv.PROD))

    private fun effectOf(action: TermsAction) = runBlocking {
        // UNDISPATCHED starts first() at once, before the action is sent, so an effect emitted
        // while action runs is not missed.
        val effect = async(start = CoroutineStart.UNDISPATCHED) { viewModel.effects.first() }
        viewModel.action(action)
        withTimeout(30000) { effect.await() }
    }

    @Test
    fun agreeAllThenNextGoesToEmailWithMarketingConsent() {
        viewModel.action(OnClickTermsCheckAll(true))
        // Waits on the state rather than assuming the check-all action is applied before OnNext is
        // sent.
        runBlocking { withTimeout(30000) { viewModel.state.first { s -> s.termsList.all { it.isChecked } } } }
        assertEquals(ToEmail(true), effectOf(OnNext))
        assertEquals(OpenTermsUrl("https://app.example/terms/privacy"), effectOf(OnClickTerms(TermsType.PRIVACY_POLICY)))
    }
}
