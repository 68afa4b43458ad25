/*
 * A single Function1 whose behaviour is fixed by the constructor that built it. Its captured
 * values are kept in shared untyped fields, and invoke casts them back according to kind. For kind
 * 0, invoke sets both captured boolean refs to true and then asks AppComponent to pop the entry.
 * For kind 1, invoke dispatches on EmailEffect: it shows a dialog through navigate, navigates up,
 * builds password or verify-email routes with FormatUtils.withArgument, runs a callback, or stores
 * CloudFront credentials in CloudFrontCookie. An argument of the wrong type for the kind fails
 * with ClassCastException.
 */
package app.navigation.entry

import com.mimeza.fromm.common.compose.components.dialog.DialogUnknownErrorContent

import app.format.FormatUtils
import app.navigation3.NavBackStackEntry
import app.navigation3.NavController
import cdn.CloudFrontCookie
import com.mimeza.fromm.feature.fan.auth.route.Direction
import com.mimeza.fromm.feature.fan.auth.screen.email.AuthorizedEffect
import com.mimeza.fromm.feature.fan.auth.screen.email.BackEffect
import com.mimeza.fromm.feature.fan.auth.screen.email.EmailEffect
import com.mimeza.fromm.feature.fan.auth.screen.email.NavigateUpEffect
import com.mimeza.fromm.feature.fan.auth.screen.email.PrimaryActionEffect
import com.mimeza.fromm.feature.fan.auth.screen.email.SecondaryActionEffect
import com.mimeza.fromm.feature.fan.auth.screen.email.ToPasswordEffect
import com.mimeza.fromm.feature.fan.auth.screen.email.ToVerifyEmailEffect
import kotlin.collections.m_2
import kotlin.jvm.internal.Ref
import text.ToStringHelper

/**
 * Kind 0 pops a back stack entry; kind 1 handles the email screen's effects.
 */
class NavigationLambda : Function1<Any, Unit> {
  /**
   * The value is 0 or 1, set only by the constructor that was used. invoke reads it to decide how
   * to cast the captured fields.
   */
  val kind: Int
  /**
   * The meaning of the captured fields depends on kind. For kind 0, A and B are Ref.BooleanRef, C
   * is AppComponent and D is m_2. For kind 1, A is the navigate function, B the NavController, and
   * C and D the primary and secondary callbacks.
   */
  val capturedA: Any
  val capturedB: Any
  val capturedC: Any
  /**
   * For kind 0 this is forwarded to popEntry. For kind 1 it goes only into the verify-email route,
   * while the password route always receives false.
   */
  val isMarketingAgree: Boolean
  val capturedD: Any

  constructor(
    capturedA: Ref.BooleanRef,
    capturedB: Ref.BooleanRef,
    capturedC: AppComponent,
    isMarketingAgree: Boolean,
    capturedD: m_2
  ) {
    kind = 0
    this.capturedA = capturedA
    this.capturedB = capturedB
    this.capturedC = capturedC
    this.isMarketingAgree = isMarketingAgree
    this.capturedD = capturedD
  }

  /**
   * The callbacks are stored untyped and recast in invoke, so invoke depends on these fields
   * holding exactly these types.
   */
  constructor(
    navigate: Function1<Any?, Any?>,
    navController: NavController,
    isMarketingAgree: Boolean,
    onPrimaryAction: Function0<Any?>,
    onSecondaryAction: Function0<Any?>
  ) {
    kind = 1
    capturedA = navigate
    capturedB = navController
    this.isMarketingAgree = isMarketingAgree
    capturedC = onPrimaryAction
    capturedD = onSecondaryAction
  }

  @Suppress("UNCHECKED_CAST")
  override fun invoke(argOne: Any) {
    when (kind) {
      0 -> {
        // Both refs are set to true before popEntry runs, so they read true even if popEntry
        // throws.
        var backStackEntry: NavBackStackEntry = argOne as NavBackStackEntry
        (capturedA as Ref.BooleanRef).element = true
        (capturedB as Ref.BooleanRef).element = true
        (capturedC as AppComponent).popEntry(
          backStackEntry,
          isMarketingAgree,
          capturedD as m_2
        )
      }
      else -> {
        val navigate = capturedA as Function1<Any?, Any?>
        val navController = capturedB as NavController
        val onPrimaryAction = capturedC as Function0<Any?>
        val onSecondaryAction = capturedD as Function0<Any?>
        // Any effect not listed here throws NoWhenBranchMatchedException. The route builders nest
        // withArgument calls, and the innermost call handles direction. The password route gets
        // SIGN_IN, the effect's email, false and a null verifiedKey. The verify-email route gets
        // SIGN_UP, the captured isMarketingAgree and the email.
        when (val effect = argOne as EmailEffect) {
          // BackEffect does not pop anything. It passes a new DialogUnknownErrorContent to
          // navigate.
          BackEffect -> navigate(DialogUnknownErrorContent())
          NavigateUpEffect -> navController.navigateUp()
          is ToPasswordEffect -> NavController.navigate(
            navController,
            FormatUtils.withArgument(
              FormatUtils.withArgument(
                FormatUtils.withArgument(
                  FormatUtils.withArgument(
                    "password?direction={direction}&email={email}&isMarketingAgree={isMarketingAgree}&verifiedKey={verifiedKey}",
                    "direction", Direction.SIGN_IN
                  ),
                  "email", effect.email
                ),
                "isMarketingAgree", false
              ),
              "verifiedKey", null
            )
          )
          is ToVerifyEmailEffect -> NavController.navigate(
            navController,
            FormatUtils.withArgument(
              FormatUtils.withArgument(
                FormatUtils.withArgument(
                  "verify-email?direction={direction}&email={email}&isMarketingAgree={isMarketingAgree}",
                  "direction", Direction.SIGN_UP
                ),
                "isMarketingAgree", isMarketingAgree
              ),
              "email", effect.email
            )
          )
          PrimaryActionEffect -> onPrimaryAction.invoke()
          SecondaryActionEffect -> onSecondaryAction.invoke()
          is AuthorizedEffect -> {
            // Credentials are read once into locals, so the cookie string and the three stored
            // parts come from the same values.
            val credentials = effect.credentials
            val policy = credentials.policy
            val signature = credentials.signature
            val publicKey = credentials.publicKey
            // The builder starts with the policy label. appendAll then receives the policy, the
            // signature label, the signature and the key-pair label in that order, and publicKey
            // is appended last.
            val builder = StringBuilder("CloudFront-Policy=")
            ToStringHelper.appendAll(builder, policy, ";CloudFront-Signature=", signature, ";CloudFront-Key-Pair-Id=")
            // Both the joined cookie and its three separate parts are stored on CloudFrontCookie.
            CloudFrontCookie.cookie = builder.append(publicKey).toString()
            CloudFrontCookie.policy = policy
            CloudFrontCookie.signature = signature
            CloudFrontCookie.publicKey = publicKey
          }
          else -> throw NoWhenBranchMatchedException()
        }
      }
    }

    return

  }
}
