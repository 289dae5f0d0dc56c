/*
 * Loads a subject's units and shows them as a horizontal row of selectable options, with the
 * chosen unit's content hosted in a child fragment. onCreateView reads the Subjects argument, sets
 * up the toolbar and list, then asks the view model for units. The observer parses the JSON into
 * listUnits, and prepareOption mirrors those units into listOption and shows the first one.
 * Tapping another option moves the selection flag, scrolls that option to the start and swaps the
 * child fragment with a slide animation. The adapter holds listOption by reference, so that list
 * is changed in place and each change is followed by notifyDataSetChanged.
 */
package com.alsanor.nameonline.courses.detail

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
import com.alsanor.nameonline.courses.adapter.AdapterUnitOption
import com.alsanor.nameonline.courses.model.ModelUnitOption
import com.alsanor.nameonline.courses.response.course_detail.UnitResponse
import com.alsanor.nameonline.courses.response.course_detail.Units
import com.alsanor.nameonline.courses.viewmodel.CourseDetailViewModel
import com.alsanor.nameonline.databinding.FragmentCourseDetailBinding
import com.alsanor.nameonline.home.response.subject.Subjects
import com.alsanor.nameonline.module.api.Status
import com.alsanor.nameonline.module.preference.SharedPreference
import com.alsanor.nameonline.utils.LinearLayoutManagerWithSmoothScroller
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

private const val TAG = "FragmentCourseDetail"

@AndroidEntryPoint
class FragmentCourseDetail : Hilt_FragmentCourseDetail(), AdapterUnitOption.OnItemClickListener {

    private lateinit var viewModel: CourseDetailViewModel
    private lateinit var binding: FragmentCourseDetailBinding

    @Inject
    lateinit var sharedPreference: SharedPreference

    private lateinit var adapterUnitOption: AdapterUnitOption

    private var smoothScroller: RecyclerView.SmoothScroller? = null
    /**
     * Kept as a field so onPlanClick can scroll the tapped option into place.
     */
    lateinit var unitLayoutManager: LinearLayoutManager

    // local array lists
    private var listOption: ArrayList<ModelUnitOption> = arrayListOf()
    /**
     * Without an argument this empty Subjects makes the toolbar read "Subject" and the request use
     * id 0.
     */
    private var subject: Subjects = Subjects()
    private var listUnits: ArrayList<Units> = arrayListOf()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCourseDetailBinding.inflate(inflater, container, false)

        setViewModel()
        arguments?.let {
            // Read before initToolbar and unitApi, which use the subject's name and id.
            subject = it.getSerializable("sub each") as Subjects
        }

        initToolbar()
        initRecycler()
        unitApi()
        return binding.root
    }

    private fun setViewModel() {
        viewModel = ViewModelProvider(this).get(CourseDetailViewModel::class.java)
    }

    private fun initToolbar() {
        (activity as MainActivity).showBottomNav(false)
        (activity as MainActivity).setToolbar2(subject.subjectName ?: "Subject", true, false)
    }

    private fun initRecycler() {
        unitLayoutManager =
            LinearLayoutManagerWithSmoothScroller(requireContext(), RecyclerView.HORIZONTAL, false)
        // The adapter gets listOption itself, not a copy, so later in-place edits show after a
        // notify.
        adapterUnitOption = AdapterUnitOption(requireContext(), listOption, this@FragmentCourseDetail)
        binding.recyclerOption.adapter = adapterUnitOption
        binding.recyclerOption.layoutManager = unitLayoutManager
    }

    private fun prepareOption() {
        // Options are rebuilt from listUnits on every response, all unselected at first.
        listOption.clear()
        for (data in listUnits) {
            listOption.add(ModelUnitOption(data, false))
        }
        adapterUnitOption.notifyDataSetChanged()

        // For three units the flags become true, false, false and unit 0 is loaded without
        // animation. An empty list leaves the child container as it was.
        if (listOption.isNotEmpty()) {
            listOption[0].isSelected = true
            adapterUnitOption.notifyDataSetChanged()
            changeFragment(false, listOption[0].unitDetail)
        }
    }

    override fun onPlanClick(data: ModelUnitOption, position: Int) {
        // Tapping the already selected option does nothing, so its content is not reloaded.
        if (!data.isSelected) {
            for (option in listOption) {
                // Only the option equal to the tapped one stays selected.
                option.isSelected = (data == option)
            }
            // An offset of 0 puts the tapped option at the left edge.
            unitLayoutManager.scrollToPositionWithOffset(position ,0)
            adapterUnitOption.notifyDataSetChanged()
            changeFragment(true, data.unitDetail)
        }
    }

    private fun changeFragment(animation: Boolean, unit: Units?) {
        val unitEach = Bundle()
        unitEach.putSerializable("Unit each", unit)
        val fragment = FragmentCourseEach()
        fragment.arguments = unitEach
        // Only user taps animate. The first load from prepareOption uses a plain replace.
        if (animation) {
            // replace swaps out whichever FragmentCourseEach currently fills the container.
            childFragmentManager.beginTransaction()
                .setCustomAnimations(
                    R.anim.slide_in_left,
                    R.anim.slide_out_right,
                    android.R.anim.slide_in_left,
                    android.R.anim.slide_out_right
                )
                .replace(R.id.fragment_course, fragment)
                .commit()
        } else {
            childFragmentManager.beginTransaction()
                .replace(R.id.fragment_course, fragment)
                .commit()
        }
    }

    private fun unitApi() {
        binding.shimmerLayout.visibility = View.VISIBLE
        binding.shimmerLayout.startShimmer()

        // A null subjectId is sent as 0.
        viewModel.unitAPI(sharedPreference.token, subject.subjectId ?: 0)

        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed.
        viewModel.getUnitAPI().observe(viewLifecycleOwner) {
            Log.d(TAG, "Unit API: $it")
            when (it.status) {
                Status.SUCCESS -> {
                    val json = it.data
                    // Cleared first, so a null body, empty units or a parse exception all leave an
                    // empty list. prepareOption still runs and shows no options.
                    listUnits.clear()
                    if (json != null) {
                        try {
                            val unitResponse =
                                Gson().fromJson(json, UnitResponse::class.java)
                            if (unitResponse.units?.isNotEmpty() == true) {
                                listUnits.addAll(unitResponse.units)
                            }
                        } catch (e: Exception) {
                        }
                    }
                    prepareOption()
                    // The shimmer is hidden on success and on error. Any other status leaves it
                    // running.
                    binding.shimmerLayout.visibility = View.GONE
                    binding.shimmerLayout.stopShimmer()
                }
                Status.ERROR -> {
                    Toast.makeText(context, it.message, Toast.LENGTH_LONG).show()
                    binding.shimmerLayout.visibility = View.GONE
                    binding.shimmerLayout.stopShimmer()
                }
                else -> {

                }
            }
        }
    }

}
