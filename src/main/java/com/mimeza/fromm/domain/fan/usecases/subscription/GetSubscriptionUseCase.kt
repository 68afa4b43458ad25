package com.mimeza.fromm.domain.fan.usecases.subscription

import repositories.SubscriptionRepository

class GetSubscriptionUseCase(
    private val subscriptionRepository: SubscriptionRepository
)
