package live

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import com.mimeza.fromm.data.datasource.network.utils.TokenStorage
import com.mimeza.fromm.domain.fan.usecases.FanServerFixture
import com.mimeza.fromm.domain.live.repositories.LiveChatRepository
import com.mimeza.fromm.domain.live.repositories.LiveRepository
import com.mimeza.fromm.fan.AppComponent
import com.mimeza.fromm.fan.FanUseCaseProvider
import com.mimeza.fromm.feature.live.LiveServer
import dagger.hilt.internal.GeneratedComponentManager
import com.mimeza.fromm.core.environment.RegionType
import region.RegionConfigProvider

/** The app's graph with [user] signed in against [live]'s server: its live repositories and the view models as a screen gets them. */
class LiveGraph(live: LiveServer, user: String) {
    val component = (ApplicationProvider.getApplicationContext<Application>() as GeneratedComponentManager<*>).generatedComponent() as AppComponent

    init {
        val fx = FanServerFixture(user = user, server = live.server)
        (component.tokenStorageProvider.get() as TokenStorage).setToken(fx.tokenStorage.getAccessToken()!!, 3600, fx.user)
        // Live chat runs on Sendbird outside China, as the splash sets the region with China optimisation off.
        (component.regionConfigProviderProvider.get() as RegionConfigProvider).region = RegionType.GLOBAL
    }

    val viewModels = FanUseCaseProvider(component, null)
    val liveRepository get() = component.liveRepositoryProvider.get() as LiveRepository
    val liveChat get() = component.liveChatRepositoryProvider.get() as LiveChatRepository
}
