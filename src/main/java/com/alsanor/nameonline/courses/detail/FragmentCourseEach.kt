/*
 * Shows one course unit: it reads a Units object from the fragment arguments, asks the view model
 * for that unit's chapters, and fills the header stats and a chapter list from the parsed reply.
 * onCreateView sets things up in a fixed order: the view model comes first, then the arguments,
 * then the views and observers. The chapter request goes last because its observer uses the
 * adapter. Tapping the question bank sends a practice-question request, and a reply that holds a
 * question opens FragmentPracticeQuestion. Video taps open ActivityVideo for paid users and the
 * subscription screen for everyone else.
 */
package com.alsanor.nameonline.courses.detail

import android.annotation.SuppressLint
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
import com.alsanor.nameonline.MainActivity
import com.alsanor.nameonline.R
import com.alsanor.nameonline.courses.adapter.AdapterCourseSubTopic
import com.alsanor.nameonline.courses.adapter.AdapterCourseTopic
import com.alsanor.nameonline.courses.response.course_detail.Units
import com.alsanor.nameonline.courses.response.free_video.Videos
import com.alsanor.nameonline.courses.response.unit_detail.ChapterResponse
import com.alsanor.nameonline.courses.response.unit_detail.Chapters
import com.alsanor.nameonline.courses.viewmodel.CourseDetailViewModel
import com.alsanor.nameonline.databinding.FragmentCourseEachBinding
import com.alsanor.nameonline.module.api.Status
import com.alsanor.nameonline.module.preference.SharedPreference
import com.alsanor.nameonline.questionbank.practice.FragmentPracticeQuestion
import com.alsanor.nameonline.questionbank.response.practice.PracticeQuestion
import com.alsanor.nameonline.utils.CustomDateFormatter
import com.alsanor.nameonline.utils.showSnackbar
import com.alsanor.nameonline.video.ActivityVideo
import com.google.gson.Gson
import com.google.gson.JsonElement
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class FragmentCourseEach : Hilt_FragmentCourseEach(),AdapterCourseSubTopic.OnItemClickListener{
    private lateinit var binding: FragmentCourseEachBinding
    private lateinit var viewModel: CourseDetailViewModel
    private lateinit var adapterCourseTopic: AdapterCourseTopic

    /**
     * Holds the chapters from the last successful parse. It is refilled in place, and onVideoClick
     * indexes into it by coursePosition.
     */
    private val listChapter:ArrayList<Chapters> = ArrayList()

    /**
     * Starts as an empty Units so later reads still run when no arguments arrive; a null unitId or
     * subjectId is sent as 0.
     */
    private var unitDetail: Units = Units()
    /**
     * The parsed unit behind setView. It keeps its default until a chapter reply parses.
     */
    private var unit: com.alsanor.nameonline.courses.response.unit_detail.Unit = com.alsanor.nameonline.courses.response.unit_detail.Unit()
    /**
     * The position last reported by the adapter, used as an index into listChapter.
     */
    private var coursePosition:Int=0

    @Inject
    lateinit var sharedPreference: SharedPreference

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        binding= FragmentCourseEachBinding.inflate(inflater, container, false)
        // This must run before observeQuestion and chapterApi, because both read the lateinit
        // viewModel.
        setViewModel()
        // Get the unit passed in the arguments
        val bundle = arguments
        if (bundle != null) {
            // The cast throws if the "Unit each" entry is missing or holds another type.
            unitDetail= bundle.getSerializable("Unit each") as Units
            binding.title.text = unitDetail.unitName?:"Unit"
        }

        initToolbar()
        initView()
        observeQuestion()
        // This must come before chapterApi, since the chapter observer calls notifyDataSetChanged
        // on adapterCourseTopic.
        initRecycler()
        chapterApi()

        return binding.root
    }

    private fun setViewModel() {
        // Passing this scopes the view model to this fragment, not to the activity.
        viewModel=ViewModelProvider(this)[CourseDetailViewModel::class.java]
    }


    // Hide the bottom navigation while this screen is shown
    private fun initToolbar() {
        (activity as MainActivity).showBottomNav(false)
    }

    fun observeQuestion() {
        // Bound to viewLifecycleOwner, so the observer stops when the view is destroyed and is
        // added again on each onCreateView.
        viewModel.doQuestionAllObserver().observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    activity?.runOnUiThread {
                        if (it.data != null) {
                            // Only the "question" member is parsed. When it is absent, Gson
                            // returns null for a null element, which leads to the message branch
                            // below.
                            val jsonData: JsonElement? =
                                it.data.get("question")
                            val data = Gson().fromJson(jsonData, PracticeQuestion::class.java)
                            if (data != null) {
                                if (data.question != null)
                                    goToModelQuestionFragment()
                                else
                                    Toast.makeText(
                                        requireContext(),
                                        "Question null",
                                        Toast.LENGTH_SHORT
                                    )
                                        .show()
                            } else {
                                // If "message" is absent or not a string, asString throws, and the
                                // exception text is shown as a toast instead.
                                try {
                                    showSnackbar(
                                        binding.root,
                                        it.data.get("message").asString
                                    )
                                } catch (e: Exception) {
                                    Toast.makeText(
                                        requireContext(),
                                        e.message.toString(),
                                        Toast.LENGTH_SHORT
                                    )
                                        .show()
                                }
                            }
                        }
                    }
                }
                // Any status other than SUCCESS or ERROR is ignored.
                Status.ERROR -> {
                    Toast.makeText(context, it.message, Toast.LENGTH_LONG).show()
                }
                else -> {}

            }
        }
    }

    private fun initView() {
        binding.layoutQBank.setOnClickListener {
            // The reply arrives through observeQuestion. A null subjectId is sent as 0.
            viewModel.practiceQuestionSubject(sharedPreference.token, unitDetail.subjectId ?: 0)
        }

        binding.layoutAnswered.title.text = getString(R.string.cd_text6)
        binding.layoutLesson.title.text = getString(R.string.cd_text5)
        binding.layoutQuiz.title.text = getString(R.string.cd_text7)
    }


    fun goToModelQuestionFragment() {
        val bundle = Bundle()
        // Passes the same subject id that was used in the practice request, with 0 when it is
        // null.
        bundle.putInt("SUBJECT ID", unitDetail.subjectId ?: 0)
        val fragment = FragmentPracticeQuestion()
        fragment.setArguments(bundle)
        // Adding the transaction to the back stack means pressing back returns to this unit
        // screen.
        requireActivity().supportFragmentManager.beginTransaction()
            .replace(R.id.main_fragment, fragment).addToBackStack(null).commit()
    }

    private fun initRecycler() {
        // isPaidUser is read once here, so a later change to it is not passed to the adapter by
        // this fragment.
        adapterCourseTopic = AdapterCourseTopic(
            requireContext(), listChapter, this,sharedPreference.isPaidUser
        )
        binding.recyclerTopic.adapter = adapterCourseTopic
        binding.recyclerTopic.layoutManager = LinearLayoutManager(
            requireContext(), LinearLayoutManager.VERTICAL, false
        )

    }

    @SuppressLint("SetTextI18n")
    private fun setView() {
        binding.title.text = unitDetail.unitName?:"Unit"

        //set details here
        binding.subCategory.text = "${unit.chapters?.size ?: 0} ${getString(R.string.cd_text1)}"
        binding.videos.text = "${unit.videosCount?:0} ${getString(R.string.cd_text2)}"
        binding.question.text =
            "${unit.totalQuestion?:0} ${getString(R.string.cd_text3)}"
        // videosLength is passed as seconds to secondsToTime, and null becomes 0.
        binding.duration.text =
            "${CustomDateFormatter().secondsToTime(unit.videosLength?:0)} ${getString(R.string.cd_text4)}"

        binding.qBankName.text = "Mini Mock Test - Preparation for MBBS"
        // The solved, correct and completed values are shown as percentages without scaling, and
        // the same numbers drive the circular progress bars.
        binding.layoutAnswered.percent.text =
            "${unit.solvedQuestion?:0}%"
        binding.layoutQuiz.percent.text = "${unit.correctQuestion?:0}%"
        binding.layoutLesson.percent.text = "${unit.completedChapter?:0}%"

        binding.layoutAnswered.progressCircular.progress = unit.solvedQuestion ?:0
        binding.layoutQuiz.progressCircular.progress = unit.correctQuestion ?:0
        binding.layoutLesson.progressCircular.progress = unit.completedChapter ?:0
    }

    /**
     * coursePositions must be a valid index into listChapter.
     */
    override fun onVideoClick(data: Videos, coursePositions: Int) {
        this.coursePosition = coursePositions
        if (sharedPreference.isPaidUser) {
            val intent = Intent(activity, ActivityVideo::class.java)

            intent.putExtra("video info", data)
            intent.putExtra("video list", listChapter[this.coursePosition])
            Log.d(TAG, "onVideoClick: ${listChapter[this.coursePosition].videos!!.size}")
            startActivity(intent)
        } else {
            (activity as MainActivity).goToSubscription()
        }
    }

    private fun chapterApi() {
        // The request is sent first, and its result comes back through the getChapterAPI LiveData
        // observed below.
        viewModel.chapterAPI(sharedPreference.token,unitDetail.unitId ?: 0)
        viewModel.getChapterAPI().observe(viewLifecycleOwner) {
            Log.d(TAG, "chapterAPI: $it")
            when (it.status) {
                Status.SUCCESS -> {
                    // The list is cleared before parsing. If the data is null or the parse throws,
                    // it stays empty and the empty layout is shown.
                    listChapter.clear()
                    if (it.data != null) {
                        try {
                            val responseData = Gson().fromJson(
                                (it.data), ChapterResponse::class.java
                            )
                            // If the reply has no unit, unit!! throws, and the catch below shows a
                            // toast.
                            if (responseData.unit!!.chapters?.isNotEmpty()==true)
                                listChapter.addAll(responseData.unit!!.chapters!!)
                            // unit and the header are updated only after a successful parse. If
                            // parsing throws, the previous values stay.
                            unit = responseData.unit ?: com.alsanor.nameonline.courses.response.unit_detail.Unit()
                            setView()
                        }catch (e:Exception){
                            Toast.makeText(context, "Error: ${e.message}", Toast.LENGTH_SHORT).show()
                        }
                    }
                    // The empty state also covers a null reply and a failed parse, not only a unit
                    // with no chapters.
                    if (listChapter.isEmpty())binding.layoutEmpty.visibility=View.VISIBLE
                    else binding.layoutEmpty.visibility=View.GONE
                    adapterCourseTopic.notifyDataSetChanged()

                }
                Status.ERROR -> {
                    Toast.makeText(context, it.message, Toast.LENGTH_LONG).show()
                }

                else -> {}

            }
        }
    }


}

/**
 * The file-level tag shared by the Log calls in this fragment.
 */
private const val TAG = "FragmentCourseEach"
