/*
 * Shows a leanback guided-step screen that tells the user an app update is available or required.
 * The screen is built from the version-check info held in the shared configuration settings. The
 * title and description come from that info, or fall back to localized strings picked by whether
 * this fragment's AppUpdate UI state is forced. A click opens a store page, closes the screen and
 * clears the view model's update flag, or asks the view model to exit the app. verifySelfUIState
 * keeps the shared UI state matched to this screen.
 */
package com.cyleza.igo.ui.androidtv.fragments

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.leanback.app.GuidedStepSupportFragment
import androidx.leanback.widget.GuidanceStylist
import androidx.leanback.widget.GuidedAction
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.cyleza.igo.ui.androidtv.R
import com.cyleza.igo.ui.androidtv.forbidBackPressed
import com.cyleza.igo.ui.androidtv.viewmodels.ConfigurationViewModel
import com.cyleza.igo.ui.androidtv.viewmodels.UIState
import com.cyleza.igo.ui.androidtv.viewmodels.UIStateViewModel
import com.cyleza.igo.utils.AppVersionCheckAction
import com.cyleza.igo.utils.AppVersionCheckInfo
import com.cyleza.igo.utils.ResourceUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class AppUpdateFragment : GuidedStepSupportFragment(), IUIStateFragment {
    /**
     * Set in onCreate; the `!!` there throws if the settings hold no version-check info.
     */
    private lateinit var appUpdateInfo: AppVersionCheckInfo
    private val configurationViewModel: ConfigurationViewModel by activityViewModels()
    private val uiStateViewModel: UIStateViewModel by activityViewModels()
    /**
     * Stays null until verifySelfUIState runs; onCreateGuidance treats null as not forced.
     */
    private var selfUIState: UIState.AppUpdate? = null

    // -------------------------------------------------------
    // Lifecycle & UI building
    // -------------------------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run before super.onCreate, because GuidedStepSupportFragment builds its actions
        // during onCreate and onCreateActions reads this field.
        appUpdateInfo = configurationViewModel.settings.appVersionCheckInfo!!
        forbidBackPressed()
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        view?.tag = "APP_UPDATE"
        return view
    }

    /**
     * Example: with defaultTitle null and a forced state, the title is the "atv.updateRequired"
     * string. A non-null defaultTitle wins whatever the state is.
     */
    override fun onCreateGuidance(savedInstanceState: Bundle?): GuidanceStylist.Guidance {
        val title = appUpdateInfo.defaultTitle
            ?: if (selfUIState?.forced == true) {
                ResourceUtils.getString(requireContext(), "atv.updateRequired")
            } else {
                ResourceUtils.getString(requireContext(), "atv.updateAvailable")
            }

        val description = appUpdateInfo.defaultText
            ?: if (selfUIState?.forced == true) {
                ResourceUtils.getString(requireContext(), "atv.updateRequiredDescription")
            } else {
                ResourceUtils.getString(requireContext(), "atv.updateAvailableDescription")
            }
        val name = ResourceUtils.getString(requireContext(), R.string.app_name)

        return GuidanceStylist.Guidance(
            /* title = */ title,
            /* description = */ description,
            /* breadcrumb = */ name,
            /* icon = */
            null,
        )
    }

    override fun onCreateActions(
        actions: MutableList<GuidedAction>, savedInstanceState: Bundle?
    ) {
        super.onCreateActions(actions, savedInstanceState)

        val actionUpdate =
            GuidedAction.Builder(requireContext()).id(ACTION_UPDATE).title(ResourceUtils.getString(requireContext(), "atv.update"))
                .build()
        actions.add(actionUpdate)

        // Info adds a continue option and ForceUpdate adds a close option. Any other action leaves
        // only the update button.
        if (appUpdateInfo.action == AppVersionCheckAction.Info) {

            val actionNo = GuidedAction.Builder(requireContext()).id(ACTION_CONTINUE)
                .title(ResourceUtils.getString(requireContext(), "atv.continueAppUpdate")).build()
            actions.add(actionNo)
        }

        if (appUpdateInfo.action == AppVersionCheckAction.ForceUpdate) {
            val actionExitApp = GuidedAction.Builder(requireContext()).id(ACTION_CLOSE)
                .title(ResourceUtils.getString(requireContext(), "atv.closeApp")).build()
            actions.add(actionExitApp)
        }
    }

    override fun onGuidedActionClicked(action: GuidedAction) {
        super.onGuidedActionClicked(action)

        val id = action.id

        if (id == ACTION_UPDATE) {
            lifecycleScope.launch { goToStore() }
        } else if (id == ACTION_CONTINUE) {
            // Pops this screen first, then clears the flag so the update prompt is not raised
            // again through the view model.
            lifecycleScope.launch {
                findNavController().popBackStack()
                uiStateViewModel.appUpdateAvailable = false
            }
        } else if (id == ACTION_CLOSE) {
            uiStateViewModel.forceExitApp()
        }
    }

    private fun goToStore() {
        val shopUrl = appUpdateInfo.shopUrl
        val packageName = requireActivity().applicationContext.packageName
        val url = if (shopUrl.isNullOrBlank()) {
            if (Build.MANUFACTURER.equals("amazon", ignoreCase = true)) {
                "amzn://apps/android?p=$packageName"
            } else {
                "https://play.google.com/store/apps/details?id=$packageName"
            }
        } else {
            shopUrl
        }
        openUrl(Uri.parse(url))
    }

    private fun openUrl(uri: Uri?) {
        if (uri == null) return
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // If no installed app can handle the URI, nothing happens, so startActivity never throws
        // ActivityNotFoundException here.
        if (intent.resolveActivity(requireActivity().packageManager) != null) {
            requireActivity().startActivity(intent)
        }
    }

    /**
     * On the first call, adopts the current state if it is already AppUpdate. Otherwise it creates
     * a non-forced one and publishes it. Later calls re-publish the stored state so the view model
     * points back at this screen.
     */
    override fun verifySelfUIState() {
        if (selfUIState == null) {
            val newUIState = uiStateViewModel.currentUIState
            if (newUIState is UIState.AppUpdate) {
                selfUIState = newUIState
            } else {
                selfUIState = UIState.AppUpdate(false)
                uiStateViewModel.setState(selfUIState!!)
            }
        } else {
            uiStateViewModel.setState(selfUIState!!)
        }
    }
}

/**
 * These ids must stay distinct, since onGuidedActionClicked picks a branch by comparing the
 * clicked id against each of them.
 */
private const val ACTION_UPDATE = 5L
private const val ACTION_CONTINUE = 6L
private const val ACTION_CLOSE = 7L
