package mapper

import auth.Auth
import com.mimeza.fromm.data.datasource.model.LocalAuthDataModel

/**
 * The session as the preferences store it.
 */
fun Auth.toLocalAuthDataModel(): LocalAuthDataModel = LocalAuthDataModel(
    user = LocalAuthDataModel.User(
        accessToken = user.accessToken,
        refreshToken = user.refreshToken,
        expiresIn = user.expiresIn,
        setUpTime = user.setUpTime,
        level = user.level,
    ),
    resource = LocalAuthDataModel.Resource(
        signature = resource.signature,
        policy = resource.policy,
        publicKey = resource.publicKey,
        domain = resource.domain,
    ),
)
