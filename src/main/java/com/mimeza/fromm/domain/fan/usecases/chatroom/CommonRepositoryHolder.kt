package com.mimeza.fromm.domain.fan.usecases.chatroom

import repositories.CommonRepository

/**
 * CommonRepository 를 보관하는 홀더.
 */
class CommonRepositoryHolder(val commonRepository: CommonRepository)
