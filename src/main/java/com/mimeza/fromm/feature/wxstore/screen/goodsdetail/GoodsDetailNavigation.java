/*
 * Abstract MviMarker base for goods detail navigation events such as ToBack and Restart.
 */
package com.mimeza.fromm.feature.wxstore.screen.goodsdetail;

import com.mimeza.fromm.core.architecture.mvi.MviMarker;

public abstract class GoodsDetailNavigation implements MviMarker {}
