/*
 * Shows a screen of discussions and polls that can be filtered by subject, lets the user like a
 * discussion, vote in a poll, and read or post replies in a bottom sheet. Creating the view starts
 * three loads: subjects, discussions and polls. Each load reports through a LiveData observer,
 * fills its own master list and sets a loaded flag. The list is only built and the shimmer
 * placeholder only hidden once all three flags are set. Likes, poll votes and replies remember
 * which row or discussion they came from in fields, so that their observers can patch that row
 * when the server answers.
 */
package com.alsanor.nameonline.discussion

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import android.widget.Toast.LENGTH_LONG
import android.widget.Toast.LENGTH_SHORT
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alsanor.nameonline.MainActivity
import com.alsanor.nameonline.R
import com.alsanor.nameonline.databinding.DiscussionReplyLayoutBinding
import com.alsanor.nameonline.databinding.FragmentDiscussionBinding
import com.alsanor.nameonline.discussion.adapter.AdapterDiscussion
import com.alsanor.nameonline.discussion.adapter.AdapterPollDiscussion
import com.alsanor.nameonline.discussion.adapter.AdapterReplyDiscussion
import com.alsanor.nameonline.discussion.adapter.AdapterSubjectOption
import com.alsanor.nameonline.discussion.create.FragmentCreateDiscussion
import com.alsanor.nameonline.discussion.model.ModelAdapterDiscussion
import com.alsanor.nameonline.discussion.model.ModelSubjectOption
import com.alsanor.nameonline.discussion.response.discussion.Discussion
import com.alsanor.nameonline.discussion.response.discussion.DiscussionResponse
import com.alsanor.nameonline.discussion.response.discussion.DiscussionVoteResponse
import com.alsanor.nameonline.discussion.response.poll.Options
import com.alsanor.nameonline.discussion.response.poll.Poll
import com.alsanor.nameonline.discussion.response.poll.PollResponse
import com.alsanor.nameonline.discussion.response.poll.PollSelectResponse
import com.alsanor.nameonline.discussion.response.reply.DiscussionAnswers
import com.alsanor.nameonline.discussion.response.reply.ReplyResponse
import com.alsanor.nameonline.discussion.viewmodel.DiscussionViewModel
import com.alsanor.nameonline.home.response.subject.SubjectResponse
import com.alsanor.nameonline.home.response.subject.Subjects
import com.alsanor.nameonline.module.api.Status
import com.alsanor.nameonline.module.preference.SharedPreference
import com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter

/**
 * Log tag used by every Log.d call in this fragment.
 */
private const val TAG = "FragmentDiscussion"

/**
 * Hilt injects sharedPreference, whose token goes with every view-model request. The fragment is
 * the click listener for all four adapters, so clicks on subject chips, poll options, likes and
 * replies all return here.
 */
@AndroidEntryPoint
class FragmentDiscussion : Hilt_FragmentDiscussion(), AdapterSubjectOption.OnItemClickListener,
    AdapterPollDiscussion.OnItemClickListener, AdapterDiscussion.OnItemClickListener,
    AdapterReplyDiscussion.OnItemClickListener {

    /**
     * Backs the main vertical list and switches between discussion and poll rows through
     * changeViewType.
     */
    private lateinit var adapterDiscussion: AdapterDiscussion
    /**
     * Built once in initRecycler and attached to each new reply sheet, so every sheet shows the
     * shared listReplies.
     */
    private lateinit var adapterReplyDiscussion: AdapterReplyDiscussion
    private lateinit var adapterSubjectOption: AdapterSubjectOption
    private lateinit var binding: FragmentDiscussionBinding
    private var currentOption: Options? = null
    /**
     * Replaced by a new dialog each time openBottomSheetDialog runs.
     */
    private lateinit var dialogReply: BottomSheetDialog
    /**
     * Chooses which master list prepareDiscussion reads: listPollAll when true, listDiscussionAll
     * when false.
     */
    private var isPoll = false
    /**
     * Filtered rows shown by adapterDiscussion. It is cleared and refilled in place, never
     * reassigned, because the adapter keeps a reference to this list.
     */
    private var listDiscussionAdapter = ArrayList<ModelAdapterDiscussion>()
    /**
     * Every discussion from the last successful load. Filtering builds from this list and never
     * removes items from it.
     */
    private var listDiscussionAll = ArrayList<Discussion>()
    private val listOption = ArrayList<ModelSubjectOption>()
    /**
     * Every poll from the last successful load. Vote results replace single entries here so that
     * later filtering shows the new counts.
     */
    private var listPollAll = ArrayList<Poll>()
    private val listReplies = ArrayList<DiscussionAnswers>()
    private val listSubject = ArrayList<Subjects>()
    /**
     * Binding of the current reply sheet. It is set only in openBottomSheetDialog, so the reply
     * observers need a sheet to have been opened before they touch it.
     */
    private lateinit var bind: DiscussionReplyLayoutBinding

    /**
     * Each flag is false while its request runs and true after success or error. shimmerLayout
     * waits for all three.
     */
    private var loadSubject = false
    private var loadPoll = false
    private var loadDiscussion = false

    /**
     * Discussion whose replies are shown. postReplyObserver uses it to reload the list after a
     * post.
     */
    private var currentDiscussionId = -1
    /**
     * Adapter position of the last liked row, read by likeClickObserver to refresh only that row.
     */
    private var currentPosition = -1
    /**
     * Adapter position of the poll row last voted on, set in onPollClick.
     */
    private var currentDiscussionNumber = -1
    /**
     * Subject id used as the filter. -1 stands for the "All" chip and turns filtering off.
     */
    private var subjectSelected = -1

    @Inject
    lateinit var sharedPreference: SharedPreference

    private lateinit var viewModel: DiscussionViewModel


    /**
     * Order matters here. The view model must exist before any request or observer. The adapters
     * must exist before any observer can notify them. The performClick styles the discussion tab
     * and sets isPoll to false before any data has arrived.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentDiscussionBinding.inflate(inflater, container, false)
        initToolbar()
        setViewModel()
        initRecycler()
        initButton()
        coursesApi()
        discussionAPI()
        pollAPI()
        binding.recentDiscussion.performClick()
        postReplyObserver()
        getReplyObserver()
        likeClickObserver()
        pollVoteObserver()
        return binding.root
    }

    private fun pollVoteObserver() {
        // Handles the result of pollVoteAPI by writing the returned poll into the master list and
        // into the visible row.
        viewModel.getPollVoteAPI().observe(viewLifecycleOwner, { response ->
            Log.d(TAG, "discussionAPI: $response")
            when (response.status) {
                Status.LOADING -> {

                }
                Status.SUCCESS -> {
                    response.data?.let { jsonObject ->
                        try {
                            val result: PollSelectResponse =
                                Gson().fromJson(jsonObject, PollSelectResponse::class.java)
                            // A null poll in the result leaves both lists as they are, but the row
                            // is still redrawn below.
                            if (result.poll != null) {

                                if (listPollAll.size > currentDiscussionNumber) {
                                    // Every poll is scanned. One is replaced only when its id, the
                                    // voted option's pollId and the returned poll id all agree.
                                    // For example, voting an option with pollId 7 replaces only
                                    // the entry with id 7, and only if the server answered with
                                    // poll 7.
                                    listPollAll.forEachIndexed { i, poll ->
                                        if (poll.id == (currentOption?.pollId ?: 0) && (currentOption?.pollId
                                                ?: 0) == result.poll!!.id
                                        ) {
                                            listPollAll[i] = result.poll!!
                                        }
                                    }
                                }

                                // The visible row is replaced only if it still wraps the same
                                // poll. This guards against the list being refiltered between the
                                // vote and the response.
                                if (listDiscussionAdapter.size > currentDiscussionNumber) {
                                    if (listDiscussionAdapter[currentDiscussionNumber].pollInfo!!.id == result.poll!!.id) {
                                        listDiscussionAdapter[currentDiscussionNumber].pollInfo = result.poll
                                    }
                                }


                            }
                            adapterDiscussion.notifyItemChanged(currentDiscussionNumber)
                        } catch (e: Exception) {
                            Log.d(TAG, "pollAPI: ${e.message}")
                        }
                    }
                }
                Status.ERROR -> {

                }
            }
        })
    }

    private fun likeClickObserver() {
        // Handles the result of discussionVoteAPI and copies the returned vote count and type into
        // the matching discussion.
        viewModel.getDiscussionVoteAPI().observe(viewLifecycleOwner, { response ->
            Log.d(TAG, "onLikeClick: $response")
            when (response.status) {
                Status.LOADING -> {

                }
                Status.SUCCESS -> {
                    response.data?.let { jsonObject ->
                        try {
                            val result: DiscussionVoteResponse =
                                Gson().fromJson(jsonObject, DiscussionVoteResponse::class.java)
                            // A null discussionId is read as an unusable answer, and both lists
                            // are left unchanged.
                            if (result.discussionId != null) {

                                if (listDiscussionAll.size > currentPosition) {
                                    // Updates the master list so the new count survives a later
                                    // refilter or tab switch. A missing vote count is stored as 0.
                                    listDiscussionAll.forEachIndexed { index, discussion ->
                                        if (discussion.discussionId == result.discussionId) {
                                            listDiscussionAll[index].vote = result.vote ?: 0
                                            listDiscussionAll[index].type = result.type
                                        }
                                    }
                                }

                                // Updates the visible row only if it still shows the liked
                                // discussion. The non-null assertion assumes this is a discussion
                                // row, not a poll row.
                                if (listDiscussionAdapter.size > currentPosition) {
                                    if (listDiscussionAdapter[currentPosition].discussionInfo!!.discussionId == result.discussionId) {
                                        listDiscussionAdapter[currentPosition].discussionInfo!!.vote =
                                            result.vote ?: 0
                                        listDiscussionAdapter[currentPosition].discussionInfo!!.type =
                                            result.type
                                    }
                                }


                            }
                            adapterDiscussion.notifyItemChanged(currentPosition)
                        } catch (e: Exception) {
                            Log.d(TAG, "pollAPI: ${e.message}")
                        }
                    }
                }
                Status.ERROR -> {

                }
            }
        })
    }

    private fun getReplyObserver() {
        // Drives the reply sheet. LOADING shows its progress bar, and SUCCESS replaces listReplies
        // with the answers of the returned discussion.
        viewModel.getDiscussionReplyAPI().observe(viewLifecycleOwner, { response ->
            when (response.status) {
                Status.LOADING -> {
                    bind.progress.visibility = View.VISIBLE
                }
                Status.SUCCESS -> {
                    // The list is cleared before parsing, so a failed parse leaves the sheet empty
                    // rather than showing stale replies.
                    listReplies.clear()
                    bind.progress.visibility = View.GONE
                    response.data?.let { jsonObject ->
                        try {
                            val result: ReplyResponse =
                                Gson().fromJson(jsonObject, ReplyResponse::class.java)
                            if (result.discussion != null) {
                                listReplies.addAll(result.discussion!!.discussionAnswers)
                                adapterReplyDiscussion.notifyDataSetChanged()
                                // Clears the input box after every successful reply load,
                                // including the reload that follows a post.
                                bind.textReply.editText?.setText("")

                            }
                        } catch (e: Exception) {
                            Log.d(TAG, "DISCUSIONREPLYERROR: ${e.message}")
                        }
                    }
                }
                Status.ERROR -> {
                    Log.d(TAG, "DISCUSIONREPLYERROR:error ${response.message}")
                    bind.progress.visibility = View.GONE
                }
            }
        })
    }

    private fun postReplyObserver() {

        // A post returns the single new answer. On success the whole reply list is fetched again
        // rather than the answer being appended locally.
        viewModel.getReplyPostAPI().observe(viewLifecycleOwner, { response ->
            Log.d(TAG, "replyPostAPI: $response")
            when (response.status) {
                Status.LOADING -> {

                }
                Status.SUCCESS -> {
                    response.data?.let { jsonObject ->
                        try {
                            val result: DiscussionAnswers =
                                Gson().fromJson(jsonObject, DiscussionAnswers::class.java)
                            if (result != null) {
                                getReplies(currentDiscussionId)
                                // Scrolling is posted so that it runs after the view has been laid
                                // out again, and so reaches the bottom of the list with the new
                                // reply.
                                bind.scrollView.post { bind.scrollView.fullScroll(View.FOCUS_DOWN) }
                            }
                        } catch (e: Exception) {
                            Log.d(TAG, "pollAPI: ${e.message}")
                            Toast.makeText(requireContext(), "Error: ${e.message}", LENGTH_SHORT)
                                .show()
                        }
                    }
                }
                Status.ERROR -> {
                    Toast.makeText(requireContext(), "Error: ${response.message}", LENGTH_SHORT)
                        .show()
                }
            }
        })
    }


    /**
     * Casts the host to MainActivity, so this fragment can only be hosted by that activity.
     */
    private fun initToolbar() {
        (activity as MainActivity).showBottomNav(true)
        (activity as MainActivity).setToolbar1("Discussion", true)
    }

    private fun setViewModel() {
        viewModel = ViewModelProvider(this).get(DiscussionViewModel::class.java)
    }

    /**
     * The two tabs are styled as opposites: the active tab gets the underline background and tab
     * color. Each tab sets isPoll and then rebuilds the list from the master lists without a new
     * request.
     */
    private fun initButton() {
        binding.recentDiscussion.setOnClickListener {
            binding.recentDiscussion.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.bottom_line)
            binding.recentPoll.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.background_5dp_ripple)
            binding.recentPoll.setTextColor(ContextCompat.getColor(requireContext(), R.color.colorBlack));
            binding.recentDiscussion.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorTab
                )
            );
            binding.recyclerView.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.background_10dp_ripple)
            isPoll = false;
            prepareDiscussion()
        }

        binding.recentPoll.setOnClickListener {
            binding.recentDiscussion.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.background_5dp_ripple)
            binding.recentPoll.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.bottom_line)
            binding.recentPoll.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorTab
                )
            );
            binding.recentDiscussion.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorBlack
                )
            );
            binding.recyclerView.background =
                ContextCompat.getDrawable(requireContext(), R.drawable.background_transparent)
            isPoll = true;
            prepareDiscussion()
        }

        // Opens the create screen and passes the loaded subjects as a Serializable under the key
        // "sub each". The transaction is added to the back stack so that back returns here. The
        // button stays disabled until the subject request finishes.
        binding.layoutCreatePoll.setOnClickListener {

            val bundle = Bundle()
            bundle.putSerializable("sub each", listSubject)
            val fragment: Fragment = FragmentCreateDiscussion()
            fragment.arguments = bundle
            parentFragmentManager.beginTransaction()
                .replace(R.id.main_fragment, fragment).addToBackStack(null).commit()
        }

    }

    /**
     * Wires adapters to lists that are filled later. The adapters keep these list references, so
     * later updates must change the same lists in place.
     */
    private fun initRecycler() {
        adapterSubjectOption = AdapterSubjectOption(requireContext(), listOption, this)
        binding.recyclerOption.apply {
            adapter = adapterSubjectOption
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        }

        // listSubject is passed in as well, and it fills in place once subjects arrive.
        adapterDiscussion = AdapterDiscussion(
            requireContext(),
            listSubject,
            listDiscussionAdapter,
            AdapterDiscussion.ViewType.TYPE_DISCUSSION,
            this,
            this
        )
        binding.recyclerView.apply {
            adapter = adapterDiscussion
            layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

        }


        adapterReplyDiscussion = AdapterReplyDiscussion(requireContext(), listReplies, this)
    }

    /**
     * Rebuilds the chips: "All" with id -1, preselected, followed by one chip per subject. A
     * subject without an id becomes 0 and one without a name becomes "Subject". With no subjects
     * at all the chip row is left empty, and subjectSelected is not reset.
     */
    private fun prepareOption() {
        listOption.clear()
        if (listSubject.isNotEmpty()) {
            listOption.add(ModelSubjectOption(-1, "All", true))
            subjectSelected = -1

            listSubject.forEach {
                listOption.add(ModelSubjectOption(it.id ?: 0, it.subjectName ?: "Subject", false))
            }
        }
        adapterSubjectOption.notifyDataSetChanged()
    }

    /**
     * Marks only the chip equal to the clicked one as selected, then refilters with its id.
     * Choosing "All" sets the filter back to -1.
     */
    override fun onPlanClick(data: ModelSubjectOption) {
        listOption.forEach {
            it.isSelected = (data == it)
        }
        subjectSelected = data.id
        adapterSubjectOption.notifyDataSetChanged()
        prepareDiscussion()
    }

    /**
     * Saves the row position and option so pollVoteObserver can find them. A null poll or option
     * id is sent as 0.
     */
    override fun onPollClick(data: Options, discussionNumber: Int) {
        currentDiscussionNumber = discussionNumber
        currentOption = data
        viewModel.pollVoteAPI(
            sharedPreference.getToken(),
            data.pollId ?: 0,
            data.id ?: 0
        )
    }

    /**
     * Rebuilds the visible rows from the master list of the active tab. The same subject filter
     * applies to both tabs.
     */
    private fun prepareDiscussion() {
        listDiscussionAdapter.clear()

        if (isPoll) {
            val listFilter = ArrayList<Poll>()

            if (subjectSelected == -1)
                listFilter.addAll(listPollAll)
            else
                listPollAll.forEach {
                    // Items without a subjectId appear only under "All". For example, with
                    // subjectSelected 3, polls with subjectId 3 are kept and those with 5 or null
                    // are dropped.
                    if (it.subjectId != null && subjectSelected == it.subjectId) {
                        listFilter.add(it)
                    }
                }

            listFilter.forEach {
                // Poll rows wrap the poll in the first slot of ModelAdapterDiscussion, and
                // discussion rows use the second slot.
                listDiscussionAdapter.add(ModelAdapterDiscussion(it, null))
            }

            adapterDiscussion.changeViewType(AdapterDiscussion.ViewType.TYPE_POLL)
        } else {

            val listFilter = ArrayList<Discussion>()

            if (subjectSelected == -1)
                listFilter.addAll(listDiscussionAll)
            else
                listDiscussionAll.forEach {
                    if (it.subjectId != null && subjectSelected == it.subjectId) {
                        listFilter.add(it)
                    }
                }

            listFilter.forEach {
                listDiscussionAdapter.add(ModelAdapterDiscussion(null, it))
            }

            adapterDiscussion.changeViewType(AdapterDiscussion.ViewType.TYPE_DISCUSSION)
        }

        adapterDiscussion.notifyDataSetChanged()

    }

    /**
     * Sends the discussion's current type and id, with 0 for missing values. The new state comes
     * back through likeClickObserver.
     */
    override fun onLikeClick(data: ModelAdapterDiscussion, position: Int) {
        currentPosition = position
        Log.d(TAG, "onLikeClick: ")
        data.discussionInfo.let {
            viewModel.discussionVoteAPI(
                sharedPreference.getToken(), it?.type ?: 0,
                it?.discussionId ?: 0
            )
        }
    }

    override fun onReplyDiscussionClick(data: Any, position: Int) {

    }

    /**
     * Builds a new sheet and binding on each call. The sheet opens expanded and skips the
     * collapsed state, so dismissing it closes it fully.
     */
    private fun openBottomSheetDialog(discussionId: Int, question: String) {
        dialogReply = BottomSheetDialog(requireContext())
        dialogReply.behavior.state = STATE_EXPANDED
        dialogReply.behavior.skipCollapsed = true
        bind = DiscussionReplyLayoutBinding.inflate(layoutInflater)
        dialogReply.setContentView(bind.root)
        dialogReply.setCancelable(true)


        // Renders the question as HTML, with images loaded over HTTP into the text view.
        bind.tvquestion.setHtml(question, HtmlHttpImageGetter(bind.tvquestion, "n", true))
        bind.btnClose.setOnClickListener {
            dialogReply.dismiss()
        }
        bind.btnPost.setOnClickListener {
            // The input is trimmed, so a reply made only of spaces counts as empty and is not
            // posted.
            val reply = bind.textReply.editText!!.text.toString().trim()
            if (reply.isNotEmpty()) {
                replyPostAPI(reply, discussionId)

            } else {
                Toast.makeText(context, "Empty Field", LENGTH_SHORT).show()
            }
        }
        bind.recyclerReplies.apply {
            adapter = adapterReplyDiscussion
            layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        }
        // The sheet can be dragged only while the content is scrolled to the top. Otherwise a
        // downward swipe scrolls the replies instead of closing the sheet.
        bind.scrollView.setOnScrollChangeListener { _, _, yAxis, _, _ ->
            //scroll listing to handle scroll behaviour
            dialogReply.behavior.isDraggable = yAxis == 0
        }
        dialogReply.show()
    }


    /**
     * Opens the sheet before loading, so that bind exists when the reply observer gets LOADING.
     */
    override fun onRepliesClick(data: ModelAdapterDiscussion, position: Int) {
        openBottomSheetDialog(data.discussionInfo?.discussionId ?: 0, data.discussionInfo?.question ?: "")
        getReplies(data.discussionInfo?.discussionId ?: 0)
    }

    /**
     * Clears the old replies at once, so the previous discussion's answers do not show while the
     * new ones load.
     */
    private fun getReplies(id: Int) {
        currentDiscussionId = id
        listReplies.clear()
        adapterReplyDiscussion.notifyDataSetChanged()
        viewModel.discussionReplyAPI(sharedPreference.getToken(), id)
    }

    /**
     * The request starts before the observer is attached. LiveData still delivers the latest value
     * to a new observer, so no result is lost.
     */
    private fun discussionAPI() {
        shimmerLayout(true)
        loadDiscussion = false
        viewModel.discussionAPI(sharedPreference.getToken())
        viewModel.getDiscussionAPI().observe(viewLifecycleOwner, { response ->
            when (response.status) {
                Status.LOADING -> {

                }
                Status.SUCCESS -> {
                    response.data?.let { jsonObject ->
                        try {
                            // The master list is cleared inside the parse block, so an error
                            // status leaves the previous discussions in place.
                            listDiscussionAll.clear()
                            val result: DiscussionResponse =
                                Gson().fromJson(jsonObject, DiscussionResponse::class.java)
                            if (result.discussion != null && result.discussion.isNotEmpty())
                                listDiscussionAll.addAll(result.discussion)

                        } catch (e: Exception) {
                            Log.d(TAG, "discussionAPI: ${e.message}")
                        }
                    }
                    // Set after both success and parse failure, so a bad response still lets the
                    // shimmer end.
                    loadDiscussion = true
                    shimmerLayout(false)
                }
                Status.ERROR -> {
                    loadDiscussion = true
                    shimmerLayout(false)
                }
            }
        })
    }

    /**
     * Loads polls the same way discussionAPI loads discussions, sharing the shimmer gate through
     * loadPoll.
     */
    private fun pollAPI() {
        loadPoll = false
        shimmerLayout(true)
        viewModel.pollAPI(sharedPreference.getToken())
        viewModel.getPollAPI().observe(viewLifecycleOwner, { response ->
            Log.d(TAG, "discussionAPI: $response")
            when (response.status) {
                Status.LOADING -> {

                }
                Status.SUCCESS -> {
                    response.data?.let { jsonObject ->
                        try {
                            listPollAll.clear()
                            val result: PollResponse =
                                Gson().fromJson(jsonObject, PollResponse::class.java)
                            if (result.poll != null && result.poll.isNotEmpty())
                                listPollAll.addAll(result.poll)

                        } catch (e: Exception) {
                            Log.d(TAG, "pollAPI: ${e.message}")
                        }
                    }
                    loadPoll = true
                    shimmerLayout(false)
                }
                Status.ERROR -> {
                    loadPoll = true
                    shimmerLayout(false)
                }
            }
        })
    }

    /**
     * Loads the subjects for both the chips and the create screen. The create button is disabled
     * while the request runs.
     */
    private fun coursesApi() {
        loadSubject = false
        shimmerLayout(true)
        binding.layoutCreatePoll.isEnabled = false
        viewModel.subjectAPI(sharedPreference.getToken())
        viewModel.getSubjectAPI().observe(viewLifecycleOwner, { response ->
            Log.d(TAG, "coursesApi: $response")
            when (response.status) {
                Status.LOADING -> {

                }
                Status.SUCCESS -> {
                    binding.layoutCreatePoll.isEnabled = true
                    listSubject.clear()
                    response.data?.let { jsonObject ->
                        try {
                            val result: SubjectResponse =
                                Gson().fromJson(jsonObject, SubjectResponse::class.java)
                            // A null subjects field throws here and is caught silently, which
                            // leaves the list empty and so produces no chips.
                            listSubject.addAll(result.subjects!!)
                        } catch (e: Exception) {

                        }
                    }
                    prepareOption()
                    loadSubject = true
                    shimmerLayout(false)
                }
                Status.ERROR -> {
                    // On error the previous subjects and chips are kept, and a toast shows the
                    // message.
                    Toast.makeText(context, response.message, LENGTH_LONG).show()
                    binding.layoutCreatePoll.isEnabled = true
                    loadSubject = true
                    shimmerLayout(false)
                }
            }
        })
    }

    /**
     * Turning loading on always shows the shimmer. Turning it off works only when all three flags
     * are true. For example, if subjects and polls are done but discussions are still loading, the
     * shimmer stays. When the last load ends, the list is built once from all the data.
     */
    private fun shimmerLayout(isLoading: Boolean) {
        if (isLoading) {
            binding.shimmerLayout.visibility = View.VISIBLE
            binding.shimmerLayout.startShimmer()
            binding.layoutMain.visibility = View.GONE
        } else if (loadSubject && loadPoll && loadDiscussion) {
            binding.shimmerLayout.visibility = View.GONE
            binding.shimmerLayout.stopShimmer()
            binding.layoutMain.visibility = View.VISIBLE
            prepareDiscussion()
        }
    }

    /**
     * Saves the discussion id first, so postReplyObserver reloads replies for the discussion that
     * was posted to.
     */
    private fun replyPostAPI(reply: String, discussionId: Int) {
        currentDiscussionId = discussionId
        viewModel.replyPostAPI(
            sharedPreference.getToken(),
            discussionId,
            reply
        )
    }

}
