package com.cyleza.igo.ui.androidtv.viewmodels

import com.cyleza.igo.data.model.Section
import com.cyleza.igo.data.model.TileWithAsset
import com.cyleza.igo.utils.IFailure

/**
 * Published through SearchViewModel.uiState; LoadingData with an empty list also stands for a
 * cleared query.
 */
sealed class SearchState {
    /** The view model is waiting for a new query */
    object WaitingForQuery : SearchState()

    /** The search repository is fetching results */
    object FetchingResult : SearchState()

    /** Sections are being loaded */
    data class LoadingData(val sections: List<Pair<Section, List<TileWithAsset>>>) : SearchState()

    /** The search is done successful */
    object Success : SearchState()

    /** Search query failed */
    data class Error(val failure: IFailure): SearchState()
}
