/*
 * Shows a report screen for one vehicle and offers two ways on. One goes back to the home
 * destination; the other goes on to the payment destination, carrying the same "vin" string this
 * screen was opened with. Both go through the host MainActivity's navControllersave, so the
 * listeners set in onViewCreated act only when the host is a MainActivity. The binding lives from
 * onCreateView to onDestroyView.
 */
package com.gardenor.consulta.ui.pay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.gardenor.consulta.MainActivity
import com.gardenor.consulta.R
import com.gardenor.consulta.databinding.FragmentPayReportBinding

class PayReportFragment : Fragment() {
    private val TAG = "PayReportFragment"

    private var _binding: FragmentPayReportBinding? = null
    private val binding get() = _binding!!

    private var hActivity: MainActivity? = null
    private var hContext: MainActivity? = null
    private var navController: NavController? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPayReportBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        hActivity = activity as? MainActivity
        hContext = context as? MainActivity
        navController = Navigation.findNavController(view)

        val arguments = arguments
        // Calling toString on a null String? gives the text "null", so a missing "vin" argument is
        // forwarded as that word rather than as null.
        val vin  =  arguments?.getString("vin").toString()

        binding.iralhome.setOnClickListener {view ->
            val bundle = Bundle()
            hActivity?.navControllersave(R.id.nav_home, bundle)
        }

        binding.btnPay.setOnClickListener {view ->
            val bundle = Bundle()
            bundle.putString("vin", vin)
            hActivity?.navControllersave(R.id.nav_pago, bundle)
        }
    }
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
