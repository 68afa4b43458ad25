/*
 * A ViewModel whose only job is to hold the SavedStateHandle it was constructed with.
 */
package app.navigation.entry

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

class StateHandleViewModel(val handle: SavedStateHandle) : ViewModel()
