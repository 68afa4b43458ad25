/*
 * Abstract MviMarker base type for vip discount screen errors such as UnknownError.
 */
package com.mimeza.fromm.feature.wxstore.screen.vipdiscount;

import com.mimeza.fromm.core.architecture.mvi.MviMarker;

public abstract class VipDiscountError implements MviMarker {}
