/*
 * Describes the app configuration JSON that Moshi reads into this class, and every property is
 * nullable, so an absent or null key becomes null instead of failing the parse. Most keys are
 * renamed to snake_case with @Json, while fanForceUpdateVersion, artiForceUpdateVersion and
 * isGlobalMode carry no annotation and are read under their Kotlin names.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.mimeza.fromm.data.datasource.network.model.config.AnalyticsBlockListDataModel
import com.mimeza.fromm.data.datasource.network.model.config.BFFGoodbyeTargetsDataModel
import com.mimeza.fromm.data.datasource.network.model.config.ForceUpdateDataModel
import com.mimeza.fromm.data.datasource.network.model.config.LiveSettingDataModel
import com.mimeza.fromm.data.datasource.network.model.config.LogEnabledDataModel
import com.mimeza.fromm.data.datasource.network.model.config.ServiceCheckPopupDataModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Several Kotlin names drop part of their key: logEnabled reads android_log_enabled, and
 * artiLatestVersion reads arti_latest_version_android. The flags are nullable Booleans, so callers
 * must decide what a missing flag means, because null is not false.
 */
@JsonClass(generateAdapter = true)
data class ConfigBody(
    val fanForceUpdateVersion: ForceUpdateDataModel?,
    val artiForceUpdateVersion: ForceUpdateDataModel?,
    @Json(name = "fromm_store_url")
    val frommStoreUrl: String?,
    @Json(name = "live_setting")
    val liveSetting: LiveSettingDataModel?,
    @Json(name = "show_marketing_banner")
    val showMarketingBanner: Boolean?,
    @Json(name = "service_check_popup")
    val serviceCheckPopup: ServiceCheckPopupDataModel?,
    @Json(name = "analytics_block_list")
    val analyticsBlockList: AnalyticsBlockListDataModel?,
    @Json(name = "arti_latest_version_android")
    val artiLatestVersion: String?,
    @Json(name = "fan_latest_version_android")
    val fanLatestVersion: String?,
    @Json(name = "show_live_quality_onboarding")
    val showLiveQualityOnboarding: Boolean?,
    @Json(name = "show_mention_onboarding_popup_badge")
    val showMentionOnboardingPopupBadge: Boolean?,
    @Json(name = "show_store_redirect_ui")
    val showStoreRedirectUi: Boolean?,
    @Json(name = "android_log_enabled")
    val logEnabled: LogEnabledDataModel?,
    val isGlobalMode: Boolean?,
    @Json(name = "bff_goodbye_targets")
    val bffGoodbyeTargets: BFFGoodbyeTargetsDataModel?,
)
