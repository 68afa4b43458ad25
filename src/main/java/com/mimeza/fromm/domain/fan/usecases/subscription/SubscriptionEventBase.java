package com.mimeza.fromm.domain.fan.usecases.subscription;

public abstract class SubscriptionEventBase {}
