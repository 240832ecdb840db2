/*
 * Turns search text into rows of tiles. Typed or submitted text goes to SearchViewModel.search;
 * its uiState flow is collected while the view exists, and each LoadingData state replaces the
 * items of rowsAdapter, which leanback reads through getResultsAdapter. The result provider and
 * click listener are set in onCreate, before any view exists, and the adapter lives as long as the
 * fragment, across view recreation.
 */
package com.cyleza.igo.ui.androidtv.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.leanback.app.SearchSupportFragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.HeaderItem
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.ObjectAdapter
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.cyleza.igo.data.model.TileWithAsset
import com.cyleza.igo.ui.androidtv.NavGraphDirections
import com.cyleza.igo.ui.androidtv.R
import com.cyleza.igo.ui.androidtv.permitBackPressed
import com.cyleza.igo.ui.androidtv.presenters.TilePresenterSelector
import com.cyleza.igo.ui.androidtv.viewmodels.ConfigurationViewModel
import com.cyleza.igo.ui.androidtv.viewmodels.SearchState
import com.cyleza.igo.ui.androidtv.viewmodels.SearchViewModel
import com.cyleza.igo.ui.androidtv.viewmodels.UIStateViewModel
import com.cyleza.igo.utils.Device
import com.cyleza.igo.utils.ResourceUtils
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Leanback search (layout lb_search_fragment with the app's search bar): each query goes to
 * SearchViewModel, typing only when live search is on, and every result section becomes a row of
 * tiles. A tile opens the asset.
 */
@AndroidEntryPoint
class SearchFragment : Hilt_SearchFragment(), SearchSupportFragment.SearchResultProvider {

    /**
     * Filled by the injection in onAttach, so it is ready by onCreate.
     */
    @Inject
    lateinit var device: Device

    /**
     * Scoped to this fragment, while the other two view models are shared across the host
     * activity.
     */
    private val searchViewModel: SearchViewModel by viewModels()
    private val configurationViewModel: ConfigurationViewModel by activityViewModels()
    private val uiStateViewModel: UIStateViewModel by activityViewModels()

    private val rowsAdapter = ArrayObjectAdapter(ListRowPresenter())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSearchResultProvider(this)
        setOnItemViewClickedListener { _, item, _, _ ->
            if (item is TileWithAsset) {
                // Only TileWithAsset items navigate, passing the asset id; any other clicked item
                // is ignored.
                findNavController().navigate(NavGraphDirections.actionToAsset(item.asset.id))
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view's lifecycle, so collection stops when the view is destroyed and starts
        // again with each new view.
        viewLifecycleOwner.lifecycleScope.launch {
            // Only LoadingData states touch the rows; other states leave the last rows shown. For
            // example, sections (A, [t1, t2]) and (B, []) give a single row headed A with two
            // tiles, and each row gets its own presenter selector sized by section.size.
            searchViewModel.uiState.collect { state ->
                if (state is SearchState.LoadingData) {
                    // Sections without tiles get no row.
                    rowsAdapter.setItems(state.sections.filter { it.second.isNotEmpty() }.map { (section, tiles) ->
                        ListRow(
                            HeaderItem(section.id, section.text),
                            ArrayObjectAdapter(
                                TilePresenterSelector(
                                    uiStateViewModel = uiStateViewModel,
                                    serverTime = configurationViewModel.serverTime,
                                    prefixTileTitleWithSeries = ResourceUtils.getBoolean(requireContext(), R.attr.prefixTileTitleWithSeries),
                                    genericSectionTileCardViewStyle = R.attr.genericSectionTileCardViewStyle,
                                    size = section.size,
                                    context = requireContext(),
                                )
                            ).apply { setItems(tiles, null) }
                        )
                    }, null)
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        permitBackPressed()
    }

    override fun getResultsAdapter(): ObjectAdapter = rowsAdapter

    /**
     * With live search off, search is never called and typing is reported unhandled by returning
     * false.
     */
    override fun onQueryTextChange(newQuery: String): Boolean =
        searchViewModel.liveSearchEnabled && searchViewModel.search(newQuery)

    /**
     * Submitting always searches, flagged as a submit, whatever the live search setting.
     */
    override fun onQueryTextSubmit(query: String): Boolean =
        searchViewModel.search(query, submit = true)
}
