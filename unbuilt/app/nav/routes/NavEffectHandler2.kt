/*
 * Turns one-off screen effects into navigation actions on a z_2 instance, with the constructor's
 * type choosing which effect class the single argument is cast to. The handler is itself a
 * function (Any?) -> Unit, so each call runs one when over type and then one when over the cast
 * effect. Most branches pass a route string to z_2.c, call d() on the controller, or cast
 * navController.a to Activity and finish it. The restore branches write true under
 * "is_messages_restored", and type 10 fills in fields of the C object it receives. If type and the
 * argument's class don't match, the cast throws ClassCastException, and any type outside 0 to 16
 * is read as an IntroEvent.
 */
package app.nav.routes

import android.app.Activity
import android.net.Uri
import app.format.FormatUtils
import com.mimeza.fromm.core.model.apptheme.FontSize
import com.mimeza.fromm.fan.wxpay.screen.confirm.ConfirmIntent
import com.mimeza.fromm.fan.wxpay.screen.confirm.GoToResult
import com.mimeza.fromm.fan.wxpay.screen.confirm.ShowContent
import com.mimeza.fromm.feature.chat.screen.arti.setting.main.RestoreMessages
import com.mimeza.fromm.feature.chat.screen.fan.setting.background.Navigation
import com.mimeza.fromm.feature.chat.screen.fan.setting.main.CompleteRecentMessageEffect
import com.mimeza.fromm.feature.chat.screen.fan.setting.main.MainSettingEvent
import com.mimeza.fromm.feature.chat.screen.fan.setting.main.RestoreCompleteEffect
import com.mimeza.fromm.feature.fan.auth.route.Direction
import com.mimeza.fromm.feature.fan.auth.screen.intro.IntroEvent
import com.mimeza.fromm.feature.fan.auth.screen.intro.IntroSignIn
import com.mimeza.fromm.feature.fan.auth.screen.intro.IntroSignUp
import com.mimeza.fromm.feature.fan.settings.screen.alarm.BackAction
import com.mimeza.fromm.feature.fan.settings.screen.displayoptions.DisplayOptionsEvent
import com.mimeza.fromm.feature.fan.settings.screen.displayoptions.GoBack
import com.mimeza.fromm.feature.fan.settings.screen.displayoptions.GoToArtiTheme
import com.mimeza.fromm.feature.fan.settings.screen.displayoptions.GoToChatFontSize
import com.mimeza.fromm.feature.fan.settings.screen.displayoptions.GoToScreenMode
import com.mimeza.fromm.feature.fan.settings.screen.fontsize.FontSizeNavigation
import com.mimeza.fromm.feature.fan.settings.screen.screenmode.ScreenModeNavigation
import com.mimeza.fromm.feature.frienddetail.screen.goodbye.GoodbyeGoToBack
import com.mimeza.fromm.feature.mediabox.screen.audioslider.DialogRequestInfo
import com.mimeza.fromm.feature.teenmode.screen.password.PasswordEffect
import com.mimeza.fromm.feature.teenmode.screen.password.PasswordFlowFinished
import com.mimeza.fromm.feature.teenmode.screen.password.PinAccepted
import com.mimeza.fromm.feature.teenmode.screen.password.ToggleEnabledChanged
import com.mimeza.fromm.feature.ticket.screen.main.CloseTicketMain
import com.mimeza.fromm.feature.ticket.screen.main.TicketMainNavigation
import com.mimeza.fromm.feature.ticket.screen.main.ToBenefit
import com.mimeza.fromm.feature.ticket.screen.main.ToTicketDetailAction
import com.mimeza.fromm.feature.wxstore.screen.artidetail.ArtiDetailBack
import com.mimeza.fromm.feature.wxstore.screen.artidetail.ArtiDetailEffect
import com.mimeza.fromm.feature.wxstore.screen.artidetail.ArtiDetailLocalEffect
import com.mimeza.fromm.feature.wxstore.screen.artidetail.GoodsDetailAction
import com.mimeza.fromm.feature.wxstore.screen.artist.ArtistEffect
import com.mimeza.fromm.feature.wxstore.screen.artist.ArtistFinish
import com.mimeza.fromm.feature.wxstore.screen.artist.ArtistLocalEffect
import com.mimeza.fromm.feature.wxstore.screen.artist.ToArtiDetail
import com.mimeza.fromm.feature.wxstore.screen.goodsdetail.GoodsDetailNavigation
import com.mimeza.fromm.feature.wxstore.screen.goodsdetail.Restart
import com.mimeza.fromm.feature.wxstore.screen.goodsdetail.ToBack
import com.mimeza.fromm.feature.wxstore.screen.goodsdetail.ToVipDiscount
import app.navigation3.C
import app.navigation3.z_2

/**
 * Handles the navigation effects of several screens; [type] selects which screen's
 * effect type the argument is.
 */
class NavEffectHandler(
    val navController: z_2,
    val type: Int,
) : (Any?) -> Unit {

    /**
     * Nothing is kept between calls: each call reads only type, navController and its argument, so
     * one instance can serve a stream of effects of the same kind.
     */
    override fun invoke(o: Any?) {
        when (type) {
            0 -> {
                val nav = o as DisplayOptionsEvent
                when (nav) {
                    // Routes with no arguments are plain literals, so nothing needs encoding here.
                    GoToArtiTheme -> z_2.c(navController, "arti-theme")
                    is GoToChatFontSize -> {
                        // The font's name is joined without Uri.encode, so a name such as LARGE
                        // gives "chat-font-size?font=LARGE", and a name holding '&' or '=' would
                        // change how the query splits.
                        val font: FontSize = nav.font
                        z_2.c(navController, "chat-font-size?font=" + font.name)
                    }
                    is GoToScreenMode -> z_2.c(navController, "screen-mode")
                    GoBack -> navController.d()
                }
            }
            1 -> {
                val nav = o as ScreenModeNavigation
                // The branch compares the effect with the object itself; any other instance of the
                // type ends in NoWhenBranchMatchedException, not in a silent no-op.
                when (nav) {
                    ScreenModeNavigation -> navController.d()
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            2 -> {
                val nav = o as FontSizeNavigation
                when (nav) {
                    FontSizeNavigation -> navController.d()
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            3 -> {
                val nav = o as BackAction
                when (nav) {
                    BackAction -> navController.d()
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            4 -> {
                val nav = o as GoodbyeGoToBack
                when (nav) {
                    GoodbyeGoToBack -> navController.d()
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            5 -> {
                val nav = o as DialogRequestInfo
                when (nav) {
                    DialogRequestInfo -> navController.d()
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            6 -> {
                // PasswordFlowFinished goes to z_2.f rather than d(), and ToggleEnabledChanged
                // leads to no navigation at all.
                val nav = o as PasswordEffect
                when (nav) {
                    PinAccepted -> navController.d()
                    PasswordFlowFinished -> z_2.f(navController)
                    ToggleEnabledChanged -> Unit
                }
            }
            7 -> {
                // Type 7 handles a PasswordEffect exactly as type 6 does, so either code gives the
                // same result for the same effect.
                val nav = o as PasswordEffect
                when (nav) {
                    PinAccepted -> navController.d()
                    PasswordFlowFinished -> z_2.f(navController)
                    ToggleEnabledChanged -> Unit
                }
            }
            8 -> {
                val nav = o as ConfirmIntent
                when (nav) {
                    // navController.a must be an Activity, or the cast throws ClassCastException
                    // before finish is reached.
                    ShowContent -> (navController.a as Activity).finish()
                    is GoToResult -> {
                        // Each value is encoded on its own before the join, so a planName of "Gold
                        // & Co" goes in as "Gold%20%26%20Co" and cannot add a parameter to the
                        // query.
                        val artistName = Uri.encode(nav.artistName)
                        val planName = Uri.encode(nav.planName)
                        val priceText = Uri.encode(nav.priceText)
                        val periodText = Uri.encode(nav.periodText)
                        z_2.c(
                            navController,
                            "result?artistName=$artistName&planName=$planName&priceText=$priceText&periodText=$periodText",
                        )
                    }
                }
            }
            9 -> {
                val nav = o as TicketMainNavigation
                when (nav) {
                    CloseTicketMain -> (navController.a as Activity).finish()
                    ToBenefit -> z_2.c(navController, "benefit")
                    is ToTicketDetailAction -> {
                        // The ticket id is put into the route without encoding, e.g. id 42 gives
                        // "detail?ticketId=42".
                        val ticketId = nav.ticket.id
                        z_2.c(navController, "detail?ticketId=$ticketId")
                    }
                }
            }
            10 -> {
                // Navigation options: pop up to the graph root and relaunch as a single top.
                val builder = o as C
                // Only the passed builder changes here: four of its fields are set and nothing is
                // navigated, so this kind's argument is a C object, not an effect.
                builder.d = navController.b.h().f.b
                builder.e = true
                builder.b = true
                builder.c = true
            }
            11 -> {
                val effect = o as ArtistEffect
                // spaceId is encoded before the join, and ArtistLocalEffect gives no navigation
                // from this handler.
                when (effect) {
                    ArtistFinish -> (navController.a as Activity).finish()
                    ArtistLocalEffect -> Unit
                    is ToArtiDetail ->
                        z_2.c(navController, "wxstore/artidetail?spaceId=" + Uri.encode(effect.spaceId))
                }
            }
            12 -> {
                val effect = o as ArtiDetailEffect
                // This mirrors type 11 one level deeper: back calls d(), the local effect is
                // ignored, and the encoded spaceId opens the goods-detail route.
                when (effect) {
                    ArtiDetailBack -> navController.d()
                    ArtiDetailLocalEffect -> Unit
                    is GoodsDetailAction ->
                        z_2.c(navController, "wxstore/goodsdetail?spaceId=" + Uri.encode(effect.spaceId))
                }
            }
            13 -> {
                val effect = o as GoodsDetailNavigation
                when (effect) {
                    ToBack -> navController.d()
                    // Restart is handled as a no-op, so the controller is left unchanged.
                    Restart -> Unit
                    is ToVipDiscount -> {
                        // passId and passName are encoded one by one; starId and artistName are
                        // always sent empty, so a passId "p 1" yields
                        // "wxstore/vipdiscount?passId=p%201&passName=…&starId=&artistName=".
                        val passId = effect.passId
                        val passName = effect.passName
                        z_2.c(
                            navController,
                            "wxstore/vipdiscount?passId=" + Uri.encode(passId) +
                                "&passName=" + Uri.encode(passName) + "&starId=&artistName=",
                        )
                    }
                }
            }
            14 -> {
                val event = o as RestoreMessages
                when (event) {
                    // Each safe call stops the chain when b() or a() returns null, so the flag is
                    // just not written and no exception follows.
                    RestoreMessages ->
                        navController.b()?.a()?.b(true, "is_messages_restored")
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            15 -> {
                val event = o as MainSettingEvent
                when (event) {
                    // Both restore effects write the same true value under the same key as type
                    // 14, so the reader of that key cannot tell which restore ran.
                    CompleteRecentMessageEffect ->
                        navController.b()?.a()?.b(true, "is_messages_restored")
                    RestoreCompleteEffect ->
                        navController.b()?.a()?.b(true, "is_messages_restored")
                }
            }
            16 -> {
                val nav = o as Navigation
                when (nav) {
                    // Only the Navigation object leads to d(); any other instance throws
                    // NoWhenBranchMatchedException.
                    Navigation -> navController.d()
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            else -> {
                // Any type not matched above, negative numbers included, reaches this branch, so a
                // wrong type with a non-IntroEvent argument fails here with ClassCastException.
                val effect = o as IntroEvent
                when (effect) {
                    // The inner replaceArgument gets the template with "direction" and SIGN_UP,
                    // and its result is the template for the outer call with "isMarketingAgree"
                    // and false. The sign-in branch below differs only in Direction.SIGN_IN.
                    IntroSignUp -> z_2.c(
                        navController,
                        FormatUtils.replaceArgument(
                            FormatUtils.replaceArgument(
                                "email?direction={direction}&isMarketingAgree={isMarketingAgree}",
                                "direction",
                                Direction.SIGN_UP,
                            ),
                            "isMarketingAgree",
                            false,
                        ),
                    )
                    IntroSignIn -> z_2.c(
                        navController,
                        FormatUtils.replaceArgument(
                            FormatUtils.replaceArgument(
                                "email?direction={direction}&isMarketingAgree={isMarketingAgree}",
                                "direction",
                                Direction.SIGN_IN,
                            ),
                            "isMarketingAgree",
                            false,
                        ),
                    )
                }
            }
        }
    }
}
