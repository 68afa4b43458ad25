/*
 * Shows the purchase route inside BaseActivity's content slot. It passes the injected link
 * launcher, home feature and a terms URL built from UrlManager to PurchaseRoute. Dialog requests
 * from the route go to the supplied DialogController. Injection is wired in init, and
 * generatedComponent exposes the lazily built activity component. The injected fields are
 * lateinit, so ActivityContent must not run before injection has filled them.
 */
package com.mimeza.fromm.feature.ticket

import androidx.compose.runtime.Composable
import app.activity.inject.ActivityInjector
import base.BaseActivity
import com.mimeza.fromm.common.compose.components.dialog.DialogController
import com.mimeza.fromm.common.compose.components.snackbar.FrommSnackBarHostState
import com.mimeza.fromm.fan.ExternalLinkLauncher
import com.mimeza.fromm.feature.ticket.route.PurchaseRoute
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import home.HomeFeature
import javax.inject.Inject
import url.UrlManager

@AndroidEntryPoint
class TicketActivity : BaseActivity(), GeneratedComponentManager<Any> {
    @JvmField var injected = false

    @Inject lateinit var appFeature: ExternalLinkLauncher

    @Inject lateinit var fanHomeFeature: HomeFeature

    @Inject lateinit var urlManager: UrlManager

    // The activity component of the app's graph, built on first use.
    private val componentManager by lazy { ActivityComponentManager(this) }

    init {
        // Registered in init so the injector runs as soon as a context exists, before content
        // reads the lateinit fields.
        addOnContextAvailableListener(ActivityInjector(this, 9))
    }

    /**
     * The first call builds the component through the lazy delegate, and later calls reuse it.
     */
    override fun generatedComponent(): Any = componentManager.generatedComponent()

    @Composable
    override fun ActivityContent(
        dialogController: DialogController,
        snackBarHostState: FrommSnackBarHostState,
    ) {
        // Appends the fixed path /terms/paid to whatever base URL urlManager returns, on every
        // recomposition.
        val termsUrl = "${urlManager.getBaseUrl()}/terms/paid"
        PurchaseRoute(
            purchaseFeature = appFeature,
            fanHomeFeature = fanHomeFeature,
            termsOfUseUrl = termsUrl,
            showDialog = { dialogController.show(it) },
        )
    }
}
