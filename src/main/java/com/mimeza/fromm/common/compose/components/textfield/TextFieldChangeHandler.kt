/*
 * Serves as a text field's value-change callback. It stores each incoming TextFieldValue and
 * mirrors its text and selection into separate states, notifying listeners with text and selection
 * bounds.
 */
package com.mimeza.fromm.common.compose.components.textfield

import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

class TextFieldChangeHandler(
  @JvmField val onValueChange: (String, Int, Int) -> Unit,
  @JvmField val internalTextFieldValue: MutableState<TextFieldValue>,
  @JvmField val internalText: MutableState<String>,
  @JvmField val internalSelection: MutableState<TextRange>,
  @JvmField val variant: Int
) : (TextFieldValue) -> Unit {
  override fun invoke(newTextFieldValueState: TextFieldValue) {
    internalTextFieldValue.value = newTextFieldValueState

    // These are compared before the mirrors are overwritten below, or both flags would always be
    // false.
    val textChanged = internalText.value != newTextFieldValueState.text
    val selectionChanged = internalSelection.value != newTextFieldValueState.selection

    val newText = newTextFieldValueState.text
    val newSelection = newTextFieldValueState.selection

    internalText.value = newText
    internalSelection.value = newSelection

    // Composition-only updates still refresh internalTextFieldValue but skip onValueChange.
    if (textChanged || selectionChanged)
      onValueChange.invoke(newText, newSelection.start, newSelection.end)
  }
}
