/*
 * Shows a web page inside FragmentAttachActivity, which hands the start intent's extras to the
 * fragment as arguments. start puts the url and optional title under EXTRA_URL and EXTRA_TITLE,
 * and onViewCreated reads them back to fill the bar and load the page.
 */
package com.welsalia.common.module.web

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.welsalia.common.R
import com.welsalia.modulecommon.base.FragmentAttachActivity

/** A web page under a bar with its title and a back button. */
class WebPageFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.ahzy_fragment_web_page, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null title leaves the bar's text empty.
        view.findViewById<TextView>(R.id.webTitle).text = requireArguments().getString(EXTRA_TITLE)
        // Back finishes the host activity, since this fragment is its whole content.
        view.findViewById<View>(R.id.webBack).setOnClickListener { requireActivity().finish() }
        view.findViewById<WebView>(R.id.webView).apply {
            settings.javaScriptEnabled = true
            // Links open in this page, not in a browser.
            webViewClient = WebViewClient()
            // Throws if the url extra is missing; both start methods always put one.
            loadUrl(requireArguments().getString(EXTRA_URL)!!)
        }
    }

    companion object {
        const val EXTRA_URL = "url"
        const val EXTRA_TITLE = "title"

        fun start(fragment: Fragment, url: String, title: String? = null) =
            start(fragment.requireContext(), url, title)

        fun start(context: Context, url: String, title: String? = null) {
            val intent = Intent(context, FragmentAttachActivity::class.java)
                .putExtra(FragmentAttachActivity.EXTRA_FRAGMENT, WebPageFragment::class.java.name)
                .putExtra(EXTRA_URL, url)
                .putExtra(EXTRA_TITLE, title)
            // Starting an activity from a non-Activity context, such as the application, needs a
            // new task.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
