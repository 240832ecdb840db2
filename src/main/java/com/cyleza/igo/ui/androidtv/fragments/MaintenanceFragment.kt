package com.cyleza.igo.ui.androidtv.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.leanback.app.GuidedStepSupportFragment
import androidx.leanback.widget.GuidanceStylist
import com.cyleza.igo.ui.androidtv.R
import com.cyleza.igo.ui.androidtv.forbidBackPressed
import com.cyleza.igo.ui.androidtv.permitBackPressed
import com.cyleza.igo.ui.androidtv.viewmodels.UIState
import com.cyleza.igo.ui.androidtv.viewmodels.UIStateViewModel
import com.cyleza.igo.utils.ResourceUtils

/**
 * The screen of UIState.Maintenance (destination maintenance_fragment, reached through
 * action_to_maintenance): the maintenance_guidance layout with a title and a description, no
 * actions, and back forbidden while it shows; MainActivity leaves it when maintenance ends.
 */
class MaintenanceFragment : GuidedStepSupportFragment(), IUIStateFragment {
    private val uiStateViewModel: UIStateViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Paired with permitBackPressed in onDestroyView, as the screen leaves.
        forbidBackPressed()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        permitBackPressed()
    }

    override fun onCreateGuidanceStylist(): GuidanceStylist = object : GuidanceStylist() {
        override fun onProvideLayoutId(): Int = R.layout.maintenance_guidance
    }

    override fun onCreateGuidance(savedInstanceState: Bundle?): GuidanceStylist.Guidance =
        GuidanceStylist.Guidance(
            ResourceUtils.getString(requireContext(), "atv.maintenanceTitle"),
            ResourceUtils.getString(requireContext(), "atv.maintenanceDescription"),
            ResourceUtils.getString(requireContext(), R.string.app_name),
            null,
        )

    /**
     * The screen stands for UIState.Maintenance, so every call sets that state again.
     */
    override fun verifySelfUIState() {
        uiStateViewModel.setState(UIState.Maintenance)
    }
}
