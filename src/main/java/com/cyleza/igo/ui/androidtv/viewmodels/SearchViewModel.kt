/*
 * Turns typed or submitted queries into SearchState updates on uiState. Each call to search starts
 * a coroutine that cancels and awaits the previously stored job and skips empty or too-short
 * queries. It may then wait the live-search delay before fetching sections from the search
 * repository and loading each section's tiles from the configuration repository. The gathered
 * pairs are published as LoadingData, followed at once by Success.
 */
package com.cyleza.igo.ui.androidtv.viewmodels

import android.text.TextUtils

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.cyleza.igo.data.IConfigurationRepository
import com.cyleza.igo.data.ISearchRepository
import com.cyleza.igo.data.model.Section
import com.cyleza.igo.data.model.TileWithAsset
import com.cyleza.igo.utils.Result
import com.cyleza.igo.utils.Settings

import javax.inject.Inject

import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

import timber.log.Timber

class SearchViewModel @Inject constructor(
    private val settings: Settings,
    private val configurationRepository: IConfigurationRepository,
    private val searchRepository: ISearchRepository
) : ViewModel() {

    private var searchJob: Job? = null

    val liveSearchEnabled = settings.isLiveSearchEnabled

    private val _uiState = MutableStateFlow<SearchState>(SearchState.WaitingForQuery)
    val uiState: StateFlow<SearchState> = _uiState

    private var lastQuery = ""

    /**
     * Searches for the given query.
     * @param query is the query to search for.
     * @param submit is if the query should be submitted.
     */
    fun search(query: String, submit: Boolean = false): Boolean {

        // A repeated query starts nothing and returns false; true means a new search coroutine was
        // launched.
        if (query == lastQuery) {
            return false
        }
        lastQuery = query

        searchJob = viewModelScope.launch {

            // Awaiting the earlier job before publishing keeps an older query from overwriting
            // this query's state.
            searchJob?.cancelAndJoin()

            // An empty query clears the results by publishing an empty section list instead of
            // fetching.
            if (TextUtils.isEmpty(query)) {
                _uiState.value = SearchState.LoadingData(emptyList())
                return@launch
            }
            // With a minimum length of 3, a query of "ab" only resets the state to waiting.
            if (query.length < settings.searchQueryMinLength) {
                _uiState.value = SearchState.WaitingForQuery
                return@launch
            }

            // Submitted queries skip the delay, and a newer query can cancel this job during the
            // delay before any fetch happens.
            if (liveSearchEnabled && !submit) {

                val delayBeforeFetch = settings.liveSearchDelayBeforeFetch
                Timber.d("Live search delay before fetch: %d", delayBeforeFetch)

                _uiState.value = SearchState.WaitingForQuery
                delay((settings.liveSearchDelayBeforeFetch))
            }

            _uiState.value = SearchState.FetchingResult

            when (val searchResult =  searchRepository.search(query) ){

                is Result.Failure -> {
                    _uiState.value = SearchState.Error(searchResult.failure)
                }
                is Result.Success -> {
                    val sectionsWithTiles = ArrayList<Pair<Section, List<TileWithAsset>>>()
                    // A null result list counts as no sections, giving an empty LoadingData and
                    // then Success.
                    for (it in searchResult.value.orEmpty()) {

                        val tiles = configurationRepository.loadSectionTiles(it)
                        sectionsWithTiles.add(Pair(it, tiles.orEmpty()))
                    }

                    // StateFlow keeps only its latest value, so a slow collector may see Success
                    // without the LoadingData before it.
                    _uiState.value = SearchState.LoadingData(sectionsWithTiles)
                    _uiState.value = SearchState.Success
                }
                else -> {
                    _uiState.value = SearchState.Success
                }
            }
        }
        return true
    }
}
