package com.mimeza.fromm.feature.frienddetail.screen.main

import java.util.Date

/**
 * A MainIntent value holding one Date, so it reaches effectHandler.
 */
data class ShowTicketExpireGuide(val date: Date) : MainIntent
