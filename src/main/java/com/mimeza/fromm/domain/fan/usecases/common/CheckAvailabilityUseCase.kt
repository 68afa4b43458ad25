/*
 * Decides the app's availability state by checking, in order, a forced update, a service-check
 * popup and, only in the China region, a latest-version update the user has not skipped. The first
 * check that matches wins, and every other outcome is Available.
 */
package com.mimeza.fromm.domain.fan.usecases.common

import com.mimeza.fromm.core.environment.RegionType
import com.mimeza.fromm.data.repositories.fan.CommonRepositoryImpl
import region.RegionConfigProvider
import app.format.VersionNumber
import app.model.misc.ServiceCheckPopup
import repositories.CommonRepository

class CheckAvailabilityUseCase(
    private val commonRepository: CommonRepository,
    private val regionConfigProvider: RegionConfigProvider
) {
    suspend operator fun invoke(forceUpdateParam: VersionParam): CommonUseCaseBase? {
        // 확인 중 실패하면 사용 가능 상태로 처리한다
        runCatching {
            // "1.2.5" 는 현재 앱 버전
            val isNeedForceUpdate = VersionNumber("1.2.5").compareTo(
                VersionNumber(
                    (commonRepository as CommonRepositoryImpl).cache.getConfig()?.fanForceUpdateVersion?.version.orEmpty()
                )
            ) == -1
            // The forced update outranks all later checks, e.g. a configured version of 1.3.0
            // compares above 1.2.5 and returns here.
            if (isNeedForceUpdate) return ForceUpdate

            // A missing config or popup becomes an empty popup, which the next check treats as no
            // service check.
            val serviceCheckPopup = (commonRepository as CommonRepositoryImpl).cache.getConfig()?.serviceCheckPopup?.run {
                ServiceCheckPopup(title.orEmpty(), content.orEmpty())
            } ?: ServiceCheckPopup("", "")
            // Title and content must both be non-empty, so a popup with only one of them is
            // ignored.
            if (serviceCheckPopup.title.isNotEmpty() && serviceCheckPopup.content.isNotEmpty()) return ServiceCheck(
                serviceCheck = serviceCheckPopup
            )
            // Outside China the labelled return leaves the block with nothing returned, so control
            // falls through to Available.
            if (regionConfigProvider.region != RegionType.CHINA) {
                return@runCatching
            }
            // isVersionSkipped
            if (!(commonRepository as CommonRepositoryImpl).isLatestVersionSkipped()) {
                val isNeedLatestVersionUpdate = VersionNumber("1.2.5").compareTo(
                    VersionNumber(
                        (commonRepository as CommonRepositoryImpl).cache.getConfig()?.fanLatestVersion.orEmpty()
                    )
                ) == -1
                if (isNeedLatestVersionUpdate) {
                    return LatestVersionUpdate
                }
            }
        }
        // Reached when no check returned a result or when any step threw.
        return Available
    }
}
