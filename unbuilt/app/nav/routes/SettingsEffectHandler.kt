/*
 * Turns settings-screen events into actions: opening web pages through the launcher, calling d()
 * on the controller, or requesting emoticon authorization. The two constructors take the same four
 * objects in different orders and set the mode, so argument order alone decides which event family
 * invoke expects. invoke casts its argument to TermsEvent or EmoticonEffect depending on the mode,
 * so passing the other family throws ClassCastException.
 */
package app.nav.routes

import androidx.compose.material3.e0_2
import com.mimeza.fromm.fan.ExternalLinkLauncher
import com.mimeza.fromm.feature.fan.settings.SettingsActivity
import com.mimeza.fromm.feature.fan.settings.screen.emoticon.EmoticonCloseEffect
import com.mimeza.fromm.feature.fan.settings.screen.emoticon.EmoticonEffect
import com.mimeza.fromm.feature.fan.settings.screen.emoticon.EmoticonUrlEffect
import com.mimeza.fromm.feature.fan.settings.screen.emoticon.MyEmoticonAuthorizationEffect
import com.mimeza.fromm.feature.fan.settings.screen.terms.CloseTerms
import com.mimeza.fromm.feature.fan.settings.screen.terms.MarketingTerms
import com.mimeza.fromm.feature.fan.settings.screen.terms.PaidTerms
import com.mimeza.fromm.feature.fan.settings.screen.terms.PrivacyPolicyTerms
import com.mimeza.fromm.feature.fan.settings.screen.terms.TermsEvent
import com.mimeza.fromm.feature.fan.settings.screen.terms.TermsOfServiceTerms
import config.FanState
import app.navigation3.z_2

// Mode 0 handles terms navigation, mode 1 handles emoticon effects.
class SettingsEffectHandler : (Any?) -> Unit {
    /**
     * 0 selects TermsEvent handling; any other value, which the second constructor sets to 1,
     * selects EmoticonEffect handling.
     */
    @JvmField val mode: Int
    @JvmField val navigator: ExternalLinkLauncher
    @JvmField val activity: SettingsActivity
    @JvmField val urlProvider: FanState
    /**
     * Its d() is called for both close events, CloseTerms and EmoticonCloseEffect.
     */
    @JvmField val callback: z_2

    constructor(
        navigator: ExternalLinkLauncher,
        activity: SettingsActivity,
        urlProvider: FanState,
        callback: z_2,
    ) {
        mode = 0
        this.navigator = navigator
        this.activity = activity
        this.urlProvider = urlProvider
        this.callback = callback
    }

    /**
     * Holds the same fields as the first constructor but takes callback second; calling with this
     * order yields emoticon mode.
     */
    constructor(
        navigator: ExternalLinkLauncher,
        callback: z_2,
        activity: SettingsActivity,
        urlProvider: FanState,
    ) {
        mode = 1
        this.navigator = navigator
        this.callback = callback
        this.activity = activity
        this.urlProvider = urlProvider
    }

    override fun invoke(arg: Any?) {
        when (mode) {
            0 -> {
                when (arg as TermsEvent) {
                    // Marketing and paid terms pass urlProvider.baseUrl() and a fixed path to
                    // e0_2.h, so they follow the configured base; the privacy and service pages
                    // use fixed addresses.
                    MarketingTerms -> {
                        navigator.openUrl(
                            activity,
                            e0_2.h(urlProvider.baseUrl(), "/terms/marketing")
                        )
                    }
                    PaidTerms -> {
                        navigator.openUrl(
                            activity,
                            e0_2.h(urlProvider.baseUrl(), "/terms/paid")
                        )
                    }
                    PrivacyPolicyTerms -> {
                        navigator.openUrl(activity, "https://cdn.app.example/h5/app/privacy-policy.html")
                    }
                    TermsOfServiceTerms -> {
                        navigator.openUrl(activity, "https://cdn.app.example/h5/app/terms-of-service.html")
                    }
                    // Closing calls d() on the controller and opens nothing.
                    CloseTerms -> {
                        callback.d()
                    }
                }
            }
            else -> {
                val effect = arg as EmoticonEffect
                when (effect) {
                    MyEmoticonAuthorizationEffect -> {
                        navigator.requestEmoticonAuthorization()
                    }
                    EmoticonCloseEffect -> {
                        callback.d()
                    }
                    is EmoticonUrlEffect -> {
                        // A null url on the effect falls back to urlProvider.defaultUrl(); a
                        // non-null url, even an empty one, is opened as given.
                        navigator.openUrl(activity, effect.url ?: urlProvider.defaultUrl())
                    }
                }
            }
        }
    }
}
