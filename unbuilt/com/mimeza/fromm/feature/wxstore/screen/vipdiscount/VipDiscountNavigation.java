package com.mimeza.fromm.feature.wxstore.screen.vipdiscount;

import app.compose.util2.ComposeUtils;

/**
 * Empty base type for VIP discount navigation events, such as Restart and ToBack.
 */
public abstract class VipDiscountNavigation extends ComposeUtils {}
