/*
 * Abstract base that puts goodbye-screen events under MviAction and adds no members.
 */
package com.mimeza.fromm.feature.fan.profile.screen.others.bffgoodbye;

import com.mimeza.fromm.core.architecture.mvi.MviAction;

public abstract class GoodbyeEvent implements MviAction { }
