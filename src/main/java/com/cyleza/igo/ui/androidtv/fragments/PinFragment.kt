/*
 * A Leanback guided-step screen asks for a PIN, checks it through UserProfileViewModel and reports
 * the outcome to a listener taken from the activity-scoped UI state. onCreateActions reads the
 * current UI state as IStatePinFragment and builds an info row, a numeric password field, a
 * disabled OK button, Cancel and an optional next-channel button. Finishing an edit in the field
 * enables OK, and on Fire TV a text watcher also trims input to the required length. Success,
 * Cancel, next-channel and back each pop this fragment off the nav stack before calling the
 * matching listener method.
 */
package com.cyleza.igo.ui.androidtv.fragments

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.leanback.app.GuidedStepSupportFragment
import androidx.leanback.widget.GuidanceStylist
import androidx.leanback.widget.GuidedAction
import androidx.leanback.widget.GuidedActionEditText
import androidx.leanback.widget.GuidedActionsStylist
import androidx.lifecycle.lifecycleScope
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import com.cyleza.igo.data.ValidateUserPinCodeResult
import com.cyleza.igo.ui.androidtv.R
import com.cyleza.igo.ui.androidtv.viewmodels.UIState
import com.cyleza.igo.ui.androidtv.viewmodels.UIStateViewModel
import com.cyleza.igo.ui.androidtv.viewmodels.UserProfileViewModel
import com.cyleza.igo.utils.Device
import com.cyleza.igo.utils.ResourceUtils
import com.cyleza.igo.utils.Result
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class PinFragment : IUIStateFragment, Hilt_PinFragment() {

    companion object {

        /**
         * At this length the Fire TV watcher submits the field and enables OK; longer input is cut
         * back to this many characters.
         */
        const val requiredPinLength = 4

        /**
         * Action ids must stay distinct, because actions.first and findActionPositionById look
         * rows up by id.
         */
        const val ACTION_OK = 1L
        const val ACTION_CANCEL = 2L
        const val ACTION_SWITCH_TO_NEXT_CHANNEL = 3L
        const val ACTION_PIN_FIELD = 4L
        const val ACTION_INFO = 5L
    }

    private val userProfileViewModel: UserProfileViewModel by activityViewModels()
    private val uiStateViewModel: UIStateViewModel by activityViewModels()

    @Inject
    lateinit var device: Device

    /**
     * Supplied by the caller through the UI state; exactly one method is called after the fragment
     * pops itself, matching how the dialog closed.
     */
    interface IPinFragmentSelectListener {
        fun onPinConfirmed()
        fun onCancel()
        fun onGoToNextChannel()
    }

    /**
     * Contract the current UI state must meet: message becomes the guidance description, and
     * showNextChannelButton decides whether a fifth action row is built.
     */
    interface IStatePinFragment {
        val message: String?
        val pinFragmentSelectListener: IPinFragmentSelectListener?
        val showNextChannelButton: Boolean
    }

    /**
     * Stays null when the current UI state does not implement IStatePinFragment, and every
     * listener call then becomes a no-op through safe calls.
     */
    private var state: IStatePinFragment? = null
    /**
     * Captured on the first verifySelfUIState call and written back to the view model on later
     * calls.
     */
    private var selfUIState: UIState.Pin? = null

    override fun onCreateActionsStylist(): GuidedActionsStylist {
        return PinActionsStylist()
    }

    override fun onCreateGuidance(savedInstanceState: Bundle?): GuidanceStylist.Guidance {
        return GuidanceStylist.Guidance(
            ResourceUtils.getString(requireContext(), "atv.confirmYourPin"),
            state?.message,
            ResourceUtils.getString(requireContext(), R.string.app_name),
            null
        )
    }

    override fun onCreateActions(actions: MutableList<GuidedAction>, savedInstanceState: Bundle?) {
        super.onCreateActions(actions, savedInstanceState)
        // onCreateGuidance reads state?.message, so the guidance text depends on this assignment
        // having been made.
        state = uiStateViewModel.currentUIState as? IStatePinFragment?
        if (state == null) {
            // The pop is only requested here; the actions are still built, and with a null state
            // no next-channel button is added.
            activity?.let {
                Navigation.findNavController(it, R.id.fragment_container).popBackStack()
            }
        }

        // Info label
        val labelEntry = GuidedAction.Builder(requireContext())
            .id(ACTION_INFO)
            .infoOnly(true)
            .focusable(false)
            .title("")
            .multilineDescription(true)
            .build()

        // Title starts empty; displayPinError later writes the invalid-PIN text into this row.
        actions.add(labelEntry)

        // PIN entry
        val pinEntry = GuidedAction.Builder(requireContext())
            .id(ACTION_PIN_FIELD)
            .title(ResourceUtils.getString(requireContext(), "atv.pin"))
            .descriptionEditable(true)
            .descriptionInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD)
            .descriptionEditInputType(InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_VARIATION_PASSWORD)
            .description("")
            .build()

        // The typed PIN lives in this action's description, which is where the OK handler reads it
        // from.
        actions.add(pinEntry)

        // Ok button
        val okButton = GuidedAction.Builder(requireContext())
            .id(ACTION_OK)
            .title(ResourceUtils.getString(requireContext(), "atv.ok"))
            .enabled(false)
            .build()
        // Disabled until onInputFieldEdited or the Fire TV watcher sees PIN text in the field.
        actions.add(okButton)

        // Cancel button
        val cancelButton = GuidedAction.Builder(requireContext())
            .id(ACTION_CANCEL)
            .title(ResourceUtils.getString(requireContext(), "atv.cancel"))
            .enabled(true)
            .build()
        actions.add(cancelButton)

        // Next channel button (optional)
        if (state?.showNextChannelButton == true) {
            val nextChannelButton = GuidedAction.Builder(requireContext())
                .id(ACTION_SWITCH_TO_NEXT_CHANNEL)
                .title(ResourceUtils.getString(requireContext(), "atv.goToNextChannelLabel"))
                .build()
            actions.add(nextChannelButton)
        }
    }

    private var pinTextWatcher: PinTextWatcher? = null

    /**
     * Attached only on Fire TV. It watches the edit view directly, so OK is enabled as soon as
     * enough digits are typed, without waiting for the edit to finish.
     */
    inner class PinTextWatcher(val guidedActionEditText: GuidedActionEditText): TextWatcher {

        override fun afterTextChanged(s: Editable?) {
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        /**
         * Example: typing a fifth digit gives "12345"; 5 > 4, so dropLast(1) leaves "1234". That
         * text is written back and the edit is closed. In every case the resulting text is copied
         * into the PIN action's description.
         */
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            var text = s.toString()
            if (text.length == requiredPinLength) {
                // Auto-submit OP action
                guidedActionEditText.onEditorAction(EditorInfo.IME_ACTION_PREVIOUS)

                // Enable OK action
                actions.first { it.id == ACTION_OK } .isEnabled = true
                notifyActionChanged(findActionPositionById(ACTION_OK))
            } else if (text.length > requiredPinLength) {
                text = text.dropLast(text.length - requiredPinLength)
                // Truncate input without re-triggering this watcher
                guidedActionEditText.removeTextChangedListener(this)
                guidedActionEditText.setText(text)
                guidedActionEditText.addTextChangedListener(this)
                // Auto-submit OP action
                guidedActionEditText.onEditorAction(EditorInfo.IME_ACTION_PREVIOUS)
                // Enable OK action
                actions.first { it.id == ACTION_OK } .isEnabled = true
                notifyActionChanged(findActionPositionById(ACTION_OK))
            }
            // Store edited content in action for later use
            actions[findActionPositionById(ACTION_PIN_FIELD)].description = text
        }
    }

    override fun onResume() {
        super.onResume()
        if (device.isFireTV) {
            lifecycleScope.launch {
                // If the description view cannot be found, the launch returns and no watcher is
                // attached, so the field falls back to the edit callbacks only.
                val guidedActionEditText = view?.findViewById<GuidedActionEditText>(R.id.guidedactions_item_description) ?: return@launch
                pinTextWatcher = PinTextWatcher(guidedActionEditText)
                guidedActionEditText.addTextChangedListener(pinTextWatcher)
            }
        }
    }

    /**
     * Removes the same instance onResume stored, so repeated resume and pause cycles do not stack
     * watchers on the field.
     */
    override fun onPause() {
        if (device.isFireTV) {
            view?.findViewById<GuidedActionEditText>(R.id.guidedactions_item_description)?.let {
                it.removeTextChangedListener(pinTextWatcher)
            }
        }
        super.onPause()
    }

    /**
     * Reuses the info-only row as the error line, since it is neither focusable nor editable.
     */
    private fun displayPinError() {
        val position = findActionPositionById(ACTION_INFO)
        val action = actions[position]
        action.title = ResourceUtils.getString(requireContext(), "atv.pinIsNotValid")
        notifyActionChanged(position)
    }

    /**
     * Whether an edit is confirmed or canceled, the OK button is re-evaluated from the current
     * field content.
     */
    override fun onGuidedActionEditedAndProceed(action: GuidedAction): Long {
        onInputFieldEdited(action)
        return super.onGuidedActionEditedAndProceed(action)
    }

    override fun onGuidedActionEditCanceled(action: GuidedAction) {
        onInputFieldEdited(action)
        super.onGuidedActionEditCanceled(action)
    }

    private fun onInputFieldEdited(action: GuidedAction?) {
        if (action?.id == ACTION_PIN_FIELD) {
            // Enable OK button only if PIN is not empty
            val okButton = actions.first { it.id == ACTION_OK }
            val pinField = actions.first { it.id == ACTION_PIN_FIELD }
            // An empty description, for example after clearing the field, disables OK again. Any
            // non-empty text enables it.
            okButton.isEnabled = pinField.description.isNotEmpty()
        }
        // Notify OK button action change
        notifyActionChanged(findActionPositionById(ACTION_OK))
    }

    override fun onGuidedActionClicked(action: GuidedAction) {
        super.onGuidedActionClicked(action)
        when (action.id) {
            ACTION_OK -> {
                // The spinner is shown before the coroutine starts and hidden after whichever
                // result branch runs.
                showSpinner()
                lifecycleScope.launch {
                    // Submit entered PIN
                    val pin = actions[findActionPositionById(ACTION_PIN_FIELD)].description.toString()
                    // The PIN is validated as plain description text, and the sealed result
                    // decides between closing, an inline error, or the shared error handling.
                    when (val result = userProfileViewModel.validateUserPinCode(pin)) {
                        is ValidateUserPinCodeResult.Success -> {
                            // Hide PIN fragment
                            findNavController().popBackStack()

                            // The pop comes first so the listener acts after this screen has left
                            // the back stack.
                            state?.pinFragmentSelectListener?.onPinConfirmed()
                        }
                        is ValidateUserPinCodeResult.InvalidPin -> {
                            // The screen stays open with the typed PIN still in the field, so the
                            // user can edit it and retry.
                            displayPinError()
                        }
                        is ValidateUserPinCodeResult.Error -> {
                            // The failure is wrapped in Result.Failure so the view model's generic
                            // error path can handle it.
                            uiStateViewModel.handleResultError(Result.Failure(result.failure))
                        }
                    }
                    hideSpinner()
                }
            }

            ACTION_CANCEL -> {
                lifecycleScope.launch {
                    // The pop and the listener call run in a coroutine on the fragment's lifecycle
                    // scope, not directly in the click handler.
                    findNavController().popBackStack()
                    state?.pinFragmentSelectListener?.onCancel()
                }
            }

            ACTION_SWITCH_TO_NEXT_CHANNEL -> {
                lifecycleScope.launch {
                    findNavController().popBackStack()
                    state?.pinFragmentSelectListener?.onGoToNextChannel()
                }
            }
        }
    }

    //
    // Self-managed UI State
    //

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?): View? {
        // Without an authenticated user, the pop is requested, but view creation still continues
        // below.
        if (userProfileViewModel.isAuthenticated.value != true) {
            // User is trying to navigate to pin screen without being logged-in
            findNavController().popBackStack()
        }

        // Handle back button while pin modal is visible
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            // Back behaves like Cancel: pop first, then notify onCancel.
            override fun handleOnBackPressed() {
                // Close pin modal on back press
                findNavController().popBackStack()
                state?.pinFragmentSelectListener?.onCancel()
            }
        })

        // The guided-step layout itself comes from the superclass; this override only adds the
        // auth check and the back handling.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    /**
     * On the first call, it either captures a UIState.Pin or leaves the screen. Later calls
     * restore the captured state into the shared view model, which reasserts this screen's state.
     */
    override fun verifySelfUIState() {
        if (selfUIState == null) {
            if (uiStateViewModel.currentUIState is UIState.Pin) {
                selfUIState = uiStateViewModel.currentUIState as UIState.Pin
            } else {
                findNavController().popBackStack()
            }
        } else {
            uiStateViewModel.setState(selfUIState!!)
        }
    }
}
