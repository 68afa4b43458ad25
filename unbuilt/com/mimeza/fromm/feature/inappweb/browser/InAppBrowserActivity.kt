package com.mimeza.fromm.feature.inappweb.browser

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.lifecycleScope
import base.BaseActivity
import com.mimeza.fromm.common.compose.components.dialog.DialogController
import com.mimeza.fromm.common.compose.components.snackbar.FrommSnackBarHostState
import com.mimeza.fromm.core.platform.media.DownloadHelper
import com.mimeza.fromm.core.platform.media.ImageCompressor
import com.mimeza.fromm.fan.ExternalLinkLauncher
import com.mimeza.fromm.feature.inappweb.BrowserDependencies
import com.mimeza.fromm.feature.inappweb.WebViewContainer
import com.mimeza.fromm.feature.inappweb.util.MediaPickerLauncher
import dagger.hilt.android.AndroidEntryPoint
import app.holder.EmojiMetadataRepo
import navigation.AppNavigator
import java.lang.ref.WeakReference
import javax.inject.Inject

@AndroidEntryPoint
class InAppBrowserActivity : BaseActivity() {

    @Inject lateinit var browserDependencies: BrowserDependencies
    @Inject lateinit var fanManager: ExternalLinkLauncher
    @Inject lateinit var appNavigator: AppNavigator
    @Inject lateinit var downloadHelper: DownloadHelper
    @Inject lateinit var inAppBrowserNotificationHelper: PostBuilder
    @Inject lateinit var imageManager: ImageCompressor

    /**
     * Created lazily for this activity; onStart reloads the WebView it holds.
     */
    private val viewModel: WebViewContainer by lazy { WebViewContainer(this) }
    /**
     * Holds the activity only through a weak reference.
     */
    private val fileChooser = EmojiMetadataRepo(WeakReference(this))

    private lateinit var mediaPicker: MediaPickerLauncher

    private var reloadOnStart: Boolean = false

    @Composable
    override fun ActivityContent(
        dialogController: DialogController,
        snackBarHostState: FrommSnackBarHostState
    ) {
        // A missing url extra becomes an empty string, not null.
        val url: String = intent.getStringExtra("url") ?: ""

        InAppBrowserScreen(
            url = url,
            viewModel = viewModel,
            mediaPicker = mediaPicker,
            fileChooser = fileChooser,
            downloadHelper = downloadHelper,
            notificationHelper = inAppBrowserNotificationHelper,
            onBack = { finish() },
            onEvent = { viewModel.onEvent(it) },
            onAuthUrl = { ExternalLinkLauncher.launch(this, it) },
            onPreferenceClick = { browserDependencies.browserRepo.putDialogShownDate(it) },
            onOpenLiveRoom = {
                reloadOnStart = true
                appNavigator.openLiveRoom(this, it)
            },
            showDialog = { dialogController.showDialog(it) },
            setSnackBar = { snackBarHostState.setScreenSnackBar(it) }
        )
    }

    override fun onStart() {
        super.onStart()
        // The flag is set when a live room opens and cleared before the reload, so later starts do
        // not reload again.
        if (reloadOnStart) {
            reloadOnStart = false
            viewModel.webView.reload()
        }
    }

    /**
     * The transition is overridden after super.finish() so it applies to this exit.
     */
    override fun finish() {
        super.finish()
        // enter/exit animation resource ids
        overridePendingTransition(2130771997, 2130772020)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // mediaPicker is lateinit and is assigned only here, so it must be set before
        // ActivityContent reads it.
        mediaPicker = MediaPickerLauncher(
            activityRef = WeakReference(this),
            imageManager = imageManager,
            coroutineScope = lifecycleScope
        )
    }

}
