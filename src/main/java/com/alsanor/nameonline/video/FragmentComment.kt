/*
 * Shows the comments of the video that the host activity is playing, lets the user post, like and
 * delete them, and opens a bottom sheet with the replies to one comment. Each action calls a
 * VideoViewModel API method. The result arrives later through one of the observers registered in
 * onCreateView, which updates listComment or listsAnswers and notifies the matching adapter. Click
 * handlers store the target comment in fields before sending the request, and the observers read
 * those fields back to find the row to change. The host activity can push a new video id through a
 * callback, which reloads the list.
 */
package com.alsanor.nameonline.video

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alsanor.nameonline.core.dialog.EnumDialogType
import com.alsanor.nameonline.core.dialog.ProgressDialog
import com.alsanor.nameonline.databinding.DiscussionReplyLayoutBinding
import com.alsanor.nameonline.databinding.FragmentCommentBinding
import com.alsanor.nameonline.discussion.adapter.AdapterReplyDiscussion
import com.alsanor.nameonline.module.api.Status
import com.alsanor.nameonline.module.preference.SharedPreference
import com.alsanor.nameonline.video.adapter.AdapterCommentVideo
import com.alsanor.nameonline.video.response.comment.Comment
import com.alsanor.nameonline.video.response.comment.CommentResponse
import com.alsanor.nameonline.video.response.commentreply.CommentReplyResponse
import com.alsanor.nameonline.video.response.commentreply.Reply
import com.alsanor.nameonline.video.viewmodel.VideoViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.sufficientlysecure.htmltextview.HtmlHttpImageGetter

/**
 * Log tag used by the comment-list and comment-post observers.
 */
private const val TAG = "FragmentComment"

/**
 * Comment list for the current video, with a bottom sheet for the replies to one comment. The
 * shared position field links each click to the later replies response that updates that row.
 */
@AndroidEntryPoint
class FragmentComment : Hilt_FragmentComment(), AdapterCommentVideo.OnItemClickListener {
    /**
     * Layout of the fragment itself, assigned first in onCreateView before any view is touched.
     */
    private lateinit var binding: FragmentCommentBinding
    /**
     * Layout of the reply sheet, replaced each time a sheet opens; the replies observer checks
     * that it is initialized before reading its input field.
     */
    private lateinit var bind: DiscussionReplyLayoutBinding
    private lateinit var viewModel: VideoViewModel
    private lateinit var adapterCommentVideo: AdapterCommentVideo
    /**
     * Built anew for every delete confirmation in onOptionClick.
     */
    private lateinit var progressDialog: ProgressDialog

    @Inject
    lateinit var sharedPreference: SharedPreference

    /**
     * The same instance is handed to adapterCommentVideo, so it is changed in place with clear,
     * addAll and removeAt; assigning a new list would leave the adapter drawing the old one.
     */
    private var listComment = ArrayList<Comment>()
    /**
     * Video whose comments are fetched and posted to; stays 0 when the host has no current video.
     */
    private var currentVideoID = 0
    /**
     * Comment whose reply sheet was opened last; reused to fetch its replies again after a reply
     * is posted.
     */
    private var currentCommentId = 0

    /**
     * Index in listComment of the last comment clicked, or -1 if none. indexOf also yields -1 when
     * the item is no longer in the list. The reply observer skips the row update on -1.
     */
    private var position: Int = -1

    /** The comments whose delete and like requests were sent last; their observers update those rows. */
    private var deletedComment: Comment? = null
    private var likedComment: Comment? = null

    /**
     * Shared by every AdapterReplyDiscussion the sheet creates; the replies observer clears and
     * refills it.
     */
    private lateinit var listsAnswers: ArrayList<Reply>

    /**
     * The dialog, its adapter and bind are all rebuilt by openBottomSheetDialog.
     */
    private lateinit var dialogReply: BottomSheetDialog
    private lateinit var adapterReplyDiscussion: AdapterReplyDiscussion

    /**
     * The view model must exist before the first request, and the adapter before any observer
     * notifies it. The observers are registered after the first fetch, which works because
     * LiveData passes its latest value to an observer once the view lifecycle is active.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        binding = FragmentCommentBinding.inflate(inflater, container, false)
        Log.d("hellocoment", "onCreateView: comment")
        listsAnswers = ArrayList()

        // Either of two host activities supplies the starting video id and a callback for video
        // switches; any other host leaves the id at 0.
        if (activity is ActivityVideo) {
            currentVideoID = (activity as ActivityVideo).currentVideo?.id ?: 0
            (activity as ActivityVideo).setCommentFragListner { id: Int ->
                Log.d("hellocoment", "onCreateView: comment inside listener")

                // On a video switch the whole list is fetched again, and the list observer
                // replaces its contents.
                currentVideoID = id
                getVideoComments()
            }

        } else if (activity is ActivityVideoFree) {
            currentVideoID = (activity as ActivityVideoFree).currentVideo?.id ?: 0
            (activity as ActivityVideoFree).setCommentFragListner { id: Int ->
                Log.d("hellocoment", "onCreateView: comment inside listener")
                currentVideoID = id
                getVideoComments()
            }
        }

        setViewModel()
        initRecycler()
        initView()
        getVideoComments()

        postVideoCommentsObserver()

        getVideoCommentsObserver()
        getRepliesObserver()
        postCommentReplyObserver()

        deleteCommentObserver()
        return binding.root
    }

    private fun deleteCommentObserver() {
        // A success with null data changes nothing.
        viewModel.deleteVideoObserver().observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    if (it.data != null) {
                        try {
                            // Removes the comment that prepareDelete sent. If it is no longer
                            // listed, removeAt(-1) throws, and the catch below turns that into a toast.
                            val index = listComment.indexOf(deletedComment)
                            listComment.removeAt(index)
                            adapterCommentVideo.notifyItemRemoved(index)
                            Snackbar.make(binding.root, "Comment Deleted", Snackbar.LENGTH_SHORT).show()
                        } catch (e: Exception) {
                            Toast.makeText(context, "Error: ${e.message}", Toast.LENGTH_SHORT).show()
                        }
                    }
                }
                Status.ERROR -> {
                    Toast.makeText(context, it.message, Toast.LENGTH_LONG).show()

                }
                else -> {}
            }

        }
    }

    private fun postCommentReplyObserver() {
        // After a reply is posted, all replies of currentCommentId are fetched again instead of
        // appending one locally. The replies observer then refreshes the sheet and the reply count
        // and clears the input.
        viewModel.postCommentReplyObserver().observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    if (it.data != null) {
                        try {
                            viewModel.commentReplyAPI(sharedPreference.token, currentCommentId)
                        } catch (e: Exception) {
                            Toast.makeText(context, "Error: ${e.message}", Toast.LENGTH_SHORT).show()

                        }
                    }
                }
                Status.ERROR -> {
                    Toast.makeText(context, it.message, Toast.LENGTH_LONG).show()
                }
                else -> {}
            }

        }
    }

    private fun getRepliesObserver() {
        // Also updates the reply count of the clicked row. For example, with position 3 and five
        // replies in the response, listComment[3].answer becomes 5 and row 3 redraws.
        viewModel.commentReplyObserver().observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    if (it.data != null) {
                        // Cleared before parsing, so replies of two comments are never mixed.
                        listsAnswers.clear()
                        try {
                            val replyResponse = Gson().fromJson(it.data, CommentReplyResponse::class.java)
                            val repliesSize = replyResponse.reply.size
                            if (position != -1) {
                                listComment[position].answer = repliesSize
                                adapterCommentVideo.notifyItemChanged(position)
                            }
                            replyResponse.reply?.forEach { reply ->
                                listsAnswers.add(reply)
                            }

                            // A non-empty input means this response follows a reply post, because
                            // a newly opened sheet starts with an empty field; only then is the
                            // field cleared and success shown.
                            if (this::bind.isInitialized && bind.textReply.editText?.text.toString().isNotEmpty()) {
                                bind.textReply.editText?.setText("")
                                Toast.makeText(context, "Reply added Successfully", Toast.LENGTH_SHORT).show()
                            }

                            adapterReplyDiscussion.notifyDataSetChanged()
                        } catch (e: Exception) {
                            Toast.makeText(context, "Error: ${e.message}", Toast.LENGTH_SHORT).show()

                        }

                    }
                }
                Status.ERROR -> {
                    Toast.makeText(context, it.message, Toast.LENGTH_LONG).show()
                }
                else -> {}
            }

        }
    }

    private fun getVideoCommentsObserver() {
        viewModel.commentsVideoObserver().observe(viewLifecycleOwner) {
            Log.d(TAG, "getVideoComments: $it")
            when (it.status) {
                Status.SUCCESS -> {
                    // Cleared even when data is null, so a success without a body shows an empty
                    // list.
                    listComment.clear()
                    if (it.data != null) {
                        try {
                            val commentResponse = Gson().fromJson(it.data, CommentResponse::class.java)
                            listComment.addAll(commentResponse.comment)
                        } catch (e: Exception) {
                            Toast.makeText(context, "Error: ${e.message}", Toast.LENGTH_SHORT).show()

                        }

                    }
                    // Runs whether or not parsing worked, so the list redraws after it was
                    // cleared.
                    adapterCommentVideo.notifyDataSetChanged()
                }
                Status.ERROR -> {
                    Toast.makeText(context, it.message, Toast.LENGTH_LONG).show()
                }
                else -> {}
            }

        }
    }

    private fun postVideoCommentsObserver() {
        viewModel.postCommentObserver().observe(viewLifecycleOwner) {
            Log.d(TAG, "postVideoComments: $it")
            when (it.status) {
                Status.SUCCESS -> {
                    // Restored on both success and error, undoing what postVideoComments did.
                    binding.btnPost.visibility = View.VISIBLE
                    binding.btnPosting.visibility = View.GONE
                    if (it.data != null) {
                        binding.textDescription.editText!!.setText("")
                        // The new comment is not inserted locally; the whole list is fetched
                        // again.
                        getVideoComments()
                        Snackbar.make(binding.root, "Comment Added", Snackbar.LENGTH_SHORT).show()
                    }
                }
                Status.ERROR -> {
                    binding.btnPost.visibility = View.VISIBLE
                    binding.btnPosting.visibility = View.GONE
                    Toast.makeText(context, it.message, Toast.LENGTH_LONG).show()
                    Snackbar.make(binding.root, "Failed", Snackbar.LENGTH_SHORT).show()


                }
                else -> {}
            }

        }

        viewModel.likeVideoObserver().observe(viewLifecycleOwner) {
            when (it.status) {
                Status.SUCCESS -> {
                    // This local position shadows the field and looks up likedComment, the comment
                    // sent last.
                    val position = listComment.indexOf(likedComment)
                    if (position != -1) {
                        Log.d("testposition", "postVideoCommentsObserver: $position")
                        // A null vote counts as 0, so 4 becomes 5 and null becomes 1. The count is
                        // raised locally, not read back from the server.
                        listComment[position].vote = (listComment[position].vote ?: 0) + 1
                        adapterCommentVideo.notifyItemChanged(position)
                    }
                }
                Status.ERROR -> {
                    Toast.makeText(context, it.message, Toast.LENGTH_LONG).show()
                }
                else -> {}
            }

        }
    }

    private fun setViewModel() {
        // Scoped to this fragment, so the observers and requests here share one VideoViewModel.
        viewModel = ViewModelProvider(this).get(VideoViewModel::class.java)
    }

    private fun initView() {
        binding.btnPost.visibility = View.VISIBLE
        binding.btnPosting.visibility = View.GONE
        binding.btnPost.setOnClickListener {
            // Input made only of whitespace is ignored; the trimmed text is what gets sent.
            if (binding.textDescription.editText!!.text.toString().trim().isNotEmpty()){
                postVideoComments(binding.textDescription.editText!!.text.toString().trim())
            }
        }
    }

    private fun initRecycler() {
        // The fragment is the click listener for every comment row.
        adapterCommentVideo = AdapterCommentVideo(requireContext(), listComment, this)
        binding.recyclerView.adapter = adapterCommentVideo
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
    }

    /**
     * Handled the same as onRepliesClick; a null id or text becomes 0 or an empty string.
     */
    override fun onItemClick(data: Comment) {
        position = listComment.indexOf(data)
        currentCommentId = data.id ?: 0
        openBottomSheetDialog(data.id ?: 0, data.text ?: "")
        getReplies(data.id ?: 0)
    }

    /**
     * The delete request is sent only when the user confirms in the dialog.
     */
    override fun onOptionClick(data: Comment) {
        position = listComment.indexOf(data)
        progressDialog = ProgressDialog.newInstance(EnumDialogType.DELETE) {
            prepareDelete(data)
            progressDialog.dismiss()
        }
        progressDialog.show(parentFragmentManager, "delete")
    }

    /**
     * The comment is stored before the request so the delete observer can find its row.
     */
    fun prepareDelete(data: Comment) {
        deletedComment = data
        viewModel.deleteVideoCommentAPI(sharedPreference.token, data.id ?: 0)
    }

    /**
     * likedComment is set before the request because the like observer looks up that comment.
     */
    override fun onLikeClick(data: Comment) {
        position = listComment.indexOf(data)
        likedComment = data
        viewModel.likeVideoAPI(sharedPreference.token, data.id ?: 0)
    }

    override fun onRepliesClick(data: Comment) {
        position = listComment.indexOf(data)
        currentCommentId = data.id ?: 0
        openBottomSheetDialog(data.id ?: 0, data.text ?: "")
        getReplies(data.id ?: 0)
    }

    /**
     * The result is handled by getRepliesObserver.
     */
    fun getReplies(commentId: Int) {
        viewModel.commentReplyAPI(sharedPreference.token, commentId)
    }

    /**
     * The result is handled by getVideoCommentsObserver.
     */
    private fun getVideoComments() {
        viewModel.commentsVideoAPI(sharedPreference.token, currentVideoID)
    }

    /**
     * Swaps the post button for the posting indicator until the post observer swaps them back.
     */
    private fun postVideoComments(post: String) {
        binding.btnPost.visibility = View.GONE
        binding.btnPosting.visibility = View.VISIBLE
        viewModel.postCommentAPI(sharedPreference.token, currentVideoID, post)
    }

    /**
     * Each call builds a new dialog, binding and reply adapter over the shared listsAnswers. The
     * replies are requested separately by the caller.
     */
    private fun openBottomSheetDialog(commentId: Int, commentText: String) {
        val context: Context = requireContext()
        dialogReply = BottomSheetDialog(context)
        // Opens fully expanded, and with skipCollapsed a downward drag hides the sheet instead of
        // leaving it half open.
        dialogReply.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialogReply.behavior.skipCollapsed = true

        bind = DiscussionReplyLayoutBinding.inflate(layoutInflater)
        dialogReply.setContentView(bind.root)
        dialogReply.setCancelable(true)

        // The comment text is rendered as HTML, with images fetched over HTTP into the same view.
        bind.tvquestion.setHtml(
            commentText,
            HtmlHttpImageGetter(bind.tvquestion, "n", true)
        )

        // closes the reply sheet
        bind.btnClose.setOnClickListener {
            dialogReply.dismiss()
        }


        // Posts under the commentId given to this call; the reply post observer then fetches the
        // replies again.
        bind.btnPost.setOnClickListener {
            val text = bind.textReply.editText!!.text.toString().trim()
            if (text.isNotEmpty()) {
                // An empty or whitespace-only reply is not sent.
                viewModel.postCommentReplyAPI(sharedPreference.token, commentId, text)
            } else {
                Toast.makeText(context, "Empty Field", Toast.LENGTH_SHORT).show()
            }
        }
        adapterReplyDiscussion = AdapterReplyDiscussion(requireContext(), listsAnswers, object : AdapterReplyDiscussion.OnItemClickListener {
            override fun onReplyDiscussionClick(data: Any, position: Int) {
                if (data is Reply) {
                    // reply clicks are not handled
                }
            }
        })
        bind.recyclerReplies.adapter = adapterReplyDiscussion
        bind.recyclerReplies.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)

        // the sheet can only be dragged while the content is scrolled to the top
        bind.scrollView.setOnScrollChangeListener(View.OnScrollChangeListener { _: View, _: Int, scrollY: Int, _: Int, _: Int ->

            if (scrollY == 0) {
                dialogReply.behavior.isDraggable = true
            } else {
                dialogReply.behavior.isDraggable = false
            }
        })

        // display the reply sheet
        dialogReply.show()
    }


}
