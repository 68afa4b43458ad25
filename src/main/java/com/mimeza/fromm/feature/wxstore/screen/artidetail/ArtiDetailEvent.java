/*
 * Empty abstract class implementing MviAction, used as a common ArtiDetail action type.
 */
package com.mimeza.fromm.feature.wxstore.screen.artidetail;

import com.mimeza.fromm.core.architecture.mvi.MviAction;

public abstract class ArtiDetailEvent implements MviAction {
}
