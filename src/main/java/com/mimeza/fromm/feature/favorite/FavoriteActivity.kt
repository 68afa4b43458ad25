/*
 * Hosts FavoriteScreen in an activity that wires its own dependency injection. The constructor
 * registers an injector to run once a context is available. A lazily created
 * ActivityComponentManager supplies the generated component and the Hilt ViewModel factory.
 * onCreate passes creation extras to that manager's saved-state holder, and onDestroy clears the
 * holder. Every onStart sends a page-view analytics event.
 */
package com.mimeza.fromm.feature.favorite

import analytics.AnalyticsTracker
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import app.activity.inject.ActivityInjector
import base.BaseActivity
import com.mimeza.fromm.common.compose.components.dialog.DialogUnknownErrorContent
import com.mimeza.fromm.common.compose.components.dialog.DialogController
import com.mimeza.fromm.common.compose.components.snackbar.FrommSnackBarHostState
import com.mimeza.fromm.core.analytics.mixpanel.EventAction
import com.mimeza.fromm.fan.ExternalLinkLauncher
import com.mimeza.fromm.feature.favorite.screen.FavoriteScreen
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import dagger.hilt.internal.GeneratedComponentManager
import javax.inject.Inject

class FavoriteActivity : BaseActivity(), GeneratedComponentManager<Any> {

    // Зависимости, внедряемые через DI
    @Inject
    lateinit var fanSettings: ExternalLinkLauncher
    @Inject
    lateinit var mixpanelAnalytics: AnalyticsTracker

    // Менеджер DI-компоненты, создаётся лениво в componentManager()
    @Volatile
    private var componentManager: ActivityComponentManager? = null

    // Вспомогательный объект для потокобезопасной синхронизации доступа к componentManager
    private val componentLock = Any()

    @JvmField var injected = false

    // Держатель creation extras для ViewModel; заполняется в onCreate и сбрасывается в onDestroy
    private var viewModelCreationHolder: SavedStateHandleHolder? = null

    init {
        addOnContextAvailableListener(ActivityInjector(this, 1))
    }

    @Composable
    override fun ActivityContent(
        dialogController: DialogController,
        snackBarHostState: FrommSnackBarHostState
    ) {
        // Both navigation effects (finish and back) close the screen; the screen's intents become
        // its dialogs.
        FavoriteScreen(navigation = { finish() }, showDialog = { dialogController.show(it) })
    }

    // Потокобезопасная ленивая инициализация менеджера компоненты (double-checked locking)
    fun componentManager(): ActivityComponentManager {
        // The unlocked check skips synchronization once the manager exists. The second check
        // inside the lock stops two threads that both saw null from each creating a manager.
        // @Volatile lets a thread reading outside the lock see the fully built instance.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!
    }

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    /**
     * Wraps the superclass's default factory with Hilt's activity factory, so ViewModels requested
     * from this activity are built through it.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    /**
     * Метод при создании Activity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The holder is fetched and remembered for onDestroy only when the application provides a
        // generated component. Otherwise viewModelCreationHolder stays null and onDestroy clears
        // nothing.
        if (application is GeneratedComponentManager<*>) {
            val componentHolder = componentManager().savedStateHandleHolder.also { viewModelCreationHolder = it }
            // Extras are set only while the holder reports itself invalid, so an already valid
            // holder is left untouched.
            if (componentHolder.isInvalid()) {
                // Передаём creation extras держателю
                componentHolder.setExtras(defaultViewModelCreationExtras)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModelCreationHolder?.clear()
    }

    override fun onStart() {
        super.onStart()
        // Tracks on every onStart, so coming back to the activity from the background logs another
        // page view.
        mixpanelAnalytics.track(EventAction.VIEW_PAGE.eventName("set_favorite_artists"), null)
    }
}
