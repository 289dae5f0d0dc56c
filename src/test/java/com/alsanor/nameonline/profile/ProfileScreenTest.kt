/*
 * Drives the Profile tab and its settings pages against the stub server. It covers the statistics
 * dashboard and plan, the settings lists and theme, account editing with a picked picture, FAQ,
 * feedback, outside links and log out. Each test starts the backend and logs in first. Helpers
 * then build MainActivity through an ActivityController, select the Profile tab and click through
 * to the page wanted, waiting on TestBackend.await for each fragment and its view. Rows are seeded
 * for the logged-in user with add(). Results are read back from the server's state, ProfileRoutes
 * and SharedPreference.
 */
package com.alsanor.nameonline.profile

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import backend.ProfileRoutes
import backend.StubServer
import com.alsanor.nameonline.LoginActivity
import com.alsanor.nameonline.MainActivity
import com.alsanor.nameonline.R
import com.alsanor.nameonline.TestBackend
import com.alsanor.nameonline.databinding.FragmentEditAccountBinding
import com.alsanor.nameonline.databinding.FragmentNotificationBinding
import com.alsanor.nameonline.databinding.FragmentProfileBinding
import com.alsanor.nameonline.databinding.FragmentProfileNewBinding
import com.alsanor.nameonline.databinding.FragmentSendFeedbackBinding
import com.alsanor.nameonline.module.api.Status
import com.alsanor.nameonline.module.preference.SharedPreference
import com.alsanor.nameonline.notification.FragmentNotification
import com.alsanor.nameonline.notification.viewmodel.NotificationViewModel
import com.alsanor.nameonline.profile.account.FragmentEditAccount
import com.alsanor.nameonline.profile.faq.FragmentFAQ
import com.alsanor.nameonline.profile.feedback.FragmentSendFeedback
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.gson.JsonObject
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.lang.ref.WeakReference
import java.time.Duration
import java.time.OffsetDateTime
import java.time.ZoneOffset
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class ProfileScreenTest {
    private lateinit var server: StubServer
    /**
     * Replaced on each profileTab() call, so it refers to the activity built last. The theme test
     * also reads the recreated activity from it.
     */
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var activity: MainActivity
    private val app: Application = ApplicationProvider.getApplicationContext()
    /**
     * A getter, so each read builds a new SharedPreference over the application context.
     */
    private val preference get() = SharedPreference(app)
    /**
     * The logged-in user's record on the server, looked up by phone on each read, so changes made
     * by requests show up.
     */
    private val user get() = server.state.usersByPhone["9800000001"]!!

    @Before
    fun setUp() {
        server = TestBackend.start()
        TestBackend.login()
    }

    @Test
    fun dashboardShowsTheUserAndTheStatisticsOfTheChosenSubject() {
        // Subject 1 gets one right and one wrong answer. Subject 2 gets two right answers and two
        // bookmarks, one of them titled like a report. Over all subjects that is four attempted,
        // three right and one wrong. The revision count of 1 matches only the untitled bookmark.
        add("testAttempts", "testId" to 1, "subjectId" to 1)
        add("practiceAttempts", "questionId" to 1, "subjectId" to 1, "correct" to true)
        add("practiceAttempts", "questionId" to 2, "subjectId" to 1, "correct" to false)
        add("practiceAttempts", "questionId" to 3, "subjectId" to 2, "correct" to true)
        add("practiceAttempts", "questionId" to 4, "subjectId" to 2, "correct" to true)
        add("bookmarks", "questionId" to 3, "subjectId" to 2)
        add("bookmarks", "questionId" to 4, "subjectId" to 2, "title" to "Wrong answer", "description" to "B is right")
        val p = profileTab()

        assertEquals(listOf("Sita Sharma", "sita@example.com", "SS"), listOf(p.name, p.email, p.placeholder).map { it.text.toString() })
        TestBackend.await { p.tvTotalTest.text == "of 5" && p.tvQuestionAttempt.text == "4" }
        assertEquals(listOf("2", "2"), listOf(p.tvTestAttempted, p.tvTestAttempted2).map { it.text.toString() })
        // The arc shows the same 2 as the tests-attempted fields.
        assertEquals(2, p.seekArc.progress)
        assertEquals(listOf("3", "1", "1"), questions(p))
        // The plan group stays hidden for this user, who is not marked paid.
        assertEquals(View.GONE, p.groupPlan.visibility)

        // Picking the Physiology chip narrows the counts to subject 2: two attempted, both right,
        // and one for revision.
        chip(p, "Physiology").performClick()
        TestBackend.await { p.tvQuestionAttempt.text == "2" }
        assertEquals(listOf("2", "0", "1"), questions(p))
        chip(p, "All").performClick()
        TestBackend.await { p.tvQuestionAttempt.text == "4" }
    }

    @Test
    fun paidUserSeesTheCurrentPlan() {
        val now = OffsetDateTime.now(ZoneOffset.UTC)
        // Bought 60 days ago and running 181 days, the plan is 60 / 181 = 33.15 % used. So the bar
        // reads 33 and the percent text starts with 33.1. The 121 days left are expected to read
        // as 4 months.
        add("payments", "typeId" to 2, "name" to "6 Months", "price" to 2500, "days" to 181, "period" to 6, "moduleId" to "mbbs",
            "purchasedAt" to now.minusDays(60).toString(), "expiresAt" to now.plusDays(121).toString())
        // Marks the user paid, unlike the dashboard test, where the plan group stays hidden.
        preference.setIsPaidUser(true)
        val p = profileTab()

        // The plan shows the payment's moduleId as its name.
        TestBackend.await { p.tvPlan.text == "mbbs" }
        assertEquals(View.VISIBLE, p.groupPlan.visibility)
        assertEquals(33, p.progressLinear.progress)
        assertTrue(p.tvPercent.text.startsWith("33.1"))
        assertEquals(listOf("6 Months", "4 Months Remaining"), listOf(p.tvSubscriptionPeriod, p.tvRemaining).map { it.text.toString() })
        // Only the year of the expiry date is checked, so the date's format does not matter.
        assertTrue(p.tvExpiresOn.text.contains(now.plusDays(121).year.toString()))
    }

    @Test
    fun settingsListTheirItemsAndTheAppVersionAndOpenNotifications() {
        val s = settings()
        assertEquals(listOf(R.string.pp_text2, R.string.pp_text13, R.string.pp_text3).map(app::getString), rows(s.recyclerView1).map { text(it, R.id.title) })
        // The six titles of the second list are the strings pp_text5 to pp_text10, found by name
        // through reflection on R.string.
        assertEquals((5..10).map { app.getString(R.string::class.java.getField("pp_text$it").getInt(null)) },
            rows(s.recyclerView2).map { text(it, R.id.title) })
        assertEquals("App Version: v9.13.1", s.appVersion.text.toString())
        // The theme row opens a sheet titled Select Theme, which is dismissed at once here.
        open(s.recyclerView1, R.string.pp_text13)
        assertEquals("Select Theme", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.title).text.toString())
        ShadowDialog.getLatestDialog().dismiss()

        open(s.recyclerView1, R.string.pp_text3)
        TestBackend.await { shown() is FragmentNotification && shown()!!.view != null }
        val notification = shown()!!
        assertEquals("Notification", activity.findViewById<TextView>(R.id.appbarText).text.toString())
        // The notification list holds three rows. The view model's LiveData is then awaited, so
        // its request has finished before going back.
        assertEquals(3, rows(FragmentNotificationBinding.bind(notification.requireView()).recyclerView).size)
        val answer = ViewModelProvider(notification)[NotificationViewModel::class.java].getNotificationAPI()
        TestBackend.await { answer.value?.status == Status.SUCCESS }
        activity.findViewById<View>(R.id.btnBack).performClick()
        TestBackend.await { shown() is FragmentProfile && shown()!!.view != null }
        // Back leads to the settings page, with its three rows again.
        assertEquals(3, rows(FragmentProfileBinding.bind(shown()!!.requireView()).recyclerView1).size)

        FragmentProfileBinding.bind(shown()!!.requireView()).btnBack.performClick()
        TestBackend.await { shown() is FragmentProfileNew && shown()!!.view != null }

        // Dark: night mode, and the texts on the layouts' light backgrounds keep their dark colours
        FragmentProfileNewBinding.bind(shown()!!.requireView()).llProfile.performClick()
        TestBackend.await { shown() is FragmentProfile && shown()!!.view != null }
        // Taken in light mode: each colour must be dark, luminance under 0.2, to read on the light
        // backgrounds.
        val lightColours = themeAndLabelColours()
        assertTrue(lightColours.all { Color.luminance(it) < 0.2f })
        // Must run before the theme is picked. Otherwise the night-mode change would also recreate
        // activities left over from earlier tests.
        forgetEarlierTestsActivities()
        // The last choice is Dark. Picking it recreates the activity, and the controller then
        // hands out the new instance.
        themeChoices().last().performClick()
        TestBackend.await { controller.get() !== activity }
        activity = controller.get()
        assertTrue(preference.isThemeDark)
        assertTrue(night())
        TestBackend.await { shown() is FragmentProfile && shown()!!.view != null }
        // The same colours in night mode show that these texts do not follow the theme.
        assertEquals(lightColours, themeAndLabelColours())

        // a new start with Dark stored opens in night mode, Dark picked in the sheet
        controller.pause().stop().destroy()
        // Resets the process-wide night mode to light. Then only the stored preference can bring
        // Dark back when app.onCreate() runs the app's start-up again.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        app.onCreate()
        // settings() builds a new activity through a new controller.
        settings()
        assertTrue(night())
        // The radio button of the last choice is checked, so the sheet shows the stored theme.
        assertTrue(find(themeChoices().last(), RadioButton::class.java)!!.isChecked)
        controller.pause().stop().destroy() // else the next test's start, in light, would recreate it
    }

    @Test
    fun editedNameIsSavedAndTheReturnedUserKept() {
        val e = editAccount()
        assertEquals(listOf("Sita Sharma", "9800000001", "sita@example.com"),
            listOf(e.textName, e.textPhone, e.textEmail).map { it.editText!!.text.toString() })
        // The surrounding spaces must be trimmed, both on the server's user and in the preference.
        e.textName.editText!!.setText("  Sita Rai ")
        e.btnSave.performClick()

        successDialog("Profile Updated Successfully.")
        assertEquals("Sita Rai", user.name)
        assertEquals("Sita Rai", preference.name)
    }

    @Test
    fun savingWithNothingChangedSaysUpToDate() {
        val e = editAccount()
        e.btnSave.performClick()
        frame()
        assertEquals("Your Profile is Up-to-date.", ShadowToast.getTextOfLatestToast())
        // An unchanged profile makes no picture upload.
        assertTrue(ProfileRoutes.of(server).images.isEmpty())
    }

    @Test
    fun pickedPictureIsUploadedAndItsIdSaved() {
        val e = pickPicture()
        // The placeholder hides once a picture is picked.
        assertEquals(View.GONE, e.placeholder.visibility)
        e.btnSave.performClick()

        successDialog("Profile Updated Successfully.")
        val stored = ProfileRoutes.of(server).images
        // The single stored image's key is the id kept on the server user and in the preference.
        assertEquals(listOf(user.imageId), stored.keys.toList())
        assertEquals(user.imageId, preference.imageLink)
    }

    @Test
    fun aSaveWhoseNameIsRefusedIsNotReportedAsDoneAndTheNextSaveEnds() {
        // The upload answers 300 ms late with a known id, so the save is still running while it is
        // checked.
        answerLate("mbbs/profile/upload/") { StubServer.msg("Profile picture uploaded.").apply { addProperty("imageId", "profile/1_9.jpg") } }
        val e = pickPicture()
        e.textName.editText!!.setText("") // the stand-in requires a name
        e.btnSave.performClick()
        // The picture part still completes and its id is stored, yet the refused name keeps the
        // success dialog from showing.
        TestBackend.await { preference.imageLink == "profile/1_9.jpg" }
        assertFalse(successShown("Profile Updated Successfully."))

        e.textName.editText!!.setText("Sita Sharma") // the picture alone
        e.btnSave.performClick()
        successDialog("Profile Updated Successfully.")
        // Once the save ends, no fragment tagged load is left.
        TestBackend.await { activity.supportFragmentManager.findFragmentByTag("load") == null }
    }

    @Test
    fun aFailedOrUnsentPictureIsNotReportedAsSaved() {
        // Every upload fails with 500, while the profile route answers late and applies the name.
        server.post("mbbs/profile/upload/") { throw StubServer.HttpError(500, "Upload failed") }
        answerLate("mbbs/profile/") { r -> StubServer.msg("Profile updated successfully.").apply { r.user.name = r.required("name"); add("user", r.user.toJson()) } }
        val e = pickPicture()
        e.textName.editText!!.setText("Sita Rai")
        e.btnSave.performClick()
        // The name is saved, but the failed picture means no success dialog.
        TestBackend.await { preference.name == "Sita Rai" }
        assertFalse(successShown("Profile Updated Successfully."))

        TestBackend.stop() // the picture alone, with no network
        // Saved again with the name unchanged, only the picture is left to send. With no server,
        // the save must still end.
        e.btnSave.performClick()
        TestBackend.await { activity.supportFragmentManager.findFragmentByTag("load") == null }
    }

    @Test
    fun faqAnswersOpenAndClose() {
        open(settings().recyclerView2, R.string.pp_text5)
        TestBackend.await { shown() is FragmentFAQ && shown()!!.view != null }
        val faqs = rows(shown()!!.requireView().findViewById(R.id.recyclerView))
        // There are six FAQ rows, all closed at first, and the last one's answer is the string
        // six.
        assertEquals(6, faqs.size)
        assertEquals(app.getString(R.string.six), text(faqs[5], R.id.answer))
        assertTrue(faqs.all { it.findViewById<View>(R.id.answer).visibility == View.GONE })

        // A click on a row opens its answer, and its minus button closes it again.
        faqs[2].performClick()
        assertEquals(View.VISIBLE, faqs[2].findViewById<View>(R.id.answer).visibility)
        faqs[2].findViewById<View>(R.id.btnMinus).performClick()
        assertEquals(View.GONE, faqs[2].findViewById<View>(R.id.answer).visibility)
    }

    @Test
    fun feedbackIsSentAndThanked() {
        val f = feedback()
        f.textDescription.editText!!.setText(" Great questions ")
        f.btnSubmit.performClick()

        TestBackend.await { ShadowDialog.getLatestDialog()?.isShowing == true }
        val sent = ProfileRoutes.of(server).feedback.single()
        // The description is sent trimmed, with a rating of 5 though none was chosen here.
        assertEquals(listOf("Great questions", "5"), listOf(sent.get("description").asString, sent.get("rating").asString))
        // Cancelling the thank-you dialog returns to the settings page.
        ShadowDialog.getLatestDialog().cancel()
        TestBackend.await { shown() is FragmentProfile }
    }

    @Test
    fun feedbackWithNoBackendEndsInAnErrorAndShowsTheButtonAgain() {
        val f = feedback()
        // The backend is stopped after the page is open, so only the submit meets no network. On
        // the error, the button shows again and the loader is hidden.
        TestBackend.stop()
        f.textDescription.editText!!.setText("Great questions")
        f.btnSubmit.performClick()
        TestBackend.await { f.btnSubmit.visibility == View.VISIBLE }
        assertEquals(View.GONE, f.btnLoading.visibility)
    }

    @Test
    fun emptyFeedbackIsNotSent() {
        val f = feedback()
        // Blank text counts as empty: the field is flagged, and nothing reaches the server.
        f.textDescription.editText!!.setText("   ")
        f.btnSubmit.performClick()
        frame()

        assertEquals("Feedback can't be empty", f.textDescription.error.toString())
        assertTrue(ProfileRoutes.of(server).feedback.isEmpty())
    }

    @Test
    fun termsPrivacyRateAndShareStartTheirIntents() {
        val s = settings()
        open(s.recyclerView2, R.string.pp_text6)
        assertEquals("https://vendor.example/terms/", started().dataString)
        open(s.recyclerView2, R.string.pp_text7)
        assertEquals("https://vendor.example/privacy/", started().dataString)
        open(s.recyclerView2, R.string.pp_text10)
        // Share starts a chooser. The intent it wraps is ACTION_SEND, with the app's store link in
        // its text.
        val share = started().getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(listOf(Intent.ACTION_SEND, "Check out this app\n\nhttps://play.google.com/store/apps/details?id=com.alsanor.nameonline"),
            listOf(share.action, share.getStringExtra(Intent.EXTRA_TEXT)))

        // no Play Store to review in: the flow falls back to the store listing
        shadowOf(app).declareActionUnbindable("com.google.android.finsky.BIND_IN_APP_REVIEW_SERVICE")
        // With the review service unbindable, rating falls back to a market: link for this
        // package. The fallback is awaited because it arrives asynchronously.
        open(s.recyclerView2, R.string.pp_text9)
        var rate: Intent? = null
        TestBackend.await { rate = startedOrNull(); rate != null }
        assertEquals("market://details?id=${app.packageName}", rate!!.dataString)
    }

    @Test
    fun logOutClearsTheUserAndOpensLogin() {
        settings().layoutLogout.performClick()
        val login = started()
        assertEquals(LoginActivity::class.java.name, login.component?.className)
        // Only the two flags are compared, masked out of all the flags the intent carries.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, login.flags and (Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        // Log out leaves the token and name empty in the preferences.
        assertEquals(listOf("", ""), listOf(preference.token, preference.name))
    }

    private fun add(table: String, vararg fields: Pair<String, Any>) {
        val row = JsonObject()
        // Every seeded row belongs to the logged-in user.
        row.addProperty("userId", user.id)
        // Numbers and booleans keep their JSON types. Anything else, such as the plan dates, is
        // stored as its string form.
        for ((k, v) in fields) when (v) {
            is Number -> row.addProperty(k, v)
            is Boolean -> row.addProperty(k, v)
            else -> row.addProperty(k, v.toString())
        }
        server.state.table(table).add(row)
    }

    private fun shown(): Fragment? = activity.supportFragmentManager.findFragmentById(R.id.main_fragment)
    /**
     * Runs 20 ms of the main looper, for queued work and a layout pass.
     */
    private fun frame() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    /**
     * A depth-first search. It returns the view itself when it already has the type, else the
     * first match among its descendants, or null.
     */
    private fun <T : View> find(view: View, type: Class<T>): T? {
        if (type.isInstance(view)) return type.cast(view)
        if (view is ViewGroup) for (child in view.children) find(child, type)?.let { return it }
        return null
    }

    /** Starts the app and opens its Profile tab from the bottom navigation. */
    private fun profileTab(): FragmentProfileNewBinding {
        controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        activity = controller.get()
        // Setting the selected item runs the bottom navigation's listener, as a tap would.
        find(activity.window.decorView, BottomNavigationView::class.java)!!.selectedItemId = R.id.nav_profile
        TestBackend.await { shown() is FragmentProfileNew && shown()!!.view != null }
        return FragmentProfileNewBinding.bind(shown()!!.requireView())
    }

    /** Opens the settings page from the Profile tab's header. */
    private fun settings(): FragmentProfileBinding {
        profileTab().llProfile.performClick()
        TestBackend.await { shown() is FragmentProfile && shown()!!.view != null }
        return FragmentProfileBinding.bind(shown()!!.requireView())
    }

    private fun editAccount(): FragmentEditAccountBinding {
        open(settings().recyclerView1, R.string.pp_text2)
        TestBackend.await { shown() is FragmentEditAccount && shown()!!.view != null }
        return FragmentEditAccountBinding.bind(shown()!!.requireView())
    }

    /** Opens the account page and picks a picture from the gallery there. */
    private fun pickPicture(): FragmentEditAccountBinding {
        // The permission is granted first, so the image tap is expected to go straight to the
        // picker.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE)
        val e = editAccount()
        e.layoutImage.performClick()
        frame()
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(listOf(Intent.ACTION_GET_CONTENT, "image/*"), listOf(picker.intent.action, picker.intent.type))
        // The picked content URI serves a small PNG through the shadow content resolver. It then
        // comes back as the picker's RESULT_OK data.
        val picture = Uri.parse("content://com.example.photos/1")
        shadowOf(app.contentResolver).registerInputStream(picture, ByteArrayInputStream(png()))
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(picture))
        frame()
        return e
    }

    /** Has the stand-in answer that route 300 ms late, serving other requests meanwhile. */
    @Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
    private fun answerLate(path: String, answer: (StubServer.Req) -> Any) =
        server.post(path) { r -> (server.state as Object).wait(300); answer(r) }

    private fun feedback(): FragmentSendFeedbackBinding {
        open(settings().recyclerView2, R.string.pp_text8)
        TestBackend.await { shown() is FragmentSendFeedback && shown()!!.view != null }
        return FragmentSendFeedbackBinding.bind(shown()!!.requireView())
    }

    /** The list's rows once it has laid them all out. */
    private fun rows(list: RecyclerView): List<View> {
        // Polls with a frame each time until the adapter has rows and every one of them is
        // attached as a child.
        TestBackend.await { frame(); list.adapter!!.itemCount > 0 && list.childCount == list.adapter!!.itemCount }
        return list.children.toList()
    }

    private fun chip(p: FragmentProfileNewBinding, title: String): View {
        // Waits until a subject chip with that title is laid out.
        TestBackend.await { frame(); p.rvSubject.children.any { text(it, R.id.title) == title } }
        return p.rvSubject.children.first { text(it, R.id.title) == title }
    }

    private fun open(list: RecyclerView, title: Int) {
        // Rows are matched by their title text, resolved from the string resource.
        rows(list).first { text(it, R.id.title) == app.getString(title) }.performClick()
        frame()
    }

    /** Opens the theme sheet from the settings page shown; its choices. */
    private fun themeChoices(): List<View> {
        // Works on whichever settings page is shown, so it also serves after the activity is
        // recreated.
        open(FragmentProfileBinding.bind(shown()!!.requireView()).recyclerView1, R.string.pp_text13)
        return rows(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView))
    }

    /** The theme sheet's choices and an unselected bottom-navigation label, each on a fixed white. */
    private fun themeAndLabelColours(): List<Int> {
        val choices = themeChoices().map { find(it, TextView::class.java)!!.currentTextColor }
        // The sheet is dismissed after reading, so the next step starts without it.
        ShadowDialog.getLatestDialog().dismiss()
        // The Home item's small label is unselected here, since the Profile tab is the selected
        // one.
        return choices + activity.findViewById<View>(R.id.nav_home).findViewById<TextView>(R.id.navigation_bar_item_small_label_view).currentTextColor
    }

    /** AppCompat recreates every activity that it holds on a night-mode change: those that earlier tests left go first. */
    @Suppress("UNCHECKED_CAST")
    private fun forgetEarlierTestsActivities() {
        // Reads AppCompat's private static collection of activity delegates by reflection. It
        // keeps only the current activity's delegate, so cleared references are removed too.
        val delegates = AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }.get(null)
        (delegates as MutableCollection<WeakReference<AppCompatDelegate>>).removeAll { it.get() !== activity.delegate }
    }

    /**
     * True when the activity's configuration is in night mode.
     */
    private fun night() = activity.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES

    private fun text(row: View, id: Int) = row.findViewById<TextView>(id).text.toString()
    private fun questions(p: FragmentProfileNewBinding) = listOf(p.tvCorrect, p.tvIncorrect, p.tvRevision).map { it.text.toString() }

    /**
     * An intent may be started from the activity or from the application context, so both queues
     * are checked. Reading one removes it from its queue.
     */
    private fun startedOrNull(): Intent? = shadowOf(activity).nextStartedActivity ?: shadowOf(app).nextStartedActivity
    private fun started(): Intent = startedOrNull()!!

    /**
     * The dialog must be showing, and its title must match the message.
     */
    private fun successShown(message: String) = ShadowDialog.getLatestDialog()?.isShowing == true &&
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.textTitle)?.text == message

    private fun successDialog(message: String) {
        TestBackend.await { successShown(message) }
    }

    private fun png(): ByteArray {
        val out = ByteArrayOutputStream()
        // A blank 40 by 30 RGB image encoded as PNG, so the picker returns real image bytes.
        ImageIO.write(BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", out)
        return out.toByteArray()
    }
}
