/*
 * Availability result holding a service-check popup with non-empty title and content.
 */
package com.mimeza.fromm.domain.fan.usecases.common

import app.model.misc.ServiceCheckPopup

data class ServiceCheck(
    val serviceCheck: ServiceCheckPopup
) : CommonUseCaseBase()
