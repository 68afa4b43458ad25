/*
 * Drives my profile's editing under Robolectric against a stub API server shared by all tests.
 * Each test signs a fan in and seeds that fan's profile map on the server. It then opens
 * MyProfileActivity with the editMode extra and works the Compose UI, or sends clicks straight to
 * MyProfileViewModel. Every wait idles the main looper on each poll so that view-model work and
 * navigation posted there run. Results are read from the screen's text or from
 * server.profileOf(user); each test uses its own address so fans do not share state.
 */
package friends

import android.os.Looper
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ApiServer
import android.content.Intent
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextReplacement
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import com.mimeza.fromm.R
import com.mimeza.fromm.feature.fan.profile.MyProfileActivity
import com.mimeza.fromm.feature.fan.profile.screen.mine.launch.MyProfileClick
import com.mimeza.fromm.feature.fan.profile.screen.mine.launch.MyProfileViewModel

/** In my profile's editor a nickname with a forbidden word is refused; a clean one is saved to the server. */
@RunWith(RobolectricTestRunner::class)
class MyProfileActivityTest {
    /**
     * One server serves every test in the class, so anything added to it, such as forbidden words,
     * stays for the tests after.
     */
    companion object {
        // Started before the app, whose graph takes the server's address as it starts.
        private val server = ApiServer(0).start()
        /**
         * Set once before any activity is built, which is when the address must already be in
         * place.
         */
        @JvmStatic @BeforeClass fun pointAtServer() { System.setProperty("api.baseUrl", server.baseUrl()) }
        /**
         * The property is cleared so that a stopped server's address does not carry into later
         * classes.
         */
        @JvmStatic @AfterClass fun stopServer() { server.stop(); System.clearProperty("api.baseUrl") }
    }

    /**
     * The rule installs no content itself; it reads the hierarchy of whichever activity
     * Robolectric builds.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    /**
     * A poll-safe check: it returns false on no match and true on several, where onNodeWithText
     * would throw.
     */
    private fun shows(text: String) = compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty()

    @Test
    fun forbiddenNicknameIsRefusedAndACleanOneIsSaved() {
        val fx = FriendsGraph.signIn(server, "mine@example.com")
        // The word is added for the rest of the class, since the server is shared.
        server.forbiddenWords += "badword"
        // Each test passes editMode true, which is what opens the editable profile.
        val intent = Intent(ApplicationProvider.getApplicationContext(), MyProfileActivity::class.java).putExtra("editMode", true)
        val activity = Robolectric.buildActivity(MyProfileActivity::class.java, intent).setup().get()
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); shows("mine") }
        // Tapping the text mine opens the nickname editor.
        compose.onNodeWithText("mine").performClick()
        // The editor has no fixed label to find, so it is detected as any node that takes a
        // set-text action.
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
        // The label comes from resources, so the test follows the app's string.
        val save = activity.getString(R.string.comm_save)
        // performTextReplacement swaps the field's whole content rather than appending to it.
        compose.onNode(hasSetTextAction()).performTextReplacement("my badword")
        compose.onNodeWithText(save).performClick()
        // The editor stays open and names the forbidden word.
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); shows("badword") }
        // The editor stayed open, so the same field takes the clean nickname.
        compose.onNode(hasSetTextAction()).performTextReplacement("Neo")
        compose.onNodeWithText(save).performClick()
        // Neo on screen and no text field left means the editor closed with the new nickname; the
        // server is not updated yet.
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); shows("Neo") && compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isEmpty() }
        // The profile's own save, as its top bar sends it.
        ViewModelProvider(activity)[MyProfileViewModel::class.java].dispatchAction(MyProfileClick.Save)
        // The server holds the nickname under the key nick.
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); server.profileOf(fx.user)["nick"] == "Neo" }
    }

    @Test
    fun theCountryRowIsScrolledToAndPicksFromTheCountries() {
        val fx = FriendsGraph.signIn(server, "where@example.com")
        // Seeded before the activity is built, so the first load shows KR.
        server.profileOf(fx.user)["countryCode"] = "KR"
        val intent = Intent(ApplicationProvider.getApplicationContext(), MyProfileActivity::class.java).putExtra("editMode", true)
        val activity = Robolectric.buildActivity(MyProfileActivity::class.java, intent).setup().get()
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); shows("KR") }
        // The profile column scrolls down to the country row.
        compose.onNodeWithText("KR").performScrollTo().performClick()
        // South Korea appearing shows that the country list opened.
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); shows("South Korea") }
        compose.onNodeWithText("Kuwait").performClick()
        val save = activity.getString(R.string.comm_save)
        // The profile's own save leaves with its screen's transition.
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); compose.onAllNodes(hasText(save)).fetchSemanticsNodes().size == 1 }
        compose.onNodeWithText(save).performClick()
        // KW, the code of the picked country, replaces KR in the row.
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); shows("KW") }
    }

    @Test
    fun theGenderPageChangesTheGenderAndLeavingUnsavedAsksFirst() {
        FriendsGraph.signIn(server, "gender@example.com")
        val intent = Intent(ApplicationProvider.getApplicationContext(), MyProfileActivity::class.java).putExtra("editMode", true)
        val activity = Robolectric.buildActivity(MyProfileActivity::class.java, intent).setup().get()
        // The test waits for and taps the text NONE, since this fan's profile was seeded with no
        // gender.
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); shows("NONE") }
        // performScrollTo brings the row into view in the scrolling column before the click.
        compose.onNodeWithText("NONE").performScrollTo().performClick()
        // The first commit's gender page: save is offered once the choice changed.
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); shows("FEMALE") }
        compose.onNodeWithText("FEMALE").performClick()
        // The matcher needs text and enabled state together, so the waits below hold until save is
        // usable.
        val save = hasText(activity.getString(R.string.comm_save)) and androidx.compose.ui.test.isEnabled()
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); compose.onAllNodes(save).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(save).performClick()
        // hasText matches whole text by default, so MALE does not match FEMALE; no MALE node means
        // the gender page closed.
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); shows("FEMALE") && !shows("MALE") }
        // Leaving the profile with an unsaved edit asks first.
        activity.onBackPressedDispatcher.onBackPressed()
        // The leave prompt is recognised by the body text from profile_reset_background_body.
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); shows(activity.getString(R.string.profile_reset_background_body)) }
    }

    @Test
    fun thePhoneRowShowsTheStoredCallingCode() {
        val fx = FriendsGraph.signIn(server, "phone@example.com")
        // Stored number, country and calling code are seeded straight into the profile map.
        server.profileOf(fx.user).putAll(mapOf("phone" to "01012345678", "phoneCountryCode" to "KR", "phoneCountryCodeNumber" to "+82"))
        val intent = Intent(ApplicationProvider.getApplicationContext(), MyProfileActivity::class.java).putExtra("editMode", true)
        Robolectric.buildActivity(MyProfileActivity::class.java, intent).setup()
        // The row joins calling code and number with a space: +82 and 01012345678 give +82
        // 01012345678.
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); shows("+82 01012345678") }
    }

    /** A saved profile keeps its calling code: my profile opened again (from the stored profile) still shows it. */
    @Test
    fun theCallingCodeSurvivesASaveAndShowsWhenOpenedAgain() {
        val fx = FriendsGraph.signIn(server, "again@example.com")
        server.profileOf(fx.user).putAll(mapOf("phone" to "01012345678", "phoneCountryCode" to "KR", "phoneCountryCodeNumber" to "+82"))
        val intent = Intent(ApplicationProvider.getApplicationContext(), MyProfileActivity::class.java).putExtra("editMode", true)
        // The controller is kept so the first screen can be torn down later.
        val first = Robolectric.buildActivity(MyProfileActivity::class.java, intent).setup()
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); shows("+82 01012345678") }
        val viewModel = ViewModelProvider(first.get())[MyProfileViewModel::class.java]
        viewModel.dispatchAction(MyProfileClick.Save)
        // Save has finished once edit mode is off and the spinner is gone.
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); viewModel.state.value.let { !it.editMode && !it.showLoadingSpinner } }
        // The first screen is destroyed before the second is built, so the second loads from the
        // stored profile.
        first.pause().stop().destroy()
        Robolectric.buildActivity(MyProfileActivity::class.java, intent).setup()
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); shows("+82 01012345678") }
    }

    @Test
    fun theBackgroundSheetDeletesTheBackgroundAndTheSaveClearsIt() {
        val fx = FriendsGraph.signIn(server, "bg@example.com")
        // A non-empty backgroundUrl gives the profile a background to delete.
        server.profileOf(fx.user)["backgroundUrl"] = "http://127.0.0.1:9/bg.png"
        val intent = Intent(ApplicationProvider.getApplicationContext(), MyProfileActivity::class.java).putExtra("editMode", true)
        val activity = Robolectric.buildActivity(MyProfileActivity::class.java, intent).setup().get()
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); shows("bg") }
        // A tap on the background, as the image sends it, opens its sheet.
        ViewModelProvider(activity)[MyProfileViewModel::class.java].dispatchAction(MyProfileClick.BackgroundImage)
        val delete = activity.getString(R.string.profile_image_delete)
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); shows(delete) }
        // Delete closes the sheet, which the next wait checks.
        compose.onNodeWithText(delete).performClick()
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); !shows(delete) }
        compose.onNodeWithText(activity.getString(R.string.comm_save)).performClick()
        // The wait ends only once the key holds an empty string; a removed key would read null and
        // keep waiting.
        compose.waitUntil(30_000) { shadowOf(Looper.getMainLooper()).idle(); server.profileOf(fx.user)["backgroundUrl"] == "" }
    }
}
