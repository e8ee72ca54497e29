package com.gardenor.consulta.ui.pay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import com.gardenor.consulta.MainActivity
import com.gardenor.consulta.R
import com.gardenor.consulta.databinding.FragmentPayBinding

/**
 * Shows the pay page (url_pay) for the VIN that PayReportFragment passes on.
 */
class PayFragment : Fragment() {
    private var _binding: FragmentPayBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPayBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val hActivity = activity as? MainActivity
        val vin = arguments?.getString("vin").toString()

        binding.iralhome.setOnClickListener {
            hActivity?.navControllersave(R.id.nav_home, Bundle())
        }

        // The page is a web form: it needs JavaScript, and its links stay inside the web view.
        binding.payWebView.settings.javaScriptEnabled = true
        binding.payWebView.webViewClient = WebViewClient()
        binding.payWebView.loadUrl(getString(R.string.url_pay) + vin)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
