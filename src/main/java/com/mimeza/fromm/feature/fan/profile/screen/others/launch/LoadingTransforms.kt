package com.mimeza.fromm.feature.fan.profile.screen.others.launch

import com.mimeza.fromm.core.architecture.mvi.MviIntent
import com.mimeza.fromm.core.architecture.mvi.MviTransform

/** The artist profile's state with the loading spinner shown; [kind] is the reducer's slot. */
class ShowLoadingTransform(val kind: Int) : MviTransform {
    override fun transform(state: MviIntent): MviIntent = (state as ArtiProfileState).copy(showLoading = true)
}

/** The artist profile's state with the loading spinner hidden. */
class HideLoadingTransform(val kind: Int) : MviTransform {
    override fun transform(state: MviIntent): MviIntent = (state as ArtiProfileState).copy(showLoading = false)
}
