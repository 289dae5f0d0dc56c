/*
 * Hosts the app's main screen, a single fragment container whose content changes through the
 * bottom navigation bar and through public helpers that fragments call on this activity for
 * toolbars, a progress dialog, toasts, snackbars and navigation shortcuts. On creation it
 * registers a notification channel, asks for the messaging token and passes it to the view model,
 * whose observed result is only logged. It also installs an authentication listener on the
 * application singleton that ends the session and restarts at the login screen. The currentFrag
 * string, set by the toolbar and hide methods, decides how the back button behaves, so fragments
 * must pass their name when they configure the toolbar.
 */
package com.alsanor.nameonline

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import com.alsanor.nameonline.announcement.FragmentAnnouncement
import com.alsanor.nameonline.core.dialog.EnumDialogType
import com.alsanor.nameonline.core.dialog.ProgressDialog
import com.alsanor.nameonline.courses.FragmentCourses
import com.alsanor.nameonline.daily_test.FragmentDailyTest
import com.alsanor.nameonline.daily_test.test.FragmentQuestionTest
import com.alsanor.nameonline.databinding.ActivityMainBinding
import com.alsanor.nameonline.discussion.FragmentDiscussion
import com.alsanor.nameonline.home.FragmentHome
import com.alsanor.nameonline.module.api.Status
import com.alsanor.nameonline.module.preference.SharedPreference
import com.alsanor.nameonline.profile.FragmentProfileNew
import com.alsanor.nameonline.questionbank.practice.FragmentPracticeQuestion
import com.alsanor.nameonline.subscription.FragmentSubscription
import com.alsanor.nameonline.three_d_learn.Fragment3DDetail
import com.alsanor.nameonline.utils.MyApplication
import com.alsanor.nameonline.utils.StatusBarColor
import com.alsanor.nameonline.utils.withColor
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.messaging.FirebaseMessaging
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt fills sharedPreference by field injection, so it must not be read before onCreate has
 * started.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    private lateinit var binding: ActivityMainBinding

    /**
     * Holds only the most recently shown dialog, because showProgress replaces it on each call;
     * hideProgress dismisses that one.
     */
    private lateinit var progressDialog: ProgressDialog

    /**
     * Created in onCreate; onActivityResult, onResume and onDestroy forward to it, so it exists
     * before any of those run.
     */
    private lateinit var inAppUpdate: InAppUpdate

    @Inject
    lateinit var sharedPreference: SharedPreference

    /**
     * Created lazily on first use and scoped to this activity, so it survives configuration
     * changes.
     */
    private val mViewModel: MainActivityViewModel by viewModels()

    /**
     * Each tap builds a new fragment instance and replaces the container without a back stack
     * entry; returning true marks the tapped item as selected.
     */
    private val navListener = BottomNavigationView.OnNavigationItemSelectedListener {
        val fragmentTrascation = supportFragmentManager.beginTransaction()
        val selectedFragment = when (it.itemId) {
            R.id.nav_home ->
                FragmentHome()
            R.id.nav_discussion ->
                FragmentDiscussion()
            R.id.nav_courses ->
                FragmentCourses()
            R.id.nav_test ->
                FragmentDailyTest()
            R.id.nav_profile ->
                FragmentProfileNew()
            else -> null
        }
        // Every menu id must map to a fragment in the when above, because any other id reaches the
        // !! here with null and throws.
        fragmentTrascation.replace(R.id.main_fragment, selectedFragment!!).commit()
        true
    }

    /**
     * Name of the screen now shown, as passed to setToolbar1, setToolbar2 or hideToolbar, where
     * the default is "not"; onBackPressed compares it with three literal names.
     */
    private var currentFrag = ""

    private var logoutCallCount = 0
    /**
     * Never reset within this instance, so a later logout event is ignored until a new
     * MainActivity is created.
     */
    private var unauthorizedApiHit = true


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        // The token callback is asynchronous and reaches the main thread only after onCreate
        // returns, by which time the observer below is registered.
        setUpFirebaseNotification()

        firebaseSendTokenObserver()

        inAppUpdate = InAppUpdate(this)

        // If the application instance is null, the safe call skips this and no listener is
        // registered.
        MyApplication.instance?.setAuthenticationListener(object :
            MyApplication.AuthenticationListener {
            // Several requests can report an unauthorized session; the flag lets only the first
            // call log out and open the login screen, and logoutCallCount still counts every call.
            override fun onUserLoggedOut() {
                // The toast and startActivity calls are posted to the main thread, whichever
                // thread calls the listener.
                runOnUiThread {
                    logoutCallCount++
                    if (unauthorizedApiHit) {

                        Log.d("testlogout", "onUserLoggedOut: ")
                        Toast.makeText(
                            this@MainActivity,
                            "Session Expired.Please login again.",
                            Toast.LENGTH_SHORT
                        ).show()
                        sharedPreference.logout(this@MainActivity)
                        sharedPreference.setOnBoardingShown(true)
                        Intent(this@MainActivity, LoginActivity::class.java).apply {
                            // NEW_TASK together with CLEAR_TASK removes this activity and
                            // everything else in the task, so back cannot return to the signed-in
                            // screens.
                            flags =
                                Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        }
                            .also {
                                startActivity(it)
                            }
                        unauthorizedApiHit = false
                    }
                }
            }
        })

        StatusBarColor(this).setStatusBar()

        binding.bottomNavigationView.setOnNavigationItemSelectedListener(navListener)


        // The home fragment is added only on a fresh start; after recreation the fragment manager
        // restores the earlier fragment, and adding here would put a second one on top.
        if (findViewById<View>(R.id.main_fragment) != null) {
            if (savedInstanceState != null) {
                return
            }
            supportFragmentManager.beginTransaction()
                .add(R.id.main_fragment, FragmentHome())
                .commit()
        }

    }

    private fun firebaseSendTokenObserver() {
        // Observed with this activity as lifecycle owner, so updates stop when it is destroyed;
        // LOADING is ignored and the other outcomes are only logged.
        mViewModel.doSendFirebaseTokenObserver().observe(this) {
            when (it.status) {
                Status.LOADING -> {

                }
                Status.SUCCESS -> {
                    Log.d("tokensent", "firebaseSendTokenObserver: success ")
                }
                Status.ERROR -> {
                    Log.d("tokensen", "firebaseSendTokenObserver: error" + it.message)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwarded so the in-app update flow can see the outcome of a request it started.
        inAppUpdate.onActivityResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        super.onResume()
        inAppUpdate.onResume()
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d("ondestroycalled", "onDestroy: activity ")
        inAppUpdate.onDestroy()
    }

    private fun setUpFirebaseNotification() {
        // Notification channels exist only from API 26; creating a channel whose id already exists
        // does not add a second one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel =
                NotificationChannel("NameOnline", "i m name", NotificationManager.IMPORTANCE_DEFAULT)
            val notiManager = getSystemService(NotificationManager::class.java)
            notiManager.createNotificationChannel(channel)
        }
        // If the task fails, nothing is sent; on success the new token goes to the view model
        // together with the token stored in sharedPreference.
        FirebaseMessaging.getInstance().token.addOnCompleteListener {
            if (it.isSuccessful) {
                Log.d("myfirebasetoken", "onComplete: token received")
                mViewModel.sendFirebaseToken(sharedPreference.token, it.result)
            }
        }
    }


    override fun attachBaseContext(newBase: Context?) {
        // inhibit the user from changing the font size in the system settings
        val overrideConfiguration: Configuration = Configuration(newBase?.resources?.configuration)
        // For example, a system font scale of 1.3 becomes 1.0, so text keeps its layout size.
        overrideConfiguration.fontScale = 1.0f
        // Must run before super.attachBaseContext, because an override can no longer be applied
        // once resources have been created.
        applyOverrideConfiguration(overrideConfiguration)
        super.attachBaseContext(newBase)
    }

    /**
     * Called by both toolbar setters, so the click listeners are set again each time a toolbar is
     * configured; the notification button opens announcements on the back stack.
     */
    private fun setAppbar() {
        binding.appbar.buttonNotification.setOnClickListener {
            supportFragmentManager.beginTransaction().replace(R.id.main_fragment,FragmentAnnouncement()).addToBackStack(null).commit()
        }
        binding.appbar.btnBack.setOnClickListener {
            onBackPressed()
        }
        binding.appbar.btnSearch.setOnClickListener {

        }
    }

    /**
     * Records the screen name as well, since onBackPressed relies on it even while no toolbar is
     * shown.
     */
    fun hideToolbar(fragName: String = "not") {
        currentFrag = fragName
        binding.appbar.root.visibility = View.GONE
    }

    fun showBottomNav(show: Boolean) {
        binding.bottomNavigationView.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Shows the first toolbar layout, with a title and an optional notification button, and hides
     * the second.
     */
    fun setToolbar1(title: String, notification: Boolean, frag: String = "not") {
        setAppbar()
        currentFrag = frag
        binding.appbar.root.visibility = View.VISIBLE
        binding.appbar.type2.visibility = View.GONE
        binding.appbar.type1.visibility = View.VISIBLE
        binding.appbar.title.text = title
        binding.appbar.buttonNotification.visibility = if (notification) View.VISIBLE else View.GONE
    }

    fun showProgress() {
        progressDialog = ProgressDialog.newInstance(EnumDialogType.LOADING)
        // Not cancelable, so the user cannot dismiss it with back or an outside tap; only
        // hideProgress closes it.
        progressDialog.isCancelable = false
        progressDialog.show(supportFragmentManager, "load")
    }

    fun hideProgress() {
        // The check makes hideProgress a no-op when showProgress has never run, instead of
        // throwing for an uninitialized lateinit.
        if (this::progressDialog.isInitialized) {
            progressDialog.dismiss()
        }
    }

    fun showSuccessToast(message: String) {
        val toast = Toast(this)
        val toastLayout = LayoutInflater.from(this).inflate(R.layout.dialog_id_verified, null)
        toastLayout.findViewById<TextView>(R.id.text_title).text = message
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.view = toastLayout
        toast.show()
    }

    /**
     * Same as showSuccessToast, but returns the toast so the caller can cancel it before it times
     * out.
     */
    fun showSuccessToastAndReturn(message: String): Toast {
        val toast = Toast(this)
        val toastLayout = LayoutInflater.from(this).inflate(R.layout.dialog_id_verified, null)
        toastLayout.findViewById<TextView>(R.id.text_title).text = message
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.view = toastLayout
        toast.show()
        return toast
    }

    fun showErrorToast(message: String) {
        val toast = Toast(this)
        // Same centered custom toast as the success variant, with the unverified layout.
        val toastLayout = LayoutInflater.from(this).inflate(R.layout.dialog_id_unverified, null)
        toastLayout.findViewById<TextView>(R.id.text_title).text = message
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.view = toastLayout
        toast.show()
    }

    fun showErrorSnackbar(message: String) {
        // Anchored on the root view of the binding, so it shows over whatever fragment is in the
        // container.
        val snackbar = Snackbar.make(binding.root, message, Snackbar.LENGTH_LONG)
        snackbar.withColor(Color.parseColor("#c41930")).show()
    }

    /**
     * Shows the second toolbar layout with a title and optional back and search buttons, and hides
     * the first.
     */
    fun setToolbar2(
        title: String,
        back: Boolean,
        search: Boolean,
        frag: String = "not"
    ) {
        setAppbar()
        currentFrag = frag
        binding.appbar.root.visibility = View.VISIBLE
        binding.appbar.type1.visibility = View.GONE
        binding.appbar.type2.visibility = View.VISIBLE
        binding.appbar.appbarText.text = title
        binding.appbar.btnBack.visibility = if (back) View.VISIBLE else View.GONE
        binding.appbar.btnSearch.visibility = if (search) View.VISIBLE else View.GONE
    }

    override fun onBackPressed() {
        // The two named test screens get their own exit handling instead of a plain back pop;
        // "qbank question" falls through to the default behaviour.
        if (currentFrag == "question bank" || currentFrag == "practice question" || currentFrag == "qbank question") {
            try {
                if (currentFrag == "practice question") {
                    val frag =
                        supportFragmentManager.findFragmentById(R.id.main_fragment) as FragmentPracticeQuestion
                    frag.exitClicked()
                } else if (currentFrag == "question bank") {
                    val frag =
                        supportFragmentManager.findFragmentById(R.id.main_fragment) as FragmentQuestionTest
                    frag.exitClicked()
                } else {
                    super.onBackPressed()
                }
            } catch (e: Exception) {
                // popBackStackImmediate runs the pop right away instead of scheduling it.
                supportFragmentManager.popBackStackImmediate()
            }
        } else {
            super.onBackPressed()
        }

    }

    fun goToCourses(){
        // Setting selectedItemId also runs navListener, which already replaces the container with
        // a FragmentCourses, so the transaction below commits a second one.
        binding.bottomNavigationView.selectedItemId = R.id.nav_courses
        supportFragmentManager.beginTransaction().replace(R.id.main_fragment, FragmentCourses()).commit()
    }

    fun goToSubscription(){
        // Added to the back stack, so back returns to the screen that was shown before.
        supportFragmentManager.beginTransaction().replace(R.id.main_fragment,FragmentSubscription()).addToBackStack(null).commit()
    }

    fun goTo3DDetail(moduleId:String){
        supportFragmentManager.beginTransaction().replace(R.id.main_fragment, Fragment3DDetail.newInstance(moduleId)).addToBackStack(null).commit()
    }

    fun goTwoFragBack(){
        // Pops every entry down to and including the one named "testinfo"; if no entry has that
        // name, nothing is popped.
        supportFragmentManager.popBackStack("testinfo",FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

}
