/*
 * Turns one callback value into a view-model action. The kind fixed at construction chooses the
 * mapping.
 */
package com.mimeza.fromm.feature.chat.screen.fan.chatroom

internal class LifecycleEffectHandler(
  private val viewModel: FanChatRoomViewModel,
  // Selects which callback this instance stands for.
  private val kind: Int,
) : (Any?) -> Unit {

  override fun invoke(value: Any?) {
    when (kind) {
      0 -> {
        // Kind 0 expects a Boolean, so a null or non-Boolean value makes this cast throw.
        if (value as Boolean) {
          viewModel.dispatchAction(SwitchOn)
        } else {
          viewModel.dispatchAction(SwitchOff)
        }
      }
      // Kinds 1 to 5 ignore the value. Any other kind casts the value to ChatRoomIntent and
      // forwards it, and the cast throws if the value is not a ChatRoomIntent.
      1 -> viewModel.dispatchAction(LifecycleStart)
      2 -> viewModel.dispatchAction(LifecycleResume)
      3 -> viewModel.dispatchAction(LifecyclePause)
      4 -> viewModel.dispatchAction(LifecycleStop)
      5 -> viewModel.dispatchAction(OnError)
      else -> viewModel.dispatchAction(value as ChatRoomIntent)
    }
  }
}
