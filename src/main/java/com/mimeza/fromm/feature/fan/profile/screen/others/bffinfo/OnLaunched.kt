/*
 * Event whose id is wrapped in ArtiIdParam to load the friend.
 */
package com.mimeza.fromm.feature.fan.profile.screen.others.bffinfo

data class OnLaunched(val id: String) : InfoEvent
