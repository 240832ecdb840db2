/*
 * Shows a leanback guided-step screen for signing in on a TV with an on-screen code. When the view
 * is created it may paint a tinted login background. It binds the login code to the custom
 * guidance stylist's views and shows a toast once the profile reports authentication. It also
 * calls logInByCode when the fragment starts. Two actions let the user request a new code or, if
 * credentials login is configured, go back and switch the shared UI state to credentials login.
 * Every logInByCode result is handed to the activity-scoped UI state view model for error
 * handling.
 */
package com.cyleza.igo.ui.androidtv.fragments

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.leanback.widget.GuidanceStylist
import androidx.leanback.widget.GuidedAction
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.cyleza.igo.ui.androidtv.R
import com.cyleza.igo.ui.androidtv.utils.UiUtils
import com.cyleza.igo.ui.androidtv.viewmodels.AuthenticationViewModel
import com.cyleza.igo.ui.androidtv.viewmodels.ConfigurationViewModel
import com.cyleza.igo.ui.androidtv.viewmodels.UIState
import com.cyleza.igo.ui.androidtv.viewmodels.UIStateViewModel
import com.cyleza.igo.ui.androidtv.viewmodels.UserProfileViewModel
import com.cyleza.igo.utils.LogInMethod
import com.cyleza.igo.utils.ResourceUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LogInWithCodeFragment : Hilt_LogInWithCodeFragment(), IUIStateFragment {

    companion object {
        /**
         * onGuidedActionClicked tells the actions apart by these ids, so they must stay distinct
         * from each other.
         */
        private const val ACTION_GENERATE_NEW_CODE = 1L
        private const val ACTION_SWITCH_TO_LOG_IN_WITH_CREDENTIALS = 2L
    }

    /**
     * Configuration and UI state come from the host activity, so other fragments share them.
     * Profile and authentication models below belong to this fragment alone.
     */
    private val configurationViewModel: ConfigurationViewModel by activityViewModels()

    private val userProfileViewModel: UserProfileViewModel by viewModels()

    private val authenticationViewModel: AuthenticationViewModel by viewModels()

    private val uiStateViewModel: UIStateViewModel by activityViewModels()

    /**
     * Holds the login state this fragment has claimed, so verifySelfUIState can publish it again
     * later. It stays null until the first verification.
     */
    private var selfUIState: UIState.Login? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        if (configurationViewModel.settings.backgroundImageOnLogin) {
            val loginTint =
                ResourceUtils.getColor(requireContext(), R.color.colorThemeLoginTint)
            ResourceUtils.getDrawable(requireContext(), R.drawable.login_background)
                ?.let { loginBackground: Drawable ->
                    setBackgroundImage(loginBackground)
                    setBackgroundTint(loginTint)
                }
        }

        // Display the login code, or the "code expired" message when there is none
        authenticationViewModel.loginCode.observe(viewLifecycleOwner) { loginCodeObserved: String? ->
            (guidanceStylist as LogInWithCodeGuidanceStylist).run {
                // The value setVisible returns picks the text: the code when that value is true,
                // an empty string otherwise, so a stale code never stays in a hidden view.
                UiUtils.setVisible(getLoginCodeView(), loginCodeObserved != null).let { isVisible ->
                    getLoginCodeView().text = when (isVisible) {
                        true -> loginCodeObserved
                        else -> ""
                    }
                }
                UiUtils.setVisible(getLoginCodeExpiredView(), loginCodeObserved == null)
            }
        }

        // Only a true value shows the toast; false or null is ignored.
        userProfileViewModel.isAuthenticated.observe(viewLifecycleOwner) { loggedIn: Boolean? ->
            if (loggedIn == true) {
                lifecycleScope.launch {
                    uiStateViewModel.displayToastMessage(
                        ResourceUtils.getString(
                            requireContext(),
                            "atv.loginSuccessToast",
                        )
                    )
                }
            }
        }

        // launchWhenStarted suspends the block until the lifecycle is at least STARTED, so the
        // first code request waits for the fragment to start.
        lifecycleScope.launchWhenStarted {
            uiStateViewModel.handleResultError(authenticationViewModel.logInByCode())
        }
    }

    override fun onCreateGuidanceStylist(): GuidanceStylist = LogInWithCodeGuidanceStylist()

    override fun onCreateGuidance(savedInstanceState: Bundle?): GuidanceStylist.Guidance =
        (configurationViewModel.settings.portalUrl
            ?.replace(oldValue = "https://", newValue = "")
            ?.trimEnd('/') ?: "")
            .let { portalPath: String ->
                val guidance1 = ResourceUtils.getFormattedString(
                    requireContext(),
                    "atv.loginOnTVInstruction1",
                    mapOf("portalUrl" to portalPath),
                )
                // Both instruction lines fill the same portalUrl placeholder with the shortened
                // portal path.
                val guidance2 = ResourceUtils.getFormattedString(
                    requireContext(),
                    "atv.loginOnTVInstruction2",
                    mapOf("portalUrl" to portalPath),
                )
                val description =
                    ResourceUtils.getString(requireContext(), "atv.loginPage")
                // The guidance is built with no icon.
                GuidanceStylist.Guidance(guidance1, guidance2, description, null)
            }

    override fun onCreateActions(actions: MutableList<GuidedAction>, savedInstanceState: Bundle?) {
        super.onCreateActions(actions, savedInstanceState)
        GuidedAction.Builder(requireContext()).run {
            id(ACTION_GENERATE_NEW_CODE)
            title(
                ResourceUtils.getString(
                    requireContext(),
                    "atv.loginOnTVGenerateNewCode",
                )
            )
            build()
        }.let(actions::add)

        // The credentials switch action is offered only when that method is among the configured
        // login methods.
        if (LogInMethod.LOG_IN_WITH_CREDENTIALS in configurationViewModel.settings.availableLogInMethods) {
            GuidedAction.Builder(requireContext()).run {
                id(ACTION_SWITCH_TO_LOG_IN_WITH_CREDENTIALS)
                title(
                    ResourceUtils.getString(
                        requireContext(),
                        "atv.loginOnTVUsingRemoteControl",
                    )
                )
                build()
            }.let(actions::add)
        }
    }

    override fun onGuidedActionClicked(action: GuidedAction) {
        super.onGuidedActionClicked(action)
        when (action.id) {
            ACTION_GENERATE_NEW_CODE -> {
                lifecycleScope.launch {
                    uiStateViewModel.handleResultError(authenticationViewModel.logInByCode())
                }
            }

            ACTION_SWITCH_TO_LOG_IN_WITH_CREDENTIALS -> {
                lifecycleScope.launch {
                    // The back stack is popped before the state changes to credentials login.
                    findNavController().popBackStack()
                    uiStateViewModel.setState(UIState.Login(LogInMethod.LOG_IN_WITH_CREDENTIALS))
                }
            }
        }
    }

    /**
     * On the first call with nothing claimed, it adopts the current state if that state equals
     * code login; otherwise it creates a code-login state, stores it and publishes it. On later
     * calls it publishes the stored state again, restoring code login after another screen changed
     * it.
     */
    override fun verifySelfUIState() {
        this.selfUIState.let { mSelfUIState: UIState.Login? ->
            when (mSelfUIState) {
                null -> when (uiStateViewModel.currentUIState) {
                    UIState.Login(LogInMethod.LOG_IN_WITH_CODE) -> {
                        this.selfUIState = uiStateViewModel.currentUIState as UIState.Login
                    }

                    else -> UIState.Login(LogInMethod.LOG_IN_WITH_CODE).apply {
                        this@LogInWithCodeFragment.selfUIState = this
                        uiStateViewModel.setState(this)
                    }
                }

                else -> uiStateViewModel.setState(mSelfUIState)
            }
        }
    }
}
