package com.mimeza.fromm.feature.live.component

/**
 * What the playback screen's message sheet lets the viewer do with a selected message, from the
 * viewer's guest level and who sent it (MessageManageLevelList): the sender copy alone (MINIMUM),
 * another viewer copy and report (GUEST), a super manager copy and delete on the artist's message
 * (MANAGER) and reply, block, copy, report and delete on a fan's (MASTER).
 */
enum class MessageManageLevel { MINIMUM, GUEST, MANAGER, MASTER }
