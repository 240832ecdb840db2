/*
 * Builds an Android TV guided-step screen for signing in with a login and a password.
 * onCreateActions lays out the screen's rows: an info row, two editable fields, a log-in button
 * that starts disabled, and, if settings allow it, a switch to code log-in. Every finished or
 * cancelled edit re-checks whether the button may be enabled. A click on the button reads both
 * fields and awaits AuthenticationViewModel.logInWithCredentials in lifecycleScope behind a
 * spinner. Each result then goes to a toast, the info row or the activity-wide UIStateViewModel,
 * which is shared with other screens along with the configuration settings.
 */
package com.cyleza.igo.ui.androidtv.fragments

import android.os.Bundle
import android.text.InputType
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.leanback.widget.GuidanceStylist
import androidx.leanback.widget.GuidedAction
import androidx.leanback.widget.GuidedActionsStylist
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.cyleza.igo.data.LoginWithCredentialsResult
import com.cyleza.igo.ui.androidtv.R
import com.cyleza.igo.ui.androidtv.viewmodels.AuthenticationViewModel
import com.cyleza.igo.ui.androidtv.viewmodels.ConfigurationViewModel
import com.cyleza.igo.ui.androidtv.viewmodels.UIState
import com.cyleza.igo.ui.androidtv.viewmodels.UIStateViewModel
import com.cyleza.igo.ui.androidtv.viewmodels.UserProfileViewModel
import com.cyleza.igo.utils.LogInMethod
import com.cyleza.igo.utils.ResourceUtils
import com.cyleza.igo.utils.Result
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class LogInWithCredentialsFragment : Hilt_LogInWithCredentialsFragment(), IUIStateFragment {

    /**
     * Caches the Login state this screen claims. It is filled on the first verifySelfUIState call
     * and re-applied on later calls.
     */
    private var selfUIState: UIState.Login? = null

    /**
     * Created with viewModels(), so these belong to this fragment and are not shared with other
     * screens.
     */
    private val userProfileViewModel: UserProfileViewModel by viewModels()
    private val authenticationViewModel: AuthenticationViewModel by viewModels()

    /**
     * Created with activityViewModels(), so settings and UI state are the same instances other
     * fragments in the activity see.
     */
    private val configurationViewModel: ConfigurationViewModel by activityViewModels()
    internal val uiStateViewModel: UIStateViewModel by activityViewModels()


    companion object {
        // Ids used to find rows in the action list by id. They only need to be distinct from each
        // other.
        const val ACTION_INFO = 100L
        const val ACTION_LOG_IN = 1L
        const val ACTION_SWITCH_TO_LOG_IN_WITH_CODE = 2L
        const val ACTION_LOGIN_FIELD = 11L
        const val ACTION_PASSWORD_FIELD = 12L
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        configureWindowBackground()
        // Observes with viewLifecycleOwner, which only exists once the view is created, so this
        // call belongs here and not in onCreate.
        handleLoginStateChanged()
    }

    private fun configureWindowBackground() {
        // Background and tint are set together, and only if the setting is on and the drawable
        // resolves. A null drawable leaves both untouched.
        if (configurationViewModel.settings.backgroundImageOnLogin) {
            val tintColor = ResourceUtils.getColor(requireContext(), R.color.colorThemeLoginTint)
            ResourceUtils.getDrawable(requireContext(), R.drawable.login_background)?.let {
                setBackgroundImage(it)
                setBackgroundTint(tintColor)
            }
        }
    }

    override fun onCreateGuidanceStylist(): GuidanceStylist {
        return LogInWithCredentialsGuidanceStylist()
    }

    override fun onCreateActionsStylist(): GuidedActionsStylist {
        return LogInWithCredentialsActionsStylist()
    }

    /**
     * Title and description are looked up by string key, the breadcrumb by resource id. No icon is
     * given.
     */
    override fun onCreateGuidance(savedInstanceState: Bundle?): GuidanceStylist.Guidance {
        val title = ResourceUtils.getString(requireContext(), "atv.loginPage")
        val description = ResourceUtils.getString(requireContext(), "atv.loginPromoDescription")
        val breadcrumbLabel = ResourceUtils.getString(requireContext(), R.string.app_name)
        return GuidanceStylist.Guidance(title, description, breadcrumbLabel, null)
    }

    override fun onCreateActions(actions: MutableList<GuidedAction>, savedInstanceState: Bundle?) {
        super.onCreateActions(actions, savedInstanceState)
        // The info row starts with an empty title and cannot take focus. displayLogInError later
        // writes its text.
        actions.add(
            GuidedAction.Builder(requireContext())
                .id(ACTION_INFO)
                .infoOnly(true)
                .focusable(false)
                .title("")
                .multilineDescription(true)
                .build()
        )

        // The editable description holds the typed text. It starts empty, which keeps the log-in
        // button disabled until input arrives.
        actions.add(
            GuidedAction.Builder(requireContext())
                .id(ACTION_LOGIN_FIELD)
                .title(ResourceUtils.getString(requireContext(), "atv.loginInputLabel"))
                .descriptionEditable(true)
                .descriptionInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
                .descriptionEditInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
                .description("")
                .build()
        )

        actions.add(
            GuidedAction.Builder(requireContext())
                .id(ACTION_PASSWORD_FIELD)
                .title(ResourceUtils.getString(requireContext(), "atv.passwordInputLabel"))
                .descriptionEditable(true)
                .descriptionInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
                .descriptionEditInputType(InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD)
                .description("")
                .build()
        )

        // Starts disabled because both fields are empty at creation.
        actions.add(
            GuidedAction.Builder(requireContext())
                .id(ACTION_LOG_IN)
                .title(ResourceUtils.getString(requireContext(), "atv.loginButton"))
                .enabled(false)
                .build()
        )

        // The switch row is added only when the settings list code log-in as an available method.
        if (LogInMethod.LOG_IN_WITH_CODE in configurationViewModel.settings.availableLogInMethods) {
            actions.add(
                GuidedAction.Builder(requireContext())
                    .id(ACTION_SWITCH_TO_LOG_IN_WITH_CODE)
                    .title(ResourceUtils.getString(requireContext(), "atv.loginOnTVUsingCode"))
                    .build()
            )
        }
    }

    /**
     * Puts the failure text into the info row's title, then notifies the list so that row is
     * redrawn.
     */
    fun displayLogInError() {
        val infoPosition = findActionPositionById(ACTION_INFO)
        val infoAction = actions[infoPosition]
        infoAction.title = ResourceUtils.getString(requireContext(), "atv.loginFailureBadLoginOrPassword")
        notifyActionChanged(infoPosition)
    }

    /**
     * Both the proceed and the cancel edit paths re-evaluate the button, so leaving a field by
     * either route keeps its state current.
     */
    override fun onGuidedActionEditedAndProceed(action: GuidedAction?): Long {
        onInputFieldEdited(action)
        return super.onGuidedActionEditedAndProceed(action)
    }

    override fun onGuidedActionEditCanceled(action: GuidedAction?) {
        onInputFieldEdited(action)
        super.onGuidedActionEditCanceled(action)
    }

    // The log-in button is enabled only when both the login and the password are filled in
    private fun onInputFieldEdited(action: GuidedAction?) {
        // Example: login "a" with an empty password gives false, so the button stays disabled;
        // once both have text it becomes enabled.
        if (action?.id == ACTION_PASSWORD_FIELD || action?.id == ACTION_LOGIN_FIELD) {
            val logInButton = actions.first { it.id == ACTION_LOG_IN }
            val loginField = actions.first { it.id == ACTION_LOGIN_FIELD }
            val passwordField = actions.first { it.id == ACTION_PASSWORD_FIELD }
            logInButton.isEnabled = loginField.description.isNotEmpty() && passwordField.description.isNotEmpty()
        }
        // Runs for any edited action, not only the two fields, so the button row is refreshed
        // either way.
        notifyActionChanged(findActionPositionById(ACTION_LOG_IN))
    }

    override fun onGuidedActionClicked(action: GuidedAction) {
        super.onGuidedActionClicked(action)
        when (action.id) {
            ACTION_LOG_IN -> {
                // The toast runs in its own coroutine, so it does not delay the log-in request
                // started below.
                lifecycleScope.launch {
                    uiStateViewModel.displayToastMessage(ResourceUtils.getString(requireContext(), "atv.messageAuthenticate"))
                }
                // The spinner is shown before the request coroutine starts; hideSpinner at the end
                // of that coroutine closes it.
                showSpinner()
                lifecycleScope.launch {
                    // The field values are read inside the coroutine, as they stand when it starts
                    // running.
                    val login = actions[findActionPositionById(ACTION_LOGIN_FIELD)].description.toString()
                    val password = actions[findActionPositionById(ACTION_PASSWORD_FIELD)].description.toString()
                    when (val result = authenticationViewModel.logInWithCredentials(login, password)) {
                        LoginWithCredentialsResult.InvalidCredentials -> {
                            lifecycleScope.launch {
                                uiStateViewModel.displayToastMessage(ResourceUtils.getString(requireContext(), "atv.loginFailureBadLoginOrPassword"))
                            }
                            displayLogInError()
                        }

                        LoginWithCredentialsResult.Success -> {
                            lifecycleScope.launch {
                                uiStateViewModel.displayToastMessage(ResourceUtils.getString(requireContext(), "atv.loginSuccessToast"))
                            }
                        }

                        is LoginWithCredentialsResult.Error -> {
                            // The failure is wrapped in Result.Failure so the shared
                            // activity-level error handling deals with it.
                            uiStateViewModel.handleResultError(Result.Failure(result.failure))
                        }

                        // A newer log-in cancelled this one, and that one answers instead.
                        null -> {}
                    }
                    // Runs after every handled result, the null case included, so the spinner is
                    // cleared on each of those paths.
                    hideSpinner()
                }
            }

            ACTION_SWITCH_TO_LOG_IN_WITH_CODE -> {
                lifecycleScope.launch {
                    // Leaves this screen first, then sets the shared state to code log-in so
                    // another screen can take over.
                    findNavController().popBackStack()
                    uiStateViewModel.setState(UIState.Login(LogInMethod.LOG_IN_WITH_CODE))
                }
            }

        }
    }

    private fun handleLoginStateChanged() {
        // Reacts to the profile state on its own, apart from the button; null or false values do
        // nothing.
        userProfileViewModel.isAuthenticated.observe(viewLifecycleOwner) {
            if (it == true) {
                lifecycleScope.launch {
                    uiStateViewModel.displayToastMessage(ResourceUtils.getString(requireContext(), "atv.loginSuccessToast"))
                }
            }
        }
    }

    /**
     * If a state is already cached, it is re-applied to the shared view model and the method
     * returns.
     */
    override fun verifySelfUIState() {
        selfUIState?.let {
            uiStateViewModel.setState(it)
            return
        }
        // If the current state already equals a credentials Login, that instance is cached
        // unchanged; otherwise a new one is set and cached.
        selfUIState = if (uiStateViewModel.currentUIState == UIState.Login(LogInMethod.LOG_IN_WITH_CREDENTIALS)) {
            uiStateViewModel.currentUIState as UIState.Login
        } else {
            val uiState = UIState.Login(LogInMethod.LOG_IN_WITH_CREDENTIALS)
            uiStateViewModel.setState(uiState)
            uiState
        }
    }

}
