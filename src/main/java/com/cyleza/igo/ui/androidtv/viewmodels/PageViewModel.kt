/*
 * Loads one page as soon as the view model is created, chosen by the PAGE_ID saved-state argument.
 * Callers of page() suspend until the first repository emission arrives.
 */
package com.cyleza.igo.ui.androidtv.viewmodels

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.cyleza.igo.data.IPageRepository
import com.cyleza.igo.data.model.Page
import javax.inject.Inject
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class PageViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val pageRepository: IPageRepository,
) : ViewModel() {
    private val pageId: Long =
        savedStateHandle.get<Long>(PAGE_ID) ?: throw IllegalArgumentException("Missing Page ID")

    private val _page = CompletableDeferred<Page>()

    init {
        viewModelScope.launch {
            // Only the first emission is kept, so later repository updates never reach page().
            _page.complete(pageRepository.page(pageId).first())
        }
    }

    suspend fun page(): Page {
        return _page.await()
    }

    companion object {
        const val PAGE_ID = "pageId"
    }
}
