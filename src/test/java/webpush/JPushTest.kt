package webpush

import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import cn.jpush.android.api.JPushInterface
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ApplicationProvider
import com.mimeza.fromm.data.datasource.datastore.FanPersistentPreferenceDataSource
import com.mimeza.fromm.domain.fan.repositories.AuthRepository
import com.mimeza.fromm.domain.fan.usecases.auth.ClearLocalDataUseCase
import com.mimeza.fromm.domain.fan.usecases.auth.PreLoadDataWhenAuthorizedUseCase
import com.mimeza.fromm.fan.FanApplication
import com.mimeza.fromm.fan.handler.JPushHandler
import com.mimeza.fromm.feature.fan.auth.AuthActivity
import com.mimeza.fromm.feature.fan.profile.ArtiProfileActivity
import kotlinx.coroutines.runBlocking
import region.RegionConfigProvider
import com.mimeza.fromm.core.environment.RegionType
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ApiServer

/** JPush in the China region: token, alias on login and logout, and a pushed message shown and opened. */
@RunWith(RobolectricTestRunner::class)
class JPushTest {
    companion object {
        private val server = ApiServer(0).start()

        @JvmStatic @BeforeClass
        fun pointAtServer() = System.setProperty("api.baseUrl", server.baseUrl()).let {}

        @JvmStatic @AfterClass
        fun stopServer() = System.clearProperty("api.baseUrl").let { server.stop() }
    }

    // Holds compose's clock, so the screens' endless animations let the main looper go idle.
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun registersAliasesAndDeliversMessages() {
        val app = ApplicationProvider.getApplicationContext<FanApplication>()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val user = signIn(server)
        server.addStar("star1", "Star")
        // China optimisation on and consent given: the app starts JPush as it comes to the foreground.
        runBlocking { (graph().persistentPreferenceDataSourceProvider.get() as FanPersistentPreferenceDataSource).setChinaOptimizationEnabled(true) }
        app.getSharedPreferences("fromm_privacy_prefs", 0).edit().putBoolean("privacy_policy_agreed", true).commit()
        app.initJPushIfNeeded()
        val registrationId = JPushInterface.getRegistrationID(app)
        idleUntil { server.pushTokens[user]?.values?.any { it["token"] == registrationId } == true }

        // Signing in (the splash resolved the China region) sets the fan's id as the alias; signing out deletes it.
        (graph().regionConfigProviderProvider.get() as RegionConfigProvider).region = RegionType.CHINA
        val auth = Robolectric.buildActivity(AuthActivity::class.java).create().get()
        val fanId = runBlocking { auth.preLoadDataWhenAuthorizedUseCase(PreLoadDataWhenAuthorizedUseCase.Param(PreLoadDataWhenAuthorizedUseCase.Param.AuthType.LOGIN)) }.userId
        val jpush = app.getSharedPreferences("jpush_stand_in", 0)
        assertEquals(fanId.replace("-", "_"), jpush.getString("alias", null))

        // A custom message as the push service delivers it becomes a notification that opens the artist.
        app.sendBroadcast(Intent(JPushInterface.ACTION_RECEIVER_MESSAGE).setPackage(app.packageName)
            .putExtra(JPushInterface.EXTRA_KIND, JPushInterface.KIND_MESSAGE)
            .putExtra(JPushInterface.EXTRA_EXTRA, """{"data":{"action":"bff_expire","starId":"star1","title":"Ends soon","message":"Say hi"}}"""))
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        idleUntil { notifications.allNotifications.isNotEmpty() }
        val tap = shadowOf(notifications.allNotifications.single().contentIntent).savedIntent
        assertEquals("star1", throughTrampoline(tap).single { it.component?.className == ArtiProfileActivity::class.java.name }.getStringExtra("artiId"))

        runBlocking { ClearLocalDataUseCase(graph().authRepositoryProvider.get() as AuthRepository, graph().jPushHandlerProvider.get() as JPushHandler)() }
        assertNull(jpush.getString("alias", null))
    }
}
