/*
 * Abstract MviMarker base type for goods detail screen signals, with no members of its own.
 */
package com.mimeza.fromm.feature.wxstore.screen.goodsdetail;

import com.mimeza.fromm.core.architecture.mvi.MviMarker;

public abstract class GoodsDetailSignal implements MviMarker {}
