/*
 * Empty MviMarker subtype that adds no members and acts only as a type tag.
 */
package com.mimeza.fromm.feature.fan.profile.screen.others.launch;

import com.mimeza.fromm.core.architecture.mvi.MviMarker;

public interface ProfileStateMarker extends MviMarker {

}
