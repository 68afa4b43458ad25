/*
 * Abstract MviMarker base with no members, adding only a shared type.
 */
package com.mimeza.fromm.feature.fan.home.screen.home;

import com.mimeza.fromm.core.architecture.mvi.MviMarker;

public abstract class ShowUpdateEffect implements MviMarker {}
