/*
 * Reads and writes ConfigBody as a JSON object, mapping fifteen keys onto fifteen nullable
 * properties, several of which use snake_case JSON names that differ from their Kotlin property
 * names. The constructor resolves one Moshi adapter per value type up front, and both fromJson and
 * toJson send every property through those shared adapters: three string fields reuse one adapter
 * and five boolean flags reuse another. fromJson matches keys against the options table by index,
 * so a key absent from the input leaves its property null. toJson writes all fifteen keys in the
 * table's order and refuses a null body.
 */
package com.mimeza.fromm.data.datasource.network.body

import com.mimeza.fromm.data.datasource.network.model.config.AnalyticsBlockListDataModel
import com.mimeza.fromm.data.datasource.network.model.config.BFFGoodbyeTargetsDataModel
import com.mimeza.fromm.data.datasource.network.model.config.ForceUpdateDataModel
import com.mimeza.fromm.data.datasource.network.model.config.LiveSettingDataModel
import com.mimeza.fromm.data.datasource.network.model.config.LogEnabledDataModel
import com.mimeza.fromm.data.datasource.network.model.config.ServiceCheckPopupDataModel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi


class ConfigBodyJsonAdapter(moshi: Moshi) : JsonAdapter<ConfigBody>() {
    /**
     * Key order matters here: selectName returns the position of the matched key, and the when in
     * fromJson maps position 0 to fanForceUpdateVersion through position 14 to bffGoodbyeTargets.
     * Inserting or reordering a key therefore means renumbering those branches. For example,
     * "live_setting" sits at index 3 and lands in liveSetting, while "android_log_enabled" at
     * index 12 fills logEnabled.
     */
    private val options = JsonReader.Options.of(
        "fanForceUpdateVersion",
        "artiForceUpdateVersion",
        "fromm_store_url",
        "live_setting",
        "show_marketing_banner",
        "service_check_popup",
        "analytics_block_list",
        "arti_latest_version_android",
        "fan_latest_version_android",
        "show_live_quality_onboarding",
        "show_mention_onboarding_popup_badge",
        "show_store_redirect_ui",
        "android_log_enabled",
        "isGlobalMode",
        "bff_goodbye_targets",
    )
    /**
     * Shared by both force-update fields. The trailing string only labels this lookup in Moshi's
     * error messages and does not choose which JSON key is read.
     */
    private val nullableForceUpdateDataModelAdapter =
        moshi.adapter<ForceUpdateDataModel?>(ForceUpdateDataModel::class.java, emptySet(), "fanForceUpdateVersion")
    /**
     * Serves frommStoreUrl, artiLatestVersion and fanLatestVersion alike, despite carrying a
     * single label.
     */
    private val nullableStringAdapter =
        moshi.adapter<String?>(String::class.java, emptySet(), "frommStoreUrl")
    private val nullableLiveSettingDataModelAdapter =
        moshi.adapter<LiveSettingDataModel?>(LiveSettingDataModel::class.java, emptySet(), "liveSetting")
    /**
     * javaObjectType asks for the boxed Boolean, so a JSON null can be held in the nullable
     * property. This one adapter serves all five boolean flags.
     */
    private val nullableBooleanAdapter =
        moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "showMarketingBanner")
    private val nullableServiceCheckPopupDataModelAdapter =
        moshi.adapter<ServiceCheckPopupDataModel?>(ServiceCheckPopupDataModel::class.java, emptySet(), "serviceCheckPopup")
    private val nullableAnalyticsBlockListDataModelAdapter =
        moshi.adapter<AnalyticsBlockListDataModel?>(AnalyticsBlockListDataModel::class.java, emptySet(), "analyticsBlockList")
    private val nullableLogEnabledDataModelAdapter =
        moshi.adapter<LogEnabledDataModel?>(LogEnabledDataModel::class.java, emptySet(), "logEnabled")
    private val nullableBFFGoodbyeTargetsDataModelAdapter =
        moshi.adapter<BFFGoodbyeTargetsDataModel?>(BFFGoodbyeTargetsDataModel::class.java, emptySet(), "bffGoodbyeTargets")

    /**
     * Every property starts at null and is overwritten only when its key appears. As a result,
     * missing keys give null properties rather than errors, and a repeated key keeps its last
     * value.
     */
    override fun fromJson(reader: JsonReader): ConfigBody {
        var fanForceUpdateVersion: ForceUpdateDataModel? = null
        var artiForceUpdateVersion: ForceUpdateDataModel? = null
        var frommStoreUrl: String? = null
        var liveSetting: LiveSettingDataModel? = null
        var showMarketingBanner: Boolean? = null
        var serviceCheckPopup: ServiceCheckPopupDataModel? = null
        var analyticsBlockList: AnalyticsBlockListDataModel? = null
        var artiLatestVersion: String? = null
        var fanLatestVersion: String? = null
        var showLiveQualityOnboarding: Boolean? = null
        var showMentionOnboardingPopupBadge: Boolean? = null
        var showStoreRedirectUi: Boolean? = null
        var logEnabled: LogEnabledDataModel? = null
        var isGlobalMode: Boolean? = null
        var bffGoodbyeTargets: BFFGoodbyeTargetsDataModel? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> fanForceUpdateVersion = nullableForceUpdateDataModelAdapter.fromJson(reader)
                1 -> artiForceUpdateVersion = nullableForceUpdateDataModelAdapter.fromJson(reader)
                2 -> frommStoreUrl = nullableStringAdapter.fromJson(reader)
                3 -> liveSetting = nullableLiveSettingDataModelAdapter.fromJson(reader)
                4 -> showMarketingBanner = nullableBooleanAdapter.fromJson(reader)
                5 -> serviceCheckPopup = nullableServiceCheckPopupDataModelAdapter.fromJson(reader)
                6 -> analyticsBlockList = nullableAnalyticsBlockListDataModelAdapter.fromJson(reader)
                7 -> artiLatestVersion = nullableStringAdapter.fromJson(reader)
                8 -> fanLatestVersion = nullableStringAdapter.fromJson(reader)
                9 -> showLiveQualityOnboarding = nullableBooleanAdapter.fromJson(reader)
                10 -> showMentionOnboardingPopupBadge = nullableBooleanAdapter.fromJson(reader)
                11 -> showStoreRedirectUi = nullableBooleanAdapter.fromJson(reader)
                12 -> logEnabled = nullableLogEnabledDataModelAdapter.fromJson(reader)
                13 -> isGlobalMode = nullableBooleanAdapter.fromJson(reader)
                14 -> bffGoodbyeTargets = nullableBFFGoodbyeTargetsDataModelAdapter.fromJson(reader)
                -1 -> {
                    // A result of -1 means the key is not in options. Skipping both the name and
                    // its value keeps the reader positioned on the next key, so extra server keys
                    // are tolerated.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any of these arguments may still be null. No key is required, unlike the single-property
        // adapters below, which throw when their key is absent.
        return ConfigBody(
            fanForceUpdateVersion = fanForceUpdateVersion,
            artiForceUpdateVersion = artiForceUpdateVersion,
            frommStoreUrl = frommStoreUrl,
            liveSetting = liveSetting,
            showMarketingBanner = showMarketingBanner,
            serviceCheckPopup = serviceCheckPopup,
            analyticsBlockList = analyticsBlockList,
            artiLatestVersion = artiLatestVersion,
            fanLatestVersion = fanLatestVersion,
            showLiveQualityOnboarding = showLiveQualityOnboarding,
            showMentionOnboardingPopupBadge = showMentionOnboardingPopupBadge,
            showStoreRedirectUi = showStoreRedirectUi,
            logEnabled = logEnabled,
            isGlobalMode = isGlobalMode,
            bffGoodbyeTargets = bffGoodbyeTargets,
        )
    }

    override fun toJson(writer: JsonWriter, value: ConfigBody?) {
        // A null body throws instead of being written as a JSON null. Callers that need a nullable
        // body must wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        // Keys are written with their JSON names, in the same order as the options table. A null
        // property is handed to its adapter as null, and that adapter decides how the null is
        // written.
        writer.beginObject()
        writer.name("fanForceUpdateVersion")
        nullableForceUpdateDataModelAdapter.toJson(writer, value.fanForceUpdateVersion)
        writer.name("artiForceUpdateVersion")
        nullableForceUpdateDataModelAdapter.toJson(writer, value.artiForceUpdateVersion)
        writer.name("fromm_store_url")
        nullableStringAdapter.toJson(writer, value.frommStoreUrl)
        writer.name("live_setting")
        nullableLiveSettingDataModelAdapter.toJson(writer, value.liveSetting)
        writer.name("show_marketing_banner")
        nullableBooleanAdapter.toJson(writer, value.showMarketingBanner)
        writer.name("service_check_popup")
        nullableServiceCheckPopupDataModelAdapter.toJson(writer, value.serviceCheckPopup)
        writer.name("analytics_block_list")
        nullableAnalyticsBlockListDataModelAdapter.toJson(writer, value.analyticsBlockList)
        writer.name("arti_latest_version_android")
        nullableStringAdapter.toJson(writer, value.artiLatestVersion)
        writer.name("fan_latest_version_android")
        nullableStringAdapter.toJson(writer, value.fanLatestVersion)
        writer.name("show_live_quality_onboarding")
        nullableBooleanAdapter.toJson(writer, value.showLiveQualityOnboarding)
        writer.name("show_mention_onboarding_popup_badge")
        nullableBooleanAdapter.toJson(writer, value.showMentionOnboardingPopupBadge)
        writer.name("show_store_redirect_ui")
        nullableBooleanAdapter.toJson(writer, value.showStoreRedirectUi)
        writer.name("android_log_enabled")
        nullableLogEnabledDataModelAdapter.toJson(writer, value.logEnabled)
        writer.name("isGlobalMode")
        nullableBooleanAdapter.toJson(writer, value.isGlobalMode)
        writer.name("bff_goodbye_targets")
        nullableBFFGoodbyeTargetsDataModelAdapter.toJson(writer, value.bffGoodbyeTargets)
        writer.endObject()
    }

    override fun toString(): String = buildString(32) { append("GeneratedJsonAdapter(ConfigBody)") }
}
