/*
 * Remembers one nav controller and builds the graph with MediaBoxNavGraph's buildMedia, handing it
 * that same controller so its destinations navigate inside this host.
 */
package mediabox

import dialogitem.DialogItem
import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.callbacks.MediaBoxNavGraph
import com.mimeza.fromm.core.platform.media.MediaPlayerController
import com.mimeza.fromm.fan.ExternalLinkLauncher

/**
 * The media box's own nav host: starts on the "box" list and holds the two sliders.
 */
@Composable
fun ChatNavHost(
    activity: Activity,
    feature: ExternalLinkLauncher,
    mediaPlayerController: MediaPlayerController,
    tabName: String,
    chatId: String?,
    roomId: String,
    onClickBack: () -> Unit,
    showDialog: (DialogItem) -> Unit,
    showSnackBar: (String) -> Unit,
) {
    // Remembered so that recomposition keeps the back stack; a new controller on each pass would
    // drop back to the "box" start.
    val navController = rememberNavController()
    // Tab, room and chat ids and every callback pass straight through to the graph builder.
    NavHost(
        navController = navController,
        startDestination = "box",
        builder = MediaBoxNavGraph(
            tabName, roomId, chatId, navController, feature, activity, onClickBack, showDialog,
            showSnackBar, mediaPlayerController
        )::buildMedia,
    )
}
