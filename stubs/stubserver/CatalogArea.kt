// Stub server area "catalog" (stand-in for the back end's tile and EPG tile services): channels
// with a programme guide laid out around the current time, films, and series with their seasons
// and episodes. Tile/GetTiles answers any of them by id; EpgTile lists the channels, what is on now
// and next, the programmes of channels in a time range and the days the guide covers. A token sent
// with the channels or what is on now must be valid.
// Seed: stubserver/catalog.json (platforms from stubserver/bootstrap.json).
package stubserver

import com.cyleza.igo.data.remote.ServiceResponse.ErrorCodes
import stubserver.StubServer.Companion.fail
import stubserver.StubServer.Companion.ok
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZonedDateTime

@Suppress("UNCHECKED_CAST")
class CatalogArea(private val server: StubServer) : Area {
    private val accounts by lazy { server.area<AccountArea>() }
    private val seed = server.seed("catalog")
    private val platforms = (server.seed("bootstrap")["Platforms"] as Map<String, Any?>).keys
    private val products = server.seed("profile")["Products"] as List<Map<String, Any?>>
    private val categories = seed["Categories"] as Map<String, Map<String, Any?>>
    private val channels = (seed["Channels"] as List<Map<String, Any?>>).sortedBy { int(it["OrderNumber"]) }
    private val zone = ZoneId.systemDefault()
    private val today = LocalDate.now(zone)

    /** The guide runs from midnight DaysBack days ago to the end of the day DaysAhead days on. */
    val guideStart: ZonedDateTime = today.minusDays(long(seed["DaysBack"])).atStartOfDay(zone)
    val guideEnd: ZonedDateTime = today.plusDays(long(seed["DaysAhead"]) + 1).atStartOfDay(zone)

    /** Every tile by id: channels, programmes, films, series and episodes. */
    val tiles = LinkedHashMap<String, Map<String, Any?>>()

    /** Each channel's programmes in time order, by channel codename. */
    private val guide = HashMap<String, List<Programme>>()

    /** A programme of the guide: its tile id, codename, time, channel codename and title. */
    class Programme(val id: String, val codename: String, val start: ZonedDateTime, val stop: ZonedDateTime, val channel: String, val title: String)

    /** A programme by codename, for the areas that record it. */
    fun programme(codename: String?): Programme? = guide.values.firstNotNullOfOrNull { list -> list.firstOrNull { it.codename == codename } }

    /** A channel's programmes in time order. */
    fun programmes(channel: String): List<Programme> = guide[channel].orEmpty()

    init {
        var programmeNumber = 0
        channels.forEach { channel ->
            tiles[channel["Id"] as String] = tile(channel, mapOf("HasPlayableStream" to true, "ProductCodenames" to productsOf(channel)))
            val programmes = mutableListOf<Programme>()
            val schedule = channel["Schedule"] as List<Map<String, Any?>>
            var start = guideStart
            // The channel's schedule repeats without a gap from the start of the guide to its end.
            while (start < guideEnd) {
                val slot = schedule[programmes.size % schedule.size]
                val stop = start.plusMinutes(long(slot["Minutes"]))
                val programme = Programme("prg.${++programmeNumber}", "${channel["Codename"]}-${start.toLocalDateTime()}", start, stop,
                    channel["Codename"] as String, slot["Title"] as String)
                programmes += programme
                tiles[programme.id] = programmeTile(programme, slot, channel)
                start = stop
            }
            guide[channel["Codename"] as String] = programmes
        }
        (seed["Vods"] as List<Map<String, Any?>>).forEach {
            tiles[it["Id"] as String] = tile(it - "Trailer", mapOf("HasPlayableStream" to true,
                "ProductCodenames" to (it["ProductCodenames"] as List<String>?).orEmpty() + productsOf(it),
                "MediaFiles" to (it["Trailer"] as Map<String, Any?>?)?.let { trailer -> listOf(mapOf("RoleCodename" to "trailer", "OrderNumber" to 1,
                    "Formats" to listOf(mapOf("Type" to "9", "Url" to PlayerArea.mediaUrl(server, trailer["Codename"] as String))))) }))
        }
        (seed["Series"] as List<Map<String, Any?>>).forEach { series ->
            val seasons = series["Seasons"] as List<Map<String, Any?>>
            val episodes = seasons.flatMap { season ->
                (season["Episodes"] as List<Map<String, Any?>>).mapIndexed { index, episode -> Triple(season, index + 1, episode) }
            }
            tiles[series["Id"] as String] = tile(series - "Seasons", mapOf(
                "FirstEpisode" to episodes.firstOrNull()?.let { (season, number, episode) -> episodeRef(season, number, episode) },
                "LastEpisode" to episodes.lastOrNull()?.let { (season, number, episode) -> episodeRef(season, number, episode) },
            ))
            episodes.forEachIndexed { index, (season, number, episode) ->
                tiles[episode["Id"] as String] = tile(series - "Seasons" - "Id" - "Codename" + episode, mapOf(
                    "PreviousEpisode" to episodes.getOrNull(index - 1)?.let { (season, number, episode) -> episodeRef(season, number, episode) },
                    "NextEpisode" to episodes.getOrNull(index + 1)?.let { (season, number, episode) -> episodeRef(season, number, episode) },
                    "Series" to ref(series) + ("Title" to series["Title"]),
                    "Season" to ref(season, "${series["Codename"]}-s${int(season["SeasonNumber"])}") +
                        ("SeasonNumber" to season["SeasonNumber"]),
                    "EpisodeNumber" to number.toString(),
                    "HasPlayableStream" to true,
                ))
            }
        }
    }

    override fun register(routes: Routes) {
        // The router drops a trailing slash, so this serves both "v1/Tile/GetTiles" and ".../GetTiles/".
        routes.post("v1/Tile/GetTiles", ::getTiles)
        routes.get("v1/EpgTile/FilterNowOnTvTiles", ::filterNowOnTvTiles)
        routes.post("v1/EpgTile/FilterProgramTiles", ::filterProgramTiles)
        routes.post("v1/EpgTile/FilterChannelTiles", ::filterChannelTiles)
        routes.post("v1/EpgTile/GetAvailableDays", ::getAvailableDays)
    }

    /** The tiles asked for, in the order asked; unknown ids are left out. `$fields=Tiles(A,B)` keeps only those fields. */
    private fun getTiles(request: Request): Map<String, Any?> {
        val ids = request.body?.get("TilesIds") as List<String>?
            ?: return fail(ErrorCodes.ValidationFailed, "TilesIds missing")
        ids.firstOrNull { !TILE_ID.matches(it) }?.let { return fail(ErrorCodes.ValidationFailed, "Invalid tile id $it") }
        val fields = Regex("""Tiles\((.*)\)""").find(request.param("\$fields").orEmpty())
            ?.groupValues?.get(1)?.split(',')?.map { it.trim() }?.toSet()
        return ok(mapOf("Tiles" to ids.mapNotNull { tiles[it] }.map { tile -> fields?.let { tile.filterKeys { it in fields } } ?: tile }))
    }

    /** Each visible channel with the programme on now and the one after it. */
    private fun filterNowOnTvTiles(request: Request): Map<String, Any?> {
        unknownPlatform(request.param("platformCodename"))?.let { return fail(ErrorCodes.EntityNotFound, it, mapOf("Channels" to emptyList<Any>())) }
        request.param("token")?.let { accounts.tokenFailure(it, mapOf("Channels" to emptyList<Any>())) }?.let { return it }
        val now = ZonedDateTime.now(zone)
        return ok(mapOf("Channels" to channels.filter { it["Hidden"] != true }.map { channel ->
            ref(channel) + ("Programs" to guide.getValue(channel["Codename"] as String).filter { it.stop > now }.take(2).map(::programmeRef))
        }))
    }

    /** The programmes that overlap From–To on each channel asked for (all visible channels if none), by channel codename. */
    private fun filterProgramTiles(request: Request): Map<String, Any?> {
        val body = request.body.orEmpty()
        unknownPlatform(body["PlatformCodename"] as String?)?.let { return fail(ErrorCodes.EntityNotFound, it) }
        val from = parseTime(body["From"]) ?: return fail(ErrorCodes.ValidationFailed, "Invalid From ${body["From"]}")
        val to = parseTime(body["To"]) ?: return fail(ErrorCodes.ValidationFailed, "Invalid To ${body["To"]}")
        val codenames = body["OrChannelCodenames"] as List<String>?
            ?: channels.filter { it["Hidden"] != true }.map { it["Codename"] as String }
        return ok(mapOf("Programs" to codenames.filter { it in guide }.associateWith { codename ->
            guide.getValue(codename).filter { it.start < to && it.stop > from }.map(::programmeRef)
        }))
    }

    /** The channels in one group, hidden ones only when asked for, by order number or title. */
    private fun filterChannelTiles(request: Request): Map<String, Any?> {
        val body = request.body.orEmpty()
        unknownPlatform(body["PlatformCodename"] as String?)?.let { return fail(ErrorCodes.EntityNotFound, it) }
        (body["Token"] as String?)?.let { accounts.tokenFailure(it) }?.let { return it }
        val shown = channels.filter { body["IncludeHiddenEpgChannels"] == true || it["Hidden"] != true }
        val sorted = when (body["SortOrder"]) {
            "Alphabetical", 1.0 -> shown.sortedBy { it["Title"] as String }
            else -> shown
        }.let { if (body["SortDesc"] == true) it.reversed() else it }
        return ok(mapOf("Channels" to listOf(mapOf(
            "GroupName" to "All channels", "GroupCodename" to "all", "Tiles" to sorted.map { ref(it) }))))
    }

    private fun getAvailableDays(request: Request): Map<String, Any?> {
        val days = mapOf("From" to time(guideStart), "To" to time(guideEnd.minusSeconds(1)))
        unknownPlatform(request.body?.get("PlatformCodename") as String?)?.let { return fail(ErrorCodes.EntityNotFound, it, days) }
        return ok(days)
    }

    /** The codenames of the products (stubserver/profile.json) that sell a channel or a film: those listing it. */
    private fun productsOf(entry: Map<String, Any?>): List<String> = products
        .filter { entry["Id"] in (it["Channels"] as List<String>?).orEmpty() || it["Content"] == entry["Id"] }
        .map { it["Codename"] as String }

    private fun unknownPlatform(platform: String?): String? = if (platform in platforms) null else "Unknown platform $platform"

    /** A seeded entry as a tile: the fields every tile carries, the seed's own, categories and countries spelled out. */
    private fun tile(entry: Map<String, Any?>, extra: Map<String, Any?> = emptyMap()): Map<String, Any?> =
        ref(entry) + mapOf(
            "Publication" to emptyList<Any>(),
            "PublishDate" to "2020-01-01T00:00:00Z",
            "EndPublishDate" to "9999-12-31T23:59:59Z",
            "Images" to emptyList<Any>(),
        ) + (entry - "Schedule" - "Catchup" - "Hidden") + mapOf(
            "Categories" to (entry["Categories"] as List<String>?)?.map { categories.getValue(it) },
            "Countries" to (entry["Countries"] as List<String>?)?.map { mapOf("Name" to it) },
        ) + extra

    private fun programmeTile(programme: Programme, slot: Map<String, Any?>, channel: Map<String, Any?>): Map<String, Any?> {
        val catchup = channel["Catchup"] == true
        val catchupEnd = programme.stop.plusDays(long(seed["CatchupDays"]))
        return tile(mapOf("Id" to programme.id, "Codename" to programme.codename, "Title" to slot["Title"],
            "Categories" to listOf(slot["Category"])), mapOf(
            "PublishDate" to time(programme.start),
            "EndPublishDate" to time(if (catchup) catchupEnd else programme.stop),
            "Start" to time(programme.start),
            "Stop" to time(programme.stop),
            "DurationSeconds" to (programme.stop.toEpochSecond() - programme.start.toEpochSecond()),
            "TileChannel" to mapOf(
                "TileId" to channel["Id"], "Codename" to channel["Codename"], "Title" to channel["Title"],
                "LogoUrl" to (channel["Images"] as List<Map<String, Any?>>).firstOrNull()?.get("Url"),
                "IsSkipAdsEnabled" to channel["IsSkipAdsEnabled"], "SkipAdsEnabledAfterSeconds" to channel["SkipAdsEnabledAfterSeconds"],
            ),
            "ProductCodenames" to productsOf(channel),
            "IsTimeshiftEnabled" to (channel["IsTimeshiftEnabled"] == true),
            "IsCatchupEnabled" to catchup,
            "CatchupAvailableFrom" to if (catchup) time(programme.stop) else null,
            "CatchupAvailableTo" to if (catchup) time(catchupEnd) else null,
            "IsNpvrEnabled" to true,
            "IsSeriesRecordingEnabled" to true,
        ) + (slot - "Title" - "Minutes" - "Category"))
    }

    private fun programmeRef(programme: Programme): Map<String, Any?> =
        ref(mapOf("Id" to programme.id, "Codename" to programme.codename)) +
            mapOf("From" to time(programme.start), "To" to time(programme.stop))

    private fun episodeRef(season: Map<String, Any?>, number: Int, episode: Map<String, Any?>): Map<String, Any?> =
        ref(episode) + mapOf("EpisodeNumber" to number, "SeasonNumber" to season["SeasonNumber"])

    /** The keys every tile object needs: Id, Type, OriginEntityId and Codename. */
    private fun ref(entry: Map<String, Any?>, codename: String = entry["Codename"] as String): Map<String, Any?> {
        val id = entry["Id"] as String
        return mapOf("Id" to id, "Type" to id.substringBefore('.'), "OriginEntityId" to id.substringAfter('.').toInt(), "Codename" to codename)
    }

    private fun time(value: ZonedDateTime) = StubServer.time(value.toOffsetDateTime())

    private fun parseTime(value: Any?): ZonedDateTime? =
        runCatching { OffsetDateTime.parse(value as String).atZoneSameInstant(zone) }.getOrNull()

    private fun int(value: Any?) = (value as Number).toInt()
    private fun long(value: Any?) = (value as Number).toLong()

    companion object {
        private val TILE_ID = Regex("""(prg|vod|ser|chn)\.\d+""")
    }
}
