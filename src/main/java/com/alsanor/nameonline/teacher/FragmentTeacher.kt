/*
 * Shows teachers in a three-column grid, asking the view model for them ten at a time with the
 * stored token and adding each page as the user scrolls. onCreateView reads the subject list from
 * the arguments, sets the toolbar, and then builds the grid and requests the first page. The
 * scroll listener and the response handler share count (teachers held) and totalCount (the total
 * the server reports), and these two values decide when another page is requested.
 */
package com.alsanor.nameonline.teacher

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alsanor.nameonline.MainActivity
import com.alsanor.nameonline.databinding.FragmentTeacherBinding
import com.alsanor.nameonline.home.response.subject.Subjects
import com.alsanor.nameonline.home.response.teacher.TeacherInfo
import com.alsanor.nameonline.home.response.teacher.TeacherResponse
import com.alsanor.nameonline.module.api.Status
import com.alsanor.nameonline.module.preference.SharedPreference
import com.alsanor.nameonline.teacher.adapter.AdapterTeacher
import com.alsanor.nameonline.teacher.viewmodel.TeacherViewModel
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

private const val TAG = "FragmentTeacher"

@AndroidEntryPoint
class FragmentTeacher : Hilt_FragmentTeacher(), AdapterTeacher.OnItemClickListener {
    private lateinit var binding: FragmentTeacherBinding

    @Inject
    lateinit var sharedPreference: SharedPreference

    private lateinit var viewModel: TeacherViewModel
    private lateinit var adapterTeacher: AdapterTeacher

    /**
     * Holds every teacher received so far, merged across pages without duplicates; the adapter
     * gets this list on each update.
     */
    private val listTeacher: ArrayList<TeacherInfo> = ArrayList()
    private val listSubject: ArrayList<Subjects> = ArrayList()
    /**
     * Starts at 1 so that count < totalCount holds until the first reply replaces it with the
     * server's total.
     */
    private var totalCount = 1
    /**
     * The number of teachers held; it is sent as the first paging argument and becomes the
     * adapter's old item count.
     */
    private var count = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentTeacherBinding.inflate(inflater, container, false)
        arguments?.let {
            listSubject.clear()
            // Arguments, when present, must hold a list under "list subject"; if that value is
            // missing, the cast throws.
            listSubject.addAll(it.getSerializable("list subject") as ArrayList<Subjects>)
        }
        initToolbar()

        setViewModel()
        initView()

        return binding.root
    }

    private fun initToolbar() {
        (activity as MainActivity).setToolbar2("Our Teachers", true, false)
        (activity as MainActivity).showBottomNav(false)
    }

    private fun setViewModel() {
        viewModel = ViewModelProvider(this)[TeacherViewModel::class.java]
    }

    private fun initView() {
        binding.recyclerview.setHasFixedSize(true)
        binding.recyclerview.layoutManager =
            GridLayoutManager(requireContext(), 3)
        // Paging state is reset here because these fields live as long as the fragment, while the
        // grid starts empty each time the view is created.
        listTeacher.clear()
        count = 0
        totalCount = 1
        adapterTeacher = AdapterTeacher(requireContext(), listSubject, this)
        binding.recyclerview.adapter = adapterTeacher

        // Load the next page once the list is scrolled to the bottom
        binding.recyclerview.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // canScrollVertically(1) is false at the bottom; with totalCount 25 and count 20
                // another page loads, and at count 25 no more requests are made.
                if (!binding.recyclerview.canScrollVertically(1) && count < totalCount) {
                    loadPageList()
                }
            }
        })
        loadPageList()
    }

    private fun loadPageList() {
        toggleLoading(true)
        viewModel.teacherAPI(sharedPreference.token, count, 10)
        // On SUCCESS the JSON text is parsed, and on ERROR its message is shown; any other status
        // goes to the empty branch and leaves the spinner visible.
        viewModel.getTeacherAPI().observe(viewLifecycleOwner) {
            Log.d(TAG, "getTeacherAPI: $it")
            when (it.status) {
                Status.SUCCESS -> {
                    it.data?.let {
                        try {
                            val response = Gson().fromJson(it, TeacherResponse::class.java)
                            // A missing count becomes 0, which stops all further page requests.
                            totalCount = response.count ?: 0
                            val list = ArrayList<TeacherInfo>()
                            list.addAll(listTeacher)
                            list.addAll(response.rows.toList())
                            listTeacher.clear()
                            // distinct drops entries equal to ones already held, so an overlapping
                            // page does not repeat teachers, and items keep the order in which
                            // they first appeared.
                            listTeacher.addAll(list.distinct().toList())
                            // With 10 rows held and 10 new ones, oldCount = 10 and newCount = 20.
                            adapterTeacher.updateList(
                                listGiven = listTeacher,
                                oldCount = count,
                                newCount = listTeacher.size,
                            )
                            // This is set after the adapter update so that oldCount still holds
                            // the size from before this page.
                            count = listTeacher.size
                        } catch (e: Exception) {
                            Toast.makeText(context, "Error: ${e.message}", Toast.LENGTH_SHORT)
                                .show()
                        }
                    }
                    toggleLoading(false)
                }
                Status.ERROR -> {
                    Toast.makeText(context, it.message, Toast.LENGTH_LONG).show()
                    toggleLoading(false)
                }
                else -> {

                }
            }
        }
    }

    /**
     * This is called with true before each request and with false after each SUCCESS or ERROR
     * reply.
     */
    private fun toggleLoading(show: Boolean) {
        binding.loadMoreProgress.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun onTeacherClick(data: TeacherInfo) {

    }


}
