/*
 * Turns the two buttons of the start screen into navigation requests. The view comes from view
 * binding in onCreateView, the listeners are attached in onViewCreated, and the binding is dropped
 * in onDestroyView. Each tap passes a destination id and an empty Bundle to the host
 * MainActivity's navControllersave.
 */
package com.gardenor.consulta.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.gardenor.consulta.MainActivity
import com.gardenor.consulta.R
import com.gardenor.consulta.databinding.FragmentHomeBinding

class HomeFragment : Fragment() {
    private val TAG = "HomeFragment"

    private var _binding: FragmentHomeBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so use it only while the view
     * exists.
     */
    private val binding get() = _binding!!

    private var hActivity: MainActivity? = null
    private var hContext: MainActivity? = null
    private var navController: NavController? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The safe cast leaves this null when the host is not a MainActivity, and a tap then does
        // nothing.
        hActivity = activity as? MainActivity
        hContext = context as? MainActivity
        navController = Navigation.findNavController(view)

        binding.btnConsulta.setOnClickListener {view ->
            val bundle = Bundle()
            hActivity?.navControllersave(R.id.nav_consulta_ciudadana, bundle)
        }

        binding.btnAutoprecio.setOnClickListener {view ->
            val bundle = Bundle()
            hActivity?.navControllersave(R.id.nav_autoprecio, bundle)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

}
