/*
 * Collects an email and a phone number, checks them, and asks SignUpViewModel to register, using
 * the part of the email before "@" as the username. onCreateView wires both buttons and subscribes
 * to the observable returned by doSignUp. Its LOADING, SUCCESS and ERROR states show and dismiss a
 * non-cancelable ProgressDialog tagged "signUp". On success, when the response's "error" flag is
 * false or absent, the login_fragment container is replaced by FragmentVerification with the phone
 * and server message; a true flag only shows that message. The phone survives recreation through
 * the saved state.
 */
package com.alsanor.nameonline.signup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alsanor.nameonline.R
import com.alsanor.nameonline.core.dialog.EnumDialogType
import com.alsanor.nameonline.core.dialog.ProgressDialog
import com.alsanor.nameonline.databinding.FragmentSignUpBinding
import com.alsanor.nameonline.login.FragmentLogin
import com.alsanor.nameonline.module.api.Status
import com.alsanor.nameonline.module.preference.SharedPreference
import com.alsanor.nameonline.signup.viewmodel.SignUpViewModel
import com.alsanor.nameonline.utils.clickWithDebounce
import com.alsanor.nameonline.verification.FragmentVerification
import com.google.android.material.textfield.TextInputLayout
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

private const val TAG = "FragmentSignUp"

@AndroidEntryPoint
class FragmentSignUp : Hilt_FragmentSignUp() {
    /**
     * Scoped to this fragment, so it outlives rotation while the view and binding are rebuilt.
     */
    private lateinit var viewModel: SignUpViewModel
    private lateinit var binding: FragmentSignUpBinding
    lateinit var progressDialog: ProgressDialog

    /**
     * These hold the last submitted values; only phone is written to the saved state, so username
     * and email start empty again after recreation.
     */
    private var username = ""
    private var email = ""
    private var phone = ""
    @Inject lateinit var sharedPreference: SharedPreference


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSignUpBinding.inflate(inflater, container, false)
        setViewModel()
        // After a rotation the shown dialog is restored among the child fragments.
        (childFragmentManager.findFragmentByTag("signUp") as ProgressDialog?)?.let { progressDialog = it }
        savedInstanceState?.getString("phone")?.let { phone = it }
        // Subscribes after phone is restored, so any result delivered right after recreation still
        // passes the restored phone to FragmentVerification.
        observeSignUp()

        // The login screen takes the same container and goes on the back stack, so Back returns to
        // this form.
        binding.btnLogin.setOnClickListener {
            parentFragmentManager.beginTransaction()
                .replace(R.id.login_fragment, FragmentLogin())
                .addToBackStack(null)
                .commit()
        }
        binding.btnSignUp.clickWithDebounce {
            // Both checks run before the test below, so both fields show their errors at once;
            // folding them into one || would skip the second.
            val validateMail = validate(binding.textMail, "Email")
            val validPhone = validatePhone()
            if (!validPhone || !validateMail) return@clickWithDebounce
            email = binding.textMail.editText!!.text.toString()
            phone = binding.textPhone.editText!!.text.toString()
            username = email.split("@")[0]

            signUp(email, phone, username)
        }
        return binding.root
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Kept for a response that comes after a rotation.
        outState.putString("phone", phone)
    }

    private fun observeSignUp() {
        val signUpObserver = viewModel.doSignUp()
        signUpObserver.observe(viewLifecycleOwner, Observer { signup ->
            when (signup.status) {
                Status.SUCCESS -> {
                    // If the fragment is detached, activity is null and this whole block, dismiss
                    // included, is skipped.
                    activity?.runOnUiThread {
                        progressDialog.dismiss()
                        try {
                            // A response without an "error" flag is treated as success
                            if ((signup.data)?.get("error")?.asBoolean != null) {
                                // A false flag means the OTP step can start.
                                if (!((signup.data)?.get("error")?.asBoolean!!)) {
                                    val frag = FragmentVerification()
                                    val bundle = Bundle()
                                    bundle.putString("phone", phone)
                                    bundle.putString("message", signup.data?.get("message")?.asString ?: "Otp sent successfully")
                                    frag.arguments = bundle
                                    parentFragmentManager.beginTransaction()
                                        .replace(R.id.login_fragment, frag)
                                        .addToBackStack(null)
                                        .commit()
                                } else {
                                    // A true flag keeps the user on this form with the server's
                                    // message.
                                    Toast.makeText(requireContext(), signup.data?.get("message")?.asString, Toast.LENGTH_LONG).show()
                                }
                            } else {
                                val frag = FragmentVerification()
                                val bundle = Bundle()
                                bundle.putString("phone", phone)
                                bundle.putString("message", signup.data?.get("message")?.asString ?: "Otp sent successfully")

                                frag.arguments = bundle
                                parentFragmentManager.beginTransaction()
                                    .replace(R.id.login_fragment, frag)
                                    .addToBackStack(null)
                                    .commit()
                            }
                        } catch (e: Exception) {
                            Toast.makeText(requireContext(), e.message, Toast.LENGTH_LONG).show()
                        }
                    }
                }
                // progressDialog is created here, or restored after a rotation, so SUCCESS and
                // ERROR expect a LOADING state to have come first.
                Status.LOADING -> {
                    progressDialog = ProgressDialog.newInstance(EnumDialogType.LOADING)
                    progressDialog.isCancelable = false
                    // The tag must match the lookup in onCreateView, or a restored dialog would be
                    // lost and a later dismiss would fail.
                    progressDialog.show(childFragmentManager, "signUp")
                }
                Status.ERROR -> {
                    progressDialog.dismiss()
                    // Uses the nullable context, so after detach this passes null to makeText
                    // instead of throwing like requireContext.
                    Toast.makeText(context, signup.message, Toast.LENGTH_LONG).show()
                }
            }
        })
    }

    private fun setViewModel(){
        viewModel = ViewModelProvider(this).get(SignUpViewModel::class.java)
    }

    private fun signUp(email: String, phone: String, username: String) {
        viewModel.signUp(email.trim(), phone, username)
    }

    private fun validate(inputLayout: TextInputLayout, displayName: String): Boolean {
        // The lambda strips spaces and every control character, not just spaces.
        val data = inputLayout.editText!!.text.toString().trim { it <= ' ' }
        val returnVal: Boolean
        if (data.isEmpty() or (data == " ")) {
            inputLayout.error = "$displayName can't be empty"
            returnVal = false
        } else {
            // Clearing the error on success removes a message left by an earlier failed attempt.
            inputLayout.error = null
            inputLayout.isErrorEnabled = false
            returnVal = true
        }
        return returnVal
    }

    private fun validatePhone(): Boolean {
        var returnVal = false
        val phoneInput = binding.textPhone
        val data = phoneInput.editText!!.text.toString().trim { it <= ' ' }
        if (data.isEmpty() or (data == " ")) {
            phoneInput.error = "Phone Number can't be empty"
            returnVal = false
        } else {
            // Only the length is checked: ten characters of any kind pass, while nine or eleven
            // show the digit message.
            if (data.length == 10 ) {
                phoneInput.error = null
                phoneInput.isErrorEnabled = false
                returnVal = true
            } else {
                phoneInput.error = "Phone Number must have 10 digits."
                returnVal = false
            }
        }
        return returnVal
    }

}
