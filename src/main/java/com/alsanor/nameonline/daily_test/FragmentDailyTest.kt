/*
 * Shows a vertical list of tests filtered by a horizontal row of category options, and opens a
 * detail or result screen when a test is tapped. On view creation it sets up both lists and loads
 * the "all" category. Each option tap clears the list, asks the view model for that category with
 * the stored token, and fills the list from the JSON result it observes. Both lists are the same
 * instances handed to the adapters, so they are changed in place and each change is followed by
 * notifyDataSetChanged.
 */
package com.alsanor.nameonline.daily_test

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alsanor.nameonline.MainActivity
import com.alsanor.nameonline.R
import com.alsanor.nameonline.daily_test.adapter.AdapterDailyTest
import com.alsanor.nameonline.daily_test.adapter.AdapterTestOption
import com.alsanor.nameonline.daily_test.model.ModelTestOption
import com.alsanor.nameonline.daily_test.response.Test
import com.alsanor.nameonline.daily_test.response.TestResponse
import com.alsanor.nameonline.daily_test.viewmodel.TestViewModel
import com.alsanor.nameonline.databinding.FragmentDailyTestBinding
import com.alsanor.nameonline.module.api.Status
import com.alsanor.nameonline.module.preference.SharedPreference
import com.alsanor.nameonline.result.FragmentResult
import com.alsanor.nameonline.utils.CheckTestCase
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

private const val TAG = "FragmentDailyTest"

@AndroidEntryPoint
class FragmentDailyTest : Hilt_FragmentDailyTest(), AdapterDailyTest.OnItemClickListener,
    AdapterTestOption.OnItemClickListener {

    private lateinit var binding: FragmentDailyTestBinding

    @Inject
    lateinit var sharedPreference: SharedPreference
    private lateinit var viewModel: TestViewModel

    private lateinit var adapterDailyTest: AdapterDailyTest
    /**
     * The adapter holds this exact instance, so it is cleared and refilled rather than reassigned.
     */
    private val listTest = ArrayList<Test>()

    private lateinit var adapterTestOption: AdapterTestOption
    private val listOption = ArrayList<ModelTestOption>()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentDailyTestBinding.inflate(inflater,container,false)
        viewModel = ViewModelProvider(this)[TestViewModel::class.java]

        initToolbar()
        // Must run before prepareTest, which calls notifyDataSetChanged on the adapter; the
        // lateinit adapter would throw if it were not set yet.
        initRecycler()

        prepareTest("all")
        return binding.root
    }

    private fun initToolbar() {
        (activity as MainActivity).showBottomNav(true)
        (activity as MainActivity).setToolbar1("Test",true)
    }

    private fun initRecycler(){
        adapterDailyTest = AdapterDailyTest(requireContext(),listTest,this)
        binding.recyclerView.adapter = adapterDailyTest
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(),RecyclerView.VERTICAL,false)

        adapterTestOption = AdapterTestOption(requireContext(),listOption,this)
        binding.recyclerOption.adapter = adapterTestOption
        binding.recyclerOption.layoutManager = LinearLayoutManager(requireContext(),RecyclerView.HORIZONTAL,false)

        prepareOption()
    }

    private fun prepareOption(){
        listOption.apply {
            clear()
            // The second argument is the case sent to the API and the third marks the selection,
            // so "all" starts selected to match the initial prepareTest("all") call.
            add(ModelTestOption("All","all",true))
            add(ModelTestOption("Daily Test","daily",false))
            add(ModelTestOption("Saturday Test","weekly",false))
            add(ModelTestOption("Subject Test","subject",false))
        }
        adapterTestOption.notifyDataSetChanged()
    }

    override fun onOptionClick(data: ModelTestOption) {
        prepareTest(data.apiCase)

        listOption.forEach {
            // Sets every option's flag, so only the options equal to the clicked one stay selected
            // and the previous selection is cleared.
            it.isSelected = data == it
        }
        adapterTestOption.notifyDataSetChanged()
    }

    private fun prepareTest(case: String) {
        listTest.clear()
        // Empties the visible list at once, so stale tests from the previous category are not
        // shown while the request runs.
        adapterDailyTest.notifyDataSetChanged()
        viewModel.testListAPI(sharedPreference.getToken(), case)
        // Tied to viewLifecycleOwner, so results stop arriving once the fragment's view is
        // destroyed.
        viewModel.getTestListObserver().observe(viewLifecycleOwner){
            Log.d(TAG, "prepareTest: ${it.data}")
            when(it.status){
                Status.ERROR -> {
                    binding.progress.visibility = View.GONE
                    Toast.makeText(context, "Error: ${it.message}", Toast.LENGTH_SHORT).show()
                    adapterDailyTest.notifyDataSetChanged()
                    checkEmpty()
                }
                Status.SUCCESS -> {
                    binding.progress.visibility = View.GONE
                    // The data is a JSON string. If it is null, parsing is skipped and the list
                    // stays empty from the clear in prepareTest, so the empty layout is shown.
                    it.data?.let { resJson ->
                        try {
                            val res: TestResponse? = Gson().fromJson(resJson, TestResponse::class.java)
                            listTest.clear()
                            // If fromJson returns null, the !! throws, and the catch below shows
                            // it as a toast. Because the list was already cleared, a failed parse
                            // leaves it empty.
                            listTest.addAll(res!!.test)
                        }catch (e: Exception){
                            Toast.makeText(context, "Error: ${e.message}", Toast.LENGTH_SHORT).show()
                        }
                    }
                    Log.d(TAG, "prepareTest: ${listTest.size}")
                    // Runs after parsing, so the visibility reflects the parsed count. For
                    // example, zero tests hides the list and shows the empty layout.
                    checkEmpty()
                    adapterDailyTest.notifyDataSetChanged()
                }
                else -> {

                }
            }
        }
    }

    /**
     * Shows exactly one of the test list and the empty layout, based on whether listTest has any
     * items.
     */
    private fun checkEmpty(){
        if (listTest.isEmpty()){
            binding.recyclerView.visibility = View.GONE
            binding.layoutEmpty.visibility = View.VISIBLE
        }else{
            binding.recyclerView.visibility = View.VISIBLE
            binding.layoutEmpty.visibility = View.GONE
        }
    }

    override fun onTestClicked(data: Test, testCase: CheckTestCase.TestCase) {
        val bundle = Bundle()
        // A missing id is stored as 0. The receiving fragments must read the same keys, including
        // the spaces in them.
        bundle.putInt("test id",data.id ?: 0)
        // Passes the whole Test object, which requires Test to be Serializable.
        bundle.putSerializable("test info",data)

        when(testCase){
            CheckTestCase.TestCase.RUNNING -> {
                // Open the test unless it is already marked as done
                if (data.done != true) {
                    val fragmentTestInfo = FragmentTestInformation()
                    fragmentTestInfo.arguments = bundle
                    parentFragmentManager.beginTransaction()
                        .replace(R.id.main_fragment, fragmentTestInfo)
                        .addToBackStack("testinfo")
                        .commit()
                }
            }
            // Finished tests open the result screen whatever their done flag is, pushed onto an
            // unnamed back stack entry.
            CheckTestCase.TestCase.OVER -> {
                val fragmentResult = FragmentResult()
                fragmentResult.arguments = bundle
                parentFragmentManager.beginTransaction()
                    .replace(R.id.main_fragment,fragmentResult)
                    .addToBackStack(null)
                    .commit()
            }
            else ->{

            }
        }
    }
}
