/*
 * Shows an embedded Sketchfab 3D model viewer for a model id passed in through the fragment
 * arguments. newInstance stores the id in a Bundle, onCreate reads it back, and onCreateView
 * builds the embed URL and loads it in a JavaScript-enabled WebView. The WebView client hides the
 * progress indicator once a page finishes, and swaps the WebView for an error message when the
 * main page fails.
 */
package com.alsanor.nameonline.three_d_learn

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.alsanor.nameonline.MainActivity
import com.alsanor.nameonline.databinding.Fragment3DDetailBinding

private const val ARG_MODULE_ID = "moduleId"

class Fragment3DDetail : Fragment() {
    /**
     * Set in onCreate, which runs before onCreateView, so the id is ready when the embed URL is
     * built.
     */
    private var moduleId: String? = null
    /**
     * Assigned in onCreateView, so initToolbar and startWebView must only run after the inflate
     * call.
     */
    private lateinit var binding: Fragment3DDetailBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            moduleId = it.getString(ARG_MODULE_ID)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = Fragment3DDetailBinding.inflate(inflater, container, false)
        initToolbar()
        // If no moduleId argument was set, moduleId is null and the path holds the text "null".
        startWebView("https://sketchfab.com/models/$moduleId/embed?autostart=1")
        return binding.root
    }

    /**
     * The cast throws ClassCastException if this fragment is hosted by any activity other than
     * MainActivity.
     */
    private fun initToolbar() {
        (activity as MainActivity).showBottomNav(false)
        (activity as MainActivity).setToolbar2("3D Learn", true, false)
    }

    private fun startWebView(url: String) {
        // The client is installed before loadUrl, so the first page load already reports to these
        // callbacks.
        binding.webView.webViewClient = object : WebViewClient() {
            // Keep every navigation inside this WebView
            override fun shouldOverrideUrlLoading(
                view: WebView,
                url: String?
            ): Boolean {
                // The !! throws if the WebView passes a null URL; returning true tells the WebView
                // the app handled the navigation itself.
                view.loadUrl(url!!)
                return true
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                // Nothing shown here makes the progress view visible again, so later navigations
                // load without it.
                binding.progress.visibility = View.GONE
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                // This callback also fires for failing subresources; only a failed main page hides
                // the WebView.
                if (request?.isForMainFrame == true) showError()
            }

            override fun onLoadResource(view: WebView, url: String?) {
            }
        }


        // Set before loadUrl so the first embed page already runs with JavaScript on.
        binding.webView.settings.javaScriptEnabled = true
        binding.webView.loadUrl(url);

    }

    private fun showError() {
        // Nothing here restores the WebView, so the error stays up for the life of this view.
        binding.webView.visibility = View.GONE
        binding.errorMsg.visibility = View.VISIBLE
    }

    companion object {
        /**
         * The id travels in the arguments Bundle, which the framework keeps when it recreates the
         * fragment, so onCreate can read it back.
         */
        @JvmStatic
        fun newInstance(moduleId: String) =
            Fragment3DDetail().apply {
                arguments = Bundle().apply {
                    putString(ARG_MODULE_ID, moduleId)
                }
            }
    }
}
