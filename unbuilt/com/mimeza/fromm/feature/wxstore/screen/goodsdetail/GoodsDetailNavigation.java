package com.mimeza.fromm.feature.wxstore.screen.goodsdetail;

import helpers.UiHelpers;

/**
 * Empty base type for goods detail navigation events, such as Restart and ToBack.
 */
public abstract class GoodsDetailNavigation extends UiHelpers {}
