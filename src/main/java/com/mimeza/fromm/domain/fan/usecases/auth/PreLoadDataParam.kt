package com.mimeza.fromm.domain.fan.usecases.auth

/** The preload's parameter under the name the auth screens import. */
typealias PreLoadDataParam = PreLoadDataWhenAuthorizedUseCase.Param
