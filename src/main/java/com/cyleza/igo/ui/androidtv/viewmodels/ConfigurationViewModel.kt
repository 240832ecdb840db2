/*
 * Serves configuration, page, section, tile and banner data to Android TV screens by passing calls
 * on to injected repositories. When created, it runs configuration once. Only if that does not
 * return a failure does it start two child coroutines: one logs each timer tick, and the other
 * copies the latest page list into LiveData. Most other members are thin suspend pass-throughs.
 * Recurring version and maintenance checks are started and stopped by separate calls, so callers
 * pair them.
 */
package com.cyleza.igo.ui.androidtv.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope

import com.cyleza.igo.data.IBannerRepository
import com.cyleza.igo.data.IConfigurationRepository
import com.cyleza.igo.data.IPageRepository
import com.cyleza.igo.data.ISectionRepository
import com.cyleza.igo.data.IUIStateRepository
import com.cyleza.igo.data.model.Asset
import com.cyleza.igo.data.model.Page
import com.cyleza.igo.data.model.Section
import com.cyleza.igo.data.model.TileWithAsset
import com.cyleza.igo.utils.Result
import com.cyleza.igo.utils.Settings

import javax.inject.Inject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest

import timber.log.Timber

class ConfigurationViewModel @Inject constructor(

        val settings: Settings,
        private val configurationRepository: IConfigurationRepository,
        private val uiStateRepository: IUIStateRepository,
        private val pageRepository: IPageRepository,
        private val sectionRepository: ISectionRepository,
        private val bannerRepository: IBannerRepository

) : ViewModel() {

    /**
     * asLiveData collects the timer flow only while an observer is active.
     */
    val serverTime = uiStateRepository.timer.asLiveData()
    private val _pages = MutableLiveData<List<Page>>()
    /**
     * Observers are notified only when a new list is not equal to the previous one.
     */
    val pages: LiveData<List<Page>> = _pages.distinctUntilChanged()

    init {

        Timber.d("Create")

        viewModelScope.launch {

            // On failure the launch ends here, so the timer logging never starts and pages never
            // gets a value.
            when (configure()) {
                is Result.Failure -> return@launch
                else -> Unit
            }

            // Each collector runs in its own child coroutine because collect suspends until its
            // flow ends, and a second collect in the same coroutine would never be reached.
            launch {
                uiStateRepository.timer.collect { time ->
                    Timber.d("Current time: %s",uiStateRepository.currentMinute)
                }
            }

            launch {
                // collectLatest cancels handling of an older emission when a newer list arrives;
                // setting value directly is allowed because viewModelScope runs on the main
                // dispatcher.
                pageRepository.pages().collectLatest { pages ->
                    _pages.value = pages
                }
            }

        }

    }

    suspend fun configure() = configurationRepository.configure()
    /**
     * Runs the repository call in viewModelScope's context, so it uses the main dispatcher and the
     * view model's job and is cancelled when the view model is cleared.
     */
    suspend fun reloadLanguage() = withContext(viewModelScope.coroutineContext) { configurationRepository.reloadLanguage() }
    suspend fun loadAssetSections(asset: Asset, token: String?) = withContext(viewModelScope.coroutineContext) { configurationRepository.loadAssetSections(asset, token) }
    suspend fun loadSectionTiles(section: Section) = withContext(viewModelScope.coroutineContext) { configurationRepository.loadSectionTiles(section) }
    suspend fun installDataSynchronizer(section: Section) = sectionRepository.installDataSynchronizer(section)
    suspend fun refreshSection(section: Section, deferred: Boolean) = sectionRepository.refresh(section, deferred)
    suspend fun sectionsForPage(page: Page) = sectionRepository.sections(page)
    suspend fun tilesForSection(section: Section) = sectionRepository.tiles(section)
    suspend fun bannersForSection(section: Section) = sectionRepository.banners(section)
    suspend fun guestLandingPageBanner() = bannerRepository.guestLandingPageBanner()
    fun startRecurringAppVersionCheck() {
        configurationRepository.startRecurringAppVersionCheck()
    }

    fun stopRecurringAppVersionCheck() {
        configurationRepository.stopRecurringAppVersionCheck()
    }

    suspend fun checkAppVersion() {
        configurationRepository.checkAppVersion()
    }

    fun startRecurringMaintenanceCheck() {
        configurationRepository.startRecurringMaintenanceCheck()
    }

    fun stopRecurringMaintenanceCheck() {
        configurationRepository.stopRecurringMaintenanceCheck()
    }

    suspend fun checkMaintenanceMode(): Result<Unit> {
        return configurationRepository.checkMaintenanceMode()
    }


    suspend fun sectionWithId(sectionId:String):Section?{
        return sectionRepository.sectionWithId(sectionId)
    }

    /**
     * The caller supplies the scope that the paged fetch is tied to.
     */
    suspend fun sectionContent(
        section: Section,
        coroutineScope: CoroutineScope
    ):Flow<List<TileWithAsset>?>{
        return sectionRepository.fetchPagedSectionContent(section,coroutineScope)
    }

}
