/*
 * Shows the profile screen for the id passed in the launching intent's artiId extra. It reads the
 * id and two flags from the intent, refreshes the view model on each resume, and hands the view
 * model, five injected launchers, the id, the chat flag and a start route to ArtiProfileRoute. The
 * Hilt component is built lazily and also supplies the view model factory.
 */
package com.mimeza.fromm.feature.fan.profile

import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import app.activity.inject.ActivityInjector
import base.BaseActivity
import app.chatroom.ChatNavigator
import com.mimeza.fromm.common.compose.components.dialog.DialogController
import com.mimeza.fromm.common.compose.components.snackbar.FrommSnackBarHostState
import com.mimeza.fromm.fan.ExternalLinkLauncher
import com.mimeza.fromm.feature.fan.profile.route.ArtiProfileRoute
import com.mimeza.fromm.feature.fan.profile.screen.others.launch.ArtiProfileViewModel
import com.mimeza.fromm.feature.inappweb.InAppWebFeature
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import javax.inject.Inject
import app.bridge.LifecycleEventHandler
import app.nav2.SnackbarScreenHost
import app.ui5.TicketLauncher

@AndroidEntryPoint
class ArtiProfileActivity : BaseActivity(), GeneratedComponentManager<Any> {
    @JvmField var injected = false

    /**
     * Created through defaultViewModelProviderFactory below, so it comes from Hilt's activity
     * factory rather than the plain default one.
     */
    private val viewModels: ArtiProfileViewModel by viewModels()

    @Inject lateinit var appFeature : ExternalLinkLauncher
    @Inject lateinit var mediaDetailFeature: SnackbarScreenHost
    @Inject lateinit var inAppWebFeature: InAppWebFeature
    @Inject lateinit var chatFeature: ChatNavigator
    @Inject lateinit var ticketFeature : TicketLauncher

    // The activity component of the app's graph, built on first use.
    private val componentManager by lazy { ActivityComponentManager(this) }

    init {
        // Registered in init so that the listener is in place before the activity's context
        // becomes available.
        addOnContextAvailableListener(ActivityInjector(this, 17))
    }

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Wraps the superclass factory in Hilt's activity factory so that view models from
     * viewModels() can receive injected dependencies.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    @Composable
    override fun ActivityContent( dialogController: DialogController,
                                  snackBarHostState: FrommSnackBarHostState) {
        // A missing extra becomes an empty id rather than null, and that id is passed on
        // unchanged.
        val artiId = intent.getStringExtra("artiId") ?: ""
        val fromChat = intent.getBooleanExtra("fromChat", false)
        // When this is true, the graph starts at the auto-renewal setting route, for example
        // "auto-renewal-setting/{id}" instead of "launch/{id}?fromChat={fromChat}".
        val isBffExpiredSubsctribed = intent.getBooleanExtra("fromBffExpireNotification", false)
        // Runs on every resume, not only on first composition, and always passes the same id and
        // flag read from the intent.
        LifecycleEventHandler(
            onResume = { viewModels.handlerEvent(artiId, fromChat) })
        // Route pattern the profile navigation graph starts from
        val destination =
            if (isBffExpiredSubsctribed) "auto-renewal-setting/{id}" else "launch/{id}?fromChat={fromChat}"
        // The arguments are positional, so this order must match the route's parameter list.
        ArtiProfileRoute(
            viewModels,
            appFeature,
            mediaDetailFeature,
            inAppWebFeature,
            chatFeature,
            ticketFeature,
            artiId,
            fromChat,
            destination,
            { dialogController.show(it) },
            { snackBarHostState.showSnackBar(it) },)
    }
}
