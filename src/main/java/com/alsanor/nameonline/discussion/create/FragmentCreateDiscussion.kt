/*
 * Lets a user post either a text discussion or a poll under a chosen subject. onCreateView
 * inflates the binding, gets the ViewModel, copies a subject list from the fragment arguments, and
 * then wires the radio toggle, the two lists and the post button. initRecycler must run after the
 * arguments are read because it builds the subject chips from listSubject. The post button checks
 * the title, the chosen subject, and either the description or every poll option. It then calls
 * the ViewModel and observes its LiveData, showing a loading view until SUCCESS or ERROR. On
 * success a dialog appears, and closing it pops this screen off the back stack.
 */
package com.alsanor.nameonline.discussion.create

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.alsanor.nameonline.MainActivity
import com.alsanor.nameonline.R
import com.alsanor.nameonline.databinding.DialogPostSuccessBinding
import com.alsanor.nameonline.databinding.FragmentCreateDiscussionBinding
import com.alsanor.nameonline.discussion.adapter.AdapterCreatePoll
import com.alsanor.nameonline.discussion.adapter.AdapterSubjectOption
import com.alsanor.nameonline.discussion.model.ModelPollOption
import com.alsanor.nameonline.discussion.model.ModelSubjectOption
import com.alsanor.nameonline.discussion.viewmodel.CreateDiscussionViewModel
import com.alsanor.nameonline.home.response.subject.Subjects
import com.alsanor.nameonline.module.api.Resource
import com.alsanor.nameonline.module.api.Status
import com.alsanor.nameonline.module.preference.SharedPreference
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.google.gson.JsonObject
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

private const val TAG = "CreateDiscussion"

@AndroidEntryPoint
class FragmentCreateDiscussion : Hilt_FragmentCreateDiscussion(), AdapterSubjectOption.OnItemClickListener {
    private lateinit var binding: FragmentCreateDiscussionBinding

    /**
     * Set only by the radio listener; it decides whether the post button sends a poll or a
     * discussion.
     */
    private var isPoll = false

    @Inject
    lateinit var sharedPreference: SharedPreference
    private lateinit var viewModel: CreateDiscussionViewModel
    private lateinit var adapterSubjectOption: AdapterSubjectOption
    private lateinit var adapterCreatePoll: AdapterCreatePoll

    /**
     * This same list object is handed to adapterSubjectOption, so it is refilled in place and
     * followed by notifyDataSetChanged rather than being replaced.
     */
    private var listOption = ArrayList<ModelSubjectOption>()
    private val listSubject = ArrayList<Subjects>()
    /**
     * -1 means no subject is chosen yet; posting stays blocked until onPlanClick sets a real id.
     */
    private var subjectSelectedId = -1
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = FragmentCreateDiscussionBinding.inflate(inflater, container, false)
        setViewModel()
        initToolbar()
        // The subjects arrive under the key "sub each" and are copied into listSubject before
        // initRecycler turns them into chips; with no arguments the chip list stays empty.
        val bundle = arguments
        if (bundle != null) {
            listSubject.clear()
            listSubject.addAll(bundle.getSerializable("sub each") as ArrayList<Subjects>)
        }
        initRadio()
        initRecycler()
        initButton()
        return binding.root
    }

    private fun setViewModel() {
        viewModel = ViewModelProvider(this).get(
            CreateDiscussionViewModel::class.java
        )
    }

    private fun initToolbar() {
        (activity as MainActivity).showBottomNav(false)
        (activity as MainActivity).setToolbar2(
            "Create",
            true,
            false
        )
    }

    private fun initButton() {
        // The title and subject checks both run before either result is used, so the title error
        // and the subject toast can appear together.
        binding.btnPost.setOnClickListener { view: View? ->
            val isTitle =
                validate(binding.textTitle, "Title")
            if (subjectSelectedId == -1) {
                Toast.makeText(requireContext(), "Please Select Subject", Toast.LENGTH_SHORT).show()
            }
            if (isTitle && subjectSelectedId != -1) {
                val title: String =
                    binding.textTitle.editText!!.text.toString().trim { it <= ' ' }
                if (isPoll) {
                    val listInput: ArrayList<ModelPollOption> =
                        adapterCreatePoll.getTextInputResult()!!
                    Log.d(TAG, "initButton: " + Gson().toJson(listInput))
                    // Any option whose text is an empty string cancels the whole post and returns
                    // from the listener before pollAPI is reached.
                    for (m in listInput) {
                        if (m.option.isEmpty()) {
                            Toast.makeText(requireContext(), "Fill All 4 Options", Toast.LENGTH_SHORT).show()
                            return@setOnClickListener
                        }
                    }
                    pollAPI(title, listInput)
                } else {
                    val isDescription =
                        validate(binding.textDescription, "Description")
                    if (isDescription) {
                        val description: String =
                            binding.textDescription.editText!!.text.toString().trim { it <= ' ' }
                        discussionAPI(title, description)
                    }
                }
            }
        }
    }

    /**
     * Trims characters up to and including space and treats the result as empty. For example, an
     * input of "   " trims to "", so isBlank is true and the layout shows "Title can't be empty".
     */
    private fun validate(textInput: TextInputLayout, displayName: String): Boolean {
        val name: String =
            textInput.editText!!.text.toString().trim { it <= ' ' } //Trailing and leading space was removed
        val isBlank = name.length == 0
        val isValid =
            !((name == " ") or isBlank)
        return if (!isValid) {
            textInput.error = "$displayName can't be empty"
            false
        } else {
            // Disabling the error as well as clearing it removes the error line that
            // TextInputLayout keeps under the field.
            textInput.error = null
            textInput.isErrorEnabled = false
            true
        }
    }

    private fun initRadio() {
        // Shows the description field for a discussion or the poll option list for a poll, and
        // records the choice in isPoll.
        binding.radioGroup.setOnCheckedChangeListener { radioGroup, checkedId ->
            if (checkedId == R.id.radio_discussion) {
                binding.textDescription.visibility = View.VISIBLE
                binding.layoutPoll.visibility = View.GONE
                isPoll = false
            } else {
                binding.textDescription.visibility = View.GONE
                binding.layoutPoll.visibility = View.VISIBLE
                isPoll = true
            }
        }
        // Checking the discussion button fires the listener above, so the starting visibility and
        // isPoll are set by the same code as a user tap.
        binding.radioGroup.check(R.id.radio_discussion)
    }

    private fun initRecycler() {
        adapterSubjectOption = AdapterSubjectOption(requireContext(), listOption, this, true)
        binding.recyclerOption.adapter = adapterSubjectOption
        binding.recyclerOption.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        // Called only after adapterSubjectOption is assigned, because prepareOption calls
        // notifyDataSetChanged on it.
        prepareOption()
        adapterCreatePoll = AdapterCreatePoll(requireContext())
        binding.recyclerPoll.adapter = adapterCreatePoll
        binding.recyclerPoll.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
    }

    private fun prepareOption() {
        listOption.clear()
        if (!listSubject.isEmpty()) {
            for (subject in listSubject) {
                // A missing id becomes 0 and a missing name becomes "Subject"; every chip starts
                // unselected.
                listOption.add(ModelSubjectOption(subject.id ?: 0, subject.subjectName ?: "Subject", false))
            }
        }
        adapterSubjectOption.notifyDataSetChanged()
    }

    override fun onPlanClick(data: ModelSubjectOption) {
        // Keeps a single selection: only the entry equal to the tapped one is flagged, and all
        // others are cleared.
        for (m in listOption) m.isSelected = data == m
        subjectSelectedId = data.id
        adapterSubjectOption.notifyDataSetChanged()
    }

    private fun pollAPI(title: String, listInput: ArrayList<ModelPollOption>) {
        showLoading(true)
        // The request starts before the observer is attached, so the result is delivered later
        // through the ViewModel's LiveData.
        viewModel.pollAPI(sharedPreference.token, title, subjectSelectedId, listInput)
        // Observed once per view, so a retried post is answered once.
        if (!viewModel.getPollAPI().hasObservers()) viewModel.getPollAPI().observe(viewLifecycleOwner) { resource: Resource<JsonObject?> ->
            Log.d(TAG, "discussionAPI: $resource")
            when (resource.status) {
                // Nothing to do here, because showLoading(true) was already called before the
                // request.
                Status.LOADING -> {
                }
                Status.SUCCESS -> {
                    showLoading(false)
                    // A SUCCESS with null data brings the post button back but shows no dialog.
                    if (resource.data != null) {
                        showDialog("Poll has been posted successfully.")
                    }
                }
                Status.ERROR -> {
                    showLoading(false)
                    // After an error the post button is visible again, so the user can retry with
                    // the same inputs.
                    Toast.makeText(requireContext(), "Error: " + resource.message, Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }
    }

    private fun discussionAPI(title: String, description: String) {
        showLoading(true)
        viewModel.discussionAPI(sharedPreference.token, title, subjectSelectedId, description)
        // This guard is checked against the discussion LiveData only, so the poll and discussion
        // results each keep their own single observer.
        if (!viewModel.getDiscussionAPI().hasObservers()) viewModel.getDiscussionAPI().observe(viewLifecycleOwner) { resource: Resource<JsonObject?> ->
            Log.d(TAG, "discussionAPI: $resource")
            when (resource.status) {
                Status.LOADING -> {
                }
                Status.SUCCESS -> {
                    showLoading(false)
                    if (resource.data != null) {
                        showDialog("Discussion has been posted successfully.")
                    }
                }
                Status.ERROR -> {
                    showLoading(false)
                    Toast.makeText(requireContext(), "Error: " + resource.message, Toast.LENGTH_SHORT)
                        .show()
                }
            }
        }
    }

    /**
     * Hides the post button while a request runs so it cannot be tapped twice, and shows the
     * loading view in its place.
     */
    private fun showLoading(loading: Boolean) {
        if (loading) {
            binding.btnPost.visibility = View.GONE
            binding.btnLoading.visibility = View.VISIBLE
        } else {
            binding.btnPost.visibility = View.VISIBLE
            binding.btnLoading.visibility = View.GONE
        }
    }

    private fun showDialog(title: String) {
        val dialogBinding = DialogPostSuccessBinding.inflate(
            LayoutInflater.from(
                requireContext()
            )
        )
        val dialog = Dialog(requireActivity(), R.style.CustomDialog2)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Being cancelable lets the back key close the dialog, which runs the same cancel listener
        // as a tap.
        dialog.setCancelable(true)
        dialog.setContentView(dialogBinding.root)
        dialogBinding.textTitle.text = title
        // A tap anywhere on the content cancels the dialog rather than dismissing it, so the
        // cancel listener below still fires.
        dialogBinding.root.setOnClickListener { view: View? -> dialog.cancel() }
        // Cancelling leaves this screen at once by popping it from the parent fragment manager's
        // back stack.
        dialog.setOnCancelListener { dialogInterface: DialogInterface? ->
            parentFragmentManager.popBackStackImmediate()
        }
        dialog.show()
    }
}
