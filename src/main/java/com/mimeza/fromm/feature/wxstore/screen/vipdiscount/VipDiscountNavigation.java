/*
 * Abstract MviMarker base for vip discount navigation events such as ToBack, Restart and
 * OpenAgreement.
 */
package com.mimeza.fromm.feature.wxstore.screen.vipdiscount;

import com.mimeza.fromm.core.architecture.mvi.MviMarker;

public abstract class VipDiscountNavigation implements MviMarker {}
