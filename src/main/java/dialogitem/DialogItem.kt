package dialogitem

/**
 * A dialog a media route asks for; the chat graphs' route bodies turn it into the dialog state the
 * activity shows (AlarmEventMapper kinds 11, 13, 15 and 17).
 */
sealed interface DialogItem

/** A dialog with the given texts (an empty one shows nothing) and button actions. */
data class DialogItemCustom(
    val title: String,
    val message: String,
    val confirmText: String,
    val dismissText: String,
    val onConfirm: () -> Unit,
    val onDismiss: () -> Unit,
) : DialogItem

/** The app's unknown-error dialog. */
data object DialogItemUnknownError : DialogItem
