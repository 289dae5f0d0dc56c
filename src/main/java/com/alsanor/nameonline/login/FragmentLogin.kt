/*
 * Login screen that checks a typed phone number, asks LoginViewModel to request a code for it, and
 * moves to the verification screen on success. A tap on the login button runs validatePhone,
 * stores the number in phone, shows a non-cancelable progress dialog and calls viewModel.login.
 * The result comes back through the object returned by doLogin and observed in loginObserver,
 * which dismisses the dialog and either replaces the container with FragmentVerification or shows
 * a toast. The view model must be obtained before the observer is attached, and phone plus the
 * dialog tag "login" carry a pending request across a rotation.
 */
package com.alsanor.nameonline.login

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.alsanor.nameonline.core.dialog.EnumDialogType
import com.alsanor.nameonline.core.dialog.ProgressDialog
import com.alsanor.nameonline.databinding.FragmentLoginBinding
import com.alsanor.nameonline.login.viewmodel.LoginViewModel
import com.alsanor.nameonline.module.api.Resource
import com.alsanor.nameonline.module.api.Status
import com.alsanor.nameonline.signup.FragmentSignUp
import com.alsanor.nameonline.utils.SingleLiveEvent
import com.alsanor.nameonline.utils.clickWithDebounce
import com.alsanor.nameonline.verification.FragmentVerification
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.JsonObject
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FragmentLogin : Hilt_FragmentLogin() {
    private lateinit var binding: FragmentLoginBinding
    /**
     * Created in login(); after a rotation the restored one is taken from the child fragments.
     * SUCCESS and ERROR are only posted after login(), so dismiss() always finds it set.
     */
    lateinit var progressDialog: ProgressDialog
    private lateinit var viewModel: LoginViewModel
    /**
     * Holds the last validated number so the success branch can pass it to the verification
     * screen; kept in the saved state, so a rotation during the request keeps it.
     */
    private var phone:String =""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLoginBinding.inflate(inflater, container, false)
        // Must run before loginObserver, which reads the lateinit viewModel;
        // ViewModelProvider(this) ties it to this fragment, so a request started before a rotation
        // still reports to the recreated view.
        initViewModel()
        (childFragmentManager.findFragmentByTag("login") as ProgressDialog?)?.let { progressDialog = it }
        savedInstanceState?.getString("phone")?.let { phone = it }

        try {
            // The OR keeps any flags already set and adds only the underline.
            binding.textSignUp.paintFlags = binding.textSignUp.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        } catch ( e:Throwable) {
        }

        binding.btnSignUp.setOnClickListener {
            parentFragmentManager.beginTransaction()
                .replace(com.alsanor.nameonline.R.id.login_fragment, FragmentSignUp()).addToBackStack(null).commit()
        }
        loginObserver()

        binding.btnLogin.clickWithDebounce {
            // The text is read into phone only after it passes validation, so phone never holds a
            // rejected value.
            if (validatePhone()) {
                phone = binding.textPhone.editText!!.text.toString().trim()
                login(phone)

            }
        }
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("phone", phone)
    }

    private fun loginObserver() {


        val loginResponse: SingleLiveEvent<Resource<JsonObject>> = viewModel.doLogin()
        // Bound to viewLifecycleOwner, so the observer goes away with the view and is added again
        // by the next onCreateView.
        loginResponse.observe(viewLifecycleOwner) {
            // Statuses other than SUCCESS and ERROR, such as the one from Resource.loading posted
            // when a request starts, are ignored because login() has already shown the dialog.
            when (it.status) {
                Status.SUCCESS -> {
                    progressDialog.dismiss()
                    val bundle=Bundle()
                    bundle.putString("phone", phone)
                    val verificationFragment= FragmentVerification()
                    // The message is added to this same bundle after it is set as arguments; if
                    // the response has no message field, the fixed text is used instead.
                    verificationFragment.arguments=bundle
                    (it.data?.get("message")?.asString ?: "Otp sent successfully").let { msg ->
                        bundle.putString(
                            "message",
                            msg)

                    }
                    parentFragmentManager.beginTransaction()
                        .replace(com.alsanor.nameonline.R.id.login_fragment,
                            verificationFragment).addToBackStack(null).commit()


                }
                Status.ERROR -> {
                    progressDialog.dismiss()
                    Toast.makeText(context, it.message, Toast.LENGTH_LONG).show()
                }
                else -> {
                }
            }


        }
    }

    private fun initViewModel() {
        viewModel = ViewModelProvider(this)[LoginViewModel::class.java]
    }

    private fun login(phone: String) {
        // A new dialog is made for each request, and turning off isCancelable keeps it up until
        // the observer dismisses it.
        progressDialog = ProgressDialog.newInstance(EnumDialogType.LOADING)
        progressDialog.isCancelable = false
        progressDialog.show(childFragmentManager, "login")
        viewModel.login(phone)
    }
    private fun validatePhone(): Boolean {
        var flag: Boolean
        var inputLayout: TextInputLayout =binding.textPhone
        var text: String = inputLayout.editText!!.text.toString().trim()
        if (!(text.isEmpty() or (text == " "))) {
            // Example: " 9876543210 " trims to ten characters and passes, while "987654321" has
            // nine and gets the length error; only the length is checked, not whether the
            // characters are digits.
            if (text.length == 10) {
                inputLayout.error = null
                inputLayout.isErrorEnabled = false
                flag = true
            } else {
                inputLayout.error = "Phone Number must have 10 digits."
                flag = false
            }
        } else {
            inputLayout.error = "Phone Number can't be empty"
            flag = false
        }
        return flag
    }

    /**
     * Generic required-field check: blank text sets "<displayname> can't be empty" and returns
     * false, otherwise the error is cleared and true is returned.
     */
    private fun validate(inputLayout: TextInputLayout, displayname: String): Boolean {
        var text: String = inputLayout.editText!!.text.toString().trim()
        if (text.isEmpty() or (text == " ")) {
            inputLayout.error = "$displayname can't be empty"
            return false
        } else {
            inputLayout.error = null
            inputLayout.isErrorEnabled = false
        }
        return true
    }
}
