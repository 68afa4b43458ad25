package com.mimeza.fromm.domain.fan.usecases.arti

/** The text holds no forbidden word for its target. */
data object UpdateSuccess : ArtiListener
