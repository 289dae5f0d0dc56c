/*
 * Shows one test's details and instructions, then fetches that test's questions and opens the
 * question screen. onCreateView inflates the layout, sets up the static views and the instruction
 * adapter, reads the test id and Test object from the arguments, and fills in the values. The next
 * button calls prepareInfo, which shows a blocking dialog and asks the view model for the
 * questions. The observer dismisses the dialog. On success it parses the response with Gson and
 * replaces main_fragment with FragmentQuestionTest, passing the test id and the parsed questions.
 */
package com.alsanor.nameonline.daily_test

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alsanor.nameonline.MainActivity
import com.alsanor.nameonline.R
import com.alsanor.nameonline.core.dialog.EnumDialogType
import com.alsanor.nameonline.core.dialog.ProgressDialog
import com.alsanor.nameonline.daily_test.adapter.AdapterInstructions
import com.alsanor.nameonline.daily_test.response.Test
import com.alsanor.nameonline.daily_test.response.test.QuestionTestResponse
import com.alsanor.nameonline.daily_test.test.FragmentQuestionTest
import com.alsanor.nameonline.daily_test.viewmodel.TestQuestionViewModel
import com.alsanor.nameonline.databinding.FragmentTestInformationBinding
import com.alsanor.nameonline.module.api.Status
import com.alsanor.nameonline.module.preference.SharedPreference
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import javax.inject.Inject

private const val TAG = "TestInformation"

@AndroidEntryPoint
class FragmentTestInformation : Hilt_FragmentTestInformation() {

    private lateinit var binding: FragmentTestInformationBinding
    private lateinit var adapterInstructions: AdapterInstructions
    /**
     * Stays 0 when there are no arguments, and that 0 is then sent to the question request.
     */
    private var testId = 0
    /**
     * Assigned only inside the arguments block; setView and prepareInstruction read it, so both
     * require arguments to be present.
     */
    private lateinit var testInfo: Test
    /**
     * This same list instance is handed to AdapterInstructions, so prepareInstruction edits it in
     * place and notifies the adapter instead of replacing it.
     */
    private var listInfo: ArrayList<String> = ArrayList()
    private lateinit var viewModel: TestQuestionViewModel
    /**
     * Created anew on each button press in prepareInfo, which is why the observer checks
     * isInitialized before dismissing.
     */
    lateinit var progressDialog: ProgressDialog
    @Inject
    lateinit var sharedPreference: SharedPreference



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the request's LiveData outlives view recreation while the
        // fragment itself remains.
        viewModel = ViewModelProvider(this)[TestQuestionViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentTestInformationBinding.inflate(inflater, container, false)
        initToolbar()
        // Must run before the arguments block: setView ends in prepareInstruction, which calls
        // notifyDataSetChanged on adapterInstructions, and that lateinit adapter is assigned here.
        initView()

        arguments?.let {

            testId = it.getInt("test id", 0)
            // The cast to a non-null Test throws if the key is absent or holds another type.
            testInfo = it.getSerializable("test info") as Test
            setView()

        }
        observerTestQuestion()
        return binding.root
    }

    private fun observerTestQuestion() {
        // Uses viewLifecycleOwner so results stop arriving once this view is destroyed.
        viewModel.getQuestionObserver().observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    Log.d("okfinaltesthere", "observerTestQuestion: ")
                    // The dialog is created in prepareInfo, which starts the request this result
                    // answers; a fragment recreated since then has none.
                    if (::progressDialog.isInitialized) progressDialog.dismiss()
                    if (it.data != null) {

                        try {
                            // Any exception from parsing or from the transaction below is caught
                            // and shown as a toast instead of crashing.
                            val myQuestionData = Gson().fromJson(
                                it.data,
                                QuestionTestResponse::class.java
                            )

                            // A null parse result skips navigation silently.
                            myQuestionData?.let { questionResponse ->


                                val bundle = Bundle()
                                bundle.putInt("test id", testId)
                                val fragmentQuestionTest = FragmentQuestionTest()
                                bundle.putSerializable(
                                    "testQuestion",
                                    questionResponse

                                )
                                fragmentQuestionTest.arguments = bundle

                                // Added to the back stack, so pressing back returns to this
                                // instruction screen.
                                parentFragmentManager.beginTransaction()
                                    .replace(R.id.main_fragment, fragmentQuestionTest)
                                    .addToBackStack(null).commit()


                            }
                        } catch (e: Exception) {
                            Toast.makeText(context, "Error: ${e.message}", Toast.LENGTH_SHORT)
                                .show()
                            Log.d(
                                "testkhlati",
                                "observerTestQuestion: ${e.message}"
                            )
                        }


                    }
                }
                // Every failure shows the same fixed message, whatever the server's reason.
                Status.ERROR -> {
                    if (::progressDialog.isInitialized) progressDialog.dismiss()
                    Toast.makeText(context, "Test can only be attended once.", Toast.LENGTH_SHORT)
                        .show()
                }
                // No action is needed here because prepareInfo already shows the loading dialog
                // before the request starts.
                Status.LOADING -> {

                }
            }
        }
    }

    private fun initToolbar() {
        (activity as MainActivity?)!!.showBottomNav(false)
        (activity as MainActivity?)!!.setToolbar2("Test Instruction", true, false)
    }

    private fun initView() {
        Log.d("hwereagain", "initView: Frafgtest info")
        binding.layoutDuration.image.setImageResource(R.drawable.ic_clock)
        binding.layoutDuration.title.text = "Duration"
        binding.layoutLanguage.image.setImageResource(R.drawable.ic_globe)
        binding.layoutLanguage.title.text = "Language"
        binding.layoutQuestion.title.text = "Questions"
        binding.layoutQuestion.image.setImageResource(R.drawable.ic_file)
        binding.layoutMark.title.text = "Total Marks"
        binding.layoutMark.image.setImageResource(R.drawable.ic_tick)

        adapterInstructions = AdapterInstructions(requireContext(), listInfo)
        binding.recyclerView.adapter = adapterInstructions
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())

        binding.btnNext.setOnClickListener {
            prepareInfo()
        }

        val builder = SpannableStringBuilder()

        // set text
        builder.append("By clicking, you are agreeing to our ")

        // set bold text
        val stylespan = StyleSpan(android.graphics.Typeface.BOLD)
        // The offset is taken before appending, so the bold span covers exactly "terms and
        // conditions".
        val start = builder.length
        builder.append("terms and conditions")
        // With an exclusive end, text appended afterwards, such as the final period, does not
        // become bold.
        builder.setSpan(stylespan, start, builder.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)

        // write rest of the text
        builder.append(".")

        // set in textview
        binding.terms.text = builder

        // The whole sentence is clickable, not only the bold part, and it opens the link through
        // an ACTION_VIEW intent.
        binding.terms.setOnClickListener {
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse("http://www.google.com")
            startActivity(i)

        }

    }

    private fun prepareInfo() {
        progressDialog = ProgressDialog.newInstance(EnumDialogType.LOADING)
        // Non-cancelable, so the user cannot dismiss it while the request is in flight; only the
        // observer closes it.
        progressDialog.isCancelable = false
        progressDialog.show(childFragmentManager, "load")
        // The result is delivered through the LiveData observed in observerTestQuestion, not
        // returned here.
        viewModel.testQuestionAPI(sharedPreference.token, testId)

    }

    private fun setView() {
        // Missing fields are shown as an empty title or as 0.
        binding.title.text = testInfo.name ?: ""
        binding.layoutLanguage.count.text = "English"
        binding.layoutMark.count.text = (testInfo.mark ?: 0).toString()
        binding.layoutQuestion.count.text = (testInfo.total ?: 0).toString()
        binding.layoutDuration.count.text = (testInfo.duration ?: 0).toString()

        prepareInstruction()

    }

    private fun prepareInstruction() {
        // Clearing first keeps repeated calls from duplicating entries, so the list always ends
        // with four items.
        listInfo.clear()
        listInfo.add(getString(R.string.dt_ins1))
        // Only the second instruction varies: a duration of exactly 40 picks dt_ins2, while any
        // other value, including null, picks dt_ins2_sat.
        if (testInfo.duration != 40)
            listInfo.add(getString(R.string.dt_ins2_sat))
        else
            listInfo.add(getString(R.string.dt_ins2))
        listInfo.add(getString(R.string.dt_ins3))
        listInfo.add(getString(R.string.dt_ins4))
        adapterInstructions.notifyDataSetChanged()
    }


}
