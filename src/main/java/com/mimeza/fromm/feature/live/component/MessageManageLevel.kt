package com.mimeza.fromm.feature.live.component

/**
 * What the playback screen's message menu lets the viewer do with a selected message, from the
 * viewer's guest level and who sent it. The options of each level are inferred, as the tree
 * doesn't hold them: MINIMUM offers none of report, delete and block, GUEST report, MANAGER report
 * and delete, MASTER report, delete and block.
 */
enum class MessageManageLevel { MINIMUM, GUEST, MANAGER, MASTER }
