/*
 * Lists the three user kinds that ApiCacheDataSource tracks for the current user.
 */
package com.mimeza.fromm.data.datasource.network.cache

enum class UserLevel {
    FAN, STAR, MANAGER
}
