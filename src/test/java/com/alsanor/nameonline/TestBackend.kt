package com.alsanor.nameonline

import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import backend.StubServer
import com.alsanor.nameonline.module.api.APIModule
import com.alsanor.nameonline.module.preference.SharedPreference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf

/** The backend stand-in, in-process on a free loopback port, and what tests need around it. */
object TestBackend {
    private var server: StubServer? = null

    /** Starts the stand-in afresh and points the app's base URL at it. */
    fun start(): StubServer {
        server?.stop()
        val s = StubServer.start(0)
        server = s
        System.setProperty(APIModule.BASE_URL_PROPERTY, s.baseUrl())
        return s
    }

    /** Stops the stand-in, so that the app's next request fails as with no network. */
    fun stop() {
        server?.stop()
        server = null
    }

    /** Logs the phone's user in at the stand-in and saves the session as the app does. */
    fun login(phone: String = "9800000001"): String {
        val s = server ?: start()
        val token = synchronized(s.state) { s.state.verify(phone, s.state.newOtp(phone)) }
        val user = s.state.usersByPhone[phone]!!
        val preference = SharedPreference(ApplicationProvider.getApplicationContext())
        preference.token = token
        preference.saveUserInfo(user.email, user.phone, user.name, user.id, user.imageId)
        preference.setOnBoardingShown(true)
        return token
    }

    /** Idles the main looper (where Retrofit and LiveData deliver) until the condition holds. */
    fun await(timeoutMs: Long = 5000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            if (System.currentTimeMillis() > end) fail("condition not met in $timeoutMs ms")
            Thread.sleep(10)
        }
    }

    /** Runs a suspending call off the main thread, as the app's view models do, and returns its result. */
    @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
    fun <T> call(block: suspend () -> T): T {
        val result = GlobalScope.async(Dispatchers.IO) { block() }
        await { result.isCompleted }
        @OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
        return result.getCompleted()
    }
}
