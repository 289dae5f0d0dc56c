/*
 * Calls the account endpoints through ApiRepository against the stub server, one blocking call at
 * a time via TestBackend.call. Login makes the server store an OTP for the phone, verify exchanges
 * that OTP for a token and the user, and the access check takes the token as a Bearer header. The
 * second test checks that each step is refused when given bad input.
 */
package com.alsanor.nameonline.module

import backend.StubServer
import com.alsanor.nameonline.TestBackend
import com.alsanor.nameonline.module.api.APIModule
import com.alsanor.nameonline.module.api.ApiRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccountApiTest {
    private val phone = "9800000001"
    private lateinit var server: StubServer
    private lateinit var repository: ApiRepository

    @Before
    fun setUp() {
        server = TestBackend.start()
        // Each test builds its repository the same way, on the API interface from APIModule.
        repository = ApiRepository(APIModule().provideApiInterface())
    }

    @Test
    fun loginOtpGivesATokenThatTheAccessCheckAccepts() {
        val login = TestBackend.call { repository.login(phone) }
        assertTrue(login.isSuccessful)
        val otp = server.state.lastOtp(phone)
        assertNotNull(otp)

        val verify = TestBackend.call { repository.verify(otp!!, phone) }
        assertTrue(verify.isSuccessful)
        val token = verify.body()!!.get("token").asString
        assertEquals(phone, verify.body()!!.getAsJsonObject("user").get("phone").asString)

        assertTrue(TestBackend.call { repository.access("Bearer $token") }.isSuccessful)
    }

    @Test
    fun wrongOtpUnknownPhoneAndUnknownTokenAreRefused() {
        assertFalse(TestBackend.call { repository.login("9811111111") }.isSuccessful)

        TestBackend.call { repository.login(phone) }
        // Picks an OTP that surely differs from the stored one: if the stored one is 000000,
        // 111111 is sent instead.
        val wrong = if (server.state.lastOtp(phone) == "000000") "111111" else "000000"
        assertFalse(TestBackend.call { repository.verify(wrong, phone) }.isSuccessful)

        assertEquals(401, TestBackend.call { repository.access("Bearer not-a-token") }.code())
    }
}
