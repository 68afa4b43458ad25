/*
 * Hosts the in-app browser screen, with its dependencies injected through Hilt. The injection
 * listener is registered in init, and onCreate then builds the media picker. ActivityContent
 * passes the picker to InAppBrowserScreen along with the WebView container, the file chooser and
 * callbacks for closing, opening links, dialogs and snack bars. ActivityContent must therefore run
 * after onCreate. The page address comes from the "url" intent extra, and setting reloadOnStart
 * makes the next onStart reload the WebView once.
 */
package com.mimeza.fromm.feature.inappweb.browser

import android.os.Bundle
import android.util.Log
import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.activity.inject.ActivityInjector
import base.BaseActivity
import com.mimeza.fromm.R
import com.mimeza.fromm.common.compose.components.dialog.DialogController
import com.mimeza.fromm.common.compose.components.snackbar.FrommSnackBarHostState
import com.mimeza.fromm.core.platform.media.DownloadHelper
import com.mimeza.fromm.core.platform.media.ImageCompressor
import com.mimeza.fromm.fan.ExternalLinkLauncher
import com.mimeza.fromm.feature.inappweb.InAppWebFeature
import com.mimeza.fromm.feature.inappweb.WebViewContainer
import com.mimeza.fromm.feature.inappweb.util.MediaPickerLauncher
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import app.holder.EmojiMetadataRepo
import java.lang.ref.WeakReference
import javax.inject.Inject

@AndroidEntryPoint
class InAppBrowserActivity : BaseActivity(), GeneratedComponentManager<Any> {

    @JvmField var injected = false

    /**
     * These are lateinit, so reading any of them before injection throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var browserDependencies: InAppWebFeature
    @Inject lateinit var fanManager: ExternalLinkLauncher
    @Inject lateinit var downloadHelper: DownloadHelper
    @Inject lateinit var inAppBrowserNotificationHelper: PostBuilder
    @Inject lateinit var imageManager: ImageCompressor

    // The activity component of the app's graph, built on first use.
    private val componentManager by lazy { ActivityComponentManager(this) }

    init {
        // Registered at construction, so it is in place before onCreate announces that the context
        // is available.
        addOnContextAvailableListener(ActivityInjector(this, 19))
    }

    /**
     * Gives Hilt the activity component; componentManager builds it on the first call.
     */
    override fun generatedComponent(): Any = componentManager.generatedComponent()

    // The screen's view model is built by the app's graph, not by the saved-state default.
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    /**
     * Created lazily for this activity; the screen shows the WebView it holds.
     */
    private val viewModel: WebViewContainer by lazy { WebViewContainer(this) }
    /**
     * Made at construction, before onCreate, and holds the activity only weakly, so a finished
     * activity is not kept alive by it.
     */
    private val fileChooser = EmojiMetadataRepo(WeakReference(this))

    /**
     * Assigned in onCreate; ActivityContent reads it, which throws if composition comes first.
     */
    private lateinit var mediaPicker: MediaPickerLauncher

    /**
     * Public so other code can ask for one reload the next time the activity starts.
     */
    var reloadOnStart: Boolean = false

    @Composable
    override fun ActivityContent(
        dialogController: DialogController,
        snackBarHostState: FrommSnackBarHostState
    ) {
        // A missing extra gives an empty address rather than null.
        val url: String = intent.getStringExtra("url") ?: ""

        InAppBrowserScreen(
            url = url,
            webViewContainer = viewModel,
            mediaPicker = mediaPicker,
            inAppBrowserImageChooser = fileChooser,
            downloadHelper = downloadHelper,
            inAppBrowserNotificationHelper = inAppBrowserNotificationHelper,
            finish = { finish() },
            openBrowser = { fanManager.openUrl(this, it) },
            openInAppBrowser = { browserDependencies.open(this, it) },
            openLiveRoom = BrowserEventHandler(this, 3),
            logCrash = { Log.e("InAppBrowser", "page error", it) },
            showDialog = { dialogController.show(it) },
            showSnackBar = { snackBarHostState.showSnackBar(it) },
        )
    }

    override fun onStart() {
        super.onStart()
        if (reloadOnStart) {
            // Cleared before reloading, so each request causes exactly one reload.
            reloadOnStart = false
            // The first access to viewModel here also creates the container.
            viewModel.webView.reload()
        }
    }

    override fun finish() {
        super.finish()
        // The close callback passed to the screen goes through this override, so closing from the
        // page also plays this transition.
        overridePendingTransition(R.anim.close_enter, R.anim.slide_out_right)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // lifecycleScope ties the picker's coroutines to this activity's lifetime.
        mediaPicker = MediaPickerLauncher(WeakReference(this), imageManager, lifecycleScope)
    }

}
