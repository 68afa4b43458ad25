package com.mimeza.fromm.feature.fan.profile

import androidx.compose.runtime.Composable
import base.BaseActivity
import com.mimeza.fromm.common.compose.components.dialog.DialogController
import com.mimeza.fromm.common.compose.components.snackbar.FrommSnackBarHostState
import com.mimeza.fromm.core.platform.media.MediaPicker
import com.mimeza.fromm.fan.ExternalLinkLauncher
import dagger.hilt.android.AndroidEntryPoint
import java.lang.ref.WeakReference
import javax.inject.Inject
import app.nav2.SnackbarScreenHost

@AndroidEntryPoint
class MyProfileActivity : BaseActivity() {
    @Inject lateinit var appFeature : ExternalLinkLauncher
    @Inject lateinit var mediaDetailFeature: SnackbarScreenHost

    /**
     * The activity is handed over wrapped in a WeakReference, created when the property is
     * initialised.
     */
    private val mediaHelper = MediaPicker(WeakReference(this))

    @Composable
    override fun ActivityContent(dialogController: DialogController,
                                 snackBarHostState: FrommSnackBarHostState) {
        androidx.compose.runtime.i { finish() }
        // A null intent and a missing "editMode" extra both fall back to false.
        val editMode = intent?.getBooleanExtra("editMode", false) ?: false
        kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.a(
            appFeature,
            mediaHelper,
            editMode,
            mediaDetailFeature,
            { dialogController(it) },
            { snackBarHostState(it) })
    }
}
