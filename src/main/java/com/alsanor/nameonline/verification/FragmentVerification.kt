/*
 * Verifies a phone number with a one-time code. The phone and a message come from the fragment
 * arguments; the message is shown at the top, and a 60-second countdown runs before a resend link
 * appears. Submitting sends the typed pin to the view model's verify call. On success, the JSON
 * reply is parsed, the token and user details are saved, and an access call is made with a Bearer
 * header. Success on that call opens MainActivity and finishes the host activity. setViewModel
 * must run before both observers are registered, since they read viewModel.
 */
package com.alsanor.nameonline.verification

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import com.alsanor.nameonline.MainActivity
import com.alsanor.nameonline.core.dialog.EnumDialogType
import com.alsanor.nameonline.core.dialog.ProgressDialog
import com.alsanor.nameonline.databinding.FragmentVerificationBinding
import com.alsanor.nameonline.module.api.Status
import com.alsanor.nameonline.module.preference.SharedPreference
import com.alsanor.nameonline.utils.clickWithDebounce
import com.alsanor.nameonline.utils.showSnakbarAtTop
import com.alsanor.nameonline.verification.model.VerificationResponse
import com.alsanor.nameonline.verification.viewmodel.VerificationViewModel
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

private const val TAG="FragmentVerification"
@AndroidEntryPoint
class FragmentVerification : Hilt_FragmentVerification() {
    private lateinit var binding: FragmentVerificationBinding
    private lateinit var viewModel: VerificationViewModel
    var phone: String?=null
    var message: String?=null
    /**
     * Mirrors the pin view's text on every change. While it is empty, the submit button does
     * nothing.
     */
    private var code: String=""
    private var progressDialog: ProgressDialog?=null
    @Inject
    lateinit var sharedPreference: SharedPreference
    private lateinit var response:VerificationResponse
    private var counter: CountDownTimer? = null
    private var count =0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            phone=getString("phone")
            message=getString("message")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentVerificationBinding.inflate(inflater, container, false)
        setViewModel()

        // A missing message shows an empty snackbar rather than skipping it.
        binding.llTop.showSnakbarAtTop(message ?: "")
        startCountDownForOtp()
        binding.firstPinView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(pin: CharSequence, start: Int, before: Int, count: Int) {
                code = pin.toString()
            }

            override fun afterTextChanged(s: Editable) {

            }
        })
        binding.btnSubmit.setOnClickListener {
            if(code.isNotEmpty()){
                // phone is force-unwrapped here, so it must have been supplied under the "phone"
                // argument key.
                viewModel.verifyAPI(code,phone!!)
            }
        }
        verifyObserver()
        accessObserver()
        // The debounce interval equals the countdown length of 60000 ms.
        binding.tvResend.clickWithDebounce(60000L) {
            if(phone!=null&&phone!!.isNotEmpty())viewModel.login(phone!!)
            else Log.d("emptyfound", "onCreateView: ")
            // Restarts the timer and hides the resend link again; onFinish later reverses this
            // swap.
            startCountDownForOtp()
            binding.tvTime.visibility=View.VISIBLE
            binding.tvResend.visibility=View.GONE
        }
        return binding.root
    }
    public fun startCountDownForOtp(){
        // Runs for 60000 ms and ticks every 1000 ms. Each call replaces the counter reference,
        // which is what onDestroyView and the access observer cancel.
        counter = object : CountDownTimer(60000, 1000){

            override fun onTick(millisUntilFinished: Long) {
                // For example, 45000 ms remaining gives 45 seconds, shown as "Time remaining:
                // 00:45".
                binding.tvTime.text = "Time remaining: " + secondsToTime((millisUntilFinished / 1000))
            }

            override fun onFinish() {
                binding.tvTime.visibility=View.GONE
                binding.tvResend.visibility=View.VISIBLE
                cancel()
            }
        }.start()


    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A new view starts its own countdown in onCreateView.
        counter?.cancel()
    }

    private fun accessObserver() {
        viewModel.acessObserver().observe(viewLifecycleOwner){
            when(it.status){
                Status.SUCCESS -> {
                    // Stops the countdown before leaving the screen.
                    counter?.cancel()
                    startActivity(Intent(requireContext(),MainActivity::class.java))
                    activity?.finish()
                }
                Status.ERROR -> {
                    Toast.makeText(requireContext(),"Verification Failed",Toast.LENGTH_SHORT).show()
                }
                else -> {}
            }
        }
    }
    /**
     * Formats seconds as minutes and seconds, dropping whole hours. For example, 3725 seconds
     * gives secondsWithinHour 125, so 2 minutes, and 5 seconds, so "02:05".
     */
    fun secondsToTime(totalSecs: Long): String {
        val secondsWithinHour: Long = totalSecs % 3600
        val seconds: Long = totalSecs % 60
        return java.lang.String.format(
            "%02d:%02d",
            secondsWithinHour / 60,
            seconds % 60
        )
    }
    private fun verifyObserver() {
        viewModel.doVerifyAPI().observe(viewLifecycleOwner){
            when(it.status){
                Status.SUCCESS->{
                    progressDialog?.dismiss()
                    try {
                        // it.data is parsed as JSON. A parse failure, or any exception from
                        // saveData or the access call, lands in the catch below and shows the
                        // exception message.
                        response=Gson().fromJson(it.data, VerificationResponse::class.java)
                        saveData(response)
                        // The token is read back from sharedPreference, so saveData must run first
                        // for the header to carry the new token.
                        viewModel.access("Bearer "+sharedPreference.token)
                    }
                    catch (excp: java.lang.Exception){
                        Toast.makeText(requireContext(),excp.message,Toast.LENGTH_SHORT).show()
                    }
                }
                Status.LOADING->{
                    // Each LOADING status creates a new dialog and overwrites the reference. Only
                    // the latest dialog is dismissed by SUCCESS or ERROR.
                    progressDialog= ProgressDialog.newInstance(EnumDialogType.LOADING)
                    progressDialog?.show(childFragmentManager, "verify")
                }
                Status.ERROR->{
                    progressDialog?.dismiss()
                    Toast.makeText(requireContext(),it.message,Toast.LENGTH_SHORT).show()
                }
                else->{
                }
            }
        }
    }
    private fun setViewModel() {
        // The view model is scoped to this fragment.
        viewModel = ViewModelProvider(this).get(VerificationViewModel::class.java)
    }
    private fun saveData(response: VerificationResponse) {
        val phone = response.user.phone
        val token = response.token
        val name = response.user.name
        val id = response.user.id
        val photo = response.user.imageId
        // The token is stored separately from the user info because the access call reads it
        // straight back.
        sharedPreference.token=token
        sharedPreference.saveUserInfo(
            response.user.email,
            phone,
            name,
            id,
            photo ?: ""
        )
    }
}
