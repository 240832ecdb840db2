// Stub server area "player" (stand-in for the back end's player, CAP and device services):
// AcquireContent gives a film, an episode, a channel or a catch-up programme of the catalogue as a
// clear DASH stream the stub serves itself (one tiny segment; audio and subtitle tracks from the seed's
// Tracks, listed as the format's MediaTracks), opens a CAP session whose pings come
// back here, and signs the answer with the CAP secret; DRM info only for the contents the seed names
// (no licence server is run). The CAP ping checks the request's signature and counter, records the
// user's progress per content, ends the session on Stop, answers a revoked session (a newer session
// of the same user past the limit) with 9814 and an unknown or ended one with 9801. Devices must be
// registered (RegisterDevice, up to a limit) before AcquireContent serves them; else 9122.
// Seed: stubserver/player.json (contents from stubserver/catalog.json).
package stubserver

import com.cyleza.igo.data.remote.ServiceResponse.ErrorCodes
import com.cyleza.igo.data.remote.dto.AcquireContentErrorCodes
import com.cyleza.igo.data.remote.dto.CapErrorCodes
import stubserver.StubServer.Companion.fail
import stubserver.StubServer.Companion.ok
import java.net.URLEncoder
import java.security.MessageDigest
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.Base64
import java.util.UUID

@Suppress("UNCHECKED_CAST")
class PlayerArea(private val server: StubServer) : Area {
    private val seed = server.seed("player")
    private val catalog = server.seed("catalog")
    private val platforms = (server.seed("bootstrap")["Platforms"] as Map<String, Any?>).keys
    private val accounts by lazy { server.area<AccountArea>() }
    private val profiles by lazy { server.area<ProfileArea>() }
    private val catalogArea by lazy { server.area<CatalogArea>() }
    private val secret = seed["CapSecret"] as String
    private val cap = seed["Cap"] as Map<String, Any?>
    private val drm = seed["Drm"] as Map<String, Map<String, Any?>>
    private val tracks = seed["Tracks"] as List<Map<String, Any?>>

    /** A playable content: its tile id (null for a catch-up programme), codename, whether it is live, and its length. */
    class Playable(val id: String?, val codename: String, val live: Boolean, val durationSeconds: Int?)

    /** Progress a user reached in a content, as the pings report it. */
    class Progress(val content: Playable, val progressSeconds: Int, val updated: OffsetDateTime)

    private class Session(val id: String, val userId: Int, val content: Playable) {
        var counter = 0
        var open = true
        var revoked = false
    }

    private val contents: Map<String, Playable> = buildMap {
        (catalog["Vods"] as List<Map<String, Any?>>).forEach { put(it["Codename"] as String, content(it, false)) }
        // Films' trailers: served, but not acquired (the app plays a tile's trailer media file as it is).
        (catalog["Vods"] as List<Map<String, Any?>>).mapNotNull { it["Trailer"] as Map<String, Any?>? }.forEach {
            put(it["Codename"] as String, Playable(null, it["Codename"] as String, false, int(it["DurationSeconds"])))
        }
        (catalog["Series"] as List<Map<String, Any?>>).flatMap { it["Seasons"] as List<Map<String, Any?>> }
            .flatMap { it["Episodes"] as List<Map<String, Any?>> }.forEach { put(it["Codename"] as String, content(it, false)) }
        (catalog["Channels"] as List<Map<String, Any?>>).forEach { put(it["Codename"] as String, content(it, true)) }
    }
    private val catchupChannels = (catalog["Channels"] as List<Map<String, Any?>>).filter { it["Catchup"] == true }.map { it["Codename"] as String }

    private val devices = HashMap<Int, MutableSet<String>>()
    private val sessions = LinkedHashMap<String, Session>()
    private val progress = HashMap<Int, MutableMap<String, Progress>>()

    override fun register(routes: Routes) {
        routes.get("v1/Player/AcquireContent", ::acquireContent)
        routes.post(CAP_PATH, ::ping)
        routes.post("v1/Devices/RegisterDevice", ::registerDevice)
        routes.file("stub/Media/Manifest.mpd") { request -> content(request.param("codename"))?.let { manifest(it) } }
        routes.file("stub/Media/init.mp4") { media("init.mp4") }
        routes.file("stub/Media/segment.m4s") { request -> segment("segment.m4s", request.param("n")?.toLongOrNull() ?: 1, TIMESCALE) }
        routes.file("stub/Media/audio-init.mp4") { media("audio-init.mp4") }
        routes.file("stub/Media/audio-segment.m4s") { request -> segment("audio-segment.m4s", request.param("n")?.toLongOrNull() ?: 1, AUDIO_TIMESCALE) }
        routes.file("stub/Media/subtitles.vtt") { media("subtitles.vtt") }
    }

    /** The progress each content reached for a user, by codename. */
    fun progress(userId: Int): Map<String, Progress> = synchronized(this) { progress[userId].orEmpty().toMap() }

    private fun acquireContent(request: Request): Map<String, Any?> {
        unknownPlatform(request.param("platformCodename"))?.let { return fail(ErrorCodes.EntityNotFound, it) }
        val token = request.param("token")
        accounts.tokenFailure(token)?.let { return it }
        val user = accounts.userOfToken(token)!!
        val content = content(request.param("codename")) ?: return fail(ErrorCodes.EntityNotFound, "Unknown content ${request.param("codename")}")
        synchronized(this) {
            if (request.param("deviceKey") !in devices[user.id].orEmpty()) return fail(AcquireContentErrorCodes.InvalidDeviceKey, "Device not registered")
        }
        val url = mediaUrl(server, content.codename)
        val session = openSession(user.id, content)
        val capInfo = mapOf(
            "CAPPublicUrl" to server.url + CAP_PATH,
            "CAPIntervalSeconds" to int(cap["IntervalSeconds"]),
            "CAPRetryCount" to int(cap["RetryCount"]),
            "CAPRetrySeconds" to int(cap["RetrySeconds"]),
            "CAPConnectionTimeoutSeconds" to int(cap["ConnectionTimeoutSeconds"]),
            "SessionId" to session.id,
        )
        // As the app checks it: the media URLs, then the CAP block's values in order, then the secret.
        val signed = url + capInfo.values.joinToString("")
        return ok(mapOf(
            "MediaFiles" to listOf(mapOf("RoleCodename" to "main", "OrderNumber" to 1, "Formats" to listOf(mapOf("Type" to "9", "Url" to url,
                "MediaTracks" to tracks(content).mapIndexed { index, track -> track + mapOf("Index" to index, "ManifestId" to "${index + 1}", "IsVisible" to true) })))),
            "AdditionalInfo" to startWith(profiles.attributes(user.id)),
            "Cap" to capInfo,
            "DrmInfo" to drm[content.codename]?.let { listOf(drmInfo(it, token!!)) },
            "Signature" to sha1(signed + secret),
        ))
    }

    /** A new CAP session; the user's oldest open sessions past the limit are revoked. */
    private fun openSession(userId: Int, content: Playable): Session = synchronized(this) {
        val session = Session(UUID.randomUUID().toString(), userId, content)
        val open = sessions.values.filter { it.userId == userId && it.open && !it.revoked }
        open.take((open.size + 1 - int(seed["SessionsPerUser"])).coerceAtLeast(0)).forEach { it.revoked = true }
        sessions[session.id] = session
        session
    }

    /** The tracks the user's attributes start with (the choices the player saved last). */
    private fun startWith(attributes: Map<String, Any?>) = mapOf(
        "StartWithAudioLangauge" to attributes["User_PreferredAudioLanguage"],
        "StartWithAudioSubtype" to attributes["User_PreferredAudioSubType"],
        "StartWithSubtitlesEnabled" to (attributes["User_CaptionsDisabled"] == false),
        "StartWithSubtitleLanguage" to attributes["User_PreferredCaptionsLanguage"],
        "StartWithSubtitleSubtype" to attributes["User_PreferredCaptionsSubType"],
    )

    /** The seed's tracks of a content, as its manifest lists them: a channel's without subtitles (no file of its moving window). */
    private fun tracks(content: Playable) = tracks.filter { !content.live || it["Type"] != "Text" }

    private fun drmInfo(entry: Map<String, Any?>, token: String): Map<String, Any?> = mapOf(
        "DrmSystem" to entry["DrmSystem"],
        "LicenseServerUrl" to entry["LicenseServerUrl"],
        "DrmChallengeCustomData" to Base64.getEncoder().encodeToString(
            "<BrandGuid>${entry["BrandGuid"]}</BrandGuid><UserToken>$token</UserToken>".toByteArray()),
    )

    private fun ping(request: Request): Map<String, Any?> {
        val body = request.body.orEmpty()
        val sessionId = body["SessionId"] as String?
        val counter = (body["Counter"] as Number?)?.toInt() ?: 0
        val status = STATUS[body["Status"]?.toString()?.removeSuffix(".0")]
        val duration = (body["DurationSeconds"] as Number?)?.toInt() ?: 0
        val position = (body["ProgressSeconds"] as Number?)?.toInt() ?: 0
        val signed = sessionId + counter + status + duration + position
        val condition = 0
        synchronized(this) {
            val session = sessions[sessionId]
            val code = when {
                session == null || !session.open -> CapErrorCodes.invalidSession
                session.revoked -> CapErrorCodes.sessionRevoked
                status == null || counter <= session.counter || !sha1(signed + secret).equals(body["Signature"] as String?, true) -> ErrorCodes.ValidationFailed
                else -> ErrorCodes.NoError
            }
            if (code == ErrorCodes.NoError) {
                session!!.counter = counter
                if (status == "Stop") session.open = false
                if (!session.content.live) progress.getOrPut(session.userId) { HashMap() }[session.content.codename] =
                    Progress(session.content, position, OffsetDateTime.now())
                if (!session.content.live) session.content.id?.let { profiles.setProgress(session.userId, it, position) }
            }
            val payload = mapOf(
                "TimeLeftSeconds" to ((session?.content?.durationSeconds ?: 0) - position).coerceAtLeast(0),
                "Counter" to counter,
                "PlaybackCondition" to condition,
                "Signature" to sha1(sessionId + counter + counter + status + duration + position + condition + code + secret),
            )
            return if (code == ErrorCodes.NoError) ok(payload) else fail(code, "CAP ping refused", payload)
        }
    }

    private fun registerDevice(request: Request): Map<String, Any?> {
        val body = request.body.orEmpty()
        unknownPlatform(body["PlatformCodename"] as String?)?.let { return fail(ErrorCodes.EntityNotFound, it, mapOf("IsNew" to false)) }
        val token = body["UserToken"] as String?
        accounts.tokenFailure(token, mapOf("IsNew" to false))?.let { return it }
        val key = body["DeviceKey"] as String? ?: return fail(ErrorCodes.ValidationFailed, "DeviceKey missing", mapOf("IsNew" to false))
        synchronized(this) {
            val registered = devices.getOrPut(accounts.userOfToken(token)!!.id) { LinkedHashSet() }
            if (key in registered) return ok(mapOf("IsNew" to false))
            if (registered.size >= int(seed["DevicesPerUser"])) return fail(ErrorCodes.DevicesLimitExceeded, "Device limit reached", mapOf("IsNew" to false))
            registered += key
        }
        return ok(mapOf("IsNew" to true))
    }

    /** A content by codename: a seeded film, episode or channel, or a catch-up programme ("<channel>-<start>"). */
    private fun content(codename: String?): Playable? {
        codename ?: return null
        contents[codename]?.let { return it }
        val channel = catchupChannels.firstOrNull { codename.startsWith("$it-") } ?: return null
        runCatching { LocalDateTime.parse(codename.removePrefix("$channel-")) }.getOrNull() ?: return null
        return Playable(null, codename, false, null)
    }

    private fun content(entry: Map<String, Any?>, live: Boolean) =
        Playable(entry["Id"] as String, entry["Codename"] as String, live, (entry["DurationSeconds"] as Number?)?.toInt())

    /**
     * A DASH manifest, its segments all the one the stub serves, each shifted to its place; URLs
     * relative to the manifest's; the server's clock in its UTCTiming.
     */
    private fun manifest(content: Playable) = Content("application/dash+xml", """
        <?xml version="1.0" encoding="utf-8"?>
        <MPD xmlns="urn:mpeg:dash:schema:mpd:2011" profiles="urn:mpeg:dash:profile:isoff-live:2011"
             ${presentation(content)} maxSegmentDuration="PT2.0S" minBufferTime="PT2.0S">
         <Period id="0" start="PT0.0S">
          <AdaptationSet id="0" contentType="video" segmentAlignment="true" startWithSAP="1">
           <Representation id="0" mimeType="video/mp4" codecs="avc1.42d00b" bandwidth="40000" width="160" height="90">
            <SegmentTemplate timescale="1000" duration="2000" initialization="init.mp4" media="segment.m4s?n=${'$'}Number${'$'}" startNumber="1"/>
           </Representation>
          </AdaptationSet>${tracks(content).mapIndexed(::adaptationSet).joinToString("")}
         </Period>
         <UTCTiming schemeIdUri="urn:mpeg:dash:utc:direct:2014" value="${dateTime(OffsetDateTime.now())}"/>
        </MPD>
        """.trimIndent().toByteArray())

    /** A track's AdaptationSet: audio in the served FLAC segments, subtitles the served WebVTT file. */
    private fun adaptationSet(index: Int, track: Map<String, Any?>) = if (track["Type"] == "Audio") """
          <AdaptationSet id="${index + 1}" contentType="audio" lang="${track["Language"]}" segmentAlignment="true" startWithSAP="1">
           <Representation id="audio-${track["Language"]}" mimeType="audio/mp4" codecs="flac" bandwidth="400" audioSamplingRate="8000">
            <AudioChannelConfiguration schemeIdUri="urn:mpeg:dash:23003:3:audio_channel_configuration:2011" value="1"/>
            <SegmentTemplate timescale="$AUDIO_TIMESCALE" duration="${SEGMENT_SECONDS * AUDIO_TIMESCALE}" initialization="audio-init.mp4" media="audio-segment.m4s?n=${'$'}Number${'$'}" startNumber="1"/>
           </Representation>
          </AdaptationSet>""" else """
          <AdaptationSet id="${index + 1}" contentType="text" mimeType="text/vtt" lang="${track["Language"]}">
           <Representation id="text-${track["Language"]}" bandwidth="100"><BaseURL>subtitles.vtt</BaseURL></Representation>
          </AdaptationSet>"""

    /**
     * A channel is live (dynamic, so its window moves on): on air since the guide's start, its
     * window the seed's TimeshiftWindowSeconds ending now. Else static, as long as the content (a catch-up programme: a day).
     */
    private fun presentation(content: Playable) = if (content.live)
        """type="dynamic" availabilityStartTime="${dateTime(catalogArea.guideStart.toOffsetDateTime())}" timeShiftBufferDepth="PT${int(seed["TimeshiftWindowSeconds"])}S" minimumUpdatePeriod="PT60S""""
    else """type="static" mediaPresentationDuration="PT${content.durationSeconds ?: 86400}S""""

    /** An xs:dateTime, its seconds always written (OffsetDateTime.toString leaves out zero seconds). */
    private fun dateTime(value: OffsetDateTime) = DateTimeFormatter.ISO_OFFSET_DATE_TIME.format(value.truncatedTo(ChronoUnit.SECONDS))

    /** Segment n: a served segment with its decode time (tfdt, version 1, at byte 148) moved on by n - 1 segments. */
    private fun segment(name: String, n: Long, timescale: Long) = media(name).apply {
        java.nio.ByteBuffer.wrap(bytes).putLong(148, (n - 1) * SEGMENT_SECONDS * timescale)
    }

    private fun media(name: String) = Content(MEDIA_TYPES.entries.first { name.startsWith(it.key) }.value, PlayerArea::class.java.getResourceAsStream("/stubserver/media/$name")!!.use { it.readBytes() })

    private fun unknownPlatform(platform: String?): String? = if (platform in platforms) null else "Unknown platform $platform"

    private fun int(value: Any?) = (value as Number).toInt()

    private fun sha1(text: String) = MessageDigest.getInstance("SHA-1").digest(text.toByteArray()).joinToString("") { "%02X".format(it) }

    companion object {
        const val CAP_PATH = "cap/Ping"

        /** The URL of a content's manifest on this server. */
        fun mediaUrl(server: StubServer, codename: String) = server.url + "stub/Media/Manifest.mpd?codename=" + URLEncoder.encode(codename, "UTF-8")

        /** The served segments' length and their tracks' timescales (init.mp4's and audio-init.mp4's mdhd). */
        private const val SEGMENT_SECONDS = 2L
        private const val TIMESCALE = 10240L
        private const val AUDIO_TIMESCALE = 8000L
        private val MEDIA_TYPES = mapOf("audio" to "audio/mp4", "subtitles" to "text/vtt", "" to "video/mp4")

        /** The ping's Status on the wire and the name the signatures use. */
        private val STATUS = mapOf("0" to "Unknown", "1" to "Play", "2" to "Stop", "3" to "Pause")
    }
}
