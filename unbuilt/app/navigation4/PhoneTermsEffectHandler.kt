/*
 * Reacts to one-shot effects from either the phone screen or the terms screen, chosen by which
 * constructor built the handler, by navigating through the shared z_2 instance or passing a value
 * to the onComplete callback. Each invoke casts its effect to that screen's event type and
 * dispatches on it exhaustively.
 */
package app.navigation4

import com.mimeza.fromm.common.compose.components.dialog.DialogUnknownErrorContent

import app.format.FormatUtils
import com.mimeza.fromm.feature.fan.auth.route.Direction
import com.mimeza.fromm.feature.fan.auth.screen.phone.ChatMessageState
import com.mimeza.fromm.feature.fan.auth.screen.phone.PhoneEvent
import com.mimeza.fromm.feature.fan.auth.screen.phone.ToWelcome
import com.mimeza.fromm.feature.fan.auth.screen.terms.BatchTranslateParam
import com.mimeza.fromm.feature.fan.auth.screen.terms.OpenTermsUrl
import com.mimeza.fromm.feature.fan.auth.screen.terms.TermsEvent
import com.mimeza.fromm.feature.fan.auth.screen.terms.ToEmail
import app.navigation3.z_2

/**
 * Handles phone screen effects (mode 0) or terms screen effects (mode 1).
 */
class PhoneTermsEffectHandler : (Any) -> Unit {
    @JvmField val mode: Int
    @JvmField val navigator: z_2
    @JvmField val onComplete: (Any?) -> Unit

    /**
     * Putting the navigator first selects mode 1, the terms handler; swapping the argument order
     * picks the other constructor and the phone handler instead.
     */
    constructor(
        navigator: z_2,
        onComplete: (Any?) -> Unit,
    ) {
        mode = 1
        this.navigator = navigator
        this.onComplete = onComplete
    }

    constructor(
        onComplete: (Any?) -> Unit,
        navigator: z_2,
    ) {
        mode = 0
        this.onComplete = onComplete
        this.navigator = navigator
    }

    override operator fun invoke(effect: Any) {
        when (mode) {
            0 -> {
                // An effect that is not a PhoneEvent throws ClassCastException here.
                val event = effect as PhoneEvent
                when (event) {
                    // ChatMessageState hands a new unknown-error dialog content to onComplete
                    // rather than navigating.
                    ChatMessageState -> onComplete(DialogUnknownErrorContent())
                    ToWelcome -> z_2.c(navigator, "welcome")
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            else -> {
                val event = effect as TermsEvent
                when (event) {
                    BatchTranslateParam -> navigator.d()
                    is ToEmail -> {
                        val isMarketingAgree = event.isMarketingAgree
                        // The inner call receives the template with Direction.SIGN_UP for
                        // direction, and its result goes to the outer call with the event's
                        // marketing flag for isMarketingAgree.
                        val destination =
                            FormatUtils.replaceArgument(
                                FormatUtils.replaceArgument(
                                    "email?direction={direction}&isMarketingAgree={isMarketingAgree}",
                                    "direction", Direction.SIGN_UP
                                ),
                                "isMarketingAgree", isMarketingAgree
                            )
                        z_2.c(navigator, destination)
                    }
                    is OpenTermsUrl -> onComplete(event.url)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
