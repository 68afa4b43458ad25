package com.mimeza.fromm.feature.live.screen.setup

import com.mimeza.fromm.core.architecture.mvi.MviIntent
import live.room.model.RoomInfo


/**
 * Screen state for SetUpViewModel. It starts with empty strings, zero selection bounds, empty
 * lists and the spinner off, so no field is null.
 */
data class SetUpState(
    /**
     * Title for LIVE room
     */
    val liveTitle: String,

    /**
     * Start index of selection when button clicked
     */
    val selectionStartAt: Int,

    /**
     * EndIndex of selection when button clicked
     */
    val selectionEndAt: Int,

    /**
     * Edited title or default title
     */
    val editedLiveTitle: String,

    /**
     * All possible targets as list
     */
    val targets: List<RoomInfo.Target>,

    /**
     * List of targets which edited
     */
    val editedTargets: List<RoomInfo.Target>,

    /**
     * Url of profile
     */
    val profileUrl: String,

    val nickname: String,

    /**
     * List of Artists
     */
    val liveAccessible: List<RoomInfo.Target>,

    /**
     * 로딩 스피너 보여줄지.
     *
     * true면 로딩 보여줌
     */
    val showLoadingSpinner: Boolean

) : MviIntent
