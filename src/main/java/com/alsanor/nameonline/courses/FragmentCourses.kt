/*
 * Courses screen that loads subjects and free videos through CourseViewModel and shows them in
 * three views: a three-column subject grid, a horizontal row of subjects that have free videos,
 * and an auto-cycling banner of every free video. onCreateView first sets up the toolbar, the view
 * model and the adapters, then sends the requests and registers observers. The observers parse
 * JsonObject results with Gson into the backing lists and then notify the adapters. A paid-status
 * check writes its result to SharedPreference. Tapping a subject's video stores currentVideo and
 * requests that subject's videos, and the observer for that request then opens ActivityVideoFree.
 */
package com.alsanor.nameonline.courses

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alsanor.nameonline.MainActivity
import com.alsanor.nameonline.R
import com.alsanor.nameonline.courses.adapter.AdapterCourseImageSlider
import com.alsanor.nameonline.courses.adapter.AdapterFreeVideo
import com.alsanor.nameonline.courses.adapter.AdapterSubjectWiseFreeVideo
import com.alsanor.nameonline.courses.detail.FragmentCourseDetail
import com.alsanor.nameonline.courses.response.free_video.FreeVideoResponse
import com.alsanor.nameonline.courses.response.free_video.Subject
import com.alsanor.nameonline.courses.response.free_video.Videos
import com.alsanor.nameonline.courses.response.unit_detail.Chapters
import com.alsanor.nameonline.courses.viewmodel.CourseViewModel
import com.alsanor.nameonline.databinding.FragmentCoursesBinding
import com.alsanor.nameonline.home.adapter.AdapterHomeCourses
import com.alsanor.nameonline.home.response.subject.SubjectResponse
import com.alsanor.nameonline.home.response.subject.Subjects
import com.alsanor.nameonline.module.api.Status
import com.alsanor.nameonline.module.preference.SharedPreference
import com.alsanor.nameonline.video.ActivityVideoFree
import com.alsanor.nameonline.videoplayer.ActivityVideoPlayer
import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import com.smarteist.autoimageslider.IndicatorView.animation.type.IndicatorAnimationType
import com.smarteist.autoimageslider.SliderAnimations
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

private const val TAG = "FragmentCourses"

/**
 * Passes itself as the click listener to each adapter it builds, so it implements all their
 * callback interfaces.
 */
@AndroidEntryPoint
class FragmentCourses : Hilt_FragmentCourses(), AdapterHomeCourses.OnItemClickListener,
    AdapterFreeVideo.OnItemClickListener, AdapterCourseImageSlider.OnItemClickListener,
    AdapterSubjectWiseFreeVideo.OnItemClickListener {

    private lateinit var binding: FragmentCoursesBinding
    private lateinit var viewModel: CourseViewModel
    private lateinit var adapterHomeCourses: AdapterHomeCourses
    /**
     * Backing list shared with adapterHomeCourses; it is cleared and refilled in place, so the
     * adapter sees the new items after notifyDataSetChanged.
     */
    private val listSubject = ArrayList<Subjects>()
    private lateinit var adapterCourseImageSlider: AdapterCourseImageSlider
    /**
     * Every free video from every subject, in response order; it feeds the banner slider and the
     * playlist built in onBannerClicked.
     */
    private val listVideos = ArrayList<Videos>()
    private lateinit var adapterFreeVideo: AdapterFreeVideo
    private lateinit var adapterSubjectWiseFreeVideo: AdapterSubjectWiseFreeVideo
    /**
     * Only subjects whose video list is non-empty; it feeds the horizontal video row.
     */
    private val listSubjectFreeVideo = ArrayList<Subject>()
    /**
     * Set in onVideoClick(Subject) before the subject request is sent, and read by the observer
     * when the response arrives.
     */
    private lateinit var currentVideo: Videos
    @Inject
    lateinit var sharedPreference: SharedPreference


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        binding = FragmentCoursesBinding.inflate(inflater, container, false)
        // setViewModel must run before the API and observer calls, and initRecycler must run
        // before any result can arrive, because the observers notify the adapters it creates.
        initToolbar()
        setViewModel()
        initRecycler()
        coursesApi()
        freeVideosApi()
        observeVideoForSubjectId()
        checkIfPaidOrFreeApiObserver()
        return binding.root
    }

    private fun observeVideoForSubjectId() {

        // Handles the response to getVideoForSubjectId, which onVideoClick(Subject) triggers; a
        // success launches the free-video screen.
        viewModel.getVideoForSubjectIdObserver().observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Status.LOADING -> {

                }
                Status.SUCCESS -> {
                    try {
                        val data = resource.data
                        // A missing "video" array, an empty list or a parse error throws inside
                        // the try, so nothing is launched and only the message is logged.
                        val videoObject = data?.get("video")?.asJsonArray
                        val videoNamesListType = object : TypeToken<ArrayList<Videos>>() {}.type
                        val list: ArrayList<Videos> = Gson().fromJson(videoObject, videoNamesListType)
                        val chapter = Chapters()
                        list.forEach {
                            // Rebuilds each link from the video id, with a null id treated as 0;
                            // for example, id 42 yields a path ending in 42.mp4.
                            it.link = "https://media.courses.example/videos/" + (it.id ?: 0) + ".mp4"
                        }
                        // The chapter takes its subject and module ids from the first video; an
                        // empty list throws here and is caught below.
                        chapter.subjectId = list[0].subjectId
                        chapter.moduleId = list[0].moduleId
                        chapter.videos = list

                        val intent = Intent(activity, ActivityVideoFree::class.java)
                        // currentVideo is read here; if it was never set, the access throws inside
                        // the try and is only logged.
                        intent.putExtra("video info", currentVideo)
                        intent.putExtra("video list", chapter)
                        startActivity(intent)

                    } catch (e: Exception) {
                        Log.d(TAG, "observeVideoForSubjectId: ${e.message}")
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * Records whether the user has paid; the request itself is sent in setViewModel.
     */
    private fun checkIfPaidOrFreeApiObserver() {
        viewModel.checkIfPaidOrFreeObserver().observe(
            viewLifecycleOwner
        ) { resource ->
            Log.d("FragmentCourses", "coursesApi: $resource")
            when (resource.status) {
                Status.LOADING -> {
                }
                Status.SUCCESS -> {
                    val data = resource.data
                    if (data != null) {
                        var amIPaid = false
                        try {
                            // the last entry of the user's modules decides the paid state
                            val ob = data.get("user").asJsonObject
                            val arr = ob.get("userModules").asJsonArray
                            val obj = arr[arr.size() - 1].asJsonObject
                            val paid = obj.get("paid")
                            Log.d("FragmentCourses", "checkIfPaidOrFreeApiObserver: $paid")

                            // Only a value of exactly 1 counts as paid. If user or userModules is
                            // missing, the array is empty (index size-1 becomes -1) or the value
                            // is not a number, the code throws and amIPaid stays false.
                            amIPaid = paid.asInt == 1
                        } catch (e: Exception) {
                            Log.d("FragmentCourses", "checkIfPaidOrFreeApiObserver: ${e.message}")
                        }
                        // Written on every successful response with data, so a response that fails
                        // to parse stores false.
                        sharedPreference.setIsPaidUser(amIPaid)
                    }
                }
                // On error only a toast is shown and the stored paid flag is left as it was.
                Status.ERROR -> {
                    Toast.makeText(
                        context, resource.message,
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }

    }

    /**
     * Casts the host to MainActivity, so this fragment throws if it is hosted by any other
     * activity.
     */
    private fun initToolbar() {
        (activity as MainActivity).showBottomNav(true)
        (activity as MainActivity).setToolbar1("Courses",true)
    }

    private fun setViewModel() {
        // The view model is scoped to this fragment, and each new view sends the paid check again.
        viewModel = ViewModelProvider(this)[CourseViewModel::class.java]
        viewModel.checkIfPaidOrFree(sharedPreference.token)
    }

    private fun initRecycler() {
        adapterHomeCourses = AdapterHomeCourses(requireContext(), listSubject, this)
        binding.recyclerCourses.adapter = adapterHomeCourses
        binding.recyclerCourses.layoutManager = GridLayoutManager(requireContext(),3)

        adapterSubjectWiseFreeVideo = AdapterSubjectWiseFreeVideo(
            requireContext(),listSubjectFreeVideo,this
        )
        binding.recyclerVideo.adapter = adapterSubjectWiseFreeVideo
        binding.recyclerVideo.layoutManager = LinearLayoutManager(requireContext(),LinearLayoutManager.HORIZONTAL,false)
        adapterCourseImageSlider = AdapterCourseImageSlider(requireContext(), listVideos, this)
        binding.imageSlider.setSliderAdapter(adapterCourseImageSlider)
        binding.imageSlider.setIndicatorAnimation(IndicatorAnimationType.WORM)
        binding.imageSlider.setSliderTransformAnimation(SliderAnimations.SIMPLETRANSFORMATION)
        // The slider cycles on its own; its item count follows listVideos through the adapter.
        binding.imageSlider.startAutoCycle()
    }

    /**
     * Opens the course detail with the tapped subject in the "sub each" argument; the back stack
     * entry lets Back return to this list.
     */
    override fun onCourseClick(data: Subjects) {
        val bundle = Bundle()
        bundle.putSerializable("sub each", data)
        val fragment = FragmentCourseDetail()
        fragment.arguments = bundle
        parentFragmentManager.beginTransaction().replace(R.id.main_fragment, fragment)
            .addToBackStack(null).commit()
    }

    /**
     * Shows the subject shimmer and sends the course request, then on success or error hides the
     * shimmer and refreshes or reports.
     */
    private fun coursesApi() {
        binding.shimmerSubject.visibility = View.VISIBLE
        binding.shimmerSubject.startShimmer()
        viewModel.courseAPI(sharedPreference.token)
        viewModel.getCourseAPI().observe(viewLifecycleOwner) { resource ->
            Log.d(TAG, "coursesApi: $resource")
            when (resource.status) {
                Status.LOADING -> {

                }
                Status.SUCCESS -> {
                    val data = resource.data
                    // Cleared before parsing, so a null body or a swallowed parse error leaves the
                    // grid empty rather than stale.
                    listSubject.clear()
                    if (data != null) {
                        try {
                            val gson = Gson()
                            val subjectResponse = gson.fromJson(data,SubjectResponse::class.java)
                            listSubject.addAll(subjectResponse.subjects)
                        } catch (e: Exception) {

                        }
                    }
                    adapterHomeCourses.notifyDataSetChanged()
                    binding.shimmerSubject.visibility = View.GONE
                    binding.shimmerSubject.stopShimmer()
                }
                Status.ERROR -> {
                    Toast.makeText(
                        context, resource.message,
                        Toast.LENGTH_LONG
                    ).show()
                    binding.shimmerSubject.visibility = View.GONE
                    binding.shimmerSubject.stopShimmer()
                }
            }
        }

    }

    /**
     * Loads free videos for both the banner and the subject row, with its own shimmer, in the same
     * way as coursesApi.
     */
    private fun freeVideosApi() {
        binding.shimmerVideo.visibility = View.VISIBLE
        binding.shimmerVideo.startShimmer()
        viewModel.freeVideoAPI(sharedPreference.token)
        viewModel.getFreeVideoAPI().observe(viewLifecycleOwner) { resource ->
            Log.d(TAG, "freeVideoApi: $resource")
            when (resource.status) {
                Status.LOADING -> {

                }
                Status.SUCCESS -> {
                    val data = resource.data
                    listVideos.clear()
                    listSubjectFreeVideo.clear()
                    if (data != null) {
                        try {
                            val gson = Gson()
                            val freeVideoResponse = gson.fromJson(data,FreeVideoResponse::class.java)
                            // Subjects with null or empty videos are skipped entirely. For
                            // example, A with 2 videos, B with 0 and C with 1 give 3 banner items
                            // and a row of A and C.
                            if(freeVideoResponse.subject != null && freeVideoResponse.subject.isNotEmpty()){
                                for (subject in freeVideoResponse.subject){
                                    if(subject.videos != null && subject.videos!!.isNotEmpty()){
                                        listVideos.addAll(subject.videos)
                                        listSubjectFreeVideo.add(subject)
                                    }
                                }
                            }
                        } catch (e: Exception) {

                        }
                    }
                    // Both adapters are notified even when parsing failed, so they show the
                    // cleared lists.
                    adapterSubjectWiseFreeVideo.notifyDataSetChanged()
                    adapterCourseImageSlider.notifyDataSetChanged()
                    binding.shimmerVideo.visibility = View.GONE
                    binding.shimmerVideo.stopShimmer()
                }
                Status.ERROR -> {
                    Toast.makeText(
                        context, resource.message,
                        Toast.LENGTH_LONG
                    ).show()
                    binding.shimmerVideo.visibility = View.GONE
                    binding.shimmerVideo.stopShimmer()
                }
            }
        }

    }

    /**
     * Builds a playlist with the tapped video first and then every other entry of listVideos in
     * order; entries equal to the tapped one are skipped. For example, [v1, v2, v3] with v2 tapped
     * gives the links for v2, v1 and v3.
     */
    override fun onBannerClicked(data: Videos) {

        val currentVideoLink = "https://media.courses.example/videos/" + (data.id ?: 0) + ".mp4"
        val listOfVideoLinks = ArrayList<String>()
        listOfVideoLinks.add(currentVideoLink)
        for (video in listVideos){
            if(video != data){
                val videoLink = "https://media.courses.example/videos/" + (video.id ?: 0) + ".mp4"
                listOfVideoLinks.add(videoLink)
            }
        }

        val intent = Intent(requireContext(),ActivityVideoPlayer::class.java)
        intent.putExtra("video Link list",listOfVideoLinks)
        startActivity(intent)
    }

    override fun onVideoClick(data: Videos) {

    }

    /**
     * Relies on the tapped subject having at least one video, which the filter in freeVideosApi
     * ensures for listSubjectFreeVideo. The screen opens only when the observer in
     * observeVideoForSubjectId receives the response, and a null subjectId is sent as 0.
     */
    override fun onVideoClick(data: Subject) {

        currentVideo = data.videos[0]
        currentVideo.link = "https://media.courses.example/videos/" + (data.videos[0].id ?: 0) + ".mp4"
        viewModel.getVideoForSubjectId(sharedPreference.token,data.subjectId ?: 0)

    }


}
