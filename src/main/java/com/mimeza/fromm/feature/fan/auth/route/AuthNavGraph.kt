/*
 * Wires the fan auth screens into one navigation host and turns each screen's effects into moves
 * between them or into calls back to the host. Sign-in runs intro, email, then password. Sign-up
 * runs intro, terms, email, verify-email, password, phone and welcome. A reset goes from password
 * to verify-email and then to password again. Arguments travel in the query string that AuthRoute
 * builds, and the entry extensions read them back. Finishing, from any of the four screens that
 * can finish, calls onLoginSuccess, and most failures share one generic error dialog through
 * showDialog.
 */
package com.mimeza.fromm.feature.fan.auth.route

import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.mimeza.fromm.common.compose.components.dialog.DialogState
import com.mimeza.fromm.common.compose.components.dialog.DialogUnknownErrorContent
import com.mimeza.fromm.feature.fan.auth.screen.email.Authorized as EmailAuthorized
import com.mimeza.fromm.feature.fan.auth.screen.email.EmailScreen
import com.mimeza.fromm.feature.fan.auth.screen.email.NavigateBack
import com.mimeza.fromm.feature.fan.auth.screen.email.OpenWechat
import com.mimeza.fromm.feature.fan.auth.screen.email.ShowErrorToast
import com.mimeza.fromm.feature.fan.auth.screen.email.ToPassword
import com.mimeza.fromm.feature.fan.auth.screen.email.ToVerifyEmail
import com.mimeza.fromm.feature.fan.auth.screen.email.UserLevelSwitchMap
import com.mimeza.fromm.feature.fan.auth.screen.intro.IntroScreen
import com.mimeza.fromm.feature.fan.auth.screen.intro.IntroSignIn
import com.mimeza.fromm.feature.fan.auth.screen.intro.IntroSignUp
import com.mimeza.fromm.feature.fan.auth.screen.password.PasswordBackEffect
import com.mimeza.fromm.feature.fan.auth.screen.password.PasswordScreen
import com.mimeza.fromm.feature.fan.auth.screen.password.PasswordSubmitEvent
import com.mimeza.fromm.feature.fan.auth.screen.password.SignUpCompletedEffect
import com.mimeza.fromm.feature.fan.auth.screen.password.ToResetPassword
import com.mimeza.fromm.feature.fan.auth.screen.phone.ChatMessageState
import com.mimeza.fromm.feature.fan.auth.screen.phone.PhoneScreen
import com.mimeza.fromm.feature.fan.auth.screen.phone.ToWelcome
import com.mimeza.fromm.feature.fan.auth.screen.terms.OpenTermsUrl
import com.mimeza.fromm.feature.fan.auth.screen.terms.TermsScreen
import com.mimeza.fromm.feature.fan.auth.screen.terms.ToEmail
import com.mimeza.fromm.feature.fan.auth.screen.terms.NavigateBack as TermsBack
import com.mimeza.fromm.feature.fan.auth.screen.verifyemail.ErrorSignals
import com.mimeza.fromm.feature.fan.auth.screen.verifyemail.HttpRequestNotFoundExceptionManagerEffect
import com.mimeza.fromm.feature.fan.auth.screen.verifyemail.LoginSuccessEffect
import com.mimeza.fromm.feature.fan.auth.screen.verifyemail.ShowEmailNotFoundEffect
import com.mimeza.fromm.feature.fan.auth.screen.verifyemail.ShowNetworkErrorPopupEffect
import com.mimeza.fromm.feature.fan.auth.screen.verifyemail.ToPasswordForResetPassword
import com.mimeza.fromm.feature.fan.auth.screen.verifyemail.ToPasswordForSignUp
import com.mimeza.fromm.feature.fan.auth.screen.verifyemail.VerifyEmailScreen
import com.mimeza.fromm.feature.fan.auth.screen.welcome.WelcomeEffect
import com.mimeza.fromm.feature.fan.auth.screen.welcome.WelcomeScreen
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/** Route patterns of the auth flow; direction and isMarketingAgree travel as query arguments. */
object AuthRoute {
    const val INTRO = "intro"
    /**
     * The builder functions below fill the placeholders in these patterns, and the getters further
     * down supply defaults when a value is missing.
     */
    const val EMAIL = "email?direction={direction}&isMarketingAgree={isMarketingAgree}"
    /**
     * verifiedKey sits last and password() appends it only when a key exists, so on sign-in it is
     * absent and reads back as null.
     */
    const val PASSWORD = "password?direction={direction}&email={email}&isMarketingAgree={isMarketingAgree}&verifiedKey={verifiedKey}"
    const val VERIFY_EMAIL = "verify-email?direction={direction}&email={email}&isMarketingAgree={isMarketingAgree}"
    /**
     * Welcome, terms and phone take no arguments, so their constants are also the concrete routes.
     */
    const val WELCOME = "welcome"
    const val TERMS = "terms"
    const val PHONE = "phone"

    /**
     * Direction travels by its name and the flag as true or false, which direction() and
     * isMarketingAgree() parse back. For example, email(SIGN_UP, true) gives
     * email?direction=SIGN_UP&isMarketingAgree=true.
     */
    fun email(direction: Direction, isMarketingAgree: Boolean) =
        "email?direction=${direction.name}&isMarketingAgree=$isMarketingAgree"

    // The email and key are URI-encoded, so an '&' in them cannot cut off the following arguments.
    fun password(direction: Direction, email: String, isMarketingAgree: Boolean, verifiedKey: String?) =
        "password?direction=${direction.name}&email=${Uri.encode(email)}&isMarketingAgree=$isMarketingAgree" +
            (verifiedKey?.let { "&verifiedKey=${Uri.encode(it)}" } ?: "")

    /**
     * Encodes the email the same way password() does; for resets the callers pass consent as
     * false.
     */
    fun verifyEmail(direction: Direction, email: String, isMarketingAgree: Boolean) =
        "verify-email?direction=${direction.name}&email=${Uri.encode(email)}&isMarketingAgree=$isMarketingAgree"
}

/**
 * A missing direction falls back to SIGN_IN, and a name that matches no constant makes valueOf
 * throw IllegalArgumentException.
 */
private fun NavBackStackEntry.direction() = Direction.valueOf(arguments?.getString("direction") ?: Direction.SIGN_IN.name)

/**
 * Only the text true, in any letter case, gives true; a missing argument or any other text gives
 * false.
 */
private fun NavBackStackEntry.isMarketingAgree() = arguments?.getString("isMarketingAgree").toBoolean()

/**
 * A missing email becomes an empty string rather than null.
 */
private fun NavBackStackEntry.email() = arguments?.getString("email").orEmpty()

/**
 * The auth screens: intro, email, verify-email, password and welcome. [onLoginSuccess] leaves the
 * flow for home once the user's data is loaded; [onWxLogin] starts the WeChat sign-in, whose
 * tokens come back through the two flows.
 */
@Composable
fun AuthNavGraph(
    showDialog: (DialogState) -> Unit,
    onWxLogin: () -> Unit,
    onLoginSuccess: () -> Unit,
    hideWechatLoginButtonFlow: StateFlow<Boolean>,
    wxLoginAccessTokenFlow: Flow<String>,
    wxRegTmpTokenFlow: Flow<String>,
    navController: NavHostController = rememberNavController(),
    onOpenUrl: (String) -> Unit = {},
) {
    NavHost(navController = navController, startDestination = AuthRoute.INTRO) {
        composable(AuthRoute.INTRO) {
            // Sign-up goes through the terms first to collect consent, while sign-in skips them
            // and enters the email step with consent false.
            IntroScreen(onEvent = { event ->
                when (event) {
                    IntroSignUp -> navController.navigate(AuthRoute.TERMS)
                    IntroSignIn -> navController.navigate(AuthRoute.email(Direction.SIGN_IN, false))
                }
            })
        }
        composable(AuthRoute.EMAIL) { entry ->
            val isMarketingAgree = entry.isMarketingAgree()
            // This handler ignores the direction it was given when it picks the next step.
            // ToPassword always continues as sign-in with no key and no consent, and ToVerifyEmail
            // always continues as sign-up with the consent read from this route.
            EmailScreen(
                direction = entry.direction(),
                hideWechatLoginButtonFlow = hideWechatLoginButtonFlow,
                wxLoginAccessTokenFlow = wxLoginAccessTokenFlow,
                wxRegTmpTokenFlow = wxRegTmpTokenFlow,
                handleEffect = { effect ->
                    when (effect) {
                        NavigateBack -> navController.navigateUp()
                        ShowErrorToast -> showDialog(DialogUnknownErrorContent())
                        OpenWechat -> onWxLogin()
                        // UserLevelSwitchMap leaves the flow for home, and EmailAuthorized does
                        // nothing here.
                        UserLevelSwitchMap -> onLoginSuccess()
                        is ToPassword -> navController.navigate(AuthRoute.password(Direction.SIGN_IN, effect.email, false, null))
                        is ToVerifyEmail -> navController.navigate(AuthRoute.verifyEmail(Direction.SIGN_UP, effect.email, isMarketingAgree))
                        is EmailAuthorized -> Unit
                    }
                },
            )
        }
        composable(AuthRoute.VERIFY_EMAIL) { entry ->
            val email = entry.email()
            // The consent reaches the password route only on the sign-up branch below.
            val isMarketingAgree = entry.isMarketingAgree()
            // The email decoded from this route is reused for the password route, which encodes it
            // again.
            VerifyEmailScreen(
                direction = entry.direction(),
                email = email,
                wxLoginAccessTokenFlow = wxLoginAccessTokenFlow,
                wxRegTmpTokenFlow = wxRegTmpTokenFlow,
                handleEffect = { effect ->
                    when (effect) {
                        // Four failure effects collapse into the same generic dialog, and the else
                        // branch drops the rest, such as the countdown effect.
                        ErrorSignals, ShowNetworkErrorPopupEffect, ShowEmailNotFoundEffect, HttpRequestNotFoundExceptionManagerEffect ->
                            showDialog(DialogUnknownErrorContent())
                        LoginSuccessEffect -> onLoginSuccess()
                        is ToPasswordForSignUp ->
                            navController.navigate(AuthRoute.password(Direction.SIGN_UP, email, isMarketingAgree, effect.verifiedKey))
                        // Reset never carries marketing consent.
                        is ToPasswordForResetPassword ->
                            navController.navigate(AuthRoute.password(Direction.RESET_PASSWORD, email, false, effect.verifiedKey))
                        else -> Unit
                    }
                },
                onBack = { navController.navigateUp() },
            )
        }
        // The key is read directly because only the password route carries it; on sign-in it is
        // null.
        composable(AuthRoute.PASSWORD) { entry ->
            PasswordScreen(
                direction = entry.direction(),
                email = entry.email(),
                isMarketingAgree = entry.isMarketingAgree(),
                verifiedKey = entry.arguments?.getString("verifiedKey"),
                handleEffect = { effect ->
                    when (effect) {
                        // PasswordBackEffect shows the error dialog here and does not navigate
                        // back.
                        PasswordBackEffect -> showDialog(DialogUnknownErrorContent())
                        PasswordSubmitEvent -> onLoginSuccess()
                        // Sign-up does not finish here, because the phone and welcome steps come
                        // first and only welcome calls onLoginSuccess. The forgot-password branch
                        // below restarts verify-email as a reset with consent false.
                        SignUpCompletedEffect -> navController.navigate(AuthRoute.PHONE)
                        is ToResetPassword ->
                            navController.navigate(AuthRoute.verifyEmail(Direction.RESET_PASSWORD, effect.email, false))
                        else -> Unit
                    }
                },
                onBack = { navController.navigateUp() },
            )
        }
        // Sign-up starts with the terms; agreeing goes on to the email step with the marketing consent.
        composable(AuthRoute.TERMS) {
            // Agreeing sends the consent from ToEmail into the sign-up email route. OpenTermsUrl
            // goes to onOpenUrl, which does nothing by default.
            TermsScreen(handleEffect = { effect ->
                when (effect) {
                    is ToEmail -> navController.navigate(AuthRoute.email(Direction.SIGN_UP, effect.isMarketingAgree))
                    is OpenTermsUrl -> onOpenUrl(effect.url)
                    TermsBack -> navController.navigateUp()
                }
            })
        }
        // After sign-up the phone number (and marketing consent) is asked before the welcome.
        composable(AuthRoute.PHONE) {
            // A failed phone save uses the generic dialog, and a successful one moves on to
            // welcome.
            PhoneScreen(handleEffect = { effect ->
                when (effect) {
                    ToWelcome -> navController.navigate(AuthRoute.WELCOME)
                    ChatMessageState -> showDialog(DialogUnknownErrorContent())
                }
            })
        }
        composable(AuthRoute.WELCOME) {
            WelcomeScreen(handleEffect = { effect ->
                when (effect) {
                    // Welcome ends sign-up and leaves the flow through the same callback that a
                    // finished sign-in uses.
                    WelcomeEffect.Complete -> onLoginSuccess()
                }
            })
        }
    }
}
