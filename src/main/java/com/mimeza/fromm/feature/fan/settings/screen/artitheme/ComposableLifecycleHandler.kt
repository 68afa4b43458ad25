package com.mimeza.fromm.feature.fan.settings.screen.artitheme

// Mode 0 runs on lifecycle start and dispatches the launch action; any other mode forwards the given action.
class ComposableLifecycleHandler(
    private val viewModel: ArtiThemeViewModel,
    private val mode: Int,
) : (Any?) -> Unit {
    override fun invoke(arg: Any?) {
        // Mode 0 ignores arg; other modes throw ClassCastException when arg is not an
        // ArtThemeAction.
        when (mode) {
            0 -> viewModel.action(ArtThemeOnCreate())
            else -> viewModel.action(arg as ArtThemeAction)
        }
    }
}
