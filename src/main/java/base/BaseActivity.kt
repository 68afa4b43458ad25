package base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.typography.ThemeLocals
import com.mimeza.fromm.common.compose.components.dialog.DialogController
import com.mimeza.fromm.common.compose.components.dialog.FrommDialog
import com.mimeza.fromm.common.compose.components.snackbar.FrommSnackBarHost
import com.mimeza.fromm.common.compose.components.snackbar.FrommSnackBarHostState

/**
 * Sets the themed content of every screen activity: the activity's own content, with the dialog
 * and snack bar its dialog controller and snack bar host state hold drawn above it.
 */
abstract class BaseActivity : AppCompatActivity() {

    /**
     * The activity's screen. An activity that shows nothing of its own keeps this empty.
     */
    @Composable
    open fun ActivityContent(
        dialogController: DialogController,
        snackBarHostState: FrommSnackBarHostState,
    ) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            ThemeLocals.ProvideThemeColors {
                val dialogController = remember { DialogController() }
                val snackBarHostState = remember { FrommSnackBarHostState() }
                ActivityContent(dialogController, snackBarHostState)
                FrommDialog(dialogController)
                FrommSnackBarHost(snackBarHostState)
            }
        }
    }
}
