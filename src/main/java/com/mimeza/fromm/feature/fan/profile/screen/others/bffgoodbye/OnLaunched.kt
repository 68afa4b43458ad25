/*
 * Event carrying the arti id used to load the friend on launch.
 */
package com.mimeza.fromm.feature.fan.profile.screen.others.bffgoodbye

data class OnLaunched( val id: String ) : GoodbyeEvent() {
}
