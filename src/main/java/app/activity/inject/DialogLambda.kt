package app.activity.inject

import com.mimeza.fromm.common.compose.components.dialog.DialogController
import com.mimeza.fromm.common.compose.components.dialog.DialogState

/** Shows each dialog it is handed on [dialogController]; [kind] names the screen that made it. */
class DialogLambda(
    private val dialogController: DialogController,
    val kind: Int,
) : (DialogState) -> Unit {
    override fun invoke(content: DialogState) = dialogController.show(content)
}
