package com.mimeza.fromm.domain.fan.usecases.arti

/** The fan has no plan any more. */
object ArtiFinished : ArtiResult()

/** The plan is not changing to fewer slots, so no goodbye is needed. */
object ArtiCancelled : ArtiResult()
