/*
 * Routes one navigation event to the handler of the screen picked by routeIndex, which is fixed
 * when the object is built, so each instance serves one screen and is then invoked once per event.
 * Each branch casts the untyped event to the type that index expects and then reacts in one of a
 * few ways: it calls d() on navController, passes a route string to z_2.c, finishes the hosting
 * Activity, or calls resetApplication or openVideo on fanNavigator. Event types that carry data,
 * such as profile edits, have their values URL-encoded into the query of the route string.
 */
package app.nav.routes

import android.app.Activity
import com.mimeza.fromm.feature.chat.screen.arti.reply.ReplyBackEvent
import com.mimeza.fromm.feature.chat.screen.arti.reply.ReplyCloseEvent
import com.mimeza.fromm.feature.chat.screen.arti.reply.ReplyViewEvent
import com.mimeza.fromm.feature.chat.screen.arti.setting.main.ChatRoomNameAction
import com.mimeza.fromm.feature.chat.screen.arti.setting.main.MediaBoxAction
import com.mimeza.fromm.feature.chat.screen.arti.setting.main.SettingBackAction
import com.mimeza.fromm.feature.chat.screen.arti.setting.main.SettingExitAction
import com.mimeza.fromm.feature.chat.screen.arti.setting.main.SettingMainAction
import com.mimeza.fromm.feature.chat.screen.arti.setting.main.TranslationAction
import com.mimeza.fromm.feature.chat.screen.common.chatroomname.AuthorizationFailedAction
import com.mimeza.fromm.feature.chat.screen.common.chatroomname.ChatRoomNameBack
import com.mimeza.fromm.feature.chat.screen.common.chatroomname.ChatRoomNameEvent
import com.mimeza.fromm.feature.chat.screen.common.translation.TranslationBack
import com.mimeza.fromm.feature.chat.screen.common.translation.TranslationClose
import com.mimeza.fromm.feature.chat.screen.common.translation.TranslationEvent
import com.mimeza.fromm.feature.chat.screen.fan.setting.main.AudioTabAction
import com.mimeza.fromm.feature.chat.screen.fan.setting.main.AuthorizationFailedEffect
import com.mimeza.fromm.feature.chat.screen.fan.setting.main.BackNavAction
import com.mimeza.fromm.feature.chat.screen.fan.setting.main.BackgroundAction
import com.mimeza.fromm.feature.chat.screen.fan.setting.main.ChatRoomNameOpenAction
import com.mimeza.fromm.feature.chat.screen.fan.setting.main.CloseScreenAction
import com.mimeza.fromm.feature.chat.screen.fan.setting.main.ImageTabAction
import com.mimeza.fromm.feature.chat.screen.fan.setting.main.MainSettingState
import com.mimeza.fromm.feature.chat.screen.fan.setting.main.NicknameOpenAction
import com.mimeza.fromm.feature.chat.screen.fan.setting.main.TranslationOpenAction
import com.mimeza.fromm.feature.chat.screen.fan.setting.nickname.NicknameBack
import com.mimeza.fromm.feature.chat.screen.fan.setting.nickname.NicknameReset
import com.mimeza.fromm.feature.chat.screen.fan.setting.nickname.NicknameState
import com.mimeza.fromm.feature.fan.profile.screen.mine.launch.LaunchResetEffect
import com.mimeza.fromm.feature.fan.profile.screen.mine.launch.LaunchScreenEffect
import com.mimeza.fromm.feature.fan.profile.screen.mine.launch.SaveProfileAction
import com.mimeza.fromm.feature.fan.profile.screen.mine.launch.ToEditBirthday
import com.mimeza.fromm.feature.fan.profile.screen.mine.launch.ToEditCountry
import com.mimeza.fromm.feature.fan.profile.screen.mine.launch.ToEditGender
import com.mimeza.fromm.feature.fan.profile.screen.mine.launch.ToEditNick
import com.mimeza.fromm.feature.fan.profile.screen.mine.launch.ToEditPhone
import com.mimeza.fromm.feature.fan.profile.screen.mine.launch.ToEditStatus
import com.mimeza.fromm.feature.fan.profile.screen.mine.launch.ToImageDetail
import com.mimeza.fromm.feature.fan.settings.screen.global.GlobalSettingBack
import com.mimeza.fromm.feature.fan.settings.screen.global.GlobalSettingEffect
import com.mimeza.fromm.feature.fan.settings.screen.global.GlobalSettingReset
import com.mimeza.fromm.feature.fan.settings.screen.withdrawal.WithdrawalCancel
import com.mimeza.fromm.feature.fan.settings.screen.withdrawal.WithdrawalConfirm
import com.mimeza.fromm.feature.fan.settings.screen.withdrawal.WithdrawalEffect
import com.mimeza.fromm.fan.ExternalLinkLauncher
import app.navigation3.z_2
import java.net.URLEncoder
import java.nio.charset.StandardCharsets

/**
 * Handles the navigation events of the screen selected by [routeIndex].
 */
class NavigationCallback(
  val fanNavigator: ExternalLinkLauncher,
  val navController: z_2,
  val routeIndex: Int,
) : Function1<Any?, Unit> {

  /**
   * Same object as the primary constructor, with the first two parameters swapped;
   * SettingsScreenComposable calls both orders, so both must stay.
   */
  constructor(
    navController: z_2,
    fanNavigator: ExternalLinkLauncher,
    routeIndex: Int,
  ) : this(fanNavigator, navController, routeIndex)

  /**
   * Every branch casts with as, so a null or differently typed event throws here rather than being
   * ignored.
   */
  override fun invoke(nav: Any?) {
    // Indexes 0 to 11 are matched explicitly; any other value, negative ones included, falls to
    // the else branch and must be a LaunchScreenEffect.
    when (routeIndex) {
      0 -> {
        when (nav as GlobalSettingEffect) {
          GlobalSettingBack -> navController.d()
          GlobalSettingReset -> fanNavigator.resetApplication()
        }
      }

      1 -> {
        when (nav as WithdrawalEffect) {
          WithdrawalConfirm -> fanNavigator.resetApplication()
          WithdrawalCancel -> navController.d()
        }
      }

      // The event here is the link itself, and navController.a is cast without a null check, so a
      // non-Activity value throws, unlike the safe casts in branch 7 and in the else branch.
      2 -> {
        val link = nav as String
        fanNavigator.openVideo(navController.a as Activity, link)
      }

      3 -> {
        // ReplyBackEvent is matched by type while ReplyCloseEvent is matched by equality, so only
        // the back event may carry data.
        when (nav as ReplyViewEvent) {
          is ReplyBackEvent -> navController.d()
          ReplyCloseEvent -> fanNavigator.resetApplication()
        }
      }

      4 -> {
        when (nav as SettingMainAction) {
          SettingBackAction -> navController.d()
          ChatRoomNameAction -> z_2.c(navController, "chatRoomName")
          MediaBoxAction -> z_2.c(navController, "mediaBox")
          TranslationAction -> z_2.c(navController, "translation")
          SettingExitAction -> fanNavigator.resetApplication()
        }
      }

      // Branches 5 and 9 are identical, as are 6 and 10, and 2 and 11, so a change to one of them
      // usually belongs in its twin too.
      5 -> {
        when (nav as ChatRoomNameEvent) {
          ChatRoomNameBack -> navController.d()
          AuthorizationFailedAction -> fanNavigator.resetApplication()
        }
      }

      6 -> {
        when (nav as TranslationEvent) {
          TranslationBack -> navController.d()
          TranslationClose -> fanNavigator.resetApplication()
        }
      }

      7 -> {
        when (nav as MainSettingState) {
          BackNavAction -> navController.d()
          // When navController.a is not an Activity, the event is dropped and the screen stays
          // open.
          CloseScreenAction -> (navController.a as? Activity)?.finish()
          // Both tabs share the mediaBox route and differ only in the tabName value, audio or
          // image.
          AudioTabAction -> z_2.c(navController, "mediaBox?tabName=audio")
          ChatRoomNameOpenAction -> z_2.c(navController, "chatRoomName")
          ImageTabAction -> z_2.c(navController, "mediaBox?tabName=image")
          NicknameOpenAction -> z_2.c(navController, "nickname")
          BackgroundAction -> z_2.c(navController, "background")
          TranslationOpenAction -> z_2.c(navController, "translation")
          AuthorizationFailedEffect -> fanNavigator.resetApplication()
        }
      }

      8 -> {
        when (nav as NicknameState) {
          NicknameBack -> navController.d()
          NicknameReset -> fanNavigator.resetApplication()
        }
      }

      9 -> {
        when (nav as ChatRoomNameEvent) {
          ChatRoomNameBack -> navController.d()
          AuthorizationFailedAction -> fanNavigator.resetApplication()
        }
      }

      10 -> {
        when (nav as TranslationEvent) {
          TranslationBack -> navController.d()
          TranslationClose -> fanNavigator.resetApplication()
        }
      }

      11 -> {
        val link = nav as String
        fanNavigator.openVideo(navController.a as Activity, link)
      }

      else -> {
        // The event is bound to effect so that the branches for data-carrying variants can read
        // its fields.
        when (val effect = nav as LaunchScreenEffect) {
          LaunchResetEffect -> fanNavigator.resetApplication()
          // Saving the profile finishes the whole Activity instead of stepping back in
          // navController.
          SaveProfileAction -> (navController.a as? Activity)?.finish()
          is ToImageDetail -> {
            val isBackground = effect.isBackground
            val imageUrl = effect.imageUrl
            // The URL is encoded once so that characters such as & or = in it cannot split the
            // query; for example, "a b&c" becomes "a+b%26c". downloadable is always false on this
            // path.
            z_2.c(navController, "image?url=${URLEncoder.encode(imageUrl, StandardCharsets.UTF_8.toString())}&downloadable=false&background=$isBackground")
          }
          is ToEditNick -> {
            val nick = effect.nick

            val rawString = nick
            val charset = mb.a_2.a
            // The nickname is encoded twice, so a reader that decodes it once still holds an
            // encoded string. A space turns into "+" on the first pass, and that "+" is escaped
            // again on the second.
            val encodedString = URLEncoder.encode(URLEncoder.encode(rawString, charset.toString()), charset.toString())
            z_2.c(navController, "editnick?nick=$encodedString")
          }
          is ToEditStatus -> {
            val status = effect.status

            val rawString = status
            val charset = mb.a_2.a
            val encodedString = URLEncoder.encode(URLEncoder.encode(rawString, charset.toString()), charset.toString())
            // Same double encoding as the nickname, applied to the status text.
            z_2.c(navController, "editstatus?status=$encodedString")
          }
          is ToEditPhone -> {
            val phone = effect.phone
            val phoneCountryCode = effect.phoneCountryCode
            val phoneCountryCodeNumber = effect.phoneCountryCodeNumber
            val charset = mb.a_2.a
            // The three phone values are each encoded only once and become separate query
            // parameters, so an empty value still produces its key with nothing after the "=".
            z_2.c(navController, "editphone?phone=${URLEncoder.encode(phone, charset.toString())}&phoneCountryCode=${URLEncoder.encode(phoneCountryCode, charset.toString())}&phoneCountryCodeNumber=${URLEncoder.encode(phoneCountryCodeNumber, charset.toString())}")
          }
          is ToEditCountry -> {
            val countryCode = effect.countryCode


            // The country code is encoded once, unlike the nickname and status.
            z_2.c(navController, "editcountry?country=${URLEncoder.encode(countryCode, mb.a_2.a.toString())}")
          }
          is ToEditBirthday -> {
            z_2.c(navController, "editbirthday?birthday=${URLEncoder.encode(effect.birthday, mb.a_2.a.toString())}")
          }
          is ToEditGender -> {
            // Gender is sent as its enum ordinal, so reordering the enum's constants changes the
            // number in the route; the first constant, for example, yields gender=0.
            z_2.c(navController, "editgender?gender=${effect.gender.ordinal}")
          }
        }
      }
    }
  }
}
