package com.mimeza.fromm.feature.wxstore.screen.goodsdetail;

import helpers.UiHelpers;

/**
 * Empty base type grouping goods detail signals under UiHelpers.
 */
public abstract class GoodsDetailSignal extends UiHelpers {}
