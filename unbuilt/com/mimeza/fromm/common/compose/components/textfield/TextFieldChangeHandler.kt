package com.mimeza.fromm.common.compose.components.textfield

import androidx.compose.runtime.Z_2
import androidx.compose.ui.text.P_2
import androidx.compose.ui.text.input.x_2
import xa.k
import xa.o_2

class TextFieldChangeHandler(
  @JvmField val onValueChange: o_2<String, Int, Int, Unit>,
  @JvmField val internalTextFieldValue: Z_2<x_2>,
  @JvmField val internalText: Z_2<String>,
  @JvmField val internalSelection: Z_2<P_2>,
  @JvmField val variant: Int
) : k<x_2, Unit> {
  override fun invoke(newTextFieldValueState: x_2) {
    // Stored even when no change is reported below.
    internalTextFieldValue.value = newTextFieldValueState

    // Both checks must run before the internal values are overwritten, or they would always be
    // false.
    val textChanged = internalText.value != newTextFieldValueState.a.b
    val selectionChanged = !P_2.a(internalSelection.value.a, newTextFieldValueState.b)

    val newText = newTextFieldValueState.a.b
    val newSelection = newTextFieldValueState.b

    internalText.value = newText
    internalSelection.value = P_2(newSelection)

    // selection 은 start(상위 32비트)와 end(하위 32비트)로 묶인 값
    if (textChanged || selectionChanged)
      // For example, 0x0000000500000007 gives start 5 and end 7.
      onValueChange.invoke(newText, (newSelection shr 32).toInt(), (newSelection and 0xffffffffL).toInt())
  }
}
