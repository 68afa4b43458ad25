/*
 * Abstract MviAction base type for the actions the goods detail screen sends.
 */
package com.mimeza.fromm.feature.wxstore.screen.goodsdetail;

import com.mimeza.fromm.core.architecture.mvi.MviAction;

public abstract class GoodsDetailIntent implements MviAction {}
