package pip

/** The screens that follow the activity's picture-in-picture mode; the activity tells each one on a change. */
class PipListenerList {
    val listeners = mutableListOf<PipListener>()

    /** A screen's action handler, told InAppBrowserAction on entering PiP and HomeAction on leaving it. */
    class PipListener(val actionHandler: ActionHandler)

    fun interface ActionHandler {
        fun onAction(action: Any)
    }
}
