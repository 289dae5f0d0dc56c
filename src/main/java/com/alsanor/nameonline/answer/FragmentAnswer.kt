/*
 * Shows the answers for one test. onCreate takes the test id from the arguments and asks the view
 * model for that test's result, and onCreateView sets up the list and starts observing the
 * request. On success, the "questions" array of the response is parsed with Gson into
 * AnswerQuestion items, which replace the contents of a list the adapter shares, and the adapter
 * is then notified. The progress view is hidden on success or error, and other statuses leave the
 * screen as it is.
 */
package com.alsanor.nameonline.answer

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alsanor.nameonline.MainActivity
import com.alsanor.nameonline.answer.adapter.AdapterResultQuestionAnswer
import com.alsanor.nameonline.daily_test.viewmodel.TestInfoViewModel
import com.alsanor.nameonline.databinding.FragmentAnswerBinding
import com.alsanor.nameonline.module.api.Status
import com.alsanor.nameonline.module.preference.SharedPreference
import com.google.common.reflect.TypeToken
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class FragmentAnswer : Hilt_FragmentAnswer() {
    private lateinit var binding: FragmentAnswerBinding

    @Inject
    lateinit var sharedPreference: SharedPreference
    private var testId: Int? = null
    /**
     * The adapter holds this same list by reference, so it is only cleared and refilled, never
     * reassigned.
     */
    private var list = arrayListOf<AnswerQuestion>()
    private val myAdapter: AdapterResultQuestionAnswer by lazy {
        AdapterResultQuestionAnswer(list)
    }
    private val viewModel: TestInfoViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without arguments no request is made and the list stays empty; Bundle.getInt yields 0
        // for a missing key.
        arguments?.let {
            testId = it.getInt(ARG_TEST_ID)
            viewModel.testResultAnswer(sharedPreference.getToken(), testId ?: 0)
        }
    }

    /**
     * Casts the host to MainActivity, so this fragment must be shown inside it or the cast throws.
     */
    private fun initToolbar() {
        (activity as MainActivity).showBottomNav(false)
        (activity as MainActivity).setToolbar2("Result", true, false)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAnswerBinding.inflate(inflater, container, false)
        initToolbar()

        binding.recyclerAnswer.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerAnswer.adapter = myAdapter

        // Observing with viewLifecycleOwner ties the observer to this view, so a recreated view
        // registers a fresh observer and the old one stops receiving updates.
        observeResultAnswer()
        return binding.root
    }

    private fun observeResultAnswer() {
        viewModel.getTestResultAnswerObserver().observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    binding.progress.visibility = View.GONE
                    try {

                        val answerResponse = it.data?.get("questions")?.asJsonArray

                        // If the response has no questions array, fromJson returns null and the
                        // non-null declaration throws; the catch below logs it and the previous
                        // list stays shown.
                        val list: ArrayList<AnswerQuestion> =
                            Gson().fromJson(
                                answerResponse,
                                object : TypeToken<ArrayList<AnswerQuestion>>() {}.type
                            )
                        // The qualifier is needed because the local list above shadows the field.
                        this@FragmentAnswer.list.clear()
                        this@FragmentAnswer.list.addAll(list)
                        myAdapter.notifyDataSetChanged()

                    } catch (e: Exception) {
                        Log.d("testresponse", "observeResultAnswer: ${e.message}")
                    }
                }

                Status.ERROR -> {
                    binding.progress.visibility = View.GONE
                }

                else -> {}
            }
        }
    }

    companion object {
        /**
         * The id is stored under ARG_TEST_ID and read back in onCreate.
         */
        @JvmStatic
        fun newInstance(testId: Int) =
            FragmentAnswer().apply {
                arguments = Bundle().apply {
                    putInt(ARG_TEST_ID, testId)
                }
            }
    }

}

/**
 * Private to this file, so newInstance and onCreate are the only users of the key.
 */
private const val ARG_TEST_ID = "param1"
