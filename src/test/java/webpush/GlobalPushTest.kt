/*
 * Checks the global push path. The SDK's token appears in its shared preferences only after the
 * notification permission is granted, and adding favourites writes a favorite_artist_list tag. The
 * app's Hilt graph supplies the region provider, the repositories and the FlarelaneService, and
 * @Before sets the region to GLOBAL for each test. The race test builds its own API client with an
 * interceptor that holds back the first friends answer until a favourite has been added. The last
 * test switches the region to CHINA and checks that no tags are written.
 */
package webpush

import android.Manifest
import androidx.test.core.app.ApplicationProvider
import com.ixvotor.PermissionActivity
import com.ixvotor.TokenProvider
import com.mimeza.fromm.core.environment.RegionType
import com.mimeza.fromm.domain.fan.usecases.arti.AddFavoriteArtiParam
import com.mimeza.fromm.domain.fan.usecases.arti.AddFavoriteArtiUseCase
import com.mimeza.fromm.fan.FanApplication
import com.mimeza.fromm.data.datasource.datastore.FanSessionPreferenceDataSource
import com.mimeza.fromm.data.datasource.network.cache.ApiCacheDataSource
import com.mimeza.fromm.data.datasource.network.utils.TokenStorage
import com.mimeza.fromm.data.datasource.network.service.AppApiService
import com.mimeza.fromm.data.datasource.network.utils.HeaderInterceptor
import com.mimeza.fromm.data.datasource.network.utils.RetrofitFactory
import com.mimeza.fromm.data.repositories.fan.ArtiRepositoryImpl
import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import okhttp3.Interceptor
import org.json.JSONObject
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import push.FlarelaneService
import region.RegionConfigProvider
import repository.ArtiRepository
import stubs.server.ApiServer

/** The global push SDK registers the device's token once notifications are allowed, and favourites tag the device. */
@RunWith(RobolectricTestRunner::class)
class GlobalPushTest {
    /**
     * One server is shared by every test in the class, so each test signs in with its own user
     * where accounts must not clash.
     */
    companion object {
        private val server = ApiServer(0).start()

        /**
         * let {} turns setProperty's String result into Unit, as JUnit's static setup methods must
         * be void.
         */
        @JvmStatic @BeforeClass
        fun pointAtServer() = System.setProperty("api.baseUrl", server.baseUrl()).let {}

        @JvmStatic @AfterClass
        fun stopServer() = System.clearProperty("api.baseUrl").let { server.stop() }
    }

    /** The app is built for China; the global SDK is used only once the region is global. */
    @Before
    fun global() { (graph().regionConfigProviderProvider.get() as RegionConfigProvider).region = RegionType.GLOBAL }

    @Test
    fun tokenRegisteredOnPermissionAndFavouritesTagged() {
        val app = ApplicationProvider.getApplicationContext<FanApplication>()
        val sdk = app.getSharedPreferences("ixvotor_stand_in", 0)
        // The SDK stores the token under the provider's key joined by a colon to the app's package
        // name.
        val tokenKey = TokenProvider.PUSH_TOKEN_KEY + ":" + app.packageName
        // The app started the SDK, but without the notification permission there is no token yet.
        assertNull(sdk.getString(tokenKey, null))

        // Setting up the prompt activity makes it ask for permissions, and the request must name
        // POST_NOTIFICATIONS alone.
        val prompt = Robolectric.buildActivity(PermissionActivity::class.java).setup().get()
        assertEquals(Manifest.permission.POST_NOTIFICATIONS, shadowOf(prompt).lastRequestedPermission.requestedPermissions.single())
        // The permission is granted first, then the result is delivered with 0, the value of
        // PackageManager.PERMISSION_GRANTED. After that the prompt must finish and the token must
        // be stored.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        prompt.onRequestPermissionsResult(419, arrayOf(Manifest.permission.POST_NOTIFICATIONS), intArrayOf(0))
        assertTrue(prompt.isFinishing)
        assertNotNull(sdk.getString(tokenKey, null))

        signIn(server)
        server.addStar("star1", "Star")
        // The use case is given the graph's repository and push service, the same instances the
        // app uses.
        val favourite = AddFavoriteArtiUseCase(graph().artiRepositoryProvider.get() as ArtiRepository, graph().ixvotorServiceProvider.get() as FlarelaneService)
        runBlocking { favourite(AddFavoriteArtiParam("star1")) }
        // The tags are stored as one JSON object; its favorite_artist_list must hold star1 alone.
        assertEquals("[\"star1\"]", JSONObject(sdk.getString("tags", "{}")!!).getJSONArray("favorite_artist_list").toString())
    }

    /** A friends answer asked for before a favourite was added leaves it in the cache the tags are read from. */
    @Test
    fun olderFriendsAnswerKeepsTheNewFavourite() {
        signIn(server, "race@example.com")
        server.addStar("star3", "Star")
        server.addStar("star4", "Other")
        // asked opens once the first friends answer has come back from the server; held keeps that
        // answer from the repository until the test releases it.
        val asked = CountDownLatch(1)
        val held = CountDownLatch(1)
        // getAndSet means only the first friends call is held; every later one passes straight
        // through.
        val first = AtomicBoolean(true)
        // The first friends answer is held until the favourite is added.
        val gate = Interceptor { chain ->
            chain.proceed(chain.request()).also {
                // proceed has already run, so the server answered before star3 was added. Holding
                // the thread only delays the moment the repository receives that older answer.
                if (chain.request().url.encodedPath == "/v1/arti/friends" && first.getAndSet(false)) { asked.countDown(); held.await() }
            }
        }
        // The test builds its own client so the gate applies only to this repository;
        // HeaderInterceptor reads the signed-in user's token from the graph's TokenStorage.
        val api = RetrofitFactory.create(server.baseUrl(), listOf(HeaderInterceptor(graph().tokenStorageProvider.get() as TokenStorage, "fan-1.2.5"), gate)).create(AppApiService::class.java)
        // A new ApiCacheDataSource, so this repository starts with an empty cache.
        val repo = ArtiRepositoryImpl(graph().sessionPreferenceDataSourceProvider.get() as FanSessionPreferenceDataSource, ApiCacheDataSource(), api)
        val favourite = AddFavoriteArtiUseCase(repo, graph().ixvotorServiceProvider.get() as FlarelaneService)
        runBlocking {
            // Runs on Dispatchers.IO so the held interceptor blocks a worker thread, not the
            // runBlocking thread that goes on to add the favourite.
            val older = async(Dispatchers.IO) { repo.getFriends() }
            asked.await()
            favourite(AddFavoriteArtiParam("star3"))
            held.countDown()
            // Waits for the older answer to land in the cache before adding star4, whose tags are
            // built from that cache.
            older.await()
            favourite(AddFavoriteArtiParam("star4"))
        }
        val sdk = ApplicationProvider.getApplicationContext<FanApplication>().getSharedPreferences("ixvotor_stand_in", 0)
        // Both stars, in order, show that the late friends answer did not erase star3.
        assertEquals("[\"star3\",\"star4\"]", JSONObject(sdk.getString("tags", "{}")!!).getJSONArray("favorite_artist_list").toString())
    }

    @Test
    fun tagsStayOffTheGlobalSdkInChina() {
        val service = graph().ixvotorServiceProvider.get() as FlarelaneService
        // With the region set to CHINA, setTags must leave the SDK's preferences without a tags
        // entry.
        service.regionConfigProvider.region = RegionType.CHINA
        service.setTags("favorite_artist_list" to listOf("star1"))
        val sdk = ApplicationProvider.getApplicationContext<FanApplication>().getSharedPreferences("ixvotor_stand_in", 0)
        assertNull(sdk.getString("tags", null))
    }
}
