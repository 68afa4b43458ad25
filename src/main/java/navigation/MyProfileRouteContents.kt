/*
 * Holds three destination contents, each invoked with the destination's scope and back-stack
 * entry. MyProfileScreenContent turns the profile's navigation effects into route strings with
 * query arguments. EditRouteContent reads those arguments back from the entry and chooses an edit
 * screen by its selector. ImageRouteContent reads the image route's arguments. The query names
 * written here ("nick", "status", "birthday", "gender", "country", "phone", "phoneCountryCode",
 * "phoneCountryCodeNumber", "url", "downloadable", "background") are the same names the readers
 * look up, so renaming one side alone leaves the reader with its default.
 */
package navigation

import android.app.Activity
import android.net.Uri
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.lifecycle.viewmodel.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.image.ImageParams
import app.nav2.SnackbarScreenHost
import com.mimeza.fromm.common.compose.components.dialog.DialogState
import com.mimeza.fromm.core.platform.media.MediaPicker
import com.mimeza.fromm.fan.ExternalLinkLauncher
import com.mimeza.fromm.feature.fan.profile.screen.mine.editbirthday.EditBirthdayScreen
import com.mimeza.fromm.feature.fan.profile.screen.mine.editcountry.EditCountryScreen
import com.mimeza.fromm.feature.fan.profile.screen.mine.editgender.EditGenderScreen
import com.mimeza.fromm.feature.fan.profile.screen.mine.editnick.EditNickScreen
import com.mimeza.fromm.feature.fan.profile.screen.mine.editphone.EditPhoneScreen
import com.mimeza.fromm.feature.fan.profile.screen.mine.editstatus.EditStatusScreen
import com.mimeza.fromm.feature.fan.profile.screen.mine.launch.Finish
import com.mimeza.fromm.feature.fan.profile.screen.mine.launch.ForceToLogout
import com.mimeza.fromm.feature.fan.profile.screen.mine.launch.LaunchScreenEffect
import com.mimeza.fromm.feature.fan.profile.screen.mine.launch.MyProfileScreen
import com.mimeza.fromm.feature.fan.profile.screen.mine.launch.MyProfileViewModel
import com.mimeza.fromm.feature.fan.profile.screen.mine.launch.ToEditBirthday
import com.mimeza.fromm.feature.fan.profile.screen.mine.launch.ToEditCountry
import com.mimeza.fromm.feature.fan.profile.screen.mine.launch.ToEditGender
import com.mimeza.fromm.feature.fan.profile.screen.mine.launch.ToEditNick
import com.mimeza.fromm.feature.fan.profile.screen.mine.launch.ToEditPhone
import com.mimeza.fromm.feature.fan.profile.screen.mine.launch.ToEditStatus
import com.mimeza.fromm.feature.fan.profile.screen.mine.launch.ToImageDetail

/** The "myprofile" destination: the profile screen, its navigation effects turned into routes. */
class MyProfileScreenContent(
    private val viewModel: MyProfileViewModel,
    private val mediaPicker: MediaPicker,
    private val editable: Boolean,
    private val fanContext: ExternalLinkLauncher,
    private val navController: NavHostController,
    private val showDialog: (DialogState) -> Unit,
) {
    /**
     * Takes the scope and the back-stack entry, the two values a composable destination's content
     * receives.
     */
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // Is a safe cast: outside an Activity context this is null, and Finish then does nothing.
        val activity = LocalContext.current as? Activity
        // Each free-text value is passed through Uri.encode so that characters such as & or ?
        // cannot split the query string; for example, nick "a&b" travels as "a%26b".
        MyProfileScreen(viewModel, mediaPicker, editable, { effect: LaunchScreenEffect ->
            when (effect) {
                is ToEditNick -> navController.navigate("editnick?nick=${Uri.encode(effect.nick)}")
                is ToEditStatus -> navController.navigate("editstatus?status=${Uri.encode(effect.status)}")
                is ToEditBirthday -> navController.navigate("editbirthday?birthday=${Uri.encode(effect.birthday)}")
                // The gender travels as its ordinal, the form the gender screen's launch takes.
                is ToEditGender -> navController.navigate("editgender?gender=${effect.gender.ordinal}")
                is ToEditCountry -> navController.navigate("editcountry?country=${Uri.encode(effect.countryCode)}")
                is ToEditPhone -> navController.navigate(
                    "editphone?phone=${Uri.encode(effect.phone)}&phoneCountryCode=${Uri.encode(effect.phoneCountryCode)}" +
                        "&phoneCountryCodeNumber=${Uri.encode(effect.phoneCountryCodeNumber)}"
                )
                is ToImageDetail -> navController.navigate(
                    "image?url=${Uri.encode(effect.imageUrl)}&downloadable=${effect.downloadable}&background=${effect.isBackground}"
                )
                Finish -> activity?.finish()
                // A forced logout resets the whole application rather than navigating within this
                // host.
                ForceToLogout -> fanContext.resetApplication()
            }
        }, showDialog)
    }
}

/**
 * One edit destination; selector picks the screen: 0 phone, 1 country, 2 gender, 3 birthday,
 * 4 nick, any other value status. Its result goes back to the profile through [EffectHandler].
 */
class EditRouteContent(
    private val viewModel: MyProfileViewModel,
    private val navController: NavHostController,
    private val showDialog: (DialogState) -> Unit,
    private val selector: Int,
) {
    /**
     * Each edit screen gets its view model from hiltViewModel() here instead of sharing the
     * profile's viewModel.
     */
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        // May be null, and the arg helper below covers that case.
        val args = entry.arguments
        // Is built with the same selector that picks the screen, so the handler and the screen
        // always agree on which field is being edited.
        val onBack = EffectHandler(viewModel, navController, selector)
        // A missing bundle or a missing key both give "", so every screen receives a non-null
        // string.
        fun arg(name: String) = args?.getString(name) ?: ""
        when (selector) {
            0 -> EditPhoneScreen(arg("phone"), arg("phoneCountryCode"), arg("phoneCountryCodeNumber"), hiltViewModel(), onBack, showDialog)
            1 -> EditCountryScreen(arg("country"), hiltViewModel(), onBack, showDialog)
            // The gender arrives as its ordinal in text form: "2" becomes 2, while a missing or
            // non-numeric value becomes 0.
            2 -> EditGenderScreen(arg("gender").toIntOrNull() ?: 0, hiltViewModel(), onBack, showDialog)
            3 -> EditBirthdayScreen(arg("birthday"), hiltViewModel(), onBack, showDialog)
            4 -> EditNickScreen(arg("nick"), hiltViewModel(), onBack, showDialog)
            else -> EditStatusScreen(arg("status"), hiltViewModel(), onBack, showDialog)
        }
    }
}

/** The "image" destination: the image detail of [ownerStore]; back pops it. */
class ImageRouteContent(
    private val ownerStore: SnackbarScreenHost,
    private val navController: NavHostController,
    private val showSnackBar: (String) -> Unit,
    private val kind: Int,
) {
    /**
     * Takes the scope and the entry like the other destination contents; only the entry's
     * arguments are used.
     */
    @Composable
    operator fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry) {
        val args = entry.arguments
        // A missing url becomes "", and Bundle.getBoolean gives false for a missing downloadable.
        // background is read as a string, and toBoolean is true only for "true" in any case, so a
        // null value gives false.
        val params = ImageParams(
            url = args?.getString("url") ?: "",
            downloadable = args?.getBoolean("downloadable") ?: false,
            background = args?.getString("background").toBoolean(),
        )
        // Back pops only this destination, which returns to the screen that opened the image.
        ownerStore.show(params, { navController.popBackStack() }, showSnackBar)
    }
}
