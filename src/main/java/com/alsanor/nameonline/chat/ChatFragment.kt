/*
 * Runs a question-and-answer screen: the user types a question, it is sent through ChatViewModel
 * with the stored token, and the reply is animated into the answer view. onViewCreated sets up the
 * toolbar, views, listeners and observer. The add-question button stores the trimmed text in
 * question before initChatData reads it. The observer turns each Status from getChatAPI into the
 * loader state, an error snackbar or the animated reply. accessItems belongs to the fragment and
 * feeds the access spinner through AccessAdapter.
 */
package com.alsanor.nameonline.chat

import android.text.Editable
import android.text.TextWatcher
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import com.alsanor.nameonline.MainActivity
import com.alsanor.nameonline.R
import com.alsanor.nameonline.chat.adapter.AccessAdapter
import com.alsanor.nameonline.chat.model.AccessItem
import com.alsanor.nameonline.chat.model.ModelChat
import com.alsanor.nameonline.chat.viewmodel.ChatViewModel
import com.alsanor.nameonline.databinding.FragmentChatBinding
import com.alsanor.nameonline.module.api.Status
import com.alsanor.nameonline.module.preference.SharedPreference
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import androidx.fragment.app.viewModels
import javax.inject.Inject

@AndroidEntryPoint
class ChatFragment : Hilt_ChatFragment() {
    /**
     * Assigned in onCreateView, so every init method called from onViewCreated can use it.
     */
    private lateinit var binding: FragmentChatBinding

    @Inject
    lateinit var sharedPreference: SharedPreference

    val mViewmodel: ChatViewModel by viewModels()
    /**
     * Holds the last trimmed question sent; initChatData sends an empty string when it is null.
     */
    var question: String? = null

    private val accessItems by lazy { ArrayList<AccessItem>() }
    private var accessAdapter: AccessAdapter? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentChatBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * initObserver uses viewLifecycleOwner, which exists only once the view is created, so it runs
     * here rather than in onCreate.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initToolbar()
        initView()
        initClickListener()
        initObserver()

    }

    /**
     * The casts assume the host is MainActivity and throw ClassCastException otherwise; the bottom
     * navigation is hidden while this screen is shown.
     */
    private fun initToolbar() {
        (activity as MainActivity).showBottomNav(false)
        (activity as MainActivity).setToolbar2("", true, false)
    }

    private fun initView() {
        initAccessList()
        // The stored image path is appended to a fixed base; the same drawable is used while
        // loading, when the path is null and when loading fails.
        Glide.with(requireContext())
            .load("https://media.example/" + sharedPreference.imageLink)
            .placeholder(R.drawable.ic_name_25)
            .fallback(R.drawable.ic_name_25)
            .error(R.drawable.ic_name_25)
            .into(binding.userImage)
        // The adapter wraps the list that initAccessList has just filled, so the spinner shows
        // public first, then private.
        accessAdapter = AccessAdapter(requireContext(), accessItems)
        binding.spinnerAccess.adapter = accessAdapter
        binding.tvAnswer2.text = "Your answer will be here"
    }

    private fun initClickListener() {
        binding.ivClear.setOnClickListener {
            binding.etAskQuesiton.editText?.setText("")
        }
        binding.spinnerAccess.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    val clickedItem = parent.getItemAtPosition(position) as AccessItem
                    val clickedAccessName = clickedItem.name
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
        binding.buttonAddQuestion2.setOnClickListener {
            // An input of "  hi  " stores "hi". Whitespace-only input trims to empty and sends
            // nothing.
            question = binding.etAskQuesiton.editText?.text.toString().trim()
            if (!question.isNullOrEmpty()) {
                // This second trim drops every character up to and including a space. The field is
                // cleared before the request goes out.
                binding.tvYouAsked.text = question.toString().trim { it <= ' ' }
                binding.etAskQuesiton.editText?.setText("")

                // initChatData reads question, so question must be assigned before this call.
                initChatData()
            }
        }

        binding.etAskQuesiton.editText?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Most things can be ignored here
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // Also can be ignored here
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // INVISIBLE keeps the icon's space, so nearby views stay in place. The icon shows
                // only while the field has text.
                if (s.isNullOrEmpty()) {
                    binding.ivClear.visibility = View.INVISIBLE
                } else {
                    binding.ivClear.visibility = View.VISIBLE
                }
            }
        })
    }

    private fun initObserver() {
        // Tying the observer to viewLifecycleOwner stops updates once the view is destroyed, so
        // binding is not touched for a view that is gone.
        mViewmodel.getChatAPI().observe(viewLifecycleOwner) {
            when (it.status) {
                Status.ERROR -> {
                    hideProgress()
                    (activity as MainActivity?)!!.showErrorSnackbar("Something went worng!.Please try again later")
                }
                Status.LOADING -> {
                    showProgress()

                }
                Status.SUCCESS -> {
                    hideProgress()
                    // A SUCCESS without data leaves the answer empty, because hideProgress has
                    // already cleared it.
                    it.data?.let { modelChat -> initReplyChatData(modelChat) }

                }
            }
        }
    }

    /**
     * Both progress helpers clear the answer text, so an earlier reply is gone once a new request
     * starts or ends.
     */
    private fun hideProgress() {
        binding.loader.visibility = View.GONE
        binding.tvAnswer2.visibility = View.VISIBLE
        binding.tvAnswer2.text = ""
    }

    /**
     * INVISIBLE keeps the answer's space while the loader is shown.
     */
    private fun showProgress() {
        binding.tvAnswer2.text = ""
        binding.loader.visibility = View.VISIBLE
        binding.tvAnswer2.visibility = View.INVISIBLE
    }


    private fun initChatData() {
        // The token is read from preferences on every call.
        mViewmodel.chatApi(
            "https://chat.example/chatai",
            sharedPreference.token,
            question ?: ""
        )
    }

    /**
     * Refills accessItems, which belongs to the fragment rather than the view, so it is cleared
     * before each new view adds its entries.
     */
    private fun initAccessList() {
        accessItems.clear()
        accessItems.add(AccessItem("public", R.drawable.ic_public))
        accessItems.add(AccessItem("private", R.drawable.ic_lock))
    }

    private fun initReplyChatData(modelChat: ModelChat) {
        //set Text to ""
        binding.tvAnswer2.text = ""
        // The delay is set before animateText starts. A null message becomes empty and the text is
        // trimmed.
        binding.tvAnswer2.setCharacterDelay(10)
        binding.tvAnswer2.animateText(modelChat.message.orEmpty().trim())

    }

}
