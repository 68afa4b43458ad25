/*
 * Dispatches effects from the artist search screen to its activity. Each effect arrives as Any and
 * is cast to the type that the constructor's kind expects. An effect of any other type therefore
 * throws ClassCastException instead of being ignored.
 */
package app.search.effect

import com.mimeza.fromm.core.analytics.mixpanel.EventAction
import com.mimeza.fromm.feature.searcharti.SearchArtiActivity
import com.mimeza.fromm.feature.searcharti.screen.ClickArti
import com.mimeza.fromm.feature.searcharti.screen.SearchArtiEffect.FinishEffect
import com.mimeza.fromm.feature.searcharti.screen.SearchArtiNavEffect
import com.mimeza.fromm.feature.searcharti.screen.ToArtiProfile
import org.json.JSONObject

// kind 0 tracks artist clicks; any other kind handles screen effects
class SearchEffectHandler(
    private val activity: SearchArtiActivity,
    private val kind: Int,
) : (Any) -> Unit {
    override fun invoke(effect: Any) {
        when (kind) {
            0 -> {
                val arti = (effect as ClickArti).arti
                // Tracking goes through the activity's mixpanelAnalytics, with the clicked
                // artist's id and adminName as event properties.
                activity.mixpanelAnalytics.track(
                    EventAction.CLICK_SECTION.eventName("artist_profile_in_add_friend"),
                    JSONObject().apply {
                        put("star_id", arti.id)
                        put("artist_name", arti.adminName)
                    },
                )
            }
            else -> {
                val screenEffect = effect as SearchArtiNavEffect
                when (screenEffect) {
                    FinishEffect -> {
                        activity.finish()
                    }
                    is ToArtiProfile -> {
                        // Opens the profile for the id carried by the effect and passes the
                        // activity's resultLauncher, so any result comes back through that
                        // launcher.
                        activity.profileLauncher.openArtiProfileFromChat(
                            activity,
                            screenEffect.id,
                            false,
                            activity.resultLauncher,
                        )
                    }
                }
            }
        }
    }
}
