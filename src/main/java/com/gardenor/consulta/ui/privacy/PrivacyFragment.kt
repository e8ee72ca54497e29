package com.gardenor.consulta.ui.privacy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.gardenor.consulta.R
import com.gardenor.consulta.databinding.FragmentPrivacyBinding

/**
 * Shows the privacy policy page (url_privacy); the progress bar stays until the page has loaded.
 */
class PrivacyFragment : Fragment() {
    private var _binding: FragmentPrivacyBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPrivacyBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The client keeps links inside the web view and hides the progress once the page is done.
        binding.privacyWebView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(webView: WebView, url: String) {
                _binding?.ProgressBarPrivacy?.visibility = View.GONE
            }
        }
        binding.privacyWebView.loadUrl(getString(R.string.url_privacy))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
