/*
 * Shows a leanback error screen for an Error UI state taken from the activity-shared
 * UIStateViewModel, with that state's message and one button. The button and the back key both run
 * action(): a recoverable error pops the back stack, and any other case asks the view model to
 * exit the app. While the view exists, a local broadcast with action "service-screen" sends
 * navigation to the service screen. The receiver is registered in onViewCreated and unregistered
 * in onDestroyView. verifySelfUIState either adopts the current Error state, closes the screen
 * when there is none, or writes this screen's own state back into the view model.
 */
package com.cyleza.igo.ui.androidtv.fragments

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.activityViewModels
import androidx.leanback.app.ErrorSupportFragment
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import com.cyleza.igo.ui.androidtv.NavGraphDirections
import com.cyleza.igo.ui.androidtv.R
import com.cyleza.igo.ui.androidtv.viewmodels.UIState
import com.cyleza.igo.ui.androidtv.viewmodels.UIStateViewModel
import com.cyleza.igo.utils.ResourceUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ErrorFragment : ErrorSupportFragment(), IUIStateFragment {
    /**
     * This is the Error state the screen shows. Once it is set, onViewCreated and
     * verifySelfUIState keep it and do not read the view model again.
     */
    private var selfUIState: UIState.Error? = null
    private val uiStateViewModel: UIStateViewModel by activityViewModels()

    private val messageReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // The navigation is launched on the fragment's lifecycleScope, so it is cancelled if
            // the fragment is destroyed first.
            lifecycleScope.launch {
                findNavController().navigate(NavGraphDirections.actionToService())
            }
        }
    }

    private fun action() {
        // A null state counts as not recoverable, so with no state the button closes the app.
        if (selfUIState?.recoverable == true) {
            Navigation.findNavController(requireView()).popBackStack()
        } else {
            uiStateViewModel.forceExitApp()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        title = getString(R.string.app_name)
        imageDrawable = ResourceUtils.getDrawable(requireContext(), R.drawable.lb_ic_sad_cloud)
        buttonClickListener = View.OnClickListener {
            action()
        }

        // The callback is bound to this fragment as its lifecycle owner, so back presses reach
        // action() only while the fragment is started.
        requireActivity().onBackPressedDispatcher.addCallback(this) {
            action()
        }

        setDefaultBackground(true)
        // Read when the view is built: the screen takes the Error state it was opened for. With
        // none, there is no message and the button offers to close the app.
        selfUIState = selfUIState ?: uiStateViewModel.currentUIState as? UIState.Error
        message = selfUIState?.message

        // The button label is looked up by resource name, and it follows the same recoverable test
        // that action() uses.
        buttonText = ResourceUtils.getString(requireContext(),
            if (selfUIState?.recoverable == true) { "atv.ok" } else { "atv.closeApp" })

        LocalBroadcastManager.getInstance(requireContext())
            .registerReceiver(messageReceiver, IntentFilter("service-screen"))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This mirrors the registration in onViewCreated, so a rebuilt view does not register the
        // receiver twice.
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(messageReceiver)
    }

    /**
     * Example: with no cached state and a current state that is not Error, the screen pops itself.
     * With a cached state, the view model is set back to it.
     */
    override fun verifySelfUIState() {
        if (selfUIState == null) {
            if (uiStateViewModel.currentUIState is UIState.Error) {
                selfUIState = uiStateViewModel.currentUIState as UIState.Error
            } else {
                findNavController().popBackStack()
            }
        } else {
            uiStateViewModel.setState(selfUIState!!)
        }
    }
}
