/*
 * Carries one string id as a parameter.
 */
package com.mimeza.fromm.domain.fan.usecases.arti

data class Param(val id: String)
