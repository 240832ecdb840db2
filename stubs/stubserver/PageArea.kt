// Stub server area "pages" (stand-in for the back end's page, banner, search and recommendation
// services): the pages the bootstrap's PagesConfig names, made of sections that list catalog
// tiles (paged by the section's limit) or show a banner slot; the banner slots; search over the
// catalog's titles, grouped as the app shows them; a series' seasons; and the tiles related to a
// tile by category. Tiles come from CatalogArea; a token, when one is sent, is checked by AccountArea.
// Seed: stubserver/pages.json.
package stubserver

import com.cyleza.igo.data.remote.ServiceResponse.ErrorCodes
import stubserver.StubServer.Companion.fail
import stubserver.StubServer.Companion.ok
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneId

@Suppress("UNCHECKED_CAST")
class PageArea(private val server: StubServer) : Area {
    private val seed = server.seed("pages")
    private val pages = seed["Pages"] as Map<String, List<String>>
    private val sections = seed["Sections"] as Map<String, Map<String, Any?>>
    private val slots = seed["Slots"] as Map<String, Map<String, Any?>>
    private val platforms = (server.seed("bootstrap")["Platforms"] as Map<String, Any?>).keys

    // Lazy: the areas are built in AREAS order.
    private val catalog by lazy { server.area<CatalogArea>() }
    private val accounts by lazy { server.area<AccountArea>() }

    override fun register(routes: Routes) {
        routes.get("v1/InsysGoPage/GetPageContent", ::getPageContent)
        routes.get("v1/InsysGoPage/GetSectionContent", ::getSectionContent)
        routes.get("v1/InsysGoBanners/GetBanners", ::getBanners)
        routes.get("v1/Tile/Search", ::search)
        routes.get("v1/Tile/GetSeriesDetails", ::getSeriesDetails)
        routes.get("v1/Tile/GetRecommendationTiles", ::getRecommendationTiles)
    }

    /** Every section of the page, each with the first page of its tiles. */
    private fun getPageContent(request: Request): Map<String, Any?> {
        refused(request, request.param("token"))?.let { return it }
        val codenames = pages[request.param("pageCodename")]
            ?: return fail(ErrorCodes.EntityNotFound, "Unknown page ${request.param("pageCodename")}")
        return ok(mapOf("SectionContents" to codenames.map { sectionContent(it, 1, null) }))
    }

    private fun getSectionContent(request: Request): Map<String, Any?> {
        refused(request, request.param("token"))?.let { return it }
        val codename = request.param("sectionCodename")
        if (codename !in sections) return fail(ErrorCodes.EntityNotFound, "Unknown section $codename")
        val page = request.param("page")?.toIntOrNull() ?: 1
        return ok(mapOf(
            "SectionContent" to sectionContent(codename!!, page, request.param("limit")?.toIntOrNull()),
            "SectionId" to sections.keys.indexOf(codename) + 1,
        ))
    }

    private fun getBanners(request: Request): Map<String, Any?> {
        refused(request, request.param("token"))?.let { return it }
        return slots[request.param("slotCodename")]?.let { ok(bannersOf(it)) }
            ?: fail(ErrorCodes.EntityNotFound, "Unknown slot ${request.param("slotCodename")}")
    }

    /**
     * The tiles whose title holds every word of the query (any case), grouped: films, series,
     * channels, programmes on today, programmes to catch up on and programmes from tomorrow.
     */
    private fun search(request: Request): Map<String, Any?> {
        val payload = mapOf("SearchGroups" to emptyList<Any>(), "Tags" to emptyList<Any>(), "IsFuzzySearch" to false)
        refused(request, request.param("tokenValue"), payload)?.let { return it }
        val words = request.param("query").orEmpty().lowercase().split(' ').filter { it.isNotBlank() }
        if (words.isEmpty()) return fail(ErrorCodes.ValidationFailed, "Empty query", payload)
        val now = OffsetDateTime.now()
        val tomorrow = LocalDate.now().plusDays(1).atStartOfDay(ZoneId.systemDefault()).toOffsetDateTime()
        val found = catalog.tiles.values.filter { tile ->
            val title = (tile["Title"] as String?).orEmpty().lowercase()
            words.all { it in title }
        }
        val groups = found.groupBy { tile ->
            when (tile["Type"]) {
                "vod" -> if (tile["Series"] == null) "vods" else null
                "ser" -> "series"
                "chn" -> "channels"
                else -> {
                    val start = OffsetDateTime.parse(tile["Start"] as String)
                    val stop = OffsetDateTime.parse(tile["Stop"] as String)
                    val catchupTo = (tile["CatchupAvailableTo"] as String?)?.let(OffsetDateTime::parse)
                    when {
                        start >= tomorrow -> "programs-tomorrow"
                        stop > now -> "programs-today"
                        catchupTo != null && catchupTo > now -> "programs-catchup"
                        else -> null
                    }
                }
            }
        }
        return ok(payload + ("SearchGroups" to GROUPS.mapNotNull { group ->
            groups[group]?.let { tiles ->
                mapOf("GroupCodename" to group, "TilesCount" to tiles.size, "IsFuzzySearch" to false,
                    "Tiles" to tiles.map { ref(it) + ("Highlight" to it["Title"]) })
            }
        }))
    }

    /** The series' episodes by season, and its first episode as the one to play. */
    private fun getSeriesDetails(request: Request): Map<String, Any?> {
        refused(request, request.param("token"))?.let { return it }
        val series = catalog.tiles[request.param("id")]?.takeIf { it["Type"] == "ser" }
            ?: return fail(ErrorCodes.EntityNotFound, "Unknown series ${request.param("id")}")
        val episodes = catalog.tiles.values.filter { (it["Series"] as Map<String, Any?>?)?.get("Id") == series["Id"] }
        val seasons = episodes.groupBy { int((it["Season"] as Map<String, Any?>)["SeasonNumber"]) }
        return ok(mapOf(
            "EpisodeGroups" to seasons.map { (number, inSeason) ->
                val numbers = inSeason.map { (it["EpisodeNumber"] as String).toInt() }
                mapOf("Title" to "Season $number", "IsSeason" to true, "SeasonNumber" to number,
                    "FirstEpisodeNumber" to numbers.min(), "LastEpisodeNumber" to numbers.max(),
                    "Episodes" to inSeason.map { episode(it) })
            },
            "EpisodeToPlay" to episodes.firstOrNull()?.let { episode(it) },
        ))
    }

    /** The films and series that share a category with the tile, itself and episodes left out. */
    private fun getRecommendationTiles(request: Request): Map<String, Any?> {
        refused(request, request.param("token"))?.let { return it }
        val tile = catalog.tiles[request.param("tileId")]
            ?: return fail(ErrorCodes.EntityNotFound, "Unknown tile ${request.param("tileId")}")
        val categories = codenames(tile)
        val related = catalog.tiles.values.filter { other ->
            other["Id"] != tile["Id"] && other["Type"] in listOf("vod", "ser") && other["Series"] == null &&
                codenames(other).any { it in categories }
        }
        return ok(mapOf("TilesIds" to related.mapIndexed { index, it -> ref(it) + ("OrderNumber" to index + 1) }))
    }

    /** One page of a section's content: its tiles from (page - 1) × limit (the section's, else 20), or its banner slot. */
    private fun sectionContent(codename: String, page: Int, limit: Int?): Map<String, Any?> {
        val section = sections.getValue(codename)
        val content = mapOf(
            "SectionType" to section["Type"],
            "PortalName" to section["Name"],
            "SectionContentCodename" to codename,
            "SectionTemplate" to section["Size"]?.let { mapOf("Name" to codename, "Size" to it, "ImageRole" to section["ImageRole"]) },
        )
        section["Slot"]?.let { return content + ("GetBannersResponse" to ok(bannersOf(slots.getValue(it as String)))) }
        val ids = section["Tiles"] as List<String>? ?: return content
        // The page size, which the app also takes as the row's length before its "Show all" tile.
        val size = limit ?: (section["Limit"] as Number?)?.toInt() ?: DEFAULT_LIMIT
        val tiles = ids.drop((page - 1) * size).take(size).mapNotNull { catalog.tiles[it] }
        return content + mapOf(
            "TilesIds" to tiles.mapIndexed { index, it -> ref(it) + ("OrderNumber" to (page - 1) * size + index + 1) },
            "Pagination" to mapOf("Page" to page, "TotalPages" to (ids.size + size - 1) / size, "Limit" to size, "TotalItems" to ids.size),
        )
    }

    private fun bannersOf(slot: Map<String, Any?>): Map<String, Any?> = mapOf(
        "Slot" to mapOf("Id" to slot["Id"], "Name" to slot["Name"], "Template" to slot["Template"]),
        "Banners" to slot["Banners"],
    )

    /** An unknown platform, or a token sent that AccountArea does not accept. */
    private fun refused(request: Request, token: String?, payload: Map<String, Any?> = emptyMap()): Map<String, Any?>? {
        if (request.param("platformCodename") !in platforms) {
            return fail(ErrorCodes.EntityNotFound, "Unknown platform ${request.param("platformCodename")}", payload)
        }
        return token?.let { accounts.tokenFailure(it, payload) }
    }

    private fun episode(tile: Map<String, Any?>): Map<String, Any?> = ref(tile) + mapOf(
        "EpisodeNumber" to (tile["EpisodeNumber"] as String).toInt(),
        "SeasonNumber" to (tile["Season"] as Map<String, Any?>)["SeasonNumber"],
    )

    private fun ref(tile: Map<String, Any?>): Map<String, Any?> = tile.filterKeys { it in REF_KEYS }

    private fun codenames(tile: Map<String, Any?>): List<Any?> =
        (tile["Categories"] as List<Map<String, Any?>>?).orEmpty().map { it["Codename"] }

    private fun int(value: Any?) = (value as Number).toInt()

    companion object {
        private const val DEFAULT_LIMIT = 20
        private val REF_KEYS = setOf("Id", "Type", "OriginEntityId", "Codename")
        private val GROUPS = listOf("programs-today", "series", "vods", "programs-catchup", "programs-tomorrow", "channels")
    }
}
