/*
 * Shows the guest landing screen: a login button, two localized lines of text, and a banner that
 * is filled in asynchronously from configuration. Both view models are scoped to the activity, so
 * the UI state and the configuration are shared with the other screens. Pressing login pushes a
 * Login state built from the configured default method. verifySelfUIState keeps the landing state
 * current without replacing an Error that is already showing.
 */
package com.cyleza.igo.ui.androidtv.fragments

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import coil.load
import com.cyleza.igo.ui.androidtv.R
import com.cyleza.igo.ui.androidtv.viewmodels.ConfigurationViewModel
import com.cyleza.igo.ui.androidtv.viewmodels.UIState
import com.cyleza.igo.ui.androidtv.viewmodels.UIStateViewModel
import com.cyleza.igo.utils.ResourceUtils
import com.cyleza.igo.utils.Result
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import timber.log.Timber

@AndroidEntryPoint
class LandingPageFragment : Hilt_LandingPageFragment(), IUIStateFragment {

    private val configurationViewModel: ConfigurationViewModel by activityViewModels()
    private val uiStateViewModel: UIStateViewModel by activityViewModels()
    /**
     * Null until the first verifySelfUIState call; after that it holds the LandingPage state this
     * fragment sets again.
     */
    private var selfUIState: UIState.LandingPage? = null

    /**
     * The first call adopts the current state if it is already LandingPage, or else sets it unless
     * an Error is current. Later calls set the remembered state again.
     */
    override fun verifySelfUIState() {
        if (selfUIState == null) {
            if (uiStateViewModel.currentUIState is UIState.LandingPage) {
                selfUIState = uiStateViewModel.currentUIState as UIState.LandingPage
            } else {
                selfUIState = UIState.LandingPage
                // An Error sent as the page opens (a session that expired) stays current over it.
                if (uiStateViewModel.currentUIState !is UIState.Error) uiStateViewModel.setState(UIState.LandingPage)
            }
        } else uiStateViewModel.setState(selfUIState!!)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_landing_page, container, false)
        val loginButton = view.findViewById<Button>(R.id.login_button)
        // Texts are looked up by string key through ResourceUtils rather than through R.string
        // ids.
        loginButton.text = ResourceUtils.getString(requireContext(), "atv.loginButton")
        loginButton.setOnClickListener {
            // The default login method is read from the settings when the button is clicked, not
            // when the view is created.
            uiStateViewModel.pushState(
                UIState.Login(
                    configurationViewModel.settings.defaultLogInMethod,
                )
            )
        }
        // Focus starts on the login button, so remote navigation begins there.
        loginButton.requestFocus()

        val invitationToJoin = view.findViewById<TextView>(R.id.invitation_to_join)
        invitationToJoin.text = ResourceUtils.getString(requireContext(), "atv.invitationToJoinLandingPage")

        val joinUsOn = view.findViewById<TextView>(R.id.join_us_on)
        joinUsOn.text = ResourceUtils.getString(requireContext(), "atv.joinUsOnLandingPage")

        val imageView = view.findViewById<ImageView>(R.id.image)
        val title = view.findViewById<TextView>(R.id.title)
        val description = view.findViewById<TextView>(R.id.description)
        // The coroutine runs in the fragment's lifecycle scope and is cancelled with it. A
        // non-Success result leaves the inflated title, description and image unchanged.
        lifecycleScope.launch {
            val result = configurationViewModel.guestLandingPageBanner()
            if (result is Result.Success) {
                // A Success with no banner value ends the coroutine before any view is touched.
                val data = result.value ?: return@launch
                title.text = data.title
                data.text?.apply {
                    // The banner text is parsed as compact HTML. When the text is null, the
                    // description keeps its inflated content.
                    description.text = Html.fromHtml(this, Html.FROM_HTML_MODE_COMPACT)
                }
                data.imageUrl?.let {
                    Timber.d("Load landing page image from uri: %s", it)
                    // Coil loads the URL with a crossfade. When no URL is given, the image view is
                    // left as inflated.
                    imageView.load(it) {
                        crossfade(true)
                    }
                }
            }
        }
        return view
    }


}
