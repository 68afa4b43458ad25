package app.errors

/**
 * A token request that was made again while one was already running; one object per place.
 */
sealed interface DuplicatedTokenError : ErrorEvent

data object FanTokenRegister : DuplicatedTokenError

data object FirebaseNewToken : DuplicatedTokenError

data object PasswordResetRequest : DuplicatedTokenError

data object PasswordSignInRequest : DuplicatedTokenError

data object PasswordSignUpRequest : DuplicatedTokenError

data object SplashAutoLogin : DuplicatedTokenError

data object ChinaUpdateSkip : DuplicatedTokenError
