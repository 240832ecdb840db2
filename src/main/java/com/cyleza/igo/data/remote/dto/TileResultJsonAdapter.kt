/*
 * Converts TileResult to and from JSON objects. fromJson reads keys in any order into one local
 * per property and skips unknown keys. It then passes 53 locals to the TileResult constructor and
 * sets the four inherited BaseTileResult properties on the new object. toJson writes all 57 keys
 * in the options order. Nested values such as categories, episodes, the channel and media files go
 * through adapters resolved once from the given Moshi and reused on every call.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.time.LocalDateTime

/**
 * The adapter Moshi's code generator would make for TileResult (the tree lacks it). Keys are the
 * PascalCase property names. Title, Publication, PublishDate, EndPublishDate, Images and the
 * BaseTileResult keys are required; every other key may be absent or null.
 */
class TileResultJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<TileResult>() {
    /**
     * There are 57 keys, and a key's position is its branch number in fromJson, from Title at 0 to
     * Codename at 56. Inserting or reordering a key means renumbering every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Title", "Subtitle", "OrginalTitle", "ShortDescription", "TinyDescription", "Categories", "Countries", "Year", "DurationSeconds", "AgeRating", "HasPlayableStream", "AvailableSubtitles", "HasSubtitles", "AvailableAudioTracks", "IsAdultContent", "DisabledPlayerFeatures", "PurchaseOptions", "IsRegionRestrictionEnabled", "RegionRestrictions", "Publication", "PublishDate", "EndPublishDate", "Images", "Series", "Season", "NextEpisode", "PreviousEpisode", "EpisodeNumber", "PremiereDate", "ProductCodenames", "TileChannel", "Start", "Stop", "IsTimeshiftEnabled", "TimeshiftSeconds", "IsBlackouted", "IsLiveEvent", "IsPpv", "PpvPlayerAvailabilityStartDate", "PpvPlayerAvailabilityEndDate", "MediaFiles", "FirstEpisode", "LastEpisode", "IsCatchupEnabled", "CatchupAvailableTo", "CatchupAvailableFrom", "IsNpvrEnabled", "IsSeriesRecordingEnabled", "IsTimeshiftEnabledForCatchup", "IsTimeshiftEnabledForNpvr", "MediaFileTimeMarkers", "OrderNumber", "AdProtectionMarkersEnabled", "Id", "Type", "OriginEntityId", "Codename")

    /**
     * One String adapter serves Title, Subtitle, OrginalTitle, ShortDescription, TinyDescription,
     * EpisodeNumber, Id, Type and Codename.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet())

    /**
     * Types.newParameterizedType builds List<TileCategory>, so Moshi returns a list adapter that
     * reads each element with the TileCategory adapter.
     */
    private val listOfTileCategoryAdapter: JsonAdapter<List<TileCategory>?> = moshi.adapter(Types.newParameterizedType(List::class.java, TileCategory::class.java), emptySet())

    /**
     * Same pattern for the Countries list of TileCountry.
     */
    private val listOfTileCountryAdapter: JsonAdapter<List<TileCountry>?> = moshi.adapter(Types.newParameterizedType(List::class.java, TileCountry::class.java), emptySet())

    /**
     * The boxed Integer type can carry null. It is shared by Year, DurationSeconds, AgeRating,
     * DisabledPlayerFeatures, TimeshiftSeconds, OrderNumber and OriginEntityId.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet())

    /**
     * The boxed Boolean type can carry null. It is used for every Has and Is key and for
     * AdProtectionMarkersEnabled.
     */
    private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet())

    /**
     * Serves both AvailableSubtitles and AvailableAudioTracks.
     */
    private val listOfTileMediaTrackAdapter: JsonAdapter<List<TileMediaTrack>?> = moshi.adapter(Types.newParameterizedType(List::class.java, TileMediaTrack::class.java), emptySet())

    /**
     * Reads the optional PurchaseOptions list.
     */
    private val listOfTilePurchaseOptionAdapter: JsonAdapter<List<TilePurchaseOption>?> = moshi.adapter(Types.newParameterizedType(List::class.java, TilePurchaseOption::class.java), emptySet())

    /**
     * Reads RegionRestrictions, which is kept separate from the IsRegionRestrictionEnabled flag.
     */
    private val listOfTileRegionRestrictionAdapter: JsonAdapter<List<TileRegionRestriction>?> = moshi.adapter(Types.newParameterizedType(List::class.java, TileRegionRestriction::class.java), emptySet())

    /**
     * Reads Publication, one of the required keys, as a list of TilePublicationPeriod.
     */
    private val listOfTilePublicationPeriodAdapter: JsonAdapter<List<TilePublicationPeriod>?> = moshi.adapter(Types.newParameterizedType(List::class.java, TilePublicationPeriod::class.java), emptySet())

    /**
     * Shared by every date key: PublishDate, EndPublishDate, PremiereDate, Start, Stop, and the
     * Ppv and catchup dates.
     */
    private val localDateTimeAdapter: JsonAdapter<LocalDateTime?> = moshi.adapter(LocalDateTime::class.java, emptySet())

    /**
     * Reads the required Images list.
     */
    private val listOfTileImageAdapter: JsonAdapter<List<TileImage>?> = moshi.adapter(Types.newParameterizedType(List::class.java, TileImage::class.java), emptySet())

    /**
     * Series and Season each get their own object adapter and are both optional.
     */
    private val tileSeriesAdapter: JsonAdapter<TileSeries?> = moshi.adapter(TileSeries::class.java, emptySet())

    private val tileSeasonAdapter: JsonAdapter<TileSeason?> = moshi.adapter(TileSeason::class.java, emptySet())

    /**
     * One adapter serves all four episode keys: NextEpisode, PreviousEpisode, FirstEpisode and
     * LastEpisode.
     */
    private val tileEpisodeAdapter: JsonAdapter<TileEpisode?> = moshi.adapter(TileEpisode::class.java, emptySet())

    /**
     * Reads ProductCodenames as a list of strings.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>?> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet())

    /**
     * Reads the optional TileChannel object.
     */
    private val tileChannelAdapter: JsonAdapter<TileChannel?> = moshi.adapter(TileChannel::class.java, emptySet())

    /**
     * Reads MediaFiles as a list of MediaFileResult.
     */
    private val listOfMediaFileResultAdapter: JsonAdapter<List<MediaFileResult>?> = moshi.adapter(Types.newParameterizedType(List::class.java, MediaFileResult::class.java), emptySet())

    /**
     * Reads MediaFileTimeMarkers; its branch has no null check, so a null result stays null.
     */
    private val listOfMediaFileTimeMarkersAdapter: JsonAdapter<List<MediaFileTimeMarkers>?> = moshi.adapter(Types.newParameterizedType(List::class.java, MediaFileTimeMarkers::class.java), emptySet())

    /**
     * A fixed text that includes no property values.
     */
    override fun toString(): String = "GeneratedJsonAdapter(TileResult)"

    /**
     * A required key given as JSON null throws unexpectedNull as soon as it is read, and a
     * required key never seen throws missingProperty once the object ends. An optional key that is
     * absent leaves its property null, and a repeated key keeps its last value. For example, input
     * that has every required key except Images reads fully and then fails with missingProperty
     * for images.
     */
    @Suppress("MagicNumber")
    override fun fromJson(reader: JsonReader): TileResult {
        // There is one nullable local per key, and for the required keys null also means not seen.
        var title: String? = null
        var subtitle: String? = null
        var orginalTitle: String? = null
        var shortDescription: String? = null
        var tinyDescription: String? = null
        var categories: List<TileCategory>? = null
        var countries: List<TileCountry>? = null
        var year: Int? = null
        var durationSeconds: Int? = null
        var ageRating: Int? = null
        var hasPlayableStream: Boolean? = null
        var availableSubtitles: List<TileMediaTrack>? = null
        var hasSubtitles: Boolean? = null
        var availableAudioTracks: List<TileMediaTrack>? = null
        var isAdultContent: Boolean? = null
        var disabledPlayerFeatures: Int? = null
        var purchaseOptions: List<TilePurchaseOption>? = null
        var isRegionRestrictionEnabled: Boolean? = null
        var regionRestrictions: List<TileRegionRestriction>? = null
        var publication: List<TilePublicationPeriod>? = null
        var publishDate: LocalDateTime? = null
        var endPublishDate: LocalDateTime? = null
        var images: List<TileImage>? = null
        var series: TileSeries? = null
        var season: TileSeason? = null
        var nextEpisode: TileEpisode? = null
        var previousEpisode: TileEpisode? = null
        var episodeNumber: String? = null
        var premiereDate: LocalDateTime? = null
        var productCodenames: List<String>? = null
        var tileChannel: TileChannel? = null
        var start: LocalDateTime? = null
        var stop: LocalDateTime? = null
        var isTimeshiftEnabled: Boolean? = null
        var timeshiftSeconds: Int? = null
        var isBlackouted: Boolean? = null
        var isLiveEvent: Boolean? = null
        var isPpv: Boolean? = null
        var ppvPlayerAvailabilityStartDate: LocalDateTime? = null
        var ppvPlayerAvailabilityEndDate: LocalDateTime? = null
        var mediaFiles: List<MediaFileResult>? = null
        var firstEpisode: TileEpisode? = null
        var lastEpisode: TileEpisode? = null
        var isCatchupEnabled: Boolean? = null
        var catchupAvailableTo: LocalDateTime? = null
        var catchupAvailableFrom: LocalDateTime? = null
        var isNpvrEnabled: Boolean? = null
        var isSeriesRecordingEnabled: Boolean? = null
        var isTimeshiftEnabledForCatchup: Boolean? = null
        var isTimeshiftEnabledForNpvr: Boolean? = null
        var mediaFileTimeMarkers: List<MediaFileTimeMarkers>? = null
        var orderNumber: Int? = null
        var adProtectionMarkersEnabled: Boolean? = null
        var id: String? = null
        var type: String? = null
        var originEntityId: Int? = null
        var codename: String? = null
        // Throws unless the next token opens a JSON object.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName matches the next name against options and returns its index, or -1 when
            // it matches none.
            when (reader.selectName(options)) {
                // Title is required: JSON null fails here, and absence fails after the loop.
                0 -> title = stringAdapter.fromJson(reader) ?: throw unexpectedNull("title", "Title", reader)
                // Subtitle through TinyDescription are optional, and a missing key leaves the
                // local null.
                1 -> subtitle = stringAdapter.fromJson(reader)
                2 -> orginalTitle = stringAdapter.fromJson(reader)
                3 -> shortDescription = stringAdapter.fromJson(reader)
                4 -> tinyDescription = stringAdapter.fromJson(reader)
                // Lists of nested objects are read whole by their element adapters.
                5 -> categories = listOfTileCategoryAdapter.fromJson(reader)
                6 -> countries = listOfTileCountryAdapter.fromJson(reader)
                // Year, DurationSeconds and AgeRating are optional numbers with no null check.
                7 -> year = intAdapter.fromJson(reader)
                8 -> durationSeconds = intAdapter.fromJson(reader)
                9 -> ageRating = intAdapter.fromJson(reader)
                // The optional flags are kept as read, and absence leaves null, never false.
                10 -> hasPlayableStream = booleanAdapter.fromJson(reader)
                11 -> availableSubtitles = listOfTileMediaTrackAdapter.fromJson(reader)
                12 -> hasSubtitles = booleanAdapter.fromJson(reader)
                13 -> availableAudioTracks = listOfTileMediaTrackAdapter.fromJson(reader)
                14 -> isAdultContent = booleanAdapter.fromJson(reader)
                // DisabledPlayerFeatures is kept as the plain number that was read.
                15 -> disabledPlayerFeatures = intAdapter.fromJson(reader)
                // PurchaseOptions, RegionRestrictions and their flag are all optional and read
                // independently.
                16 -> purchaseOptions = listOfTilePurchaseOptionAdapter.fromJson(reader)
                17 -> isRegionRestrictionEnabled = booleanAdapter.fromJson(reader)
                18 -> regionRestrictions = listOfTileRegionRestrictionAdapter.fromJson(reader)
                // Publication, PublishDate, EndPublishDate and Images form the required block, and
                // each one rejects JSON null right here.
                19 -> publication = listOfTilePublicationPeriodAdapter.fromJson(reader) ?: throw unexpectedNull("publication", "Publication", reader)
                20 -> publishDate = localDateTimeAdapter.fromJson(reader) ?: throw unexpectedNull("publishDate", "PublishDate", reader)
                21 -> endPublishDate = localDateTimeAdapter.fromJson(reader) ?: throw unexpectedNull("endPublishDate", "EndPublishDate", reader)
                22 -> images = listOfTileImageAdapter.fromJson(reader) ?: throw unexpectedNull("images", "Images", reader)
                // Series and Season objects are optional and parsed by their own adapters.
                23 -> series = tileSeriesAdapter.fromJson(reader)
                24 -> season = tileSeasonAdapter.fromJson(reader)
                // Four keys share tileEpisodeAdapter, and each keeps its own local.
                25 -> nextEpisode = tileEpisodeAdapter.fromJson(reader)
                26 -> previousEpisode = tileEpisodeAdapter.fromJson(reader)
                // EpisodeNumber arrives as a string, not a number, and may be absent.
                27 -> episodeNumber = stringAdapter.fromJson(reader)
                28 -> premiereDate = localDateTimeAdapter.fromJson(reader)
                // ProductCodenames is optional, and its absence leaves null rather than an empty
                // list.
                29 -> productCodenames = listOfStringAdapter.fromJson(reader)
                // TileChannel is optional, and a null leaves the tile without a channel object.
                30 -> tileChannel = tileChannelAdapter.fromJson(reader)
                // Start and Stop are optional and read independently of each other.
                31 -> start = localDateTimeAdapter.fromJson(reader)
                32 -> stop = localDateTimeAdapter.fromJson(reader)
                // The timeshift flag and TimeshiftSeconds are read separately, and no pairing
                // between them is enforced here.
                33 -> isTimeshiftEnabled = booleanAdapter.fromJson(reader)
                34 -> timeshiftSeconds = intAdapter.fromJson(reader)
                35 -> isBlackouted = booleanAdapter.fromJson(reader)
                // IsLiveEvent and IsPpv are optional flags.
                36 -> isLiveEvent = booleanAdapter.fromJson(reader)
                37 -> isPpv = booleanAdapter.fromJson(reader)
                // The Ppv availability dates are optional whatever IsPpv holds.
                38 -> ppvPlayerAvailabilityStartDate = localDateTimeAdapter.fromJson(reader)
                39 -> ppvPlayerAvailabilityEndDate = localDateTimeAdapter.fromJson(reader)
                // MediaFiles is an optional list.
                40 -> mediaFiles = listOfMediaFileResultAdapter.fromJson(reader)
                41 -> firstEpisode = tileEpisodeAdapter.fromJson(reader)
                42 -> lastEpisode = tileEpisodeAdapter.fromJson(reader)
                // The catchup, Npvr, series recording and timeshift flags are independent optional
                // booleans.
                43 -> isCatchupEnabled = booleanAdapter.fromJson(reader)
                44 -> catchupAvailableTo = localDateTimeAdapter.fromJson(reader)
                // CatchupAvailableFrom comes after CatchupAvailableTo in options, so its branch
                // number is 45.
                45 -> catchupAvailableFrom = localDateTimeAdapter.fromJson(reader)
                46 -> isNpvrEnabled = booleanAdapter.fromJson(reader)
                47 -> isSeriesRecordingEnabled = booleanAdapter.fromJson(reader)
                48 -> isTimeshiftEnabledForCatchup = booleanAdapter.fromJson(reader)
                49 -> isTimeshiftEnabledForNpvr = booleanAdapter.fromJson(reader)
                // An optional list of time markers.
                50 -> mediaFileTimeMarkers = listOfMediaFileTimeMarkersAdapter.fromJson(reader)
                // OrderNumber is optional here, unlike in RecommendationTileResultJsonAdapter.
                51 -> orderNumber = intAdapter.fromJson(reader)
                52 -> adProtectionMarkersEnabled = booleanAdapter.fromJson(reader)
                // The four BaseTileResult keys are required and, like Title, throw at once on JSON
                // null.
                53 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "Id", reader)
                54 -> type = stringAdapter.fromJson(reader) ?: throw unexpectedNull("type", "Type", reader)
                55 -> originEntityId = intAdapter.fromJson(reader) ?: throw unexpectedNull("originEntityId", "OriginEntityId", reader)
                56 -> codename = stringAdapter.fromJson(reader) ?: throw unexpectedNull("codename", "Codename", reader)
                -1 -> {
                    // Unknown keys are skipped without error.
                    reader.skipName()
                    // skipValue consumes a nested object or array as a whole.
                    reader.skipValue()
                }
            }
        }
        // Throws unless the object closes here; the loop ended because no names remain.
        reader.endObject()
        // The missingProperty checks run in argument order. So when several required keys are
        // missing, the error names Title before Publication, PublishDate, EndPublishDate and
        // Images, and any of these comes before the inherited keys.
        return TileResult(
            title = title ?: throw missingProperty("title", "Title", reader),
            subtitle = subtitle,
            orginalTitle = orginalTitle,
            shortDescription = shortDescription,
            tinyDescription = tinyDescription,
            categories = categories,
            countries = countries,
            year = year,
            durationSeconds = durationSeconds,
            ageRating = ageRating,
            hasPlayableStream = hasPlayableStream,
            availableSubtitles = availableSubtitles,
            hasSubtitles = hasSubtitles,
            availableAudioTracks = availableAudioTracks,
            isAdultContent = isAdultContent,
            disabledPlayerFeatures = disabledPlayerFeatures,
            purchaseOptions = purchaseOptions,
            isRegionRestrictionEnabled = isRegionRestrictionEnabled,
            regionRestrictions = regionRestrictions,
            publication = publication ?: throw missingProperty("publication", "Publication", reader),
            publishDate = publishDate ?: throw missingProperty("publishDate", "PublishDate", reader),
            endPublishDate = endPublishDate ?: throw missingProperty("endPublishDate", "EndPublishDate", reader),
            images = images ?: throw missingProperty("images", "Images", reader),
            series = series,
            season = season,
            nextEpisode = nextEpisode,
            previousEpisode = previousEpisode,
            episodeNumber = episodeNumber,
            premiereDate = premiereDate,
            productCodenames = productCodenames,
            tileChannel = tileChannel,
            start = start,
            stop = stop,
            isTimeshiftEnabled = isTimeshiftEnabled,
            timeshiftSeconds = timeshiftSeconds,
            isBlackouted = isBlackouted,
            isLiveEvent = isLiveEvent,
            isPpv = isPpv,
            ppvPlayerAvailabilityStartDate = ppvPlayerAvailabilityStartDate,
            ppvPlayerAvailabilityEndDate = ppvPlayerAvailabilityEndDate,
            mediaFiles = mediaFiles,
            firstEpisode = firstEpisode,
            lastEpisode = lastEpisode,
            isCatchupEnabled = isCatchupEnabled,
            catchupAvailableTo = catchupAvailableTo,
            catchupAvailableFrom = catchupAvailableFrom,
            isNpvrEnabled = isNpvrEnabled,
            isSeriesRecordingEnabled = isSeriesRecordingEnabled,
            isTimeshiftEnabledForCatchup = isTimeshiftEnabledForCatchup,
            isTimeshiftEnabledForNpvr = isTimeshiftEnabledForNpvr,
            mediaFileTimeMarkers = mediaFileTimeMarkers,
            orderNumber = orderNumber,
            adProtectionMarkersEnabled = adProtectionMarkersEnabled,
        ).also { tile ->
            tile.id = id ?: throw missingProperty("id", "Id", reader)
            // These run after the object exists, so a missing Type, OriginEntityId or Codename
            // still fails before the tile is returned.
            tile.type = type ?: throw missingProperty("type", "Type", reader)
            tile.originEntityId = originEntityId ?: throw missingProperty("originEntityId", "OriginEntityId", reader)
            tile.codename = codename ?: throw missingProperty("codename", "Codename", reader)
        }
    }

    /**
     * Writes a fixed shape: all 57 names in the options order, whatever the value holds.
     */
    override fun toJson(writer: JsonWriter, value: TileResult?) {
        // Rejects a null value; a nullable TileResult needs this adapter wrapped with nullSafe().
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // Null optional properties are written through each adapter's null handling. Whether the
        // name then appears depends on the JsonWriter's serializeNulls setting.
        writer.name("Title"); stringAdapter.toJson(writer, value.title)
        writer.name("Subtitle"); stringAdapter.toJson(writer, value.subtitle)
        writer.name("OrginalTitle"); stringAdapter.toJson(writer, value.orginalTitle)
        writer.name("ShortDescription"); stringAdapter.toJson(writer, value.shortDescription)
        writer.name("TinyDescription"); stringAdapter.toJson(writer, value.tinyDescription)
        // Nested lists are written through the same adapters used for reading.
        writer.name("Categories"); listOfTileCategoryAdapter.toJson(writer, value.categories)
        writer.name("Countries"); listOfTileCountryAdapter.toJson(writer, value.countries)
        writer.name("Year"); intAdapter.toJson(writer, value.year)
        writer.name("DurationSeconds"); intAdapter.toJson(writer, value.durationSeconds)
        writer.name("AgeRating"); intAdapter.toJson(writer, value.ageRating)
        // Flags are written as stored, so null stays null rather than becoming false.
        writer.name("HasPlayableStream"); booleanAdapter.toJson(writer, value.hasPlayableStream)
        writer.name("AvailableSubtitles"); listOfTileMediaTrackAdapter.toJson(writer, value.availableSubtitles)
        writer.name("HasSubtitles"); booleanAdapter.toJson(writer, value.hasSubtitles)
        writer.name("AvailableAudioTracks"); listOfTileMediaTrackAdapter.toJson(writer, value.availableAudioTracks)
        writer.name("IsAdultContent"); booleanAdapter.toJson(writer, value.isAdultContent)
        writer.name("DisabledPlayerFeatures"); intAdapter.toJson(writer, value.disabledPlayerFeatures)
        writer.name("PurchaseOptions"); listOfTilePurchaseOptionAdapter.toJson(writer, value.purchaseOptions)
        writer.name("IsRegionRestrictionEnabled"); booleanAdapter.toJson(writer, value.isRegionRestrictionEnabled)
        writer.name("RegionRestrictions"); listOfTileRegionRestrictionAdapter.toJson(writer, value.regionRestrictions)
        // These four were required on read, so a TileResult that came from fromJson has non-null
        // values here.
        writer.name("Publication"); listOfTilePublicationPeriodAdapter.toJson(writer, value.publication)
        writer.name("PublishDate"); localDateTimeAdapter.toJson(writer, value.publishDate)
        writer.name("EndPublishDate"); localDateTimeAdapter.toJson(writer, value.endPublishDate)
        writer.name("Images"); listOfTileImageAdapter.toJson(writer, value.images)
        writer.name("Series"); tileSeriesAdapter.toJson(writer, value.series)
        writer.name("Season"); tileSeasonAdapter.toJson(writer, value.season)
        // The four episode keys share tileEpisodeAdapter, as they do when reading.
        writer.name("NextEpisode"); tileEpisodeAdapter.toJson(writer, value.nextEpisode)
        writer.name("PreviousEpisode"); tileEpisodeAdapter.toJson(writer, value.previousEpisode)
        writer.name("EpisodeNumber"); stringAdapter.toJson(writer, value.episodeNumber)
        writer.name("PremiereDate"); localDateTimeAdapter.toJson(writer, value.premiereDate)
        writer.name("ProductCodenames"); listOfStringAdapter.toJson(writer, value.productCodenames)
        writer.name("TileChannel"); tileChannelAdapter.toJson(writer, value.tileChannel)
        // Start and Stop share localDateTimeAdapter with every other date key.
        writer.name("Start"); localDateTimeAdapter.toJson(writer, value.start)
        writer.name("Stop"); localDateTimeAdapter.toJson(writer, value.stop)
        writer.name("IsTimeshiftEnabled"); booleanAdapter.toJson(writer, value.isTimeshiftEnabled)
        writer.name("TimeshiftSeconds"); intAdapter.toJson(writer, value.timeshiftSeconds)
        writer.name("IsBlackouted"); booleanAdapter.toJson(writer, value.isBlackouted)
        writer.name("IsLiveEvent"); booleanAdapter.toJson(writer, value.isLiveEvent)
        writer.name("IsPpv"); booleanAdapter.toJson(writer, value.isPpv)
        writer.name("PpvPlayerAvailabilityStartDate"); localDateTimeAdapter.toJson(writer, value.ppvPlayerAvailabilityStartDate)
        writer.name("PpvPlayerAvailabilityEndDate"); localDateTimeAdapter.toJson(writer, value.ppvPlayerAvailabilityEndDate)
        // MediaFiles is written back through the MediaFileResult list adapter.
        writer.name("MediaFiles"); listOfMediaFileResultAdapter.toJson(writer, value.mediaFiles)
        writer.name("FirstEpisode"); tileEpisodeAdapter.toJson(writer, value.firstEpisode)
        writer.name("LastEpisode"); tileEpisodeAdapter.toJson(writer, value.lastEpisode)
        writer.name("IsCatchupEnabled"); booleanAdapter.toJson(writer, value.isCatchupEnabled)
        writer.name("CatchupAvailableTo"); localDateTimeAdapter.toJson(writer, value.catchupAvailableTo)
        writer.name("CatchupAvailableFrom"); localDateTimeAdapter.toJson(writer, value.catchupAvailableFrom)
        writer.name("IsNpvrEnabled"); booleanAdapter.toJson(writer, value.isNpvrEnabled)
        writer.name("IsSeriesRecordingEnabled"); booleanAdapter.toJson(writer, value.isSeriesRecordingEnabled)
        writer.name("IsTimeshiftEnabledForCatchup"); booleanAdapter.toJson(writer, value.isTimeshiftEnabledForCatchup)
        writer.name("IsTimeshiftEnabledForNpvr"); booleanAdapter.toJson(writer, value.isTimeshiftEnabledForNpvr)
        writer.name("MediaFileTimeMarkers"); listOfMediaFileTimeMarkersAdapter.toJson(writer, value.mediaFileTimeMarkers)
        // OrderNumber and AdProtectionMarkersEnabled come just before the four inherited keys, as
        // in options.
        writer.name("OrderNumber"); intAdapter.toJson(writer, value.orderNumber)
        writer.name("AdProtectionMarkersEnabled"); booleanAdapter.toJson(writer, value.adProtectionMarkersEnabled)
        // The inherited keys come last, matching their place at the end of options.
        writer.name("Id"); stringAdapter.toJson(writer, value.id)
        writer.name("Type"); stringAdapter.toJson(writer, value.type)
        writer.name("OriginEntityId"); intAdapter.toJson(writer, value.originEntityId)
        writer.name("Codename"); stringAdapter.toJson(writer, value.codename)
        // Closes the single top-level object opened above.
        writer.endObject()
    }
}
