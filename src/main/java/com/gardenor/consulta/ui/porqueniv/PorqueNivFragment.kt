/*
 * Inflates its layout through a view binding that is held only while the view exists.
 */
package com.gardenor.consulta.ui.porqueniv

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.gardenor.consulta.databinding.FragmentPorqueNivBinding

/**
 * Explains why the lookup asks for the NIV; the text is in the layout.
 */
class PorqueNivFragment : Fragment() {
    private var _binding: FragmentPorqueNivBinding? = null
    /**
     * Throws when read before onCreateView or after onDestroyView, since _binding is null then.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentPorqueNivBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the reference so the fragment keeps no destroyed views.
        _binding = null
    }
}
