/*
 * Builds the common repository over the fixture and runs RegisterPushTokenUseCase with a
 * registration id. It then checks that the stub server recorded the token and vendor under the fan
 * and this device's UUID, and that the session kept the token.
 */
package notify

import com.mimeza.fromm.data.repositories.fan.CommonRepositoryImpl
import com.mimeza.fromm.domain.fan.usecases.FanServerFixture
import com.mimeza.fromm.domain.fan.usecases.common.PushTokenParam
import com.mimeza.fromm.domain.fan.usecases.common.RegisterPushTokenUseCase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** A JPush registration id is sent as this device's push token, and kept in the session. */
@RunWith(RobolectricTestRunner::class)
class PushTokenRegistrationTest {
    private val fixture = FanServerFixture()

    @After
    fun stop() = fixture.server.stop()

    @Test
    fun registrationIdBecomesTheDevicePushToken() = runBlocking {
        val common = CommonRepositoryImpl(fixture.appApi, fixture.session, fixture.persistent, fixture.cache, fixture.tokenStorage, "fan-1.2.5")
        // The use case is called as a function, through its invoke operator, with the param.
        RegisterPushTokenUseCase(common, fixture.auth)(PushTokenParam("reg-1"))

        // Each getValue throws if nothing was recorded for that key, which fails the test.
        val sent = fixture.server.pushTokens.getValue("fan@example.com").getValue(fixture.session.getDeviceUuid())
        assertEquals(listOf("reg-1", "JPUSH"), listOf(sent["token"], sent["vendor"]))
        assertEquals("reg-1", fixture.session.getPushToken())
    }
}
