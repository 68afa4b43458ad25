package app.search.effect

import com.mimeza.fromm.core.analytics.mixpanel.EventAction
import com.mimeza.fromm.feature.searcharti.SearchArtiActivity
import com.mimeza.fromm.feature.searcharti.screen.ClickArti
import com.mimeza.fromm.feature.searcharti.screen.CloseEffectKind
import com.mimeza.fromm.feature.searcharti.screen.FinishEffect
import com.mimeza.fromm.feature.searcharti.screen.SearchArtiScreenBase
import com.mimeza.fromm.feature.searcharti.screen.ToArtiProfile
import org.json.JSONObject

// kind 0 tracks artist clicks; any other kind handles screen effects
class SearchEffectHandler(
    private val activity: SearchArtiActivity,
    private val kind: Int,
) : (Any) -> Unit {
    /**
     * The effect is cast according to kind, so an effect of the wrong type throws
     * ClassCastException rather than being skipped.
     */
    override fun invoke(effect: Any) {
        when (kind) {
            0 -> {
                val arti = (effect as ClickArti).arti
                activity.mixpanelAnalytics.track(
                    EventAction.CLICK_SECTION.withName("artist_profile_in_add_friend"),
                    JSONObject().apply {
                        // The click event records the artist id and admin name from the clicked
                        // artist.
                        put("star_id", arti.id)
                        put("artist_name", arti.adminName)
                    },
                )
            }
            else -> {
                val screenEffect = effect as SearchArtiScreenBase
                // Any screen effect other than these three throws NoWhenBranchMatchedException.
                when (screenEffect) {
                    CloseEffectKind -> {
                        // Close resets the whole application, while Finish only ends this
                        // activity.
                        activity.appFeature.resetApplication()
                    }
                    FinishEffect -> {
                        activity.finish()
                    }
                    is ToArtiProfile -> {
                        activity.othersProfileFeature.openArtiProfileFromChat(
                            activity,
                            screenEffect.id,
                            false,
                            activity.resultLauncher,
                        )
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
