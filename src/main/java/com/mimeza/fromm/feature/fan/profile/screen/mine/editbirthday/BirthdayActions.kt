package com.mimeza.fromm.feature.fan.profile.screen.mine.editbirthday

/** Seeds both the original and the edited birthday; the original is what dismiss returns. */
internal data class OnLaunch(val birthday: String) : BirthdayEditAction

/** The typed birthday text and its selection. */
internal data class OnBirthdayChanged(
    val text: String,
    val selectionStartAt: Int,
    val selectionEndAt: Int,
) : BirthdayEditAction

internal data object ClearBirthdayInput : BirthdayEditAction

internal data object DismissBirthday : BirthdayEditAction

internal data object ConfirmBirthday : BirthdayEditAction

/** Carries the birthday handed back: the original on dismiss, the edited one on confirm. */
internal data class ToBack(val birthday: String) : com.mimeza.fromm.core.architecture.mvi.MviMarker
