package com.mimeza.fromm.feature.interf.utils

/** The server environments: the web pages' host and the app's download page for each. */
enum class AppEnv(val envName: String, val webBaseUrl: String, val storeUrl: String) {
    DEV("dev", "https://dev.app.example", "https://dev.app.example/download"),
    PROD("prod", "https://app.example", "https://app.example/download"),
}
