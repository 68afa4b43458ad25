package com.mimeza.fromm.data.datasource.firebase;

public final class R {
    private R() {}
}
