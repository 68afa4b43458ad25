package fanchat

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import com.mimeza.fromm.R
import com.mimeza.fromm.data.datasource.network.cache.ApiCacheDataSource
import com.mimeza.fromm.data.datasource.network.utils.TokenStorage
import com.mimeza.fromm.domain.fan.usecases.FanServerFixture
import com.mimeza.fromm.fan.AppComponent
import com.mimeza.fromm.fan.FanApplication
import com.mimeza.fromm.feature.chat.FanChatActivity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import repository.ChatRoomRepository
import stubs.server.ApiServer

/** The fan room's settings pages, opened from the room's gear as a fan does. */
@RunWith(RobolectricTestRunner::class)
class FanChatRoomPagesTest {
    companion object {
        private val server = ApiServer(0).start()

        @JvmStatic
        @BeforeClass
        fun pointAtServer() {
            System.setProperty("api.baseUrl", server.baseUrl())
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.stop()
            System.clearProperty("api.baseUrl")
        }
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<FanApplication>()
    private val graph get() = app.generatedComponent() as AppComponent
    private val rooms = mutableListOf<org.robolectric.android.controller.ActivityController<FanChatActivity>>()

    @After
    fun closeRooms() = rooms.forEach { runCatching { it.pause().stop().destroy() } }

    /** Signs the fan in, opens room1 and its settings. */
    private fun openSettings() {
        val fx = FanServerFixture(server = server).apply { server.addFanChatRoom("room1", "Arti") }
        server.fanChatRoomSettings.clear() // a name kept by another test goes
        (graph.tokenStorageProvider.get() as TokenStorage).setToken(fx.tokenStorage.getAccessToken()!!, 3600, fx.user)
        rooms += Robolectric.buildActivity(FanChatActivity::class.java, Intent(app, FanChatActivity::class.java)
            .putExtra("host_chat_room_id", "room1").putExtra("chat_room_id", "room1")).setup()
        waitFor(hasText("Arti"))
        click(hasContentDescription(app.getString(R.string.camera_permission_settings)))
        waitFor(hasText(app.getString(R.string.chat_bar_mention_label)))
        // The page has loaded the room once its name row (in the page's scrolling rows) shows it.
        waitFor(hasText("Arti") and hasAnyAncestor(hasScrollAction()))
    }

    private fun until(done: () -> Boolean) = compose.waitPastMeasureRefusals(done)

    private fun waitFor(what: SemanticsMatcher) = until { compose.onAllNodes(what, true).fetchSemanticsNodes().isNotEmpty() }

    private fun click(what: SemanticsMatcher) {
        waitFor(what)
        compose.onAllNodes(what, true).onLast().performClick()
    }

    /** The mention switch keeps "only my mentions" in the room's row on the device. */
    @Test
    fun mentionSwitchIsStoredForTheRoom() {
        openSettings()
        val repository = graph.chatRoomRepositoryProvider.get() as ChatRoomRepository
        compose.onAllNodes(isToggleable())[0].performScrollTo().performClick()
        until { runBlocking { repository.getChatRoomShowOnlyMyMention("room1") } }
    }

    /** From the settings: the recent-messages row fetches them again, and the snack bar says so. */
    @Test
    fun recentMessagesFetchedAgainSaySo() {
        openSettings()
        compose.onAllNodes(hasText(app.getString(R.string.arti_chat_restore_recent)), true).onLast().performScrollTo().performClick()
        waitFor(hasText(app.getString(R.string.arti_chat_restore_recent_done)))
    }

    /** A switch the rules refuse (only a fan keeps it) shows the unknown-error dialog (the first commit's ShowSettingDialog). */
    @Test
    fun refusedSwitchShowsTheErrorDialog() {
        openSettings()
        val cache = graph.apiCacheDataSourceProvider.get() as ApiCacheDataSource
        cache.setUserLevel("star")
        try {
            compose.onAllNodes(isToggleable())[0].performScrollTo().performClick()
            waitFor(hasText(app.getString(R.string.error_title_common)))
        } finally {
            cache.setUserLevel("fan") // the graph outlives the test
        }
    }

    /** The first commit's ChatRoomNameRoute: a room name with a forbidden word is refused and the page says so; another is kept and shown. */
    @Test
    fun refusedRoomNameShowsItsError() {
        server.forbiddenWords += "badword"
        try {
            openSettings()
            click(hasText("Arti"))
            waitFor(hasText(app.getString(R.string.arti_chat_room_name)))
            val field = hasSetTextAction() and hasText("Arti")
            waitFor(field)
            compose.onAllNodes(field).onLast().performTextReplacement("a badword room")
            // The button itself, enabled once the page holds the new name.
            val save = hasClickAction() and isEnabled() and hasAnyDescendant(hasText(app.getString(R.string.nickname_save)))
            click(save)
            waitFor(hasText(app.getString(R.string.nickname_error)))
            org.junit.Assert.assertTrue(server.fanChatRoomSettings.values.none { it["name"] != null })
            // A name the server takes is kept, and back on the settings the room's row shows it.
            compose.onAllNodes(hasSetTextAction()).onLast().performTextReplacement("Our room")
            waitFor(hasSetTextAction() and hasText("Our room"))
            click(save)
            waitFor(hasText("Our room") and !hasSetTextAction())
            org.junit.Assert.assertTrue(server.fanChatRoomSettings.values.any { it["name"] == "Our room" })
        } finally {
            server.forbiddenWords -= "badword"
        }
    }

    /** The translation page (through the first commit's TranslationComposable): turned off, back keeps that for the room. */
    @Test
    fun translationIsKeptForTheRoom() {
        val repository = graph.chatRoomRepositoryProvider.get() as ChatRoomRepository
        runBlocking { repository.updateChatRoomTranslationSettings("room1", true, "ja") }
        openSettings()
        click(hasText(app.getString(R.string.translation_default_language_title)))
        // The page has loaded the room's setting once its languages show.
        waitFor(hasText("日本語"))
        compose.onAllNodes(isToggleable()).onLast().performClick()
        until { compose.onAllNodes(hasText("日本語"), true).fetchSemanticsNodes().isEmpty() }
        click(androidx.compose.ui.test.SemanticsMatcher.expectValue(androidx.compose.ui.semantics.SemanticsProperties.Role, androidx.compose.ui.semantics.Role.Button))
        until { runBlocking { repository.getChatRoomTranslationSettings("room1") } == (false to "ja") }
    }

    /** The room background's error path (the first commit's ChatBackgroundSnackBarEffect): a gallery item that can't be read is not stored, and the page says so. */
    @Test
    fun unreadablePhotoShowsTheUploadError() {
        openSettings()
        click(hasText(app.getString(R.string.setting_chat_background_title_message)))
        val change = hasText(app.getString(R.string.android_foreground_background_alert_confirm_button))
        waitFor(isEnabled() and hasClickAction() and hasAnyDescendant(change))
        click(change)
        until { compose.onAllNodes(change, true).fetchSemanticsNodes().size > 1 }
        compose.onAllNodes(change, true).onLast().performClick()
        val activity = rooms.last().get()
        Robolectric.setupContentProvider(PickedMediaProvider::class.java, "fanchat.gallery")
        until { shadowOf(activity).peekNextStartedActivityForResult() != null }
        shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, android.app.Activity.RESULT_OK,
            Intent().setData(android.net.Uri.parse("content://fanchat.gallery/missing.png")))
        waitFor(hasText(app.getString(R.string.android_upload_image_error_alert)))
        val repository = graph.chatRoomRepositoryProvider.get() as ChatRoomRepository
        org.junit.Assert.assertNull(runBlocking { repository.getChatRoomBackgroundImage("room1") })
    }
}
