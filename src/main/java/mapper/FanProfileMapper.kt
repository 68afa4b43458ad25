package mapper

import auth.FanProfile
import com.mimeza.fromm.data.datasource.network.body.FanProfileDataModelNew

/**
 * The profile as `/v1/user/profile` gives it; the username is the email, and the gender
 * label is the one FanRepositoryImpl caches ("男" male, "女" female).
 */
fun FanProfileDataModelNew.toFanProfile(): FanProfile = FanProfile(
    id = userId,
    email = username,
    nick = nick.orEmpty(),
    birthday = birthday,
    gender = when (gender) {
        "男" -> FanProfile.Gender.MALE
        "女" -> FanProfile.Gender.FEMALE
        else -> FanProfile.Gender.NONE
    },
    countryCode = countryCode.orEmpty(),
    profileUrl = profileUrl.orEmpty(),
    profileUrlThumbnail = profileUrl.orEmpty(),
    backgroundUrl = backgroundUrl.orEmpty(),
    statusMessage = statusMessage.orEmpty(),
    isMarketingAgree = isMarketingAgree == true,
    phoneCountryCode = phoneCountryCode.orEmpty(),
    phoneCountryCodeNumber = phoneCountryCodeNumber.orEmpty(),
    phoneNumber = phone.orEmpty(),
    pushToken = "",
    createdAt = null,
    databaseId = databaseId.orEmpty(),
)
