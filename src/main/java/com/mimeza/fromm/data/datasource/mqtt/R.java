package com.mimeza.fromm.data.datasource.mqtt;

public final class R {
    private R() {}
}
