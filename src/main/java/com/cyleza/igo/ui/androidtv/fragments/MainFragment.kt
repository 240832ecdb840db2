/*
 * Hosts the main side-menu browse screen, whose header rows are built from the configured pages
 * filtered by whether the user is logged in. Auth state and the page list are observed together,
 * and rows are rebuilt only when auth changes and pages exist. Selecting a row asks the nested
 * factory for a content fragment, which is cached per page until the rows are rebuilt. A local
 * broadcast opens the service screen. The selected row is saved in onStop and restored when the
 * view is recreated.
 */
package com.cyleza.igo.ui.androidtv.fragments

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.leanback.app.BrowseSupportFragment
import androidx.leanback.app.HeadersSupportFragment
import androidx.leanback.app.HeadersSupportFragment.OnHeaderClickedListener
import androidx.leanback.app.MenuFragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.BaseGridView
import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.PageRow
import androidx.leanback.widget.Row
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.navigation.fragment.findNavController
import com.cyleza.igo.data.model.Page
import com.cyleza.igo.ui.androidtv.NavGraphDirections
import com.cyleza.igo.ui.androidtv.R
import com.cyleza.igo.ui.androidtv.presenters.MenuRowPresenter
import com.cyleza.igo.ui.androidtv.utils.getField
import com.cyleza.igo.ui.androidtv.viewmodels.AuthenticationViewModel
import com.cyleza.igo.ui.androidtv.viewmodels.ConfigurationViewModel
import com.cyleza.igo.ui.androidtv.viewmodels.UIState
import com.cyleza.igo.ui.androidtv.viewmodels.UIStateViewModel
import com.cyleza.igo.ui.androidtv.viewmodels.UserProfileViewModel
import com.cyleza.igo.utils.LiveDataPair
import com.cyleza.igo.utils.ResourceUtils
import dagger.hilt.android.AndroidEntryPoint
import java.time.LocalDateTime
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Pixel offset from the top edge for the headers grid when the sticky side menu is on.
 */
private const val STICKY_MENU_OFFSET_TOP = 72

@AndroidEntryPoint
class MainFragment() : Hilt_MainFragment(), IUIStateFragment {

    private val configurationViewModel: ConfigurationViewModel by activityViewModels()
    private val userProfileViewModel: UserProfileViewModel by viewModels()
    private val authenticationViewModel: AuthenticationViewModel by viewModels()
    private val uiStateViewModel: UIStateViewModel by activityViewModels()

    /**
     * Null until verifySelfUIState first runs; after that it holds the state this screen
     * re-publishes.
     */
    private var selfUIState: UIState.Normal? = null

    private lateinit var state: LiveData<Pair<Boolean, List<Page>>>
    /**
     * Last auth value that triggered a rebuild. Null at first, so the first emission that carries
     * pages always loads the rows.
     */
    private var isAuthenticated: Boolean? = null

    internal val initialMenuItemPosition = 1
    /**
     * Row index of the Settings page, set by loadData; it stays -1 until a Settings page passes
     * the filter.
     */
    internal var settingsMenuItemPosition = -1

    /**
     * Filled in onStop and applied in onViewCreated, so returning to this screen keeps the
     * previously selected menu row.
     */
    private var savedSelectedPosition:Int? = null

    internal val pageRowFragmentFactory = PageRowFragmentFactory()
    /**
     * Registering the factory for PageRow makes the browse base class ask it for the content
     * fragment whenever a page row is selected. Headers of any Row type are drawn with
     * MenuRowPresenter.
     */
    init {
        mainFragmentRegistry.registerFragment(
            PageRow::class.java,
            pageRowFragmentFactory
        )
        setHeaderPresenterSelector(ClassPresenterSelector()
            .addClassPresenter(Row::class.java, MenuRowPresenter()))
    }

    /**
     * Polls every 100 ms until the headers list stops scrolling before navigating to the service
     * screen. It runs in the fragment's lifecycleScope, so the wait is cancelled if the fragment
     * is destroyed.
     */
    private val messageReceiver = object : BroadcastReceiver () {
        override fun onReceive(context: Context, intent: Intent) {
            lifecycleScope.launch {
                while (headersSupportFragment.isScrolling) {
                    delay(100)
                }
                findNavController().navigate(NavGraphDirections.actionToService())
            }
        }
    }

    override fun onCreateHeadersSupportFragment(): HeadersSupportFragment {
        return MenuFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Timber.d("onCreate 0x%08X", hashCode())
        super.onCreate(savedInstanceState)
        // Combines the auth flag and the page list into one stream. The observer in onViewCreated
        // needs both values to decide whether to rebuild.
        state = LiveDataPair(userProfileViewModel.isAuthenticated, configurationViewModel.pages)

        // Starts empty. loadData later replaces its items with one PageRow per visible page.
        adapter = ArrayObjectAdapter(ListRowPresenter())

        setupUI()

        // Both transitions are held here and released together in onStart.
        postponeEnterTransition()
        prepareEntranceTransition()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        Timber.d("onCreateView 0x%08X", hashCode())
        // No saved state but a content fragment already in the scale frame means the view is being
        // rebuilt on a retained instance. Passing "isPageRow" makes the base class treat that
        // existing child as a page-row fragment.
        val viewState = if(savedInstanceState==null && childFragmentManager.findFragmentById(R.id.scale_frame) != null) {
            bundleOf("isPageRow" to true)
        } else {
            savedInstanceState
        }
        progressBarManager.setRootView(container)
        return super.onCreateView(inflater, container, viewState)
    }

    override fun onInflateTitleView(inflater: LayoutInflater, parent: ViewGroup?, savedInstanceState: Bundle?): View {
        Timber.d("onInflateTitleView 0x%08X", hashCode())
        val view= super.onInflateTitleView(inflater, parent, savedInstanceState)
        // The title bar is hidden. A badge drawable, when set, replaces the title text, and a 1x1
        // blank bitmap gives an empty badge.
        view.visibility = View.GONE
        val transparent = Bitmap.createBitmap(1,1, Bitmap.Config.ARGB_8888)
        val badgeDrawable = BitmapDrawable(requireContext().resources, transparent)
        setBadgeDrawable(badgeDrawable)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Timber.d("onViewCreated 0x%08X", hashCode())
        super.onViewCreated(view, savedInstanceState)

        // No animation, so the saved row reappears at once.
        savedSelectedPosition?.also {
            setSelectedPosition(it, false)
        }

        // Example: with isAuthenticated null and pages [A, B], the rows load and the field becomes
        // the new value. A repeat emission with the same flag does nothing. With an empty list the
        // field is left unchanged, so the next non-empty list still triggers a load.
        state.observe(viewLifecycleOwner) { (i, p) ->

            if(    (isAuthenticated != i)
                && p.count()>0 ) {
                // Deferred by 100 ms. The field is updated right away, so emissions arriving
                // during the delay do not queue another rebuild.
                view.postDelayed({
                    // Captured before loadData, which may move the Settings index. If Settings was
                    // open, the selection jumps to initialMenuItemPosition instead of landing on
                    // whatever row now takes that index.
                    val settingsMenuItemWasSelected = selectedPosition == settingsMenuItemPosition
                    // Clearing the cache forces fresh content fragments that match the new auth
                    // state.
                    pageRowFragmentFactory.reset()
                    loadData(i ?: false, p)
                    if(settingsMenuItemWasSelected) {
                        setSelectedPosition(initialMenuItemPosition, false)
                    }
                 }, 100)

                isAuthenticated = i
            }

            // Uses the field, not the emitted value, so after an emission with no pages it still
            // reflects the previous rebuild.
            if (isAuthenticated == true) {
                userProfileViewModel.refreshUserProfile()
            }
        }



        // Registered per view and unregistered in onDestroyView, so a recreated view never adds
        // the receiver twice.
        val lbm = LocalBroadcastManager.getInstance(requireContext())
        val messageFilter = IntentFilter("service-screen")
        lbm.registerReceiver(messageReceiver, messageFilter)

        // The base class's existing header click listener is kept so that non-search rows still
        // behave as before.
        val headerClickedListener = getField("mHeaderClickedListener")
                as OnHeaderClickedListener

        val newHeaderClickedListener = OnHeaderClickedListener { holder, row  ->
            val page = ((row as PageRow).headerItem as PageHeaderItem).page
            // Search rows navigate to the search destination instead of showing their empty
            // placeholder content.
            when(page.type) {
                Page.Type.Search -> {
                    findNavController().navigate(NavGraphDirections.actionToSearch())
                }
                else -> headerClickedListener.onHeaderClicked(holder, row)
            }
        }

        headersSupportFragment.setOnHeaderClickedListener(newHeaderClickedListener)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        Timber.d("onViewStateRestored 0x%08X", hashCode())
        super.onViewStateRestored(savedInstanceState)
    }

    override fun onStart() {
        Timber.d("onStart 0x%08X", hashCode())
        super.onStart()
        // Offsets the headers list by the menuMarginTop theme dimension.
        headersSupportFragment.setAlignment(ResourceUtils.getDimensionPixelSize(requireContext(), R.attr.menuMarginTop))

        startPostponedEnterTransition()
        startEntranceTransition()

    }

    override fun onResume() {
        Timber.d("onResume 0x%08X", hashCode())
        super.onResume()

        // Pins the headers grid to the top with a fixed offset, so the menu does not scroll to
        // keep the focused row centred.
        if(configurationViewModel.settings.stickySideMenu) {
            headersSupportFragment.verticalGridView.windowAlignment=BaseGridView.WINDOW_ALIGN_HIGH_EDGE
            headersSupportFragment.verticalGridView.windowAlignmentOffset=STICKY_MENU_OFFSET_TOP
        }
    }

    override fun onPause() {
        Timber.d("onPause 0x%08X", hashCode())
        super.onPause()
    }

    override fun onStop() {
        Timber.d("onStop 0x%08X %s", hashCode(), LocalDateTime.now().toString())
        savedSelectedPosition = selectedPosition
        super.onStop()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        Timber.d("onSaveInstanceState 0x%08X", hashCode())
        super.onSaveInstanceState(outState)
    }

    override fun onDestroyView() {
        Timber.d("onDestroyView 0x%08X", hashCode())
        super.onDestroyView()
        val lbm = LocalBroadcastManager.getInstance(requireContext())
        lbm.unregisterReceiver(messageReceiver)
    }

    private fun setupUI() {
        // Headers are shown and Back returns to them from content; content is not scaled when the
        // headers open.
        headersState = HEADERS_ENABLED
        isHeadersTransitionOnBackEnabled = true
        title = getString(R.string.app_name)
        enableMainFragmentScaling(false)
    }

    internal fun loadData(isAuthenticated: Boolean, pages: List<Page>) {
        Timber.d("Loading data...")

        // Picks the restriction bit that a page must share to be shown.
        val accessRestriction = if(isAuthenticated) {
            Page.AccessRestrictions.AuthenticatedUsers
        } else {
            Page.AccessRestrictions.NotAuthenticatedUsers
        }
        val bufferedPages = mutableListOf<Page>()
        // Add menu items
        val page = Page(
            "search",
            ResourceUtils.getString(requireContext(),"atv.search"),
            Page.Type.Search,
            Page.AccessRestrictions.NotRestricted).apply {
                // The icon is the code of the first character of the icon_search string, or 0 if
                // that string is empty.
                iconUnicode = ResourceUtils.getString(requireContext(), R.string.icon_search).firstOrNull()?.code ?: 0
            }
        bufferedPages.add(page)
        // The search entry goes before all configured pages and is filtered like them.
        bufferedPages.addAll(pages)

        val items = mutableListOf<PageRow>()
        for (p in bufferedPages) {
            // Bitwise AND of the flags: if, say, a page had bits 0b11 and the filter were 0b10,
            // the result is 0b10 > 0 and the page is kept, while page bits 0b01 give 0 and the
            // page is dropped.
            if ((p.accessRestrictions.value and accessRestriction.value) > 0) {
                val header = PageHeaderItem(p)
                items.add(PageRow(header))
                if(p.type == Page.Type.Settings) {
                    // Index within the filtered rows, not within bufferedPages.
                    settingsMenuItemPosition = items.count() - 1
                }
            }
        }

        (adapter as ArrayObjectAdapter).setItems(items, null)
        Timber.d("Adapter updated...")
    }

    /**
     * On the first call it adopts the current Normal state, or creates Normal and publishes it.
     * Every later call re-publishes the remembered state.
     */
    override fun verifySelfUIState() {
        if( selfUIState == null ) {
            if( uiStateViewModel.currentUIState is UIState.Normal ) {
                selfUIState = uiStateViewModel.currentUIState as UIState.Normal
            } else {
                selfUIState = UIState.Normal
                selfUIState?.also { uiStateViewModel.setState(it) }
            }
        } else {
            selfUIState?.also { uiStateViewModel.setState(it) }
        }
    }

    class PageRowFragmentFactory: FragmentFactory<Fragment>() {
        /**
         * Keyed by Page, so reselecting a page reuses its fragment until reset clears the map.
         */
        private val fragments = mutableMapOf<Page, Fragment>()

        fun reset() {
            fragments.clear()
        }

        override fun createFragment(row: Any): Fragment {
            val header = (row as PageRow).headerItem
            val page = (header as PageHeaderItem).page
            var fragment = fragments[page]
            if(fragment == null) {
                when (page.type) {
                    Page.Type.ListOfLists -> {
                        fragment = ListOfListsFragment().apply {
                            // ListOfListsFragment gets the page id in its arguments to know which
                            // page to show.
                            arguments = bundleOf("pageId" to page.id)
                        }
                    }
                    Page.Type.TvGuide -> fragment = GridEpgFragment()
                    Page.Type.Settings -> fragment = SettingsFragment()
                    // Search never shows real content here, because its header click navigates
                    // away.
                    Page.Type.Search -> fragment = EmptyFragment()
                    else -> throw IllegalArgumentException(String.format("Invalid row %s", row))
                }
            }
            // putIfAbsent returns null only when the entry is new, so the log fires once per page
            // per cache lifetime.
            if(fragments.putIfAbsent(page, fragment) == null) {
                Timber.d("Create new fragment for page \"" + page.text + "\"")
            }
            return fragment
        }
    }
}
