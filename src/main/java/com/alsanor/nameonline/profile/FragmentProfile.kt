/*
 * Shows the profile screen: two vertical lists of menu rows, an app version label and a logout
 * action. Each row tap arrives in onProfileItemClick, which matches the row title against string
 * resources. Depending on the match, it opens a fragment in the main container, shows the theme
 * bottom sheet, opens a web page, starts the rating flow or shares the app. The stored theme is
 * read into prevTheme when the view is created. The theme sheet compares each tap against
 * prevTheme, so only a real change writes the preference and switches night mode.
 */
package com.alsanor.nameonline.profile

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alsanor.nameonline.BuildConfig
import com.alsanor.nameonline.LoginActivity
import com.alsanor.nameonline.MainActivity
import com.alsanor.nameonline.R
import com.alsanor.nameonline.databinding.DialogFilterBinding
import com.alsanor.nameonline.databinding.FragmentProfileBinding
import com.alsanor.nameonline.module.preference.SharedPreference
import com.alsanor.nameonline.notification.FragmentNotification
import com.alsanor.nameonline.profile.account.FragmentEditAccount
import com.alsanor.nameonline.profile.adapter.AdapterProfile
import com.alsanor.nameonline.profile.faq.FragmentFAQ
import com.alsanor.nameonline.profile.feedback.FragmentSendFeedback
import com.alsanor.nameonline.profile.model.ModelProfile
import com.alsanor.nameonline.profile.viewmodel.ProfileViewModel
import com.ayata.clad.filter.filterdialog.AdapterFilterContent
import com.ayata.clad.filter.filterdialog.MyFilterContentViewItem
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.google.android.play.core.tasks.Task
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

private const val TAG = "FragmentProfile"

@AndroidEntryPoint
class FragmentProfile : Hilt_FragmentProfile(), AdapterProfile.OnItemClickListener {

    @Inject
    lateinit var sharedPreference: SharedPreference
    /**
     * Holds "dark" or "light". It is compared case-insensitively against the sheet titles "Light
     * Theme" and "Dark Theme" so that tapping the current theme is ignored.
     */
    var prevTheme = ""
    private lateinit var binding: FragmentProfileBinding
    private lateinit var viewModel: ProfileViewModel
    private lateinit var adapterProfileAbout: AdapterProfile
    private lateinit var adapterProfileGeneral: AdapterProfile
    /**
     * Backing rows for recyclerView1 and recyclerView2. They are kept as fields so prepareData can
     * clear and refill the same list objects the adapters were given.
     */
    private val listGeneral: ArrayList<ModelProfile> = ArrayList()
    private val listAbout: ArrayList<ModelProfile> = ArrayList()


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = FragmentProfileBinding.inflate(inflater, container, false)
        // Captured before any dialog can open, so the theme sheet starts from the stored
        // preference.
        prevTheme = if (sharedPreference.isThemeDark()) {
            "dark"
        } else {
            "light"
        }
        // initRecycler comes last among these setup steps and ends by calling prepareData, so rows
        // are filled only after both adapters are attached.
        initToolbar()
        setViewModel()
        initView()
        initRecycler()

        // The version text comes from BuildConfig.VERSION_NAME, fixed at build time.
        binding.appVersion.text = "App Version: v${BuildConfig.VERSION_NAME}"
        // Clears the session through sharedPreference and sets the onboarding flag to true. It
        // then starts LoginActivity with NEW_TASK and CLEAR_TASK, which removes the current task
        // including MainActivity, so Back cannot return here.
        binding.layoutLogout.setOnClickListener {
            sharedPreference.logout(requireContext())
            sharedPreference.setOnBoardingShown(true)
            startActivity(
                Intent(
                    context,
                    LoginActivity::class.java
                ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            )
        }
        return binding.root
    }

    /**
     * Casts the host to MainActivity; hosting this fragment in any other activity throws
     * ClassCastException.
     */
    private fun initToolbar() {
        (activity as MainActivity).showBottomNav(true)
        (activity as MainActivity).hideToolbar()
    }

    private fun setViewModel() {
        // The ViewModel is scoped to this fragment, so it outlives a recreated view.
        viewModel = ViewModelProvider(this)[ProfileViewModel::class.java]
    }

    private fun initRecycler() {
        // Both adapters use this fragment as their listener, so taps from either list reach
        // onProfileItemClick.
        adapterProfileAbout = AdapterProfile(requireContext(), listAbout,this)
        adapterProfileGeneral = AdapterProfile(requireContext(), listGeneral,this)

        binding.recyclerView1.adapter = adapterProfileGeneral
        binding.recyclerView1.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.VERTICAL, false
        )

        binding.recyclerView2.adapter = adapterProfileAbout
        binding.recyclerView2.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.VERTICAL, false
        )

        prepareData()
    }


    private fun initView() {
        binding.btnBack.setOnClickListener {
            activity?.onBackPressed()
        }

        val imageURI =
            "https://backend.vendor.example/" + sharedPreference.imageLink

    }

    private fun prepareData() {
        // Clearing first keeps rows from doubling when onCreateView runs again on the same
        // fragment instance, for example after returning from the back stack.
        listAbout.clear()
        listGeneral.clear()

        // Three general rows and six about rows are added. Each title must equal a branch value in
        // onProfileItemClick, or a tap on it does nothing.
        listGeneral.add(ModelProfile(getString(R.string.pp_text2), R.drawable.ic_setting))
        listGeneral.add(ModelProfile(getString(R.string.pp_text13), R.drawable.ic_setting))
        listGeneral.add(ModelProfile(getString(R.string.pp_text3), R.drawable.ic_bell))

        listAbout.add(ModelProfile(getString(R.string.pp_text5), R.drawable.ic_question_circle))
        listAbout.add(ModelProfile(getString(R.string.pp_text6), R.drawable.ic_paper_folded))
        listAbout.add(ModelProfile(getString(R.string.pp_text7), R.drawable.ic_privacy))
        listAbout.add(ModelProfile(getString(R.string.pp_text8), R.drawable.ic_feedback_person))
        listAbout.add(ModelProfile(getString(R.string.pp_text9), R.drawable.ic_star))
        listAbout.add(ModelProfile(getString(R.string.pp_text10), R.drawable.ic_share))
    }

    override fun onProfileItemClick(data: ModelProfile) {
        // Dispatch compares the visible title text and tries branches in order. If two of these
        // resources ever held the same text, only the first matching branch would run.
        when (data.title) {
            getString(R.string.pp_text2) -> {
               changeFragment(FragmentEditAccount())
            }

            getString(R.string.pp_text13) -> {
                showDialogTheme()
            }

            getString(R.string.pp_text3) -> {
                changeFragment(FragmentNotification())
            }

            getString(R.string.pp_text5) -> {
                changeFragment(FragmentFAQ())
            }

            getString(R.string.pp_text6) -> {
                openLink("https://vendor.example/terms/")
            }

            getString(R.string.pp_text7) -> {
                openLink("https://vendor.example/privacy/")
            }

            getString(R.string.pp_text8) -> {
                changeFragment(FragmentSendFeedback())
            }

            getString(R.string.pp_text9) -> {
                //rateUs
                askRatings()
            }

            getString(R.string.pp_text10) -> {
                //shareApp
                shareApp()
            }
        }
    }

    fun askRatings() {
       // The review request completes asynchronously, so the fragment may be detached by the time
       // the listener runs.
       val reviewManager: ReviewManager = ReviewManagerFactory.create(requireContext())
       val request: Task<ReviewInfo> = reviewManager.requestReviewFlow()
       request.addOnCompleteListener{ task ->
          if (task.isSuccessful) {
              val reviewInfo: ReviewInfo  =task.result
              // isAdded guards requireActivity, which throws once the fragment is detached.
              if (isAdded) {

                  val flow: Task<Void> = reviewManager.launchReviewFlow(requireActivity(), reviewInfo)
                  flow.addOnCompleteListener {
                  }
              }
          }else {
              // When the request fails, the store listing is opened instead, again only while the
              // fragment is attached.
              Log.d("ratemyapp","fail: ")
              if (isAdded){
                   showRateAppFallbackDialog()
              }
          }
       }
    }

    private fun showRateAppFallbackDialog() {
        // The fallback opens the store listing directly, with no dialog.
        redirectToPlayStore()


    }


    /**
     * Tries the market scheme first. If no app handles it, ActivityNotFoundException switches to
     * the web store page for the same package name.
     */
    fun redirectToPlayStore() {
        val appPackageName: String = requireContext().packageName
        try {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    "market://details?id=$appPackageName".toUri()
                )
            )
        } catch (ex: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    "https://play.google.com/store/apps/details?id=$appPackageName".toUri()
                )
            )
        }
    }


    private fun showDialogTheme() {
        // Uses a separate binding so the fragment's own binding field is left untouched.
        val binding1 = DialogFilterBinding.inflate(LayoutInflater.from(requireContext()))
        val dialog = BottomSheetDialog(requireContext())

        dialog.setContentView(binding1.root)

        // Index 0 is light and index 1 is dark; the preselection just below depends on this order.
        val data = listOf(
            MyFilterContentViewItem.SingleChoice("Light Theme", false),
            MyFilterContentViewItem.SingleChoice("Dark Theme", false),

            )

        if (sharedPreference.isThemeDark()) {
            data[1].isSelected = true
            data[0].isSelected = false
        } else {
            data[0].isSelected = true
            data[1].isSelected = false
        }


        val adapterFilterContent = AdapterFilterContent(context, data)

        // Marks only the tapped item as selected, then redraws every row so the previous choice is
        // cleared.
        adapterFilterContent.setCircleClickListener { singleChoiceItem ->
            for (item in data) {
                if (item == singleChoiceItem) {
                    item.isSelected = true
                } else {
                    item.isSelected = false
                }
            }

            adapterFilterContent.notifyDataSetChanged()

            // Example: prevTheme is "light" and the user taps "Dark Theme". The title lacks
            // "light" and contains "dark", so the preference becomes dark, prevTheme becomes
            // "dark" and night mode is forced on. Tapping "Light Theme" while prevTheme is "light"
            // changes nothing.
            if (!singleChoiceItem.title.contains(prevTheme, ignoreCase = true)) {
                if (singleChoiceItem.title.contains("dark", ignoreCase = true)) {
                    // dark theme
                    sharedPreference.setTheme(true)
                    prevTheme = "dark"
                    // setDefaultNightMode applies app-wide, and AppCompat may recreate running
                    // activities to apply it.
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                } else {
                    // light theme
                    sharedPreference.setTheme(false)
                    prevTheme = "light"
                    AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

                }
            }

        }
        binding1.title.text = "Select Theme"


        binding1.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = adapterFilterContent
        }

        // Closing only dismisses the sheet; any theme change was already applied when the row was
        // tapped.
        binding1.btnClose.setOnClickListener {
            dialog.dismiss()
        }

        dialog.show()

    }

    /**
     * Swaps the content of main_fragment through the parent manager and records the swap on the
     * back stack, so Back returns to this profile screen.
     */
    private fun changeFragment(fragment: Fragment) {
        parentFragmentManager.beginTransaction()
            .replace(R.id.main_fragment, fragment)
            .addToBackStack(null)
            .commit()
    }

    /**
     * Sends plain text containing a store link through a system chooser, so the user can pick any
     * app that accepts ACTION_SEND text.
     */
    private fun shareApp() {
        val shareIntent = Intent()

        shareIntent.action = Intent.ACTION_SEND
        shareIntent.type = "text/plain"
        shareIntent.putExtra(
            Intent.EXTRA_TEXT, "Check out this app\n\nhttps://play.google.com/store/apps/details?id=com.alsanor.nameonline"
        )
        startActivity(
            Intent.createChooser(
                shareIntent,
                "Example App"
            )
        )
    }

    /**
     * Requests review info and, on success, launches the in-app review flow. A failed request does
     * nothing here.
     */
    private fun rateApp() {
        val manager = ReviewManagerFactory.create(requireContext())
        val request = manager.requestReviewFlow()
        request.addOnCompleteListener { request ->
            if (request.isSuccessful) {
                // We got the ReviewInfo object
                val reviewInfo = request.result
                val flow = manager.launchReviewFlow(requireActivity(), reviewInfo)
                flow.addOnCompleteListener { _ ->
                    // The flow has finished; its result is not used.
                }
            }
        }
    }


    /**
     * Opens this app's store listing by a fixed package id, falling back from the market scheme to
     * the web page when no market handler exists.
     */
    private fun goToMyApp() {
        try {
            val uri = "market://details?id=com.alsanor.nameonline".toUri()
            val goToMarket = Intent(Intent.ACTION_VIEW, uri)
            startActivity(goToMarket)
        } catch (e: ActivityNotFoundException) {
            val uri = "https://play.google.com/store/apps/details?id=com.alsanor.nameonline".toUri()
            val goToMarket = Intent(Intent.ACTION_VIEW, uri)
            startActivity(goToMarket)
        }
    }

    /**
     * Opens the URL in whatever app handles ACTION_VIEW. If none exists, it shows a long toast and
     * prints the exception instead of crashing.
     */
    private fun openLink(download_link: String) {
        try {
            val intent = Intent(
                Intent.ACTION_VIEW,
                Uri.parse(download_link)
            )
            ContextCompat.startActivity(requireContext(), intent, null)
        } catch (exception: ActivityNotFoundException) {
            Toast.makeText(
                requireContext(),
                "This application cannot handle this request.",
                Toast.LENGTH_LONG
            ).show()
            exception.printStackTrace()
        }
    }

}
