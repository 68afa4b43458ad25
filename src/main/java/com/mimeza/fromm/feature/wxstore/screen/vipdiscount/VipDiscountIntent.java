/*
 * Abstract MviAction base type for actions on the vip discount screen.
 */
package com.mimeza.fromm.feature.wxstore.screen.vipdiscount;

import com.mimeza.fromm.core.architecture.mvi.MviAction;

public abstract class VipDiscountIntent implements MviAction {}
