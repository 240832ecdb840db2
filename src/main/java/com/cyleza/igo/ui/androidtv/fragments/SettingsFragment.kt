/*
 * Shows a leanback grid of settings tiles inside a parent MainFragment and rebuilds the tile list
 * from configuration flags and from whether the user profile holds a token. onCreate installs a
 * six-column grid presenter and a click listener that sends each tile type to navigation, logout,
 * a language picker, a PIN-gated restrictions screen or a purchase restore. It also registers for
 * back stack changes on the activity's fragment manager. onViewCreated takes views from the
 * parent, hides its preview, observes restore results and builds the tiles through setupUi. Every
 * later back stack change reruns setupUi, so tiles reflect edits made in the screens pushed from
 * here.
 */
package com.cyleza.igo.ui.androidtv.fragments

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.leanback.app.BrowseSupportFragment.MainFragmentAdapter
import androidx.leanback.app.BrowseSupportFragment.MainFragmentAdapterProvider
import androidx.leanback.app.VerticalGridSupportFragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.BrowseRowsFrameLayout
import androidx.leanback.widget.OnItemViewClickedListener
import androidx.leanback.widget.VerticalGridPresenter
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController

import com.cyleza.igo.ui.androidtv.NavGraphDirections
import com.cyleza.igo.ui.androidtv.R
import com.cyleza.igo.ui.androidtv.fragments.settings.LanguageSettingsFragment
import com.cyleza.igo.ui.androidtv.fragments.settings.RestrictionSettingsFragment
import com.cyleza.igo.ui.androidtv.presenters.SettingsPresenter
import com.cyleza.igo.ui.androidtv.utils.navigate
import com.cyleza.igo.ui.androidtv.utils.UiUtils
import com.cyleza.igo.ui.androidtv.viewmodels.AuthenticationViewModel
import com.cyleza.igo.ui.androidtv.viewmodels.ConfigurationViewModel
import com.cyleza.igo.ui.androidtv.viewmodels.TransactionViewModel
import com.cyleza.igo.ui.androidtv.viewmodels.UIState
import com.cyleza.igo.ui.androidtv.viewmodels.UIStateViewModel
import com.cyleza.igo.ui.androidtv.viewmodels.UserProfileViewModel
import com.cyleza.igo.utils.Device
import com.cyleza.igo.utils.PreferencesUtil
import com.cyleza.igo.utils.ResourceUtils
import com.cyleza.igo.utils.Result

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Registered as a back stack listener on the activity's fragment manager in onCreate and removed
 * in onDestroy, so the tile list is rebuilt whenever a pushed settings screen is added or popped.
 */
@AndroidEntryPoint
class SettingsFragment : Hilt_SettingsFragment(),
    MainFragmentAdapterProvider,
    FragmentManager.OnBackStackChangedListener {
    @Inject
    lateinit var device: Device

    private val configurationViewModel: ConfigurationViewModel by activityViewModels()
    private val uiStateViewModel: UIStateViewModel by activityViewModels()
    /**
     * Unlike the other view models, this one is scoped to this fragment, so its state does not
     * outlive it.
     */
    private val authenticationViewModel: AuthenticationViewModel by viewModels()
    private val userProfileViewModel: UserProfileViewModel by activityViewModels()
    private val transactionViewModel: TransactionViewModel by activityViewModels()

    /**
     * Both views belong to the parent fragment's layout and are looked up in onViewCreated;
     * reading them earlier throws because they are lateinit.
     */
    private lateinit var previewLayout: ConstraintLayout
    private lateinit var browseContainerDock: BrowseRowsFrameLayout
    /**
     * Stays null if no context was available in onCreate; setupUi then skips the playback limit
     * part of the restrictions description.
     */
    private var sharedPreferences: SharedPreferences? = null
    /**
     * Created on the first getMainFragmentAdapter call and reused afterwards.
     */
    private var mainFragmentAdapter: MainFragmentAdapter<SettingsFragment>? = null

    /**
     * One tile in the grid; titleKey is a resource key string, description is an optional subtitle
     * and may be null, and the icon id is handed to SettingsPresenter.
     */
    class SettingItem(
        val type: SettingItemType,
        val titleKey: String,
        val description: String?,
        @StringRes val iconResourceId: Int
    )

    /**
     * setupUi never creates Devices, Agreements or Help tiles, and clicks on them reach the empty
     * else branch.
     */
    enum class SettingItemType {
        Login,
        Logout,
        ChangeLanguage,
        Devices,
        Subscriptions,
        ParentalControl,
        Agreements,
        Help,
        RestorePurchase
    }

    /**
     * The three columns given to the superclass are overridden to six in onCreate.
     */
    class ExtendedVerticalGridPresenter(val context: Context) : VerticalGridPresenter(3, false) {
        override fun createGridViewHolder(parent: ViewGroup): ViewHolder {
            val viewHolder = super.createGridViewHolder(parent)

            // The 110 dp converted to pixels is added to both the top and bottom padding, so the
            // grid starts and ends that far from its existing edges.
            val verticalSpacing = UiUtils.convertDpToPixels(context, 100f + 10f)

            viewHolder.gridView.let { gridView ->
                gridView.layoutParams = FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.MATCH_PARENT
                )

                // Horizontal padding is kept as it was; only the vertical padding grows.
                gridView.setPaddingRelative(
                    gridView.paddingLeft,
                    gridView.paddingTop + verticalSpacing,
                    gridView.paddingRight,
                    gridView.paddingBottom + verticalSpacing
                )
            }

            return viewHolder
        }
    }


    /**
     * The parent must be a MainFragment, otherwise the cast throws; its progress bar is hidden as
     * soon as this screen is created.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (parentFragment as MainFragment).progressBarManager.hide()

        val gridPresenter = ExtendedVerticalGridPresenter(requireContext())
        gridPresenter.numberOfColumns = 6
        gridPresenter.setShadowEnabled(false)
        setGridPresenter(gridPresenter)

        title = ResourceUtils.getString(requireContext(), "atv.settings")

        // Every adapter item is assumed to be a SettingItem; any other item type makes the cast
        // throw.
        onItemViewClickedListener = OnItemViewClickedListener { _, item, _, _ ->
            when ((item as SettingItem).type) {
                SettingItemType.Login -> {
                    findNavController().navigate(configurationViewModel.settings.defaultLogInMethod)
                }

                SettingItemType.Logout -> {
                    // The logout call is suspended in the fragment's lifecycle scope and is
                    // cancelled if the fragment is destroyed first.
                    lifecycleScope.launch {
                        authenticationViewModel.logOut()
                    }
                }

                SettingItemType.ChangeLanguage -> {
                    // Each entry is used as a pair: first is the codename compared with the stored
                    // value, second is the label shown to the user.
                    val languages = configurationViewModel.settings.availableLanguages
                    val selectedLanguageCodename = getSelectedLanguage()

                    // The automatic option is always at index 0, so language i sits at index i +
                    // 1; with two languages, index 2 maps back to languages[1].
                    val options = mutableListOf<LanguageSettingsFragment.SettingOption>()
                    options.add(
                        LanguageSettingsFragment.SettingOption(
                            ResourceUtils.getString(requireContext(), "atv.autoLanguage"),
                            selectedLanguageCodename == null
                        )
                    )
                    options.addAll( languages.map {
                        LanguageSettingsFragment.SettingOption(
                            it.second,
                            it.first == selectedLanguageCodename)
                    })

                    val fragment = LanguageSettingsFragment(
                        ResourceUtils.getString(requireContext(), "atv.changeLanguage"),
                        options)
                    { index ->
                        // Index 0 is the automatic language option
                        val selectedLanguage =
                            if (index == 0) null
                            else languages[index - 1].first

                        // Choosing the option that is already active skips the preference write
                        // and the activity recreation.
                        if(selectedLanguage != selectedLanguageCodename) {
                            selectLanguage(selectedLanguage)
                        }
                    }

                    // Added to the activity's container with a back stack entry, so popping it
                    // fires onBackStackChanged and refreshes this grid's descriptions.
                    requireActivity().supportFragmentManager
                        .beginTransaction()
                        .add(R.id.fragment_container, fragment)
                        .addToBackStack("LanguageSettingsFragment")
                        .setReorderingAllowed(true)
                        .commit()
                }

                SettingItemType.ParentalControl -> {
                    // Only a confirmed PIN opens the restrictions screen; cancelling or going to
                    // the next channel does nothing here.
                    uiStateViewModel.pushState(
                        UIState.Pin(ResourceUtils.getString(requireContext(), "atv.pin8"), false,
                            object : PinFragment.IPinFragmentSelectListener {
                                override fun onPinConfirmed() {
                                    val fragment = RestrictionSettingsFragment()
                                    requireActivity().supportFragmentManager
                                        .beginTransaction()
                                        .add(R.id.fragment_container, fragment)
                                        .addToBackStack("RestrictionSettingsFragment")
                                        .setReorderingAllowed(true)
                                        .commit()
                                }

                                override fun onCancel() {
                                }

                                override fun onGoToNextChannel() {
                                }

                            }))
                }

                SettingItemType.RestorePurchase -> {
                    lifecycleScope.launch {
                        transactionViewModel.restorePurchase()
                    }
                }

                SettingItemType.Subscriptions -> {
                    lifecycleScope.launch {
                        findNavController().navigate(NavGraphDirections.actionToPriceList())
                    }
                }

                else -> {}
            }
        }

        requireActivity().supportFragmentManager.addOnBackStackChangedListener(this)

        // Only the PlaybackLimitSeconds value is read from this preferences file; the language
        // choice goes through PreferencesUtil instead.
        sharedPreferences = context?.getSharedPreferences("com.cyleza.igo.preferences", Context.MODE_PRIVATE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Requires the parent's view to exist already; requireView throws otherwise.
        previewLayout = requireParentFragment().requireView().findViewById(R.id.preview_layout)
        browseContainerDock = requireParentFragment().requireView().findViewById(R.id.browse_container_dock)
        hidePreview()

        // Observed through the view lifecycle, so the observer goes away with the view; a failure
        // goes to the shared error handler, while a success shows a toast whose text depends on
        // the boolean result.
        transactionViewModel.onRestorePurchaseResult.asLiveData().observe(viewLifecycleOwner, { result ->
            if (result is Result.Failure) {
                uiStateViewModel.handleResultError(result)
            } else if (result is Result.Success) {
                uiStateViewModel.displayToastMessage(
                    ResourceUtils.getString(requireContext(),
                    if (result.value) "atv.inAppPurchaseRestored" else "atv.inAppPurchaseRestoreFailed"))
            }
        })

        // The user counts as authenticated only when the token is neither null nor blank.
        setupUi(!userProfileViewModel.token.isNullOrBlank())
    }

    override fun onDestroy() {
        // Removed before super.onDestroy so the activity's fragment manager no longer calls back
        // into this destroyed fragment.
        requireActivity().supportFragmentManager.removeOnBackStackChangedListener(this)

        super.onDestroy()
    }

    /**
     * Returns the same adapter instance on every call after the first.
     */
    override fun getMainFragmentAdapter(): MainFragmentAdapter<*> {
        if (mainFragmentAdapter == null) {
            mainFragmentAdapter = MainFragmentAdapter(this)
        }
        return mainFragmentAdapter!!
    }

    override fun onInflateTitleView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The title keeps the default layout but is enlarged to 34sp, aligned left and pushed down
        // 15 dp; the cast assumes the title sits in a FrameLayout.
        return super.onInflateTitleView(inflater, parent, savedInstanceState).also { titleView ->
            titleView.findViewById<TextView>(R.id.title_text).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 34f)
                val params = layoutParams as FrameLayout.LayoutParams
                params.gravity = Gravity.LEFT
                params.topMargin = UiUtils.convertDpToPixels(requireContext(), 15f)
            }
        }
    }

    /**
     * The value is captured inside the preferences block and returned afterwards; null means no
     * language was stored, which the screen treats as automatic.
     */
    private fun getSelectedLanguage(): String? {
        var selectedLanguage : String? = null
        PreferencesUtil.withSharedPreferences(requireContext()) { selectedLanguage = it.getString("Language", null) }

        return selectedLanguage
    }

    /**
     * Passing null stores the automatic choice, since a null string in a SharedPreferences editor
     * removes the key; the activity is recreated after the reload so the new language applies
     * everywhere.
     */
    internal fun selectLanguage(languageCodename: String?) {
        Timber.d("changing language to $languageCodename")

        PreferencesUtil.withSharedPreferences(requireContext()) {
            val preferences = it.edit()
            preferences.putString("Language", languageCodename)
            preferences.apply()
        }

        lifecycleScope.launch {
            configurationViewModel.reloadLanguage()
            activity?.recreate()
        }
    }

    /**
     * Tiles are always added in the order login, language, restrictions, restore purchase,
     * subscriptions, logout, and a fresh adapter replaces the old one on every call.
     */
    private fun setupUi(isAuthenticated: Boolean) {
        val mPresenterSelector = ArrayObjectAdapter(SettingsPresenter())

        // Login is offered only when authentication is enabled and no token is present.
        if(configurationViewModel.settings.isAuthenticationEnabled && !isAuthenticated) {
            mPresenterSelector.add(
                SettingItem(
                    SettingItemType.Login,
                    "atv.loginButton",
                    null,
                    R.string.icon_login
                ))
        }

        if (configurationViewModel.settings.isChangeLanguageEnabled) {
            val selectedLanguageCodename = getSelectedLanguage()

            // If the stored codename is not among the available languages, the name is null and
            // the tile shows no description.
            val selectedLanguageName =
                if (selectedLanguageCodename != null)
                    configurationViewModel.settings.availableLanguages.firstOrNull { it.first == selectedLanguageCodename }?.second
                else
                    ResourceUtils.getString(requireContext(), "atv.autoLanguage")

            mPresenterSelector.add(
                SettingItem(
                    SettingItemType.ChangeLanguage,
                    "atv.changeLanguage",
                    selectedLanguageName,
                    R.string.icon_language))
        }

        // Restriction features count as present if age rating or watch time limits are on, or if
        // the TV guide or now-on-TV is on outside one-channel mode; the tile is then added only
        // for an authenticated user.
        if (configurationViewModel.settings.ageRatingRestrictionEnabled
            || configurationViewModel.settings.watchTimeLimitsEnabled
            || (!configurationViewModel.settings.oneChannelModeEnabled
                    && (configurationViewModel.settings.isTvGuideEnabled
                    || configurationViewModel.settings.isNowOnTvEnabled))) {
            if(configurationViewModel.settings.isAuthenticationEnabled && isAuthenticated) {
                // Only a Double attribute counts as a max age, so 12.0 becomes 12; any other type
                // or a missing attribute yields the off status.
                val maxAge = userProfileViewModel.attribute("User_ParentalControlMaxAge")?.let { it as? Double }?.toInt()

                var description =
                    if (maxAge != null)
                        "${ResourceUtils.getString(requireContext(), "atv.statusOn")}, " +
                                "$maxAge ${ResourceUtils.getString(requireContext(), "atv.ageDescription")}"
                    else
                        ResourceUtils.getString(requireContext(), "atv.statusOff")

                sharedPreferences?.let { preferences ->
                    val playbackLimit =
                        preferences.getLong("PlaybackLimitSeconds", -1)
                    // -1 is the default when no limit is stored; seconds become whole minutes by
                    // integer division, so 5400 shows 90 and 90 shows 1.
                    if (playbackLimit != -1L) {
                        description += ", ${playbackLimit / 60} ${ResourceUtils.getString(requireContext(), "atv.minutes")}"
                    }
                }

                mPresenterSelector.add(
                    SettingItem(
                        SettingItemType.ParentalControl,
                        "atv.restrictions",
                        description,
                        R.string.icon_restrictions
                    )
                )
            }
        }

        // Restoring purchases and the price list both require authentication, a token and enabled
        // in-app purchases.
        if (configurationViewModel.settings.isAuthenticationEnabled && isAuthenticated && configurationViewModel.settings.inAppPurchasesEnabled) {
            mPresenterSelector.add(
                SettingItem(
                    SettingItemType.RestorePurchase,
                    "atv.restorePurchasesButton",
                    null,
                    R.string.icon_purchase
                )
            )
        }

        if (configurationViewModel.settings.isAuthenticationEnabled && isAuthenticated && configurationViewModel.settings.inAppPurchasesEnabled) {
            mPresenterSelector.add(
                SettingItem(
                    SettingItemType.Subscriptions,
                    "atv.priceList",
                    null,
                    R.string.icon_pricing
                )
            )
        }

        // The logout tile shows the profile email as its description.
        if (configurationViewModel.settings.isAuthenticationEnabled && isAuthenticated) {
            mPresenterSelector.add(SettingItem(
                SettingItemType.Logout,
                "atv.logoutButton",
                userProfileViewModel.email,
                R.string.icon_logout
            ))
        }

        adapter = mPresenterSelector
    }

    /**
     * Hides the parent's preview while it keeps its space, zeroes the margins on the dock's
     * existing layout params and then requests a layout pass.
     */
    private fun hidePreview() {
        val params = browseContainerDock.layoutParams as FrameLayout.LayoutParams
        previewLayout.visibility = View.INVISIBLE
        params.setMargins(0, 0, 0, 0)
        previewLayout.requestLayout()
    }

    /**
     * Runs on every back stack change, including pops from the language and restriction screens,
     * so descriptions and login state are refreshed.
     */
    override fun onBackStackChanged() {
        setupUi(!userProfileViewModel.token.isNullOrBlank())
    }
}
