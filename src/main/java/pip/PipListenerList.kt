package pip

/** The screens that follow the activity's picture-in-picture mode; the activity tells each one on a change. */
class PipListenerList {
    val listeners = mutableListOf<PipListener>()

    /** A screen's action handler, told InAppBrowserAction on entering PiP and HomeAction on leaving it. */
    class PipListener(val actionHandler: ActionHandler)

    fun interface ActionHandler {
        fun onAction(action: Any)
    }

    // The playback screen's listeners (as the first commit's PlaybackScreen adds and removes
    // them), each told whether the activity is in picture-in-picture.
    private val pipListeners = mutableMapOf<(Boolean) -> Unit, PipListener>()

    fun addListener(listener: (Boolean) -> Unit) {
        val pipListener = PipListener { action -> listener(action == com.mimeza.fromm.feature.live.screen.playback.InAppBrowserAction) }
        pipListeners[listener] = pipListener
        listeners += pipListener
    }

    fun removeListener(listener: (Boolean) -> Unit) {
        pipListeners.remove(listener)?.let { listeners -= it }
    }
}

/** The list under the name the first commit's PlaybackScreen takes it by. */
typealias PipChangeObserver = PipListenerList
