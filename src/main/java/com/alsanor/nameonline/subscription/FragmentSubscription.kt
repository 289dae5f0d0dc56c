/*
 * Shows subscription features, plans fetched from the server and the available payment gateways,
 * and hands the chosen plan to the Khalti or eSewa SDK for payment. On creation it wires the view
 * model and three lists, then requests plans and gateway keys. Their observers fill the lists,
 * store gateway credentials and auto-select the first plan and the first gateway. Selecting a plan
 * sets amount, packageId, packageName and selectedPlan, which the proceed button and both payment
 * starters read. A Khalti success is posted to the view model from the checkout listener, while an
 * eSewa result returns through onActivityResult and is posted with its reference id; observers
 * toast the outcome and pop the fragment on success.
 */
package com.alsanor.nameonline.subscription

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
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
import com.alsanor.nameonline.databinding.FragmentSubscriptionBinding
import com.alsanor.nameonline.module.api.Resource
import com.alsanor.nameonline.module.api.Status
import com.alsanor.nameonline.module.preference.SharedPreference
import com.alsanor.nameonline.subscription.adapter.AdapterSubscriptionInfo
import com.alsanor.nameonline.subscription.adapter.AdapterSubscriptionPay
import com.alsanor.nameonline.subscription.adapter.AdapterSubscriptionPlan
import com.alsanor.nameonline.subscription.model.ModelSubscriptionInfo
import com.alsanor.nameonline.subscription.model.ModelSubscriptionPay
import com.alsanor.nameonline.subscription.model.ModelSubscriptionPlan
import com.alsanor.nameonline.subscription.response.EsewaPaymentResponse
import com.alsanor.nameonline.subscription.response.PlanResponse
import com.alsanor.nameonline.subscription.response.keys.ResponseGatewayKey
import com.alsanor.nameonline.subscription.viewmodel.SubscriptionViewModel
import com.esewa.android.sdk.payment.ESewaConfiguration
import com.esewa.android.sdk.payment.ESewaPayment
import com.esewa.android.sdk.payment.ESewaPaymentActivity
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.khalti.checkout.helper.Config
import com.khalti.checkout.helper.KhaltiCheckOut
import com.khalti.checkout.helper.OnCheckOutListener
import com.khalti.checkout.helper.PaymentPreference
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

private const val TAG = "FragmentSubscription"

@AndroidEntryPoint
class FragmentSubscription : Hilt_FragmentSubscription(),
    AdapterSubscriptionPlan.OnItemClickListener,
    AdapterSubscriptionPay.OnItemClickListener {

    /**
     * Ties the eSewa activity launch in initEsewa to its result in onActivityResult.
     */
    private val REQUEST_CODE_PAYMENT = 100

    @Inject
    lateinit var sharedPreference: SharedPreference

    private lateinit var binding: FragmentSubscriptionBinding
    private lateinit var viewModel: SubscriptionViewModel

    private lateinit var adapterSubscriptionInfo: AdapterSubscriptionInfo
    private lateinit var adapterSubscriptionPlan: AdapterSubscriptionPlan
    private lateinit var adapterSubscriptionPay: AdapterSubscriptionPay

    private val listSubscriptionInfo = ArrayList<ModelSubscriptionInfo>()
    private val listSubscriptionPlan = ArrayList<ModelSubscriptionPlan>()
    private val listSubscriptionPay = ArrayList<ModelSubscriptionPay>()

    /**
     * Set only in onPlanClick; the proceed button's packageName check means a plan has been
     * selected before initKhalti reads this.
     */
    private lateinit var selectedPlan: ModelSubscriptionPlan

    private var ridOrToken = String()
    private var pidOrModuleId = String()
    /**
     * Plan amount kept as text; initKhalti parses it with toLong, while initEsewa passes it
     * unchanged.
     */
    private var amount = String()
    private var packageId = String()          // plan.id.toString()
    private var packageName = String()        // plan.moduleId
    private var khalti_public_key = String()  // fetched from the gateway key API
    private var esewa_client_id = String()    // fetched from the gateway key API
    /**
     * Paired with esewa_client_id; both must be non-empty before the eSewa option can start.
     */
    private var esewa_client_secrete = String()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {

        binding = FragmentSubscriptionBinding.inflate(inflater, container, false)

        // Starts payment only when a gateway is selected and a plan has set packageName. single()
        // would throw on two selections, which onPayClick prevents by deselecting the others. If
        // the chosen gateway's keys are still empty, the click does nothing.
        binding.btnProceed.setOnClickListener {
            val selected = listSubscriptionPay.filter { it.isSelected }
            if (selected.isNotEmpty() && packageName.isNotEmpty()) {
                val id = selected.single().id
                when {
                    id == "KHALTI" && khalti_public_key.isNotEmpty() -> initKhalti()
                    id == "ESEWA" && esewa_client_id.isNotEmpty() && esewa_client_secrete.isNotEmpty() -> initEsewa()
                }
            }
        }

        // Order matters: the view model must exist before initRecycler, because preparePlan inside
        // it starts the plan fetch. The adapters must also exist before any observer calls
        // notifyDataSetChanged.
        setViewModel()
        initToolbar()
        initRecycler()
        observeEsewaKhalti()

        // The gateway fetch is started here and its result is handled by the observer attached on
        // the next line.
        getPaymentGateWays()
        paymentGateWayObserver()

        return binding.root
    }

    private fun paymentGateWayObserver() {
        viewModel.paymentGatewayObserver().observe(viewLifecycleOwner) { event: Resource<Any> ->
            when (event.status) {
                Status.SUCCESS -> {
                    try {
                        // A null payload returns without touching the list; a payload of another
                        // type throws and is swallowed by the catch below.
                        val putObject = event.data as ResponseGatewayKey? ?: return@observe
                        // Cleared first so a repeated success rebuilds the gateway list instead of
                        // appending duplicates.
                        listSubscriptionPay.clear()

                        // Only entries named exactly esewa or khalti become options, and others
                        // are ignored. A repeated name adds a second tile and overwrites the
                        // stored keys.
                        putObject.data.forEach { data ->
                            when (data.name) {
                                "esewa" -> {
                                    esewa_client_id = data.esewaClientId
                                    esewa_client_secrete = data.esewaSecretKey
                                    listSubscriptionPay.add(
                                        ModelSubscriptionPay("ESEWA", R.drawable.esewa_logo, false)
                                    )
                                }
                                "khalti" -> {
                                    khalti_public_key = data.khaltiPublicKey
                                    listSubscriptionPay.add(
                                        ModelSubscriptionPay("KHALTI", R.drawable.khalti_logo, false)
                                    )
                                }
                            }
                        }

                        // auto-select the first available gateway
                        if (listSubscriptionPay.isNotEmpty()) listSubscriptionPay[0].isSelected = true

                        // A full refresh, because the list may have been emptied and refilled with
                        // a different number of tiles.
                        adapterSubscriptionPay.notifyDataSetChanged()
                    } catch (e: Exception) { /* swallow */ }
                }
                else -> {}
            }
        }
    }

    private fun getPaymentGateWays() {
        // Passes a complete URL rather than a path; the response reaches paymentGatewayObserver.
        viewModel.getPaymentGatewayResponse("https://api.merchants.example/api/v1/fetch?app_name=example")
    }

    // ---------- eSewa / Khalti ----------

    private fun observeEsewaKhalti() {
        // Handles the result of payKhalti, which initKhalti's onSuccess sends. LOADING shows the
        // activity's progress, SUCCESS toasts and leaves the screen, and ERROR toasts the message.
        viewModel.khaltiObserver().observe(viewLifecycleOwner) { event: Resource<Any> ->
            when (event.status) {
                Status.SUCCESS -> {
                    (activity as MainActivity).hideProgress()
                    (activity as MainActivity).showSuccessToast("Successfullly Purchased.")
                    // isAdded guards popBackStack in case the result arrives after the fragment
                    // has been detached.
                    if (isAdded) parentFragmentManager.popBackStack()
                }
                Status.ERROR -> {
                    (activity as MainActivity).hideProgress()
                    (activity as MainActivity).showErrorToast(event.message.toString())
                    Log.d(TAG, "observeEsewaKhalti: ${event.message}")
                }
                Status.LOADING -> { (activity as MainActivity).showProgress() }
            }
        }

        // Handles the eSewa confirmation. LOADING is ignored because callBackEsewa already shows
        // progress before posting.
        viewModel.esewaObserver().observe(viewLifecycleOwner) { event: Resource<Any> ->
            when (event.status) {
                Status.SUCCESS -> {
                    (activity as MainActivity).hideProgress()
                    Log.d(TAG, "observeEsewaKhalti: success ${event.message}")
                    (activity as MainActivity).showSuccessToast("Successfullly Purchased.")
                    if (isAdded) parentFragmentManager.popBackStack()
                }
                Status.ERROR -> {
                    (activity as MainActivity).hideProgress()
                    Log.d(TAG, "observeEsewaKhalti: ${event.message}")
                    (activity as MainActivity).showErrorToast(event.message.toString())
                }
                else -> {}
            }
        }
    }

    /**
     * Called from onActivityResult with the eSewa reference id; passes it with the stored token to
     * the view model, whose result reaches esewaObserver.
     */
    fun callBackEsewa(rid: String) {
        (activity as MainActivity).showProgress()
        viewModel.payEsewa(sharedPreference.token, rid)
    }

    // ---------- UI bootstrap ----------

    private fun initToolbar() {
        (activity as MainActivity).showBottomNav(false)
        (activity as MainActivity).setToolbar2("Subscription", true, false, "subscription fragment")
    }

    private fun setViewModel() {
        // Scoped to this fragment, so the view model and its LiveData outlive configuration
        // changes but not the fragment itself.
        viewModel = ViewModelProvider(this).get(SubscriptionViewModel::class.java)
    }

    private fun initRecycler() {
        // Features
        adapterSubscriptionInfo = AdapterSubscriptionInfo(requireContext(), listSubscriptionInfo)
        binding.recyclerFeatures.adapter = adapterSubscriptionInfo
        binding.recyclerFeatures.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        prepareInfo()

        // Plans
        adapterSubscriptionPlan = AdapterSubscriptionPlan(requireContext(), listSubscriptionPlan, this)
        binding.recyclerPlan.adapter = adapterSubscriptionPlan
        binding.recyclerPlan.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        // preparePlan starts the fetch and attaches its observer, so the plan adapter must already
        // be assigned above.
        preparePlan()

        // Pay methods
        val flexBoxLayoutManager = FlexboxLayoutManager(requireContext()).apply {
            // Wrapping rows let gateway tiles move to a new line when they don't fit the width.
            flexWrap = FlexWrap.WRAP
            flexDirection = FlexDirection.ROW
            alignItems = AlignItems.FLEX_START
            justifyContent = JustifyContent.FLEX_START
        }
        // Starts empty; paymentGatewayObserver fills it once the gateway keys arrive.
        adapterSubscriptionPay = AdapterSubscriptionPay(requireContext(), listSubscriptionPay, this)
        binding.recyclerPay.adapter = adapterSubscriptionPay
        binding.recyclerPay.layoutManager = flexBoxLayoutManager
    }

    /**
     * Fixed feature rows built from resources; clearing first stops a recreated view from
     * duplicating them in this fragment-held list.
     */
    private fun prepareInfo() {
        listSubscriptionInfo.clear()
        listSubscriptionInfo.add(ModelSubscriptionInfo(R.drawable.ic_sub_1, getString(R.string.sp_text5)))
        listSubscriptionInfo.add(ModelSubscriptionInfo(R.drawable.ic_sub_2, getString(R.string.sp_text6)))
        listSubscriptionInfo.add(ModelSubscriptionInfo(R.drawable.ic_sub_3, getString(R.string.sp_text7)))
        listSubscriptionInfo.add(ModelSubscriptionInfo(R.drawable.ic_sub_4, getString(R.string.sp_text8)))
    }

    private fun preparePlan() {
        listSubscriptionPlan.clear()

        // Kick off plan fetch
        viewModel.subscriptionPlan(sharedPreference.token)

        // listSubscriptionPlan is cleared on every emission, so each response replaces the
        // previous plans instead of adding to them.
        viewModel.doPlanObserver().observe(viewLifecycleOwner) { response ->
            listSubscriptionPlan.clear()
            Log.d(TAG, "subscriptionPlan: $response")

            when (response.status) {
                Status.SUCCESS -> {
                    // A null body skips parsing but still refreshes the adapter, which leaves an
                    // empty plan list.
                    val json = response.data as JsonObject?
                    if (json != null) {
                        try {
                            // Parse failures are caught and shown as a toast; plans added before
                            // the failure stay in the list.
                            val planResponse = Gson().fromJson(json, PlanResponse::class.java)
                            planResponse.types.forEach { type ->
                                Log.d(TAG, "preparePlan: ${type.amount}")
                                listSubscriptionPlan.add(ModelSubscriptionPlan(type, false))
                            }

                            // auto-select the first plan so packageId/name are set
                            if (listSubscriptionPlan.isNotEmpty()) {
                                // Selecting the first plan fills amount, packageName, packageId
                                // and selectedPlan, so the proceed button works without a tap.
                                onPlanClick(listSubscriptionPlan[0])
                            }
                        } catch (ex: Exception) {
                            Toast.makeText(
                                requireContext(),
                                "Error: ${ex.message}",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                    adapterSubscriptionPlan.notifyDataSetChanged()
                }
                Status.ERROR -> {
                    // Uses the nullable context, so no exception is thrown if the fragment is
                    // detached when the error arrives.
                    Toast.makeText(context, response.message, Toast.LENGTH_LONG).show()
                }
                else -> {}
            }
        }
    }

    // not used
    private fun preparePay() {
        // Hard-coded gateway list that preselects eSewa, independent of the server-driven list.
        listSubscriptionPay.clear()
        listSubscriptionPay.add(ModelSubscriptionPay("ESEWA", R.drawable.esewa_logo, true))
        listSubscriptionPay.add(ModelSubscriptionPay("KHALTI", R.drawable.khalti_logo, false))
    }

    // ---------- Callbacks ----------

    override fun onPlanClick(data: ModelSubscriptionPlan) {
        // Matches by title, ignoring case, rather than by object identity, so every plan whose
        // title equals the clicked one is marked selected. The stored values come from the clicked
        // plan, but selectedPlan ends up as the last matching list element; for example, titles
        // "Monthly" and "MONTHLY" would both be highlighted.
        for (plan in listSubscriptionPlan) {
            plan.isSelected = data.plan.title.equals(plan.plan.title, ignoreCase = true)
            if (plan.isSelected) {
                // A null amount or moduleId becomes an empty string, and an empty packageName
                // keeps the proceed button inactive.
                amount = data.plan.amount?.toString() ?: ""
                packageName = data.plan.moduleId ?: ""         // used by Khalti/Esewa product name
                packageId = data.plan.id.toString()             // used as product_identity
                selectedPlan = plan
            }
        }
        adapterSubscriptionPlan.notifyDataSetChanged()
    }

    override fun onPayClick(data: ModelSubscriptionPay) {
        // Marks only the entry equal to the clicked one and deselects the rest, so the proceed
        // button finds a single selection.
        for (e in listSubscriptionPay) e.isSelected = (data == e)
        adapterSubscriptionPay.notifyDataSetChanged()
    }

    // ---------- Payments ----------

    fun initKhalti() {
        // Khalti takes paisa, so a plan amount of "500" becomes 50000. A non-integer string such
        // as "499.5" makes toLong throw.
        val builder = Config.Builder(
            khalti_public_key,
            packageId,                    // product identity
            packageName,                  // product name
            (amount.toLong() * 100),      // paisa

            object : OnCheckOutListener {
                override fun onSuccess(data: Map<String, Any>) {
                    // The payment request receives the SDK's success map under payload and the
                    // selected plan's data under selectedType.
                    val jsonObject = JsonObject()
                    jsonObject.add("payload", Gson().toJsonTree(data))
                    jsonObject.add("selectedType", Gson().toJsonTree(selectedPlan.plan))
                    try {
                        viewModel.payKhalti(sharedPreference.token, jsonObject)
                    } catch (e: Exception) {
                        Toast.makeText(requireContext(), "Error paying from Khalti. Please try again.", Toast.LENGTH_SHORT).show()
                    }
                }

                // Checkout errors are only logged; no toast is shown and no progress state
                // changes.
                override fun onError(action: String, errorMap: Map<String, String>) {
                    Log.i(action, errorMap.toString())
                    Log.d(TAG, "onError: $errorMap")
                }
            }
        )

        // An anonymous ArrayList subclass filled in its init block; it lists the payment options
        // the checkout offers.
        builder.paymentPreferences(object : ArrayList<PaymentPreference>() {
            init {
                add(PaymentPreference.KHALTI)
                add(PaymentPreference.EBANKING)
                add(PaymentPreference.MOBILE_BANKING)
                add(PaymentPreference.CONNECT_IPS)
                add(PaymentPreference.SCT)
            }
        })

        // Prefills the checkout with the phone number stored in preferences.
        builder.mobile(sharedPreference.phone)

        val khaltiCheckOut = KhaltiCheckOut(requireContext(), builder.build())
        khaltiCheckOut.show()
    }

    fun initEsewa() {
        try {
            // Uses the live eSewa environment with the client id and secret fetched from the
            // gateway key API.
            val config = ESewaConfiguration()
                .clientId(esewa_client_id)
                .secretKey(esewa_client_secrete)
                .environment("live")

            // The amount is passed as the plan's text, without Khalti's paisa conversion, and the
            // callback URL is left empty.
            val payment = ESewaPayment(
                amount,              // Total amount
                packageName,         // Product name
                packageId,           // Identifier
                "" // Callback url
            )

            // Config and payment travel under the SDK's extra keys, and the result returns to
            // onActivityResult tagged with REQUEST_CODE_PAYMENT.
            val intent = Intent(requireContext(), ESewaPaymentActivity::class.java)
            intent.putExtra("com.esewa.android.sdk.config", config as Parcelable)
            intent.putExtra("com.esewa.android.sdk.payment", payment as Parcelable)
            startActivityForResult(intent, REQUEST_CODE_PAYMENT)
        } catch (e: java.lang.Exception) {
            if (isAdded) {
                Toast.makeText(context, e.message, Toast.LENGTH_SHORT).show()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == REQUEST_CODE_PAYMENT) {
            when (resultCode) {
                Activity.RESULT_OK -> {
                    // On success the SDK returns a JSON confirmation string whose reference id is
                    // forwarded to callBackEsewa. A missing reference id is sent as the text
                    // "null", because toString is called on a nullable value.
                    val s = data!!.getStringExtra("com.esewa.android.sdk.paymentConfirmation")
                    val esewaPaymentResponse = Gson().fromJson(s, EsewaPaymentResponse::class.java)
                    try {
                        val rid = esewaPaymentResponse.transactionDetails?.referenceId
                        callBackEsewa(rid.toString())
                    } catch (e: java.lang.Exception) {
                        Toast.makeText(requireContext(), "Error paying from eSewa. Please try again.", Toast.LENGTH_SHORT).show()
                    }
                }
                Activity.RESULT_CANCELED -> {
                    Toast.makeText(requireContext(), "Canceled By User", Toast.LENGTH_SHORT).show()
                }
                // invalid payment extras
                2 -> {
                    // Result code 2 also carries the confirmation extra; here it is only logged
                    // and shown as a toast.
                    val s = data!!.getStringExtra("com.esewa.android.sdk.paymentConfirmation")
                    Log.i("Proof of Payment", s.toString())
                    Toast.makeText(requireContext(), s.toString(), Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
