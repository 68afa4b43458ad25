package com.mimeza.fromm.feature.live.utils;

public interface LiveStateListener {
}
