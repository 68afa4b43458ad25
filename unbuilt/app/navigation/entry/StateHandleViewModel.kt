package app.navigation.entry

import androidx.lifecycle.P_2
import androidx.lifecycle.Y_2

/**
 * Only keeps the handle passed in and adds no behaviour.
 */
class StateHandleViewModel(val handle: P_2) : Y_2()
