/*
 * Turns each effect emitted by the email verification screen into a UI action: a dialog through
 * showDialog, a snackbar through showSnackbar, a navigation call on z_2, the onContinue callback,
 * or an update of CloudManager's shared fields. The email and marketing flag captured at
 * construction are written into the password route, while the verified key comes from the effect
 * itself. The handler keeps no state of its own; its only lasting writes go to CloudManager.
 */
package app.navigation4

import android.content.Context
import app.callback.DialogCallbackLambda
import app.cdn.CloudManager
import app.format.FormatUtils
import app.navigation2.ComposeActionLambda
import app.text.ResourceText
import app.util.ToStringHelper
import com.mimeza.fromm.common.compose.components.dialog.DialogUnknownErrorContent
import com.mimeza.fromm.common.compose.components.dialog.DialogState
import com.mimeza.fromm.R
import com.mimeza.fromm.common.compose.components.dialog.DialogCustomContent
import com.mimeza.fromm.common.compose.components.snackbar.FrommSnackBarData
import com.mimeza.fromm.feature.fan.auth.route.Direction
import com.mimeza.fromm.feature.fan.auth.screen.verifyemail.Authorized
import com.mimeza.fromm.feature.fan.auth.screen.verifyemail.ComposableLifecycleHandler
import com.mimeza.fromm.feature.fan.auth.screen.verifyemail.EditBirthdayState
import com.mimeza.fromm.feature.fan.auth.screen.verifyemail.ErrorSignals
import com.mimeza.fromm.feature.fan.auth.screen.verifyemail.LoginSuccessEffect
import com.mimeza.fromm.feature.fan.auth.screen.verifyemail.NavigateToSignInEffect
import com.mimeza.fromm.feature.fan.auth.screen.verifyemail.ShowEmailNotFoundEffect
import com.mimeza.fromm.feature.fan.auth.screen.verifyemail.ToPasswordForResetPassword
import com.mimeza.fromm.feature.fan.auth.screen.verifyemail.ToPasswordForSignUp
import com.mimeza.fromm.feature.fan.auth.screen.verifyemail.UserLevelSwitchMap
import com.mimeza.fromm.feature.fan.auth.screen.verifyemail.VerifyEmailEffect
import app.navigation3.z_2

/**
 * Every constructor value is a val fixed for the handler's lifetime, so a different email or
 * marketing choice needs a new handler.
 */
class VerifyEmailEffectHandler(
    @JvmField val showDialog: (DialogState) -> Unit,
    @JvmField val showSnackbar: (snackbarData: Any) -> Unit,
    @JvmField val context: Context,
    @JvmField val navigator: z_2,
    @JvmField val onContinue: () -> Unit,
    @JvmField val email: String,
    @JvmField val isMarketingAgree: Boolean
) : (VerifyEmailEffect) -> Unit {

    override operator fun invoke(effect: VerifyEmailEffect) {
        // The when covers the listed effects; any other VerifyEmailEffect subtype reaches the else
        // branch and throws NoWhenBranchMatchedException.
        when (effect) {
            // The unknown-error dialog is shown.
            ErrorSignals -> showDialog(DialogUnknownErrorContent())
            // Three dialogs share the same title and OK button and differ only in body text and
            // confirm action; the first two confirm through ComposeActionLambda on the navigator
            // with indices 10 and 11, the third through DialogCallbackLambda(18), which gets no
            // navigator.
            ComposableLifecycleHandler -> showDialog(
                DialogCustomContent(
                    title = ResourceText(R.string.dialog_title_email_verification),
                    body = ResourceText(R.string.dialog_message_email_verified_already),
                    confirmText = ResourceText(R.string.button_ok),
                    onConfirmClick = ComposeActionLambda(navigator, 10)
                )
            )

            ShowEmailNotFoundEffect -> showDialog(
                DialogCustomContent(
                    title = ResourceText(R.string.dialog_title_email_verification),
                    body = ResourceText(R.string.dialog_message_email_not_found),
                    confirmText = ResourceText(R.string.button_ok),
                    onConfirmClick = ComposeActionLambda(navigator, 11)
                )
            )

            UserLevelSwitchMap -> showDialog(
                DialogCustomContent(
                    title = ResourceText(R.string.dialog_title_email_verification),
                    body = ResourceText(R.string.dialog_message_email_verify_failed),
                    confirmText = ResourceText(R.string.button_ok),
                    onConfirmClick = DialogCallbackLambda(18)
                )
            )

            // The snackbar text is resolved right away with context.getString, unlike the dialogs,
            // which carry ResourceText resource ids.
            NavigateToSignInEffect -> showSnackbar(
                FrommSnackBarData(context.getString(R.string.message_changed_ids))
            )

            EditBirthdayState -> navigator.d()
            LoginSuccessEffect -> onContinue()
            is ToPasswordForSignUp -> {
                // The route template carries four placeholders filled by four nested calls,
                // innermost first: direction with Direction.SIGN_UP, then the constructor's email,
                // then the constructor's isMarketingAgree, then the verifiedKey taken from the
                // effect.
                val verifiedKey = effect.verifiedKey
                val destination =
                    FormatUtils.replaceArgument(
                        FormatUtils.replaceArgument(
                            FormatUtils.replaceArgument(
                                FormatUtils.replaceArgument(
                                    "password?direction={direction}&email={email}&isMarketingAgree={isMarketingAgree}&verifiedKey={verifiedKey}",
                                    "direction", Direction.SIGN_UP
                                ),
                                "email", email
                            ),
                            "isMarketingAgree", isMarketingAgree
                        ),
                        "verifiedKey", verifiedKey
                    )
                z_2.c(navigator, destination)
            }

            is ToPasswordForResetPassword -> {
                // Same template as the sign-up branch, but direction is Direction.RESET_PASSWORD
                // and isMarketingAgree is passed as false whatever the constructor value.
                val verifiedKey = effect.verifiedKey
                val destination =
                    FormatUtils.replaceArgument(
                        FormatUtils.replaceArgument(
                            FormatUtils.replaceArgument(
                                FormatUtils.replaceArgument(
                                    "password?direction={direction}&email={email}&isMarketingAgree={isMarketingAgree}&verifiedKey={verifiedKey}",
                                    "direction", Direction.RESET_PASSWORD
                                ),
                                "email", email
                            ),
                            "isMarketingAgree", false
                        ),
                        "verifiedKey", verifiedKey
                    )
                z_2.c(navigator, destination)
            }

            is Authorized -> {
                // These three resource values feed both the cookie string and CloudManager's
                // separate fields.
                val resource = effect.resource
                val policy = resource.policy
                val signature = resource.signature
                val publicKey = resource.publicKey
                // Signed CloudFront cookie built from the policy, signature and key pair id
                val builder = StringBuilder("CloudFront-Policy=")
                // Pieces are passed in order: policy, the signature label, signature, then the key
                // pair label, and publicKey is appended last. With policy p, signature s and
                // publicKey k, the pieces read CloudFront-Policy=, p, ;CloudFront-Signature=, s,
                // ;CloudFront-Key-Pair-Id=, k.
                ToStringHelper.appendAll(builder, policy, ";CloudFront-Signature=", signature, ";CloudFront-Key-Pair-Id=")
                CloudManager.cookie = builder.append(publicKey).toString()
                // The raw values are stored beside the combined cookie, so CloudManager holds both
                // forms from the same effect.
                CloudManager.policy = policy
                CloudManager.signature = signature
                CloudManager.publicKey = publicKey
            }

            else -> throw NoWhenBranchMatchedException()
        }
    }
}
