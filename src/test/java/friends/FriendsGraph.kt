/*
 * Signs a test fan in by building a FanServerFixture on the stub server and writing its access
 * token, with lifetime 3600 and the user, into the TokenStorage from the app's own graph. Screens
 * built afterwards then call the server as that fan.
 */
package friends

import androidx.test.core.app.ApplicationProvider
import com.mimeza.fromm.data.datasource.network.utils.TokenStorage
import com.mimeza.fromm.domain.fan.usecases.FanServerFixture
import com.mimeza.fromm.fan.AppComponent
import com.mimeza.fromm.fan.FanApplication
import stubs.server.ApiServer

/** A fan signed in to the test's server through the app's graph. */
object FriendsGraph {
    fun signIn(server: ApiServer, user: String): FanServerFixture {
        val fx = FanServerFixture(user, server)
        val app = ApplicationProvider.getApplicationContext<FanApplication>()
        ((app.generatedComponent() as AppComponent).tokenStorageProvider.get() as TokenStorage).setToken(fx.tokenStorage.getAccessToken()!!, 3600, fx.user)
        return fx
    }
}
