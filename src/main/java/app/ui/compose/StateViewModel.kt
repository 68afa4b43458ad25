/*
 * Wraps an AnalyticsTracker in a lifecycle-scoped ViewModel that exposes no members.
 */
package app.ui.compose

import analytics.AnalyticsTracker
import androidx.lifecycle.ViewModel

class StateViewModel constructor(private val state: AnalyticsTracker) : ViewModel()
