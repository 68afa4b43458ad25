package permission

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import live.room.model.ChannelSource

/**
 * The runtime-permission helper of the live access screen, written from its callers
 * (AccessLifecycleHandler, handleActivityRefEffect, AccessRoute): permissions already held go on
 * at once ([onGranted]); others are asked for through the launcher its screen registers
 * ([rememberRuntimePermissionCallBacks]), and the answer hands [entryPoint] on to
 * [multiplePermission] when all were granted, to [cameraPermission] when the camera was granted
 * alone, and calls [onDenied] otherwise.
 */
class RuntimePermissionCallBacks(private val entryPoint: ChannelSource, private val context: Context) {
    var multiplePermission: (ChannelSource) -> Unit = {}
    var cameraPermission: (ChannelSource) -> Unit = {}
    var onGranted: () -> Unit = {}
    var onDenied: () -> Unit = {}
    internal var launcher: ActivityResultLauncher<Array<String>>? = null

    /** Camera and microphone, as the live access screen asks for them. */
    fun request() = requestPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)

    fun requestPermissions(vararg permissions: String) {
        if (permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }) {
            onGranted()
        } else {
            launcher?.launch(arrayOf(*permissions))
        }
    }

    internal fun onResult(granted: Map<String, Boolean>) = when {
        granted.isNotEmpty() && granted.values.all { it } -> multiplePermission(entryPoint)
        granted[Manifest.permission.CAMERA] == true -> cameraPermission(entryPoint)
        else -> onDenied()
    }
}

/** The same helper under the names AccessRoute and handleActivityRefEffect take it by. */
typealias PermissionManager = RuntimePermissionCallBacks
typealias MultiplePermissionsRequestHandler = RuntimePermissionCallBacks

/** A helper for [entryPoint] whose requests go through a permission launcher of this composition. */
@Composable
fun rememberRuntimePermissionCallBacks(entryPoint: ChannelSource, onGranted: () -> Unit, onDenied: () -> Unit): RuntimePermissionCallBacks {
    val context = LocalContext.current
    val callbacks = remember(entryPoint, context) { RuntimePermissionCallBacks(entryPoint, context) }
    callbacks.onGranted = onGranted
    callbacks.onDenied = onDenied
    callbacks.launcher = rememberLauncherForActivityResult(ActivityResultContracts.RequestMultiplePermissions(), callbacks::onResult)
    return callbacks
}
