package actions

/**
 * A press on one of the user's own messages, as its row's status allows it: a message still
 * being sent ([showPending]) or not sent ([showFailed]) takes none; a sent one calls [onClick].
 */
class StatusClickAction(
    private val showPending: Boolean,
    private val showFailed: Boolean,
    private val onClick: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        if (!showPending && !showFailed) onClick()
    }
}
