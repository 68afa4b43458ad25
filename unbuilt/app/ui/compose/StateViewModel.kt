package app.ui.compose

import analytics.AnalyticsTracker
import androidx.lifecycle.Y_2

/**
 * Takes the tracker through its constructor and keeps it private.
 */
class StateViewModel constructor(private val state: AnalyticsTracker) : Y_2()
