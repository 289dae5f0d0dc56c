/*
 * Drives the app's launch paths under Robolectric against an in-process stub server that setUp
 * restarts before each test. It covers splash to login, onboarding versus the log-in form, a saved
 * session going straight to the main screen, the bottom-navigation tabs, push token upload and
 * push display, session expiry and the update check. Each test builds activities with Robolectric
 * and idles the main looper so queued work and network callbacks run. It then reads which
 * activities were started from their shadows. Tests that call TestBackend.login start with a
 * session saved in SharedPreference; the others start logged out.
 */
package com.alsanor.nameonline

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.alsanor.nameonline.courses.FragmentCourses
import com.alsanor.nameonline.daily_test.FragmentDailyTest
import com.alsanor.nameonline.discussion.FragmentDiscussion
import com.alsanor.nameonline.home.FragmentHome
import com.alsanor.nameonline.login.FragmentLogin
import com.alsanor.nameonline.module.preference.SharedPreference
import com.alsanor.nameonline.notification.MyFirebaseNotificationService
import com.alsanor.nameonline.onboarding.FragmentOnBoarding
import com.alsanor.nameonline.profile.FragmentProfileNew
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        TestBackend.start()
    }

    private fun startedActivity(): Intent? = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity

    @Test
    fun launchShowsTheLogoThenOnboardingOnFirstRunAndLoginAfter() {
        val splash = Robolectric.buildActivity(SplashScreen::class.java).setup().get()
        assertNotNull(splash.findViewById(R.id.AlsanorLogo))
        // Polls for up to 4 seconds. nextStartedActivity consumes each intent it returns, so every
        // started activity is checked once until LoginActivity turns up, and the test fails if it
        // never does.
        TestBackend.await(4000) { shadowOf(splash).nextStartedActivity?.component?.className == LoginActivity::class.java.name }

        // With no onboarding flag saved yet, the login container shows onboarding first.
        val first = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        assertTrue(first.supportFragmentManager.findFragmentById(R.id.login_fragment) is FragmentOnBoarding)

        // Once the flag is set, a fresh LoginActivity shows the log-in form instead.
        SharedPreference(context).setOnBoardingShown(true)
        val later = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        assertTrue(later.supportFragmentManager.findFragmentById(R.id.login_fragment) is FragmentLogin)
    }

    @Test
    fun aSavedTokenGoesStraightToTheMainScreenWithHome() {
        // A saved token makes LoginActivity hand off to MainActivity and finish itself.
        TestBackend.login()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        assertEquals(MainActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
        assertTrue(login.isFinishing)

        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Idling lets the pending fragment transaction commit before the container is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(main.supportFragmentManager.findFragmentById(R.id.main_fragment) is FragmentHome)
    }

    @Test
    fun eachBottomNavigationTabOpensItsScreen() {
        TestBackend.login()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val nav = main.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottomNavigationView)
        // Home goes last, after the other tabs, so its check covers switching back rather than the
        // screen shown at launch.
        val tabs = listOf(
            R.id.nav_discussion to FragmentDiscussion::class.java,
            R.id.nav_courses to FragmentCourses::class.java,
            R.id.nav_test to FragmentDailyTest::class.java,
            R.id.nav_profile to FragmentProfileNew::class.java,
            R.id.nav_home to FragmentHome::class.java
        )
        for ((id, screen) in tabs) {
            nav.selectedItemId = id
            // Tab switches commit their fragments on the main looper, so the looper is idled
            // before each check.
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(screen.isInstance(main.supportFragmentManager.findFragmentById(R.id.main_fragment)))
        }
    }

    @Test
    fun thePushTokenReachesTheBackend() {
        // Restarts the server to get a handle on its state. TestBackend.start stops the one setUp
        // began, so the app and this test share one instance.
        val server = TestBackend.start()
        TestBackend.login()
        Robolectric.buildActivity(MainActivity::class.java).setup()
        // Passes once the app has sent a push token for the logged-in phone's user, within the
        // default 5 seconds.
        TestBackend.await { server.state.usersByPhone["9800000001"]!!.fcmToken != null }
    }

    @Test
    fun aPushMessageBecomesANotification() {
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val service = Robolectric.buildService(MyFirebaseNotificationService::class.java).create().get()
        // Builds a data message with title and body keys and hands it straight to the service, as
        // a delivered push would arrive.
        service.onMessageReceived(RemoteMessage(Bundle().apply {
            putString("title", "New test")
            putString("body", "Today's daily test is open.")
        }))
        val manager = context.getSystemService(NotificationManager::class.java)
        // single() also fails unless exactly one notification was posted.
        val notification = shadowOf(manager).allNotifications.single()
        assertEquals("NameOnline", notification.channelId)
        assertEquals("New test", notification.extras.getString("android.title"))
    }

    @Test
    fun anExpiredSessionLogsOutAndOpensLoginOnce() {
        TestBackend.login()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The token is replaced after launch, so whatever the app loaded at start still used the
        // valid session.
        SharedPreference(context).token = "expired-session" // a token the backend no longer accepts
        val nav = main.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.bottomNavigationView)
        nav.selectedItemId = R.id.nav_discussion
        // The discussion tab's request is the first to carry the rejected token.
        TestBackend.await { ShadowToast.showedToast("Session Expired.Please login again.") }
        // A second screen makes another request with the same token, so two expiry responses can
        // arrive.
        nav.selectedItemId = R.id.nav_profile
        // Gives the off-main-thread response time to arrive before the looper is idled to deliver
        // it.
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()

        // generateSequence stops at the first null, so this drains every activity the main screen
        // started.
        val opened = generateSequence { shadowOf(main).nextStartedActivity }.toList()
        // Exactly one LoginActivity must appear among them, however many requests were rejected.
        assertEquals(listOf(LoginActivity::class.java.name), opened.map { it.component!!.className }.filter { it == LoginActivity::class.java.name })
        assertFalse(SharedPreference(context).isLoggedIn)
    }

    @Test
    fun theUpdateCheckEndsQuietly() {
        TestBackend.login()
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(main.isFinishing)
        // The update check must neither close the main screen nor start an activity for a result.
        assertNull(shadowOf(main).nextStartedActivityForResult)
    }
}
