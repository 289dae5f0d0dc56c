/*
 * Covers the screens LoginActivity hosts in its login container: onboarding, the log-in form,
 * sign-up and OTP verification, against a stub server restarted in setUp. launch sets the
 * onboarding flag before building the activity and keeps its controller, so tests can recreate it
 * as a rotation would. Helpers wait for a fragment type with a view, bind its view binding, and
 * click only after idling past the buttons' debounce time. Checks read field errors, toasts, the
 * verification fragment's fields, the server's stored users and OTPs, and SharedPreference.
 */
package com.alsanor.nameonline.account

import android.os.Looper
import android.view.View
import android.view.View.MeasureSpec
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import backend.StubServer
import com.alsanor.nameonline.LoginActivity
import com.alsanor.nameonline.MainActivity
import com.alsanor.nameonline.R
import com.alsanor.nameonline.TestBackend
import com.alsanor.nameonline.databinding.FragmentLoginBinding
import com.alsanor.nameonline.databinding.FragmentOnBoardingBinding
import com.alsanor.nameonline.databinding.FragmentSignUpBinding
import com.alsanor.nameonline.databinding.FragmentVerificationBinding
import com.alsanor.nameonline.login.FragmentLogin
import com.alsanor.nameonline.module.preference.SharedPreference
import com.alsanor.nameonline.onboarding.FragmentOnBoarding
import com.alsanor.nameonline.signup.FragmentSignUp
import com.alsanor.nameonline.verification.FragmentVerification
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Onboarding, log-in, sign-up and OTP verification, as LoginActivity hosts them. */
@RunWith(RobolectricTestRunner::class)
class LoginScreensTest {
    /**
     * The phone of a user already registered on the server, used by the log-in and OTP tests.
     */
    private val phone = "9800000001"
    private lateinit var server: StubServer
    private lateinit var preference: SharedPreference
    private lateinit var activity: LoginActivity
    /**
     * Kept so that a test can recreate the same activity.
     */
    private lateinit var controller: ActivityController<LoginActivity>

    @Before
    fun setUp() {
        server = TestBackend.start()
        preference = SharedPreference(ApplicationProvider.getApplicationContext())
    }

    /**
     * The flag decides which fragment the activity shows first: false brings onboarding, true the
     * log-in form.
     */
    private fun launch(onBoardingShown: Boolean = true) {
        preference.setOnBoardingShown(onBoardingShown)
        controller = Robolectric.buildActivity(LoginActivity::class.java).setup()
        activity = controller.get()
    }

    private fun shown(): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.login_fragment)

    /**
     * Reified so the type check can run at runtime. It waits until the container shows a T whose
     * view exists, then casts it.
     */
    private inline fun <reified T : Fragment> await(): T {
        TestBackend.await { shown() is T && shown()!!.view != null }
        return shown() as T
    }

    /** Clicks after the debounce time of the app's buttons has passed. */
    private fun click(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        view.performClick()
    }

    private fun loginView() = FragmentLoginBinding.bind(await<FragmentLogin>().requireView())

    /** Takes the step while the stand-in holds back its answer, and rotates before it comes. */
    private fun rotateWhileAnswerWaits(step: () -> Unit) {
        // The step runs while this thread holds the monitor of server.state. The activity is
        // recreated before that lock is let go.
        synchronized(server.state) {
            step()
            // Idling runs whatever the click posted to the main looper before the activity is torn
            // down.
            shadowOf(Looper.getMainLooper()).idle()
            activity = controller.recreate().get()
        }
    }

    /** Opens sign-up from the login screen and fills it in for a new user. */
    private fun filledSignUp(): FragmentSignUpBinding {
        launch()
        click(loginView().btnSignUp)
        val form = FragmentSignUpBinding.bind(await<FragmentSignUp>().requireView())
        form.textMail.editText!!.setText("gita@example.com")
        // A phone with no account yet, so sign-up can create one.
        form.textPhone.editText!!.setText("9800000009")
        return form
    }

    private fun openVerification(): FragmentVerificationBinding {
        launch()
        val login = loginView()
        login.textPhone.editText!!.setText(phone)
        click(login.btnLogin)
        return FragmentVerificationBinding.bind(await<FragmentVerification>().requireView())
    }

    @Test
    fun onboardingPagesThroughAndDoneOpensLogin() {
        launch(onBoardingShown = false)
        val board = FragmentOnBoardingBinding.bind(await<FragmentOnBoarding>().requireView())
        // ViewPager2 keeps its pages in an inner RecyclerView, its first child. Measuring and
        // laying that out creates the first page's view holder.
        val pages = board.viewPager.getChildAt(0) as RecyclerView
        pages.measure(MeasureSpec.makeMeasureSpec(1080, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(1920, MeasureSpec.EXACTLY))
        pages.layout(0, 0, 1080, 1920)
        val first = pages.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(activity.getString(R.string.ob_text1), first.findViewById<TextView>(R.id.title).text.toString())
        assertEquals(activity.getString(R.string.ob_text2), first.findViewById<TextView>(R.id.description).text.toString())

        // Two Next taps move from page 0 to page 2, the last. There Done replaces Next, and Skip
        // is hidden but keeps its space.
        click(board.btnNext)
        click(board.btnNext)
        assertEquals(2, board.viewPager.currentItem)
        assertEquals(View.VISIBLE, board.btnDone.visibility)
        assertEquals(View.GONE, board.btnNext.visibility)
        assertEquals(View.INVISIBLE, board.btnSkip.visibility)

        click(board.btnDone)
        await<FragmentLogin>()
        // Done also records that onboarding has been seen.
        assertTrue(preference.isOnBoardingShown())
    }

    @Test
    fun registeredPhoneGetsAnOtpAndOpensVerification() {
        val code = openVerification()
        val verification = shown() as FragmentVerification
        // The verification fragment carries the phone and the server's message.
        assertEquals(phone, verification.phone)
        assertEquals("Otp sent successfully", verification.message)
        assertTrue(server.state.lastOtp(phone) != null)
        // The resend countdown starts as soon as verification opens.
        assertEquals(View.VISIBLE, code.tvTime.visibility)
    }

    @Test
    fun loginChecksThePhoneAndShowsTheServersRefusal() {
        launch()
        // Recreating before any input checks that the form survives a configuration change.
        activity = controller.recreate().get() // as after a rotation
        shadowOf(Looper.getMainLooper()).idle()
        // Only one fragment exists afterwards, so the recreation added no second copy.
        assertEquals(1, activity.supportFragmentManager.fragments.size)
        val login = loginView()
        // Empty, nine-digit and unknown ten-digit phones give three different refusals; only the
        // last one reaches the server.
        click(login.btnLogin)
        assertEquals("Phone Number can't be empty", login.textPhone.error)
        login.textPhone.editText!!.setText("980000000")
        click(login.btnLogin)
        assertEquals("Phone Number must have 10 digits.", login.textPhone.error)

        login.textPhone.editText!!.setText("9811111111")
        click(login.btnLogin)
        TestBackend.await { ShadowToast.getTextOfLatestToast() != null }
        // The server's own message is shown as a toast, and the log-in form stays.
        assertEquals("User with this phone number does not exist. Please sign up.", ShadowToast.getTextOfLatestToast())
        assertTrue(shown() is FragmentLogin)
    }

    @Test
    fun signUpRegistersTheUserAndOpensVerification() {
        val form = filledSignUp()
        click(form.btnSignUp)
        assertEquals("9800000009", await<FragmentVerification>().phone)
        // The new user is stored on the server with the typed email, and an OTP was issued for the
        // new phone.
        assertEquals("gita@example.com", server.state.usersByPhone["9800000009"]!!.email)
        assertTrue(server.state.lastOtp("9800000009") != null)
    }

    @Test
    fun loginAnsweredAfterARotationOpensVerificationForTheTypedPhone() {
        launch()
        val login = loginView()
        login.textPhone.editText!!.setText(phone)
        // The answer arrives after the rotation, yet verification still opens for the phone that
        // was typed.
        rotateWhileAnswerWaits { click(login.btnLogin) }
        assertEquals(phone, await<FragmentVerification>().phone)
    }

    @Test
    fun signUpAnsweredAfterARotationOpensVerificationForTheTypedPhone() {
        val form = filledSignUp()
        rotateWhileAnswerWaits { click(form.btnSignUp) }
        assertEquals("9800000009", await<FragmentVerification>().phone)
    }

    @Test
    fun signUpChecksTheEmailAndShowsTheServersMessageForATakenPhone() {
        launch()
        click(loginView().btnSignUp)
        val form = FragmentSignUpBinding.bind(await<FragmentSignUp>().requireView())
        form.textPhone.editText!!.setText(phone)
        // A taken phone with an empty email is caught locally, before any request goes out.
        click(form.btnSignUp)
        assertEquals("Email can't be empty", form.textMail.error)

        form.textMail.editText!!.setText("other@example.com")
        click(form.btnSignUp)
        TestBackend.await { ShadowToast.getTextOfLatestToast() != null }
        // Once an email is given, the request goes out and the server refuses the phone as already
        // registered.
        assertEquals("This phone number is already registered.", ShadowToast.getTextOfLatestToast())
        assertTrue(shown() is FragmentSignUp)
    }

    @Test
    fun rightOtpSavesTheSessionAndOpensTheMainScreen() {
        val code = openVerification()
        // Types the OTP the server last issued for this phone.
        code.firstPinView.setText(server.state.lastOtp(phone))
        click(code.btnSubmit)
        // peek leaves the intent in place, so the next line can still consume it.
        TestBackend.await { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The session and the seeded user's profile, with user id 1, are saved.
        assertTrue(preference.token.isNotEmpty())
        assertEquals("Sita Sharma", preference.name)
        assertEquals("sita@example.com", preference.email)
        assertEquals(phone, preference.phone)
        assertEquals(1, preference.userId)
    }

    @Test
    fun wrongOtpShowsAnErrorAndResendAfterTheCountdownAsksForANewOne() {
        val code = openVerification()
        val first = server.state.lastOtp(phone)
        // Picks a code that differs from the issued one: 000000, or 111111 when 000000 is the
        // issued code.
        code.firstPinView.setText(if (first == "000000") "111111" else "000000")
        click(code.btnSubmit)
        TestBackend.await { ShadowToast.getTextOfLatestToast() != null }
        assertTrue(preference.token.isEmpty())
        // A wrong code saves no token and starts no activity.
        assertNull(shadowOf(activity).peekNextStartedActivity())

        assertEquals(View.GONE, code.tvResend.visibility)
        // Advancing the main looper's clock by 61 seconds runs out the countdown, which swaps the
        // timer for the resend link.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertEquals(View.VISIBLE, code.tvResend.visibility)
        assertEquals(View.GONE, code.tvTime.visibility)
        click(code.tvResend)
        // Resending makes the server issue a new code, and the countdown shows again.
        TestBackend.await { server.state.lastOtp(phone) != first }
        assertNotEquals(first, server.state.lastOtp(phone))
        assertEquals(View.VISIBLE, code.tvTime.visibility)
    }
}
