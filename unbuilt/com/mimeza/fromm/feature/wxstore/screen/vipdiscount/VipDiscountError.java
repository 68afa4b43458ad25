package com.mimeza.fromm.feature.wxstore.screen.vipdiscount;

import app.compose.util2.ComposeUtils;

/**
 * Empty base type for VIP discount errors under ComposeUtils.
 */
public abstract class VipDiscountError extends ComposeUtils {}
