/*
 * Robolectric tests of the subscription screen, which is opened from Home's subscribe card in
 * MainActivity and backed by a stub server started for each test. Each test calls open(), which
 * waits until three plans and two payment methods are listed. The test then clicks rows and the
 * proceed button and advances the main looper with frame(). It checks toasts, the fragment in
 * main_fragment and the stub server's payments table. Payment outcomes are steered through the
 * static gateway hooks on KhaltiCheckOut and ESewaPaymentActivity, which tearDown clears. A row
 * counts as chosen when its text is drawn in colorWhite.
 */
package com.alsanor.nameonline.subscription

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import backend.PaymentRoutes
import backend.StubServer
import com.alsanor.nameonline.MainActivity
import com.alsanor.nameonline.R
import com.alsanor.nameonline.TestBackend
import com.alsanor.nameonline.module.api.APIModule
import com.alsanor.nameonline.module.api.ApiRepository
import com.esewa.android.sdk.payment.ESewaPaymentActivity
import com.google.gson.JsonObject
import com.khalti.checkout.helper.KhaltiCheckOut
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SubscriptionTest {
    private lateinit var server: StubServer
    /**
     * Bearer token from login; the paid Khalti test uses it to read the user's status back through
     * the app's own API client.
     */
    private lateinit var token: String
    /**
     * Set by open(); screen(), payWithEsewa() and chosen() read it, so they only work after open()
     * has run.
     */
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        // Each test gets its own stub server and then a logged-in user whose token is kept.
        server = TestBackend.start()
        token = TestBackend.login()
    }

    @After
    fun tearDown() {
        // The gateways are static and outlive this test instance, so setting them back to null
        // keeps one test's stub from being seen by the next.
        KhaltiCheckOut.gateway = null
        ESewaPaymentActivity.gateway = null
    }

    @Test
    fun showsFeaturesPlansAndOneChosenPaymentMethod() {
        val s = open()
        assertEquals(4, rows(s, R.id.recycler_features).size)
        val first = rows(s, R.id.recycler_plan)[0]
        assertEquals(listOf("1 Month", "Rs. 500", "Rs. 625"), listOf(R.id.title, R.id.price, R.id.old_price).map { first.text(it) })
        // Only the first plan and the first payment method start out with white text, meaning they
        // are preselected.
        assertEquals(listOf(true, false, false), rows(s, R.id.recycler_plan).map { it.chosen(R.id.title) })
        assertEquals(listOf(true, false), rows(s, R.id.recycler_pay).map { it.chosen(R.id.name) })

        // frame() lets the list redraw after the click, before the text colors are read again.
        row(s, R.id.recycler_pay, "KHALTI").performClick()
        frame()
        assertEquals(listOf(false, true), rows(s, R.id.recycler_pay).map { it.chosen(R.id.name) })
    }

    @Test
    fun khaltiAnswersUnpaidAndNothingIsPosted() {
        val s = open()
        row(s, R.id.recycler_pay, "KHALTI").performClick()
        frame()
        // Cleared after choosing the method so that only toasts caused by proceed are counted.
        ShadowToast.reset()
        s.findViewById<View>(R.id.btnProceed).performClick()
        // Twenty rounds of 20 ms of looper time plus 10 ms of real sleep give the checkout time to
        // answer; with no gateway installed, no toast, no screen change and no payment row are
        // expected.
        repeat(20) { frame(); Thread.sleep(10) }

        assertEquals(0, ShadowToast.shownToastCount())
        assertSame(s, screen())
        assertTrue(server.state.table("payments").isEmpty())
    }

    @Test
    fun esewaAnswersCanceled() {
        val s = open()
        // No method is picked, so proceed uses the preselected first method, which payWithEsewa()
        // expects to have started the eSewa activity.
        s.findViewById<View>(R.id.btnProceed).performClick()
        val result = payWithEsewa()

        assertEquals(Activity.RESULT_CANCELED, result)
        assertTrue(ShadowToast.showedToast("Canceled By User"))
        assertSame(s, screen())
        assertTrue(server.state.table("payments").isEmpty())
    }

    @Test
    fun paidKhaltiCheckoutPostsThePaymentAndTheUserBecomesPaid() {
        // Records the amount and mobile number that the checkout was asked to charge.
        var charged: Pair<Long, String>? = null
        KhaltiCheckOut.gateway = KhaltiCheckOut.Gateway { key, product, amount, mobile ->
            charged = amount to mobile
            PaymentRoutes.of(server).settleKhalti(key, product, amount, mobile)
        }
        val s = open()
        row(s, R.id.recycler_plan, "6 Months").performClick()
        row(s, R.id.recycler_pay, "KHALTI").performClick()
        frame()
        s.findViewById<View>(R.id.btnProceed).performClick()
        // Waits until the subscription fragment no longer sits in main_fragment.
        TestBackend.await { frame(); screen() == null }

        // The amount charged for the 6 Months plan, and the logged-in user's number.
        assertEquals(250000L to "9800000001", charged)
        assertTrue(ShadowToast.showedCustomToast("Successfullly Purchased.", R.id.text_title))
        assertEquals(2, server.state.table("payments").single().get("typeId").asInt)
        val repository = ApiRepository(APIModule().provideApiInterface())
        // Reads the user back from the stub with the saved token; the last user module must now be
        // marked paid.
        val check = TestBackend.call { repository.checkIfPaidOrFree("Bearer $token") }.body()!!
        assertEquals(1, check.getAsJsonObject("user").getAsJsonArray("userModules").last().asJsonObject.get("paid").asInt)
        val last = TestBackend.call { repository.getPaymentLast("Bearer $token") }.body()!!
        assertEquals(2, last.getAsJsonObject("payment").get("subscriptionTypeId").asInt)
    }

    @Test
    fun paidEsewaPaymentIsCheckedByItsReference() {
        ESewaPaymentActivity.gateway = ESewaPaymentActivity.Gateway { client, product, amount ->
            PaymentRoutes.of(server).settleEsewa(client, product, amount)
        }
        val s = open()
        s.findViewById<View>(R.id.btnProceed).performClick()

        assertEquals(Activity.RESULT_OK, payWithEsewa())
        TestBackend.await { frame(); screen() == null }
        val row = server.state.table("payments").single()
        // The first plan is preselected and was never changed, so the stored typeId is 1.
        assertEquals(listOf("esewa", "1"), listOf(row.get("gateway").asString, row.get("typeId").asString))
    }

    /** Opens the screen from Home's subscribe card, as the app does, once plans and methods are in. */
    private fun open(): View {
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Polls until Home has drawn its subscribe card.
        TestBackend.await { activity.findViewById<View>(R.id.button_subscription) != null }
        activity.findViewById<View>(R.id.button_subscription).performClick()
        TestBackend.await {
            frame()
            // The safe call makes the condition false while the fragment or its view is missing;
            // the wait ends only with 3 plans and 2 methods shown.
            screen()?.let { rows(it, R.id.recycler_plan).size == 3 && rows(it, R.id.recycler_pay).size == 2 } == true
        }
        return screen()!!
    }

    /** Runs the eSewa payment screen the app started and hands its result back; gives the result code. */
    private fun payWithEsewa(): Int {
        // Takes the activity the app started for a result and checks that it is the eSewa one.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(ESewaPaymentActivity::class.java.name, started.intent.component?.className)
        // Builds that activity from the same intent and only creates it; the result it sets is
        // then read from its shadow.
        val esewa = shadowOf(Robolectric.buildActivity(ESewaPaymentActivity::class.java, started.intent).create().get())
        // Hands the result back to MainActivity as if the eSewa activity had returned, and frame()
        // runs what the app posts in response.
        shadowOf(activity).receiveResult(started.intent, esewa.resultCode, esewa.resultIntent)
        frame()
        return esewa.resultCode
    }

    /**
     * Null when main_fragment holds another fragment or none; tests use this to detect that the
     * screen was left.
     */
    private fun screen(): View? = (activity.supportFragmentManager.findFragmentById(R.id.main_fragment) as? FragmentSubscription)?.view
    /**
     * Moves the main looper 20 ms of virtual time forward and runs the tasks that fall due.
     */
    private fun frame() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
    /**
     * Only the children the RecyclerView has attached are listed, not every adapter position.
     */
    private fun rows(root: View, list: Int) = root.findViewById<RecyclerView>(list).children.toList()
    private fun row(root: View, list: Int, text: String) =
        rows(root, list).first { it.text(if (list == R.id.recycler_pay) R.id.name else R.id.title) == text }
    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    private fun View.chosen(id: Int) = findViewById<TextView>(id).currentTextColor == ContextCompat.getColor(activity, R.color.colorWhite)
}
