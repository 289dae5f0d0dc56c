/*
 * Collects feedback text and sends it through SendFeedbackViewModel with the stored token. The
 * view model must be set before initView wires the submit button. A click runs validate and, only
 * if that passes, sendAPI. sendAPI swaps the button for a loading view, starts the request and
 * observes the resulting LiveData. On success it shows a dialog, and cancelling that dialog pops
 * this screen. On error it toasts the message. Both outcomes restore the button.
 */
package com.alsanor.nameonline.profile.feedback

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.alsanor.nameonline.MainActivity
import com.alsanor.nameonline.R
import com.alsanor.nameonline.databinding.DialogFeedbackBinding
import com.alsanor.nameonline.databinding.FragmentSendFeedbackBinding
import com.alsanor.nameonline.module.api.Status
import com.alsanor.nameonline.module.preference.SharedPreference
import com.alsanor.nameonline.profile.viewmodel.SendFeedbackViewModel
import com.google.android.material.textfield.TextInputLayout
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * Log tag for sendAPI.
 */
private const val TAG = "FragmentSend"

@AndroidEntryPoint
class FragmentSendFeedback:Hilt_FragmentSendFeedback() {

    private lateinit var binding: FragmentSendFeedbackBinding

    @Inject lateinit var sharedPreference:SharedPreference

    private lateinit var viewModel: SendFeedbackViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        //init the layout
        binding = FragmentSendFeedbackBinding.inflate(inflater, container, false)

        setViewModel()
        initToolbar()
        initView()

        return binding.root
    }

    private fun setViewModel() {
        // The view model is scoped to this fragment, so it survives configuration changes but not
        // removal of the fragment.
        viewModel = ViewModelProvider(this)[SendFeedbackViewModel::class.java]
    }

    private fun initToolbar() {
        (activity as MainActivity).showBottomNav(false)

        (activity as MainActivity).setToolbar2(
            title = "Feedback",
            back = true,
            search = false
        )
    }

    private fun initView() {
        binding.btnSubmit.setOnClickListener {
          if(validate(binding.textDescription, "Feedback")){
              sendAPI()
          }
        }
    }

    private fun showDialog() {
        //init binding
        val binding = DialogFeedbackBinding.inflate(LayoutInflater.from(requireContext()))

        val dialog = Dialog(requireActivity(), R.style.CustomDialog2)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        dialog.setContentView(binding.root)

        // Tapping anywhere on the dialog's content cancels it, the same as back or an outside tap.
        binding.root.setOnClickListener {
            dialog.cancel()
        }

        dialog.show()

        // Every cancel path pops this fragment immediately, so after a successful send the user
        // returns to the previous screen.
        dialog.setOnCancelListener {
            parentFragmentManager.popBackStackImmediate()
        }
    }

    private fun validate(layout: TextInputLayout, displayname:String):Boolean{

        val editText = layout.editText!!

        // The trim drops every character up to and including a space, so "   " becomes "" and sets
        // the error "Feedback can't be empty".
        val textInput = editText.text.toString().trim { it <= ' ' }

        return if (textInput == " " || textInput.isEmpty()) {

            layout.error = "$displayname can't be empty"
            false
        } else {
            // Clearing the error and then disabling it removes both the message and the space
            // reserved for it.
            layout.error = null
            layout.isErrorEnabled = false
            true

        }
    }

    private fun sendAPI() {
        // Hiding the submit button while the request is pending stops further clicks until a
        // SUCCESS or ERROR result restores it.
        binding.btnSubmit.visibility =View.GONE
        binding.btnLoading.visibility = View.VISIBLE

        //get feedback
        val feedback =binding.textDescription.editText!!.text.toString().trim()

        viewModel.feedbackAPI(sharedPreference.getToken(), feedback)
        viewModel.getFeedbackAPI().observe(viewLifecycleOwner) {
            Log.d(TAG, "sendAPI: $it")


            // Any other status leaves the loading view showing and the submit button hidden.
            when(it.status){
                Status.SUCCESS -> {
                    binding.btnSubmit.visibility =View.VISIBLE
                    binding.btnLoading.visibility = View.GONE

                    showDialog()
                }
                Status.ERROR -> {

                    Toast.makeText(context, it.message,Toast.LENGTH_LONG).show()

                    binding.btnSubmit.visibility =View.VISIBLE
                    binding.btnLoading.visibility = View.GONE
                }
                else -> {}
            }
        }
    }


}
