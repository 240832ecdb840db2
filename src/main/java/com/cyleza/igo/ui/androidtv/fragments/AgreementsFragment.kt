/*
 * Shows a Leanback guided-step screen that lists the user's agreements as checkboxes, followed by
 * an OK action and then either a logout action (when any agreement is required) or a cancel
 * action. Checkbox clicks write acceptance directly into the agreement objects held by
 * UserProfileViewModel, and OK is re-enabled or disabled after each click. OK, cancel and logout
 * each clear agreementAcceptanceRequired on the activity-scoped UIStateViewModel and pop the
 * navigation back stack. Cancel and logout also reset every acceptance to null. OK and cancel then
 * re-run evaluateAuthenticationState, while logout does not.
 */
package com.cyleza.igo.ui.androidtv.fragments

import android.os.Bundle
import android.transition.TransitionInflater
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.leanback.app.GuidedStepSupportFragment
import androidx.leanback.widget.GuidanceStylist
import androidx.leanback.widget.GuidedAction
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import com.cyleza.igo.data.model.Agreement
import com.cyleza.igo.ui.androidtv.R
import com.cyleza.igo.ui.androidtv.forbidBackPressed
import com.cyleza.igo.ui.androidtv.viewmodels.AuthenticationViewModel
import com.cyleza.igo.ui.androidtv.viewmodels.UIState
import com.cyleza.igo.ui.androidtv.viewmodels.UIStateViewModel
import com.cyleza.igo.ui.androidtv.viewmodels.UserProfileViewModel
import com.cyleza.igo.utils.ResourceUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AgreementsFragment : Hilt_AgreementsFragment(), IUIStateFragment {


    companion object {
        private const val ACTION_ACCEPT_AGREEMENTS_CHOICE = 1L
        private const val ACTION_CANCEL_AGREEMENTS_CHOICE = 2L
        private const val ACTION_CLOSE_AGREEMENTS_CHOICE = 3L
        /**
         * Each checkbox action id is this base plus the agreement id, so agreement 5 gets id 15;
         * the click handler subtracts the base to map an id back to its agreement.
         */
        private const val ACTION_CHECK_AGREEMENT = 10L
    }

    /**
     * These two view models are scoped to this fragment, while uiStateViewModel is shared with the
     * hosting activity.
     */
    private val userProfileViewModel: UserProfileViewModel by viewModels()
    private val authenticationViewModel: AuthenticationViewModel by viewModels()
    private val uiStateViewModel: UIStateViewModel by activityViewModels()

    /**
     * Holds the UI state this fragment has claimed; it stays null until the first
     * verifySelfUIState call.
     */
    private var selfUIState: UIState.Agreements? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The same bottom-entry transition is used for both entering and exiting.
        enterTransition =
            TransitionInflater.from(requireContext()).inflateTransition(R.transition.lb_guidedstep_activity_enter_bottom)
        exitTransition =
            TransitionInflater.from(requireContext()).inflateTransition(R.transition.lb_guidedstep_activity_enter_bottom)

        forbidBackPressed()
    }

    override fun onCreateGuidanceStylist(): GuidanceStylist {
        return AgreementsGuidanceStylist()
    }

    override fun onCreateGuidance(savedInstanceState: Bundle?): GuidanceStylist.Guidance {
        val title = ResourceUtils.getString(requireContext(), "atv.agreementsDialogTitle")
        val description = ResourceUtils.getString(requireContext(), "atv.agreementsTextInfo")

        // The guidance has an empty breadcrumb and no icon.
        return GuidanceStylist.Guidance(title, description, "", null)
    }

    override fun onCreateActions(actions: MutableList<GuidedAction>, savedInstanceState: Bundle?) {
        super.onCreateActions(actions, savedInstanceState)

        // Required agreements get a "* " title prefix, and a null accepted value shows as
        // unchecked.
        for (agreement in userProfileViewModel.agreements) {
            val action = GuidedAction.Builder(context)
                .id(ACTION_CHECK_AGREEMENT + agreement.id)
                .title((if (agreement.rule == Agreement.Rule.Required) "* " else "") + agreement.text)
                .multilineDescription(true)
                .description("")
                .checkSetId(GuidedAction.CHECKBOX_CHECK_SET_ID)
                .checked(agreement.accepted ?: false)
                .build()

            actions.add(action)
        }

        val actionAccept = GuidedAction.Builder(requireContext())
            .id(ACTION_ACCEPT_AGREEMENTS_CHOICE)
            .title(ResourceUtils.getString(requireContext(), "atv.ok"))
            .enabled(userProfileViewModel.agreements.none { it.rule == Agreement.Rule.Required && it.accepted != true })
            .build()

        actions.add(actionAccept)

        // If any agreement is required, logging out replaces cancelling, so the user either
        // accepts or leaves the account.
        if (userProfileViewModel.agreements.any { it.rule == Agreement.Rule.Required }) {
            val actionClose = GuidedAction.Builder(requireContext())
                .id(ACTION_CLOSE_AGREEMENTS_CHOICE)
                .title(ResourceUtils.getString(requireContext(), "atv.logoutButton"))
                .build()

            actions.add(actionClose)
        } else {
            val actionCancel = GuidedAction.Builder(requireContext())
                .id(ACTION_CANCEL_AGREEMENTS_CHOICE)
                .title(ResourceUtils.getString(requireContext(), "atv.cancel"))
                .build()

            actions.add(actionCancel)
        }
    }

    override fun onGuidedActionClicked(action: GuidedAction) {
        super.onGuidedActionClicked(action)

        when (action.id) {
            ACTION_ACCEPT_AGREEMENTS_CHOICE -> {

                // The agreements are submitted before the coroutine starts, using the acceptance
                // values set by the checkbox clicks.
                userProfileViewModel.updateAgreements()

                lifecycleScope.launch {
                    // remove isAgreementAcceptanceRequired flag and run evaluateAuthenticationState()
                    uiStateViewModel.agreementAcceptanceRequired = false

                    activity?.let {
                        val navController = Navigation.findNavController(it, R.id.fragment_container)
                        navController.popBackStack()
                    }

                    uiStateViewModel.evaluateAuthenticationState()
                }
            }

            ACTION_CANCEL_AGREEMENTS_CHOICE -> {
                lifecycleScope.launch {
                    // remove isAgreementAcceptanceRequired flag and run evaluateAuthenticationState()
                    uiStateViewModel.agreementAcceptanceRequired = false

                    // clear agreements data when user clicks cancel
                    for (agreement in userProfileViewModel.agreements) {
                        agreement.accepted = null
                    }

                    activity?.let {
                        val navController = Navigation.findNavController(it, R.id.fragment_container)
                        navController.popBackStack()
                    }

                    uiStateViewModel.evaluateAuthenticationState()
                }
            }

            ACTION_CLOSE_AGREEMENTS_CHOICE -> {
                lifecycleScope.launch {
                    // Acceptance values and the flag are reset only after logOut returns inside
                    // the coroutine.
                    authenticationViewModel.logOut()

                    // clear agreements data after logging out
                    for (agreement in userProfileViewModel.agreements) {
                        agreement.accepted = null
                    }

                    uiStateViewModel.agreementAcceptanceRequired = false

                    activity?.let {
                        val navController = Navigation.findNavController(it, R.id.fragment_container)
                        navController.popBackStack()
                    }
                }
            }

            else -> {
                // Any id at or above 10 is treated as a checkbox; for example, id 15 maps back to
                // agreement 5, and every agreement with that id takes the new checked state.
                if (action.id >= ACTION_CHECK_AGREEMENT) {
                    val affectedAgreements = userProfileViewModel.agreements.filter { it.id.toLong() == action.id - ACTION_CHECK_AGREEMENT }
                    for (agreement in affectedAgreements) {
                        agreement.accepted = action.isChecked
                    }

                    // first would throw if the OK action were absent, but onCreateActions always
                    // adds it; notifyActionChanged then redraws it with the new enabled state.
                    val actionAccept = actions.first { it.id == ACTION_ACCEPT_AGREEMENTS_CHOICE}
                    actionAccept.isEnabled = userProfileViewModel.agreements.none { it.rule == Agreement.Rule.Required && it.accepted != true }
                    notifyActionChanged(findActionPositionById(ACTION_ACCEPT_AGREEMENTS_CHOICE))
                }
            }
        }
    }

    /**
     * On the first call, adopts the current state if it is already Agreements, or otherwise pushes
     * Agreements into the shared view model; each later call re-asserts the stored state.
     */
    override fun verifySelfUIState() {
        if (selfUIState == null) {
            if (uiStateViewModel.currentUIState is UIState.Agreements) {
                selfUIState = uiStateViewModel.currentUIState as UIState.Agreements
            }
            else {
                selfUIState = UIState.Agreements
                uiStateViewModel.setState(UIState.Agreements)
            }
        }
        else {
            uiStateViewModel.setState(selfUIState!!)
        }
    }
}
