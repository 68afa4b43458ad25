package com.mimeza.fromm.feature.favorite

import actions.ActivityActionHandler
import analytics.AnalyticsTracker
import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModelProvider
import base.BaseActivity
import callbacks.ContextAvailableHandler
import callbacks.DialogHandler
import com.mimeza.fromm.common.compose.components.dialog.DialogController
import com.mimeza.fromm.common.compose.components.snackbar.FrommSnackBarHostState
import com.mimeza.fromm.core.analytics.mixpanel.EventAction
import com.mimeza.fromm.fan.ExternalLinkLauncher
import com.mimeza.fromm.feature.favorite.screen.FavoriteScreen
import factories.ViewModelFactories
import javax.inject.Inject
import manager.ActivityComponentHolder
import manager.ComponentManager
import provider.ComponentProvider

class FavoriteActivity : BaseActivity(), ComponentProvider {

    // Зависимости, внедряемые через DI
    @Inject
    lateinit var fanSettings: ExternalLinkLauncher
    @Inject
    lateinit var mixpanelAnalytics: AnalyticsTracker

    // Менеджер DI-компоненты, создаётся лениво в componentManager()
    @Volatile
    private var componentManager: ComponentManager? = null

    // Вспомогательный объект для потокобезопасной синхронизации доступа к componentManager
    private val componentLock = Any()

    var injected = false

    // Держатель creation extras для ViewModel; заполняется в onCreate и сбрасывается в onDestroy
    private var viewModelCreationHolder: ActivityComponentHolder? = null

    init {
        // Registered in init, so the listener is in place when the context becomes available
        // during onCreate.
        addOnContextAvailableListener(ContextAvailableHandler(this, 1))
    }

    @Composable
    override fun ActivityContent(
        dialogController: DialogController,
        snackBarHostState: FrommSnackBarHostState
    ) {
        // Keyed on this activity and the controller, so the handlers are only rebuilt when those
        // change.
        val onAction = remember(this) { ActivityActionHandler(0, this) }
        val onDialog = remember(dialogController) { DialogHandler(dialogController, 1) }
        FavoriteScreen(null, onAction, onDialog)
    }

    // Потокобезопасная ленивая инициализация менеджера компоненты (double-checked locking)
    fun componentManager(): ComponentManager {
        // componentManager is @Volatile, so a thread skipping the lock still sees a fully built
        // instance. The second check stops two threads from both creating one.
        if (componentManager == null) {
            synchronized(componentLock) {
                if (componentManager == null) {
                    componentManager = ComponentManager(this)
                }
            }
        }
        // This cannot be null here, because the field is assigned under the lock.
        return componentManager!!
    }

    override fun generatedComponent(): Any = componentManager().generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelFactories.activityFactory(this, super.defaultViewModelProviderFactory)

    /**
     * Метод при создании Activity.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When the application is not a ComponentProvider, viewModelCreationHolder stays null and
        // onDestroy skips the reset.
        if (application is ComponentProvider) {
            val componentHolder = componentManager().creationExtrasHolder().also { viewModelCreationHolder = it }
            if (componentHolder.needsExtras()) {
                // Передаём creation extras держателю
                componentHolder.extras = defaultViewModelCreationExtras
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the extras so the holder no longer keeps them after this activity is destroyed.
        viewModelCreationHolder?.extras = null
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so returning to the screen logs another page view.
        mixpanelAnalytics.track(EventAction.VIEW_PAGE.toEvent("set_favorite_artists"), null)
    }
}
