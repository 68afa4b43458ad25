/*
 * Hosts the store's Compose screens: it reads an optional artist id and name from the launching
 * intent and passes them, with the injected inAppWebFeature and a callback onto the base class's
 * dialog controller, to WxStoreRoute. An ActivityInjector is registered as a context-available
 * listener in init, and the component it needs comes from the lazily built manager.
 */
package com.mimeza.fromm.feature.wxstore

import androidx.compose.runtime.Composable
import app.activity.inject.ActivityInjector
import base.BaseActivity
import com.mimeza.fromm.common.compose.components.dialog.DialogController
import com.mimeza.fromm.common.compose.components.snackbar.FrommSnackBarHostState
import com.mimeza.fromm.feature.inappweb.InAppWebFeature
import com.mimeza.fromm.feature.wxstore.route.WxStoreRoute
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import javax.inject.Inject

@AndroidEntryPoint
class WxStoreActivity : BaseActivity(), GeneratedComponentManager<Any> {

    @JvmField var injected = false

    @Inject
    lateinit var inAppWebFeature: InAppWebFeature

    // The activity component of the app's graph, built on first use.
    private val componentManager by lazy { ActivityComponentManager(this) }

    init {
        // Added in the constructor, so the listener is in place before the framework reports the
        // context as available during creation.
        addOnContextAvailableListener(ActivityInjector(this, 20))
    }

    /**
     * The first call builds the component manager; later calls reuse it.
     */
    override fun generatedComponent(): Any = componentManager.generatedComponent()

    @Composable
    override fun ActivityContent(
        dialogController: DialogController,
        snackBarHostState: FrommSnackBarHostState,
    ) {
        // Blank and missing extras both become null, so an id of "  " sends WxStoreRoute to the
        // artist list, not the discount screen.
        val deepLinkArtiId = intent?.getStringExtra("extra_arti_id")?.ifBlank { null }
        val deepLinkArtiName = intent?.getStringExtra("extra_arti_name")?.ifBlank { null }
        WxStoreRoute(
            artiId = deepLinkArtiId,
            artiName = deepLinkArtiName,
            inAppWebFeature = inAppWebFeature,
            showDialog = { dialogController.show(it) },
        )
    }
}
