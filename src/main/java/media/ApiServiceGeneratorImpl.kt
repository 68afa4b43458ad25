package media

import app.cdn.CloudManager

/**
 * The signed-cookie values of the media CDN for this session (a Resource of the login answer);
 * signed media links carry them as Policy, Signature and Key-Pair-Id. The same values as
 * [CloudManager] holds, under the names the media links read.
 */
object ApiServiceGeneratorImpl {
    var COOKIE: String by CloudManager::cookie
    var POLICY: String by CloudManager::policy
    var SIGNATURE: String by CloudManager::signature
    var KEY_PAIR_ID: String by CloudManager::publicKey
}
