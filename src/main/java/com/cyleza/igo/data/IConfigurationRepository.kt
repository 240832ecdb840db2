/*
 * Contract for start-up configuration and later loading. configure reports through Result, while
 * tile fetching returns a nullable failure directly. Recurring app-version and maintenance checks
 * have start and stop pairs beside one-off suspend checks.
 */
package com.cyleza.igo.data

import com.cyleza.igo.data.model.Asset
import com.cyleza.igo.data.model.Section
import com.cyleza.igo.data.model.Tile
import com.cyleza.igo.data.model.TileWithAsset
import com.cyleza.igo.utils.IFailure
import com.cyleza.igo.utils.Result

interface IConfigurationRepository {

    suspend fun configure(): Result<Unit>
    /**
     * Returns a nullable list, so callers must handle null as well as an empty list.
     */
    suspend fun loadSectionTiles(section: Section): List<TileWithAsset>?
    suspend fun fetchTiles(tiles: List<Tile>): IFailure?
    suspend fun loadAssetSections(asset: Asset, token: String?): List<Section>
    fun startRecurringAppVersionCheck()
    fun startRecurringMaintenanceCheck()
    fun stopRecurringAppVersionCheck()
    fun stopRecurringMaintenanceCheck()
    /**
     * Unlike checkMaintenanceMode, this check returns nothing, so callers get no outcome to act
     * on.
     */
    suspend fun checkAppVersion()
    suspend fun checkMaintenanceMode(): Result<Unit>
    suspend fun updateServerTime(): IFailure?
    suspend fun getEpisodeToWatch(seriesId: String): Asset?
    suspend fun reloadLanguage()
}
