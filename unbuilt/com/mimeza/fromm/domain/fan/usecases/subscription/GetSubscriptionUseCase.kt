package com.mimeza.fromm.domain.fan.usecases.subscription

import com.mimeza.fromm.domain.fan.repositories.SubscriptionRepository

class GetSubscriptionUseCase(
    private val subscriptionRepository: SubscriptionRepository
)
