package app.adapter

import app.common.Failures
import app.ui.support.ComposeHelpers
import app.util.AppHelpers
import com.google.gson.j
import com.sendbird.android.user.RestrictionType

// Gson 어댑터: kind 값에 따라 동작이 달라짐
class RestrictionTypeAdapter(val kind: Int) : ComposeHelpers<Any>() {
    /**
     * Serialization always throws: ClassCastException for kinds 0 to 3, otherwise from the
     * AdaptedModel cast or the NullPointerException after it.
     */
    override fun toJsonElement(instance: Any): j = when (kind) {
        0, 1, 2, 3 -> throw ClassCastException()
        else -> {
            instance as AdaptedModel
            // 직렬화는 지원하지 않음
            throw NullPointerException()
        }
    }

    /**
     * Only kind 2 reads the JSON, and every branch ends in Failures.fail().
     */
    override fun OnLaunch(jsonObject: j): Any = when (kind) {
        2 -> {
            // A missing field gives null, which selects MUTED below.
            val typeString = jsonObject.o("restriction_type")?.let { AppHelpers.getJsonString(it) }
            // 값이 없거나 알 수 없는 값이면 MUTED 사용
            val restrictionType = if (typeString != null) {
                // 정의된 RestrictionType의 값과 일치하는지 대소문자 무시하고 찾음
                RestrictionType.values().find { it.value.equals(typeString, ignoreCase = true) } ?: RestrictionType.MUTED
            } else {
                RestrictionType.MUTED
            }
            Failures.fail()
        }
        else -> Failures.fail()
    }
}
