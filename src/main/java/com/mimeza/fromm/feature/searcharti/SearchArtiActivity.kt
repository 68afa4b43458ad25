/*
 * Hosts the friend search screen. Injection is wired by a listener added at construction, and the
 * activity exposes the activity component and Hilt's view model factory. SearchArtiScreen is
 * rendered with separate log and navigation effect handlers. Each start sends a page view event. A
 * profile opened from here that returns RESULT_OK finishes this activity with that same result.
 */
package com.mimeza.fromm.feature.searcharti

import analytics.AnalyticsTracker
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import android.app.Activity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import app.activity.inject.ActivityInjector
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import base.BaseActivity
import com.mimeza.fromm.common.compose.components.dialog.DialogController
import com.mimeza.fromm.common.compose.components.snackbar.FrommSnackBarHostState
import com.mimeza.fromm.core.analytics.mixpanel.EventAction
import com.mimeza.fromm.fan.ExternalLinkLauncher
import com.mimeza.fromm.feature.searcharti.screen.SearchArtiScreen
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import navigation.ProfileLauncher
import app.search.effect.SearchEffectHandler

@AndroidEntryPoint
class SearchArtiActivity : BaseActivity(), GeneratedComponentManager<Any> {
    /**
     * A JVM field, so code outside Kotlin can read and set it directly.
     */
    @JvmField var injected = false

    // The activity component of the app's graph, built on first use.
    private val componentManager by lazy { ActivityComponentManager(this) }

    init {
        // Context-available listeners run inside onCreate, so injected fields are set before
        // onStart reads the tracker.
        addOnContextAvailableListener(ActivityInjector(this, 4))
    }

    /**
     * Delegates to the lazy manager, so the component is built on the first call.
     */
    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Wraps the default factory with Hilt's activity factory so view models requested here can get
     * injected dependencies.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    /**
     * Registering in a property initializer happens before the activity starts, as the activity
     * result API requires.
     */
    val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // A friend added on the opened profile ends the search with that result.
        if (it.resultCode == Activity.RESULT_OK) { setResult(Activity.RESULT_OK); finish() }
    }

    @Composable
    override fun ActivityContent(
        dialogController: DialogController,
        snackBarHostState: FrommSnackBarHostState
    ) {
        // Keying remember on the activity keeps one handler of each kind across recompositions.
        SearchArtiScreen(
            log = remember(this) { SearchEffectHandler(this, 0) },
            navigation = remember(this) { SearchEffectHandler(this, 1) }
        )
    }

    @Inject
    lateinit var externalLinkLauncher: ExternalLinkLauncher

    @Inject
    lateinit var profileLauncher: ProfileLauncher

    @Inject
    lateinit var mixpanelAnalytics: AnalyticsTracker

    override fun onStart() {
        super.onStart()
        // Runs on every start, so coming back to this screen from another one logs the page view
        // again.
        mixpanelAnalytics.track(EventAction.VIEW_PAGE.eventName("add_friend"), null)
    }
}
