package com.mimeza.fromm.feature.chat.screen.arti.reply

private class ReplyActionDispatcher(
  val viewModel: ReplyViewModel,
  val kind: Int
) : Function1<Any, Unit> {
  /**
   * p1 must match kind: a ReplyAction for 0, an Int otherwise, or the cast throws.
   */
  override operator fun invoke(p1: Any) {
    // kind 0 forwards the action as is; any other kind receives an onboarding page index
    when (kind) {
      0 -> viewModel.action(p1 as ReplyAction)
      else -> viewModel.action(ReplyMentionOnboardingPageChanged(p1 as Int))
    }
  }
}
