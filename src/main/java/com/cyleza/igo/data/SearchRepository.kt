/*
 * Runs a text search through the tile service and turns the returned search groups into stored
 * Search sections with tiles. When the response reports an invalid or expired token, it refreshes
 * the token and repeats the search, logging out if no refresh succeeds. Old search sections are
 * cleared before the new ones are inserted. Each kept group's section is inserted through
 * SectionDao, and its tiles go to configurationRepository.fetchTiles. Exceptions other than
 * cancellation and unsuccessful responses become Failure results.
 */
package com.cyleza.igo.data

import android.content.Context

import com.cyleza.igo.data.local.dao.SectionDao
import com.cyleza.igo.data.model.Section
import com.cyleza.igo.data.model.Tile
import com.cyleza.igo.data.model.TileSize
import com.cyleza.igo.data.remote.ServiceResponse.ErrorCodes
import com.cyleza.igo.data.remote.TileService
import com.cyleza.igo.data.remote.dto.SearchGroupResult
import com.cyleza.igo.utils.Device
import com.cyleza.igo.utils.Error
import com.cyleza.igo.utils.Errors
import com.cyleza.igo.utils.ResourceUtils
import com.cyleza.igo.utils.Result
import com.cyleza.igo.utils.Settings
import com.cyleza.igo.utils.TokenValidityHandler

import java.util.concurrent.CancellationException

import kotlinx.coroutines.delay

import timber.log.Timber

private const val PROGRAMS_TODAY_GROUP = "programs-today"

private const val SERIES_GROUP = "series"

private const val VODS_GROUP = "vods"

private const val PROGRAMS_CATCHUP_GROUP = "programs-catchup"

private const val PROGRAMS_TOMORROW_GROUP = "programs-tomorrow"

private const val CHANNELS_GROUP = "channels"

class SearchRepository(
    private val context: Context,
    private val device: Device,
    private val configurationRepository: IConfigurationRepository,
    private val userProfileRepository: IUserProfileRepository,
    private val tileService: TileService,
    private val sectionDao: SectionDao,
    private val settings: Settings,
    private val tokenValidityHandler: TokenValidityHandler,
) : ISearchRepository {

    /**
     * Group codename to the string resource name used as the section title when the response has
     * no display name. Together with tileSizeForGroup it also decides which groups are kept.
     */
    private val groups = mapOf(
        PROGRAMS_TODAY_GROUP to "atv.searchToday",
        SERIES_GROUP to "atv.searchSeries",
        VODS_GROUP to "atv.searchVod",
        PROGRAMS_CATCHUP_GROUP to "atv.searchCatchups",
        PROGRAMS_TOMORROW_GROUP to "atv.searchFromTomorrow",
        CHANNELS_GROUP to "atv.searchChannels"
    )

    /**
     * For SERIES and VODS, forceSearchTilesSizePhoto is read once when the repository is built,
     * choosing PhotoM over PosterM.
     */
    private val tileSizeForGroup = mapOf(
        PROGRAMS_TODAY_GROUP to TileSize.PhotoM,
        SERIES_GROUP to if (settings.forceSearchTilesSizePhoto) TileSize.PhotoM else TileSize.PosterM,
        VODS_GROUP to if (settings.forceSearchTilesSizePhoto) TileSize.PhotoM else TileSize.PosterM,
        PROGRAMS_CATCHUP_GROUP to TileSize.PhotoM,
        PROGRAMS_TOMORROW_GROUP to TileSize.PhotoM,
        CHANNELS_GROUP to TileSize.PhotoXS
    )

    /**
     * Only channels get a count placeholder, which getGroup fills with the group's tile count.
     */
    private val countStringKeyForGroup = mapOf(
        CHANNELS_GROUP to "searchChannelsCount"
    )

    override suspend fun search(query: String): Result<List<Section>> {
        val response = try {
            tileService.search(device.platform, query, token = userProfileRepository.token).let {
                // These result codes require a token refresh before retrying the search
                if (it.result.code == ErrorCodes.TokenNotValid || it.result.code == ErrorCodes.TokenIsExpired) {
                    // Stays null if the attempt limit is below 1, because the loop then never runs
                    // and the check below logs out without trying a refresh.
                    var refreshTokenResult: RefreshTokenResult? = null

                    // With a limit of 3 and results failure, failure, Success: delay, delay, then
                    // a delay and a second search whose response is returned from let.
                    // InvalidRefreshToken ends the loop at once, without a delay.
                    for (i in 1..tokenValidityHandler.getRefreshTokenAttemptLimit()) {
                        refreshTokenResult = tokenValidityHandler.refreshToken()
                        if (refreshTokenResult == RefreshTokenResult.Success) {
                            delay(tokenValidityHandler.getDelayBetweenRequestsMillis())
                            return@let tileService.search(device.platform, query, token = userProfileRepository.token)
                        } else if (refreshTokenResult == RefreshTokenResult.InvalidRefreshToken) {
                            break
                        } else {
                            delay(tokenValidityHandler.getDelayBetweenRequestsMillis())
                        }
                    }
                    // Reached only when no attempt returned Success. After logging out, the first
                    // token-error response is still used below.
                    if (refreshTokenResult != RefreshTokenResult.Success) {
                        tokenValidityHandler.logOut()
                    }
                }
                it
            }
        } catch (cancellationException: CancellationException) {
            // Rethrown so that coroutine cancellation is not reported as a network error.
            throw cancellationException
        } catch (exception: Exception) {
            Timber.d(exception)
            return Result.Failure(with(Errors) { Error.networkGeneralError(context, true) })
        }

        val sections = mutableListOf<Section>()

        // Checked before clearing, so a failed search leaves the previously stored search sections
        // untouched.
        if (!response.result.success) {
            return Result.Failure(with(Errors) { Error.incorrectConfiguration(context, true) })
        }

        // Clearing first means the stored search sections reflect only this response.
        sectionDao.clearSearchSections()

        response.searchGroups
            .filter { groups.keys.contains(it.groupCodename) }
            .filter { tileSizeForGroup.keys.contains(it.groupCodename) }
            .filter { it.tiles.isNotEmpty() }
            .forEach { result ->
                val section = Section(Section.Type.Search).apply {
                    this.codename = "internal-search-${result.groupCodename}"
                    // A display name from the response wins. Otherwise a localized title comes
                    // from getGroup.
                    this.text = result.groupDisplayName ?: getGroup(result)
                }
                // The id returned by insert is stored before building tiles, so every Tile points
                // at this section.
                section.id = sectionDao.insert(section)
                sections.add(section)

                val tiles = mutableListOf<Tile>()

                result.tiles.forEach {
                    tiles.add(
                        Tile(
                            sectionId = section.id,
                            assetId = it.id,
                            size = tileSizeForGroup[result.groupCodename]!!
                        )
                    )
                }

                Timber.d("Tiles of %s: %s", result.groupCodename, tiles.toString())

                // Called once per kept group, with only that group's tiles.
                configurationRepository.fetchTiles(tiles)
            }

        return Result.Success(sections)
    }

    private fun getGroup(result: SearchGroupResult): String? {
        // Returns null for codenames outside groups. The search filter has already excluded those.
        val id = groups[result.groupCodename] ?: return null
        val countStringName = countStringKeyForGroup[result.groupCodename]
        return if (countStringName != null) {
            // For example, a channels group with 5 tiles formats atv.searchChannels with
            // searchChannelsCount set to "5".
            ResourceUtils.getFormattedString(context, id, mapOf(countStringName to result.tiles.size.toString()))
        } else {
            ResourceUtils.getString(context, id)
        }
    }

}
