package friends

import androidx.test.core.app.ApplicationProvider
import com.mimeza.fromm.data.datasource.network.utils.TokenStorage
import com.mimeza.fromm.domain.fan.usecases.FanServerFixture
import com.mimeza.fromm.fan.AppComponent
import com.mimeza.fromm.fan.FanApplication
import stubs.server.ApiServer

/** The shared server of the friends tests, and a fan signed in to it through the app's graph. */
object FriendsGraph {
    // Started before the app, whose graph takes the server's address as it starts.
    val server: ApiServer by lazy { ApiServer(0).start() }

    fun signIn(user: String): FanServerFixture {
        val fx = FanServerFixture(user, server)
        val app = ApplicationProvider.getApplicationContext<FanApplication>()
        ((app.generatedComponent() as AppComponent).tokenStorageProvider.get() as TokenStorage).setToken(fx.tokenStorage.getAccessToken()!!, 3600, fx.user)
        return fx
    }
}
