/*
 * Abstract MviAction base type for actions on the subscribe screen.
 */
package com.mimeza.fromm.feature.wxstore.screen.subscribe;

import com.mimeza.fromm.core.architecture.mvi.MviAction;

public abstract class SubscribeIntent implements MviAction {}
