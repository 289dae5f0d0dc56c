/*
 * Builds the home screen: onCreateView inflates the layout, creates the HomeViewModel, wires every
 * list and slider to an adapter, and starts requests for plan status, home data, subjects,
 * announcements, teachers, tests and free videos, each sent with the stored token. Each request's
 * result arrives through LiveData observed on the view lifecycle, whose success branch parses the
 * JSON with Gson into a list field that the matching adapter already holds, then calls
 * notifyDataSetChanged. Shimmer placeholders are shown before a request and hidden on success or
 * error. Adapter callbacks come back to this class and open other screens by replacing
 * main_fragment in the parent fragment manager, or start the video player activity.
 */
package com.alsanor.nameonline.home

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alsanor.nameonline.MainActivity
import com.alsanor.nameonline.R
import com.alsanor.nameonline.announcement.FragmentAnnouncement
import com.alsanor.nameonline.announcement.response.Announcement
import com.alsanor.nameonline.announcement.response.AnnouncementResponse
import com.alsanor.nameonline.chat.ChatFragment
import com.alsanor.nameonline.courses.adapter.AdapterCourseImageSlider
import com.alsanor.nameonline.courses.detail.FragmentCourseDetail
import com.alsanor.nameonline.courses.response.free_video.FreeVideoResponse
import com.alsanor.nameonline.courses.response.free_video.Videos
import com.alsanor.nameonline.daily_test.FragmentTestInformation
import com.alsanor.nameonline.daily_test.response.Test
import com.alsanor.nameonline.daily_test.response.TestResponse
import com.alsanor.nameonline.databinding.FragmentHomeBinding
import com.alsanor.nameonline.discussion.FragmentDiscussion
import com.alsanor.nameonline.home.adapter.AdapterHomeCourses
import com.alsanor.nameonline.home.adapter.AdapterHomeDailyTest
import com.alsanor.nameonline.home.adapter.AdapterHomeNotice
import com.alsanor.nameonline.home.adapter.AdapterHomeTeacher
import com.alsanor.nameonline.home.adapter.AdapterQuickLink
import com.alsanor.nameonline.home.response.subject.SubjectResponse
import com.alsanor.nameonline.home.response.subject.Subjects
import com.alsanor.nameonline.home.response.teacher.TeacherInfo
import com.alsanor.nameonline.home.response.teacher.TeacherResponse
import com.alsanor.nameonline.home.viewmodel.HomeViewModel
import com.alsanor.nameonline.module.api.Status
import com.alsanor.nameonline.module.preference.SharedPreference
import com.alsanor.nameonline.profile.model.ModelProfileResponse
import com.alsanor.nameonline.result.FragmentResult
import com.alsanor.nameonline.revision.FragmentRevisionQuestion
import com.alsanor.nameonline.subscription.FragmentSubscription
import com.alsanor.nameonline.teacher.FragmentTeacher
import com.alsanor.nameonline.three_d_learn.Fragment3DLearn
import com.alsanor.nameonline.utils.CheckTestCase
import com.alsanor.nameonline.utils.CustomDateFormatter
import com.alsanor.nameonline.videoplayer.ActivityVideoPlayer
import com.google.gson.Gson
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType
import com.smarteist.autoimageslider.SliderAnimations
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Hilt injects sharedPreference into this fragment before onCreateView runs. It implements six
 * click-listener interfaces and passes itself to each adapter, so every item click is handled by
 * the override methods below.
 */
@AndroidEntryPoint
class FragmentHome : Hilt_FragmentHome(), AdapterHomeCourses.OnItemClickListener, AdapterHomeTeacher.OnItemClickListener,
    AdapterHomeNotice.OnItemClickListener, AdapterHomeDailyTest.OnItemClickListener, AdapterCourseImageSlider.OnItemClickListener,
    AdapterQuickLink.OnItemClickListener{
    /**
     * Set in onCreateView and read by every init and observer method, so none of them may run
     * before inflation.
     */
    private lateinit var binding: FragmentHomeBinding

    private lateinit var viewModel: HomeViewModel
    private lateinit var adapterHomeCourses: AdapterHomeCourses
    private lateinit var adapterHomeTeacher: AdapterHomeTeacher
    private lateinit var adapterHomeNotice: AdapterHomeNotice
    private lateinit var adapterHomeDailyTest: AdapterHomeDailyTest
    private lateinit var adapterQuickLink: AdapterQuickLink

    /**
     * Supplies the token sent with every request made here, and stores the paid flag decided in
     * obsesrvePlanApi.
     */
    @Inject
    lateinit var sharedPreference: SharedPreference
    private lateinit var adapterCourseImageSlider: AdapterCourseImageSlider

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager attaches the returned root view
        // itself.
        binding = FragmentHomeBinding.inflate(inflater, container, false)
        // The call order matters only in part: initViewModel must come before any method that
        // touches viewModel. Observers registered here are not called until the view lifecycle
        // reaches STARTED, which happens after this method returns, so every adapter exists before
        // any result is delivered.
        initToolbar()
        initViewModel()
        homeAPI()
        initRecycler()
        initButton()
        subjectAPI()
        announcementAPI()
        obsesrvePlanApi()
        teacherAPI()
        prepareTest()
        initRecyclerFreeVideos()
        freeVideoApi()
        freeVideoObserver()
        Log.d("testservertime", "onCreate: ${CustomDateFormatter().getDurationLeft("2022-09-18T6:45:00.000Z")+1}")
        return binding.root
    }

    /**
     * Flattens the videos of every subject into listVideos. Subjects with null or empty video
     * lists are skipped, so two subjects with 2 and 0 videos give 2 slides. The list is cleared
     * before parsing, so a parse failure leaves the slider empty. An ERROR result only shows a
     * toast and keeps the old slides.
     */
    private fun freeVideoObserver() {
        viewModel.getFreeVideoAPI().observe(viewLifecycleOwner) {
            when(it.status){
                Status.SUCCESS->{
                    val data = it.data
                    listVideos.clear()
                    if (data!=null){
                        try {
                            val result = Gson().fromJson(data, FreeVideoResponse::class.java)
                            if (!result.subject.isNullOrEmpty()){
                               for (subject in result.subject){
                                   if (!subject.videos.isNullOrEmpty()){
                                       listVideos.addAll(subject.videos)
                                   }
                               }
                            }
                        } catch (e: Exception) {
                        }
                    }
                    // Runs even when data was null or parsing threw, so the slider always reflects
                    // the cleared or refilled list.
                    adapterCourseImageSlider.notifyDataSetChanged()
                }
                Status.ERROR->{
                    Toast.makeText(context, it.message, Toast.LENGTH_LONG).show()
                }
                else->{

                }
            }
        }
    }

    /**
     * Observes the plan check started in initViewModel. planPurchased starts false, and any
     * failure inside the try leaves it false: a missing "user" key, a missing "userModules" key,
     * or an empty array, where the index is 0 - 1 = -1. Those cases show the subscription prompt.
     */
    private fun obsesrvePlanApi() {
        viewModel.checkIfPaidOrFreeObserver().observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    val data = it.data
                    if (data != null) {
                        var planPurchased = false
                        try {
                            // The most recent user module decides the paid status
                            val user = data["user"].asJsonObject["userModules"].asJsonArray
                            // With 3 modules this reads index 2. If that module's paid is 1, the
                            // subscription layout is hidden and the banner is shown.
                            val last = user[user.size() - 1].asJsonObject
                            val result = Gson().fromJson(last, ModelProfileResponse::class.java)
                            if (result.paid == 1) {
                                planPurchased = true
                            }
                        } catch (e: Exception) {
                        }
                        if (planPurchased) {
                            binding.layoutSubscription.visibility = View.GONE
                            binding.bannerLayout.visibility = View.VISIBLE
                        } else {
                            binding.layoutSubscription.visibility = View.VISIBLE
                            binding.bannerLayout.visibility = View.GONE
                        }
                        // Written on every successful response, including false when parsing
                        // failed, so a stored true is replaced whenever a later check does not
                        // confirm payment.
                        sharedPreference.setIsPaidUser(planPurchased)

                    }
                }
                Status.ERROR -> {
                    Toast.makeText(context, it.message, Toast.LENGTH_LONG).show()
                }
                else -> {

                }
            }
        }
    }

    /**
     * Casts the host activity to MainActivity, so this fragment must be hosted by MainActivity or
     * a ClassCastException is thrown.
     */
    private fun initToolbar() {
        (activity as MainActivity).showBottomNav(true)
        (activity as MainActivity).setToolbar1("Home", true)
    }

    /**
     * ViewModelProvider(this) scopes the view model to this fragment, so it survives configuration
     * changes while the fragment is kept.
     */
    private fun initViewModel() {
        viewModel = ViewModelProvider(this)[HomeViewModel::class.java]
        // Starts the paid-status request whose result obsesrvePlanApi observes.
        viewModel.checkIfPaidOrFree(sharedPreference.getToken())
    }

    /**
     * Each button replaces main_fragment and adds the transaction to the back stack, so Back
     * returns to this screen.
     */
    private fun initButton() {
        binding.buttonSubscription.setOnClickListener {
            parentFragmentManager.beginTransaction().replace(R.id.main_fragment, FragmentSubscription())
                .addToBackStack(null).commit()
        }
        binding.noticeViewAll.setOnClickListener {
            parentFragmentManager.beginTransaction()
                .replace(R.id.main_fragment, FragmentAnnouncement()).addToBackStack(null).commit()
        }
        binding.coursesViewAll.setOnClickListener {
            (activity as MainActivity).goToCourses()
        }
        binding.teachersViewAll.setOnClickListener {
            val bundle = Bundle()
            // Passes the current contents of listSubject, which are empty if the subject request
            // has not yet succeeded.
            bundle.putSerializable("list subject", listSubject)
            val teacher = FragmentTeacher()
            teacher.arguments = bundle
            parentFragmentManager.beginTransaction().replace(R.id.main_fragment, teacher)
                .addToBackStack(null).commit()

        }
    }


    /**
     * Declared below initRecycler but initialised when the fragment is constructed, so these lists
     * exist before onCreateView. Adapters keep references to these same list objects, so they must
     * be cleared and refilled in place, never reassigned, or the adapters would keep showing the
     * old lists.
     */
    private val listVideos = ArrayList<Videos>()

    private var listAnnouncement = ArrayList<Announcement>()
    private var listQuickLink = ArrayList<ModelQuickLink>()
    /**
     * Creates the courses, teachers, notices, daily-test and quick-link adapters over the shared
     * lists. listSubject goes to both the courses and teacher adapters, which is why subjectAPI
     * notifies both.
     */
    private fun initRecycler() {
        adapterHomeCourses = AdapterHomeCourses(requireContext(), listSubject, this)
        binding.recyclerCourses.adapter = adapterHomeCourses
        binding.recyclerCourses.layoutManager = LinearLayoutManager(
            requireContext(), RecyclerView.HORIZONTAL, false
        )

        adapterHomeTeacher = AdapterHomeTeacher(requireContext(), listTeacher, listSubject, this)
        binding.recyclerTeachers.adapter = adapterHomeTeacher
        binding.recyclerTeachers.layoutManager = LinearLayoutManager(
            requireContext(),
            RecyclerView.HORIZONTAL, false
        )

        adapterHomeNotice = AdapterHomeNotice(requireContext(), listAnnouncement, this)
        binding.recyclerNotices.adapter = adapterHomeNotice
        binding.recyclerNotices.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)


        adapterHomeDailyTest = AdapterHomeDailyTest(requireContext(), listTest, this)
        binding.recyclerDaily.adapter = adapterHomeDailyTest
        binding.recyclerDaily.layoutManager = LinearLayoutManager(
            requireContext(),
            RecyclerView.VERTICAL, false
        )

        // Fills listQuickLink before the adapter is created, so the quick links appear at once
        // without any request.
        prepareQuickLink()
        adapterQuickLink = AdapterQuickLink(requireContext(), listQuickLink, this)
        binding.rvQuickLink.adapter = adapterQuickLink
        binding.rvQuickLink.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)

    }

    /**
     * The first argument is the id that onQuickLinkClick switches on. The list order here sets the
     * display order, independent of the ids.
     */
    private fun prepareQuickLink() {
        listQuickLink.clear()
        listQuickLink.add(ModelQuickLink(4,"AI Teacher", "Question your AI Teacher", R.raw.chat))
        listQuickLink.add(ModelQuickLink(1,"Revision", "Read to learn on the go", R.raw.books))
        listQuickLink.add(ModelQuickLink(2,"3D Learn", "Learn through visualization", R.raw.cube))
    }


    /**
     * Sends the clicked subject as a Serializable under "sub each" to the course detail screen.
     */
    override fun onCourseClick(data: Subjects) {
        val bundle = Bundle()
        bundle.putSerializable("sub each", data)
        val detail = FragmentCourseDetail()
        detail.arguments = bundle
        parentFragmentManager.beginTransaction().replace(R.id.main_fragment, detail)
            .addToBackStack(null).commit()
    }

    override fun onAnnouncementClick(data: Announcement) {

    }

    override fun onTeacherClick(data: TeacherInfo) {

    }

    /**
     * Only failures are acted on here: an ERROR result shows a toast, and successful data is
     * logged and otherwise ignored.
     */
    private fun homeAPI() {
        viewModel.homeAPI(sharedPreference.getToken())
        viewModel.getHomeAPI().observe(viewLifecycleOwner) {
            Log.d(TAG, "Login: $it")
            when (it.status) {
                Status.ERROR -> {
                    Toast.makeText(context, it.message, Toast.LENGTH_LONG).show()
                }
                else -> {

                }
            }

        }
    }


    /**
     * Filled by subjectAPI and read by the course and teacher adapters and by the teachers "view
     * all" button.
     */
    private val listSubject = ArrayList<Subjects>()
    /**
     * The shimmer is shown before the request and hidden on both success and error. A parse
     * failure still hides it and leaves listSubject empty, because the list is cleared before
     * parsing.
     */
    private fun subjectAPI() {
        binding.shimmerSubject.visibility = View.VISIBLE
        binding.shimmerSubject.startShimmer()
        viewModel.subjectAPI(sharedPreference.getToken())
        viewModel.getSubjectAPI().observe(viewLifecycleOwner) {
            Log.d(TAG, "Login: $it")
            when (it.status) {

                Status.SUCCESS -> {
                    val data = it.data
                    listSubject.clear()
                    if (data != null) {
                        try {

                            val result = Gson().fromJson(data, SubjectResponse::class.java)
                            listSubject.addAll(result.subjects)
                        } catch (e: Exception) {
                        }
                    }
                    // Both adapters were built over listSubject, so both must be notified after it
                    // is refilled.
                    adapterHomeCourses.notifyDataSetChanged()
                    binding.shimmerSubject.visibility = View.GONE
                    binding.shimmerSubject.stopShimmer()
                    adapterHomeTeacher.notifyDataSetChanged()
                }
                Status.ERROR -> {
                    Toast.makeText(context, it.message, Toast.LENGTH_LONG).show()
                    binding.shimmerSubject.visibility = View.GONE
                    binding.shimmerSubject.stopShimmer()
                }
                else -> {

                }
            }

        }
    }

    /**
     * Same flow as subjectAPI, but the shimmer is hidden before parsing, and a null parse result
     * or an exception (only logged) leaves the notice list empty.
     */
    private fun announcementAPI() {
        binding.shimmerNotice.visibility = View.VISIBLE
        binding.shimmerNotice.startShimmer()
        viewModel.announcementAPI(sharedPreference.getToken())
        viewModel.getAnnouncementAPI().observe(viewLifecycleOwner) {
            Log.d(TAG, "Announcement: $it")
            when (it.status) {

                Status.SUCCESS -> {
                    binding.shimmerNotice.visibility = View.GONE
                    binding.shimmerNotice.stopShimmer()
                    listAnnouncement.clear()
                    val data = it.data
                    if (data != null) {
                        try {

                            val result = Gson().fromJson(data, AnnouncementResponse::class.java)
                            if (result != null) {
                                listAnnouncement.addAll(result.announcement)
                            }
                        } catch (e: Exception) {
                            Log.d(TAG, "announcementAPI: ${e.message}")
                        }
                    }
                    adapterHomeNotice.notifyDataSetChanged()
                }
                Status.ERROR -> {
                    Toast.makeText(context, it.message, Toast.LENGTH_LONG).show()
                    binding.shimmerNotice.visibility = View.GONE
                    binding.shimmerNotice.stopShimmer()
                }
                else -> {

                }
            }

        }
    }



    private val listTeacher = ArrayList<TeacherInfo>()
    /**
     * Fills listTeacher from the response's rows. The shimmer handling and the empty-list result
     * on failure match announcementAPI.
     */
    private fun teacherAPI() {
        binding.shimmerTeacher.visibility = View.VISIBLE
        binding.shimmerTeacher.startShimmer()
        viewModel.teacherAPI(sharedPreference.getToken())
        viewModel.getTeacherAPI().observe(viewLifecycleOwner) {
            Log.d(TAG, "teacherAPI: $it")
            when (it.status) {

                Status.SUCCESS -> {
                    binding.shimmerTeacher.visibility = View.GONE
                    binding.shimmerTeacher.stopShimmer()
                    listTeacher.clear()
                    val data = it.data
                    if (data != null) {
                        try {

                            val result = Gson().fromJson(data, TeacherResponse::class.java)
                            if (result != null) {
                                listTeacher.addAll(result.rows)
                            }
                        } catch (e: Exception) {
                            Log.d(TAG, "announcementAPI: ${e.message}")
                        }
                    }
                    adapterHomeTeacher.notifyDataSetChanged()
                }
                Status.ERROR -> {
                    Toast.makeText(context, it.message, Toast.LENGTH_LONG).show()
                    binding.shimmerTeacher.visibility = View.GONE
                    binding.shimmerTeacher.stopShimmer()
                }
                else -> {
                }
            }

        }
    }

    private var listTest = ArrayList<Test>()
    /**
     * listTest is cleared before the request, and again after a successful parse, so each delivery
     * replaces the list. If fromJson throws, the clear after it is skipped, and a toast shows the
     * exception message.
     */
    private fun prepareTest(){
        binding.shimmerDaily.visibility = View.VISIBLE
        binding.shimmerDaily.startShimmer()
        listTest.clear()
        viewModel.testListAPI(sharedPreference.getToken())
        viewModel.getTestListObserver().observe(viewLifecycleOwner){
            Log.d(TAG, "prepareTest: ${it.data}")
            when(it.status){
                Status.SUCCESS->{
                    if (it.data!=null){
                        try {

                            val result = Gson().fromJson(it.data, TestResponse::class.java)
                            listTest.clear()
                            listTest.addAll(result.test)
                            // Only the first test is shown on the home screen
                            if (listTest.size>1){
                                val item = listTest[0]
                                listTest.clear()
                                listTest.add(item)
                            }
                        } catch (e: Exception) {
                            Toast.makeText(context, "Error: ${e.message}", Toast.LENGTH_SHORT).show()
                        }
                    }
                adapterHomeDailyTest.notifyDataSetChanged()
                    binding.shimmerDaily.visibility = View.GONE
                    binding.shimmerDaily.stopShimmer()
                }
                Status.ERROR->{
                    Toast.makeText(context, "Error: ${it.message}", Toast.LENGTH_SHORT).show()
                    // The adapter is notified on error as well, so the list is redrawn with its
                    // current contents while the shimmer is removed.
                    adapterHomeDailyTest.notifyDataSetChanged()
                    binding.shimmerDaily.visibility = View.GONE
                    binding.shimmerDaily.stopShimmer()
                }
                else->{

                }
            }

        }
    }

    /**
     * The test id defaults to 0 when null, and the whole Test object also goes into the bundle. A
     * RUNNING test opens the information screen only when done is null or false; a finished
     * running test and any case other than RUNNING or OVER do nothing.
     */
    override fun onTestClicked(data: Test, testCase: CheckTestCase.TestCase) {
        val bundle  = Bundle()
        bundle.putInt("test id", data.id?:0)
        bundle.putSerializable("test info", data)
        when(testCase){
            CheckTestCase.TestCase.RUNNING->{
                if (data.done==null||data.done==false){
                    val information  = FragmentTestInformation()
                    information.arguments = bundle
                    // The back-stack name "testinfo" lets later code pop back to this entry by
                    // name.
                    parentFragmentManager.beginTransaction().replace(R.id.main_fragment, information).addToBackStack("testinfo").commit()
                }
            }
            CheckTestCase.TestCase.OVER->{
                val result = FragmentResult()
                result.arguments = bundle
                parentFragmentManager.beginTransaction().replace(R.id.main_fragment, result).addToBackStack(null).commit()
            }
            else->{
            }
        }
    }

    /**
     * Attaches the slider adapter over listVideos and starts auto-cycling. The slider stays empty
     * until freeVideoObserver fills the list.
     */
    fun initRecyclerFreeVideos(){

        adapterCourseImageSlider = AdapterCourseImageSlider(requireContext(), listVideos, this)
        binding.imageSlider.setSliderAdapter(adapterCourseImageSlider)
        binding.imageSlider.setIndicatorAnimation(IndicatorAnimationType.WORM)
        binding.imageSlider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION)
        binding.imageSlider.startAutoCycle()
    }
    /**
     * Only sends the request; the result is handled by freeVideoObserver, which is registered
     * separately in onCreateView.
     */
    private fun freeVideoApi() {
        viewModel.freeVideoAPI(sharedPreference.getToken())

    }

    /**
     * Builds the player's playlist with the clicked video first, followed by the others in slider
     * order, skipping any entry equal to the clicked one. For example, slides [A, B, C] with B
     * clicked give [B, A, C]. A null id puts 0 into that video's link.
     */
    override fun onBannerClicked(data: Videos) {
        val link = "https://backend.videohost.example/videos/${data.id ?: 0}.mp4"
        val list = ArrayList<String>()
        list.add(link)
        for (vid in listVideos){
            if (vid!=data){
                list.add("https://backend.videohost.example/videos/${vid.id ?: 0}.mp4")
            }
        }
        val intent = Intent(requireContext(), ActivityVideoPlayer::class.java)
        intent.putExtra("video Link list", list)
        startActivity(intent)

    }

    /**
     * Opens the screen for the quick link's id. An id with no branch here does nothing.
     */
    override fun onQuickLinkClick(data: ModelQuickLink) {
        when(data.id){
            1->parentFragmentManager.beginTransaction().replace(R.id.main_fragment, FragmentRevisionQuestion()).addToBackStack(null).commit()
            2->parentFragmentManager.beginTransaction().replace(R.id.main_fragment, Fragment3DLearn()).addToBackStack(null).commit()
            3->parentFragmentManager.beginTransaction().replace(R.id.main_fragment, FragmentDiscussion()).addToBackStack(null).commit()
            4->parentFragmentManager.beginTransaction().replace(R.id.main_fragment, ChatFragment()).addToBackStack(null).commit()
        }
    }
}

/**
 * Top-level constant used as this file's log tag.
 */
const val TAG = "FragmentHome"
