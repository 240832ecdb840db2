// Stub server area "profile" (stand-in for the back end's profile, agreement, user attribute and
// playlist services): per user the profile (rights from the products held, the channels they open,
// agreements, attributes, playlists), agreements and attributes set, the PIN checked, the favourites
// and locked-channels playlists added to, removed from and replaced, and watch progress read back as
// continue watching. Progress is written through setProgress (for the player area's CAP pings).
// Seed: stubserver/profile.json, keyed by AccountArea's user ids; content from stubserver/catalog.json.
package stubserver

import com.cyleza.igo.data.remote.ServiceResponse.ErrorCodes
import stubserver.StubServer.Companion.fail
import stubserver.StubServer.Companion.ok
import stubserver.StubServer.Companion.time
import java.time.OffsetDateTime

@Suppress("UNCHECKED_CAST")
class ProfileArea(server: StubServer) : Area {
    private val seed = server.seed("profile")
    private val platforms = (server.seed("bootstrap")["Platforms"] as Map<String, Any?>).keys
    private val accounts by lazy { server.area<AccountArea>() }
    private val catalog = server.seed("catalog")
    private val catchupDays = int(catalog["CatchupDays"])
    private val watchedPercent = int(seed["WatchedPercent"])
    private val definitions = seed["AgreementDefinitions"] as List<Map<String, Any?>>
    private val products = (seed["Products"] as List<Map<String, Any?>>).associateBy { it["Codename"] as String }

    /** Everything a playlist or continue list names, by tile id: channels, films, series and episodes. */
    private class Content(val id: String, val codename: String, val title: String, val duration: Int?, val catchup: Boolean)

    private val contents = LinkedHashMap<String, Content>().apply {
        fun add(tile: Map<String, Any?>) {
            val id = tile["Id"] as String
            put(id, Content(id, tile["Codename"] as String, tile["Title"] as String, (tile["DurationSeconds"] as Number?)?.toInt(), tile["Catchup"] == true))
        }
        (catalog["Channels"] as List<Map<String, Any?>>).forEach(::add)
        (catalog["Vods"] as List<Map<String, Any?>>).forEach(::add)
        (catalog["Series"] as List<Map<String, Any?>>).forEach { series ->
            add(series)
            (series["Seasons"] as List<Map<String, Any?>>).forEach { season -> (season["Episodes"] as List<Map<String, Any?>>).forEach(::add) }
        }
    }

    private class Progress(val seconds: Int, val updated: OffsetDateTime)

    /** A right to a product, from the day before the seed was read to its last day. */
    private class Right(val transactionId: Int, val product: Map<String, Any?>, val from: OffsetDateTime, val to: OffsetDateTime)

    private class Profile(
        val rights: List<Right>,
        val agreements: MutableMap<Int, Boolean>,
        val playlists: Map<String, MutableList<String>>,
        val progress: MutableMap<String, Progress>,
        val attributes: MutableMap<String, Any?>,
        val pdga: Map<String, Any?>?,
    )

    private val profiles: Map<Int, Profile> = run {
        val now = OffsetDateTime.now()
        var transactionId = 0
        (seed["Users"] as Map<String, Map<String, Any?>>).entries.associate { (id, user) ->
            id.toInt() to Profile(
                (user["Rights"] as List<Map<String, Any?>>).map {
                    Right(++transactionId, products.getValue(it["Product"] as String), now.minusDays(1), now.plusDays(long(it["DaysLeft"])))
                },
                (user["Agreements"] as Map<String, Boolean>).mapKeysTo(HashMap()) { (codename, _) ->
                    int(definitions.single { it["DefinitionCodename"] == codename }["DefinitionId"])
                },
                (user["Playlists"] as Map<String, List<String>>).mapValues { it.value.toMutableList() },
                (user["Progress"] as Map<String, Number>).mapValuesTo(HashMap()) { Progress(it.value.toInt(), now) },
                (user["Attributes"] as Map<String, Any?>).toMutableMap(),
                user["Pdga"] as Map<String, Any?>?,
            )
        }
    }

    override fun register(routes: Routes) {
        routes.get("v1/InsysGoAccount/GetProfile", ::getProfile)
        routes.post("v1/Agreement/SetUserAgreements", ::setUserAgreements)
        routes.post("v1/IpottUser/SetUserAttributes", ::setUserAttributes)
        routes.post("v1/IpottUser/ValidateUserPinCode", ::validateUserPinCode)
        routes.get("v1/IpottPlaylist/GetPlaylistMediaContents", ::getPlaylistMediaContents)
        routes.post("v1/IpottPlaylist/AddMediaContent") { request -> changePlaylist(request) { list, id -> if (id !in list) list += id } }
        routes.post("v1/IpottPlaylist/RemoveMediaContent") { request -> changePlaylist(request) { list, id -> list -= id } }
        routes.post("v1/IpottPlaylist/SetMediaContents", ::setMediaContents)
        routes.get("v1/IpottPlaylist/GetContinueContents", ::getContinueContents)
    }

    /** A user's attributes, as SetUserAttributes left them. */
    fun attributes(userId: Int): Map<String, Any?> = synchronized(this) { profiles[userId]?.attributes.orEmpty().toMap() }

    /** Records how far a user has watched a content (its tile id, e.g. "vod.1"); false for an unknown user or content. */
    fun setProgress(userId: Int, contentId: String, seconds: Int): Boolean = synchronized(this) {
        val profile = profiles[userId] ?: return false
        if (contentId !in contents) return false
        profile.progress[contentId] = Progress(seconds, OffsetDateTime.now())
        true
    }

    private fun getProfile(request: Request): Map<String, Any?> = synchronized(this) {
        val required = mapOf("Agreements" to emptyList<Any>(), "ShowAgreementsPopup" to false, "ContinueList" to emptyList<Any>(), "UserId" to 0)
        platformFailure(request.param("platformCodename"), required)?.let { return it }
        val (user, profile) = userOf(request.param("token")) ?: return accounts.tokenFailure(request.param("token"), required)!!
        val now = OffsetDateTime.now()
        val rights = profile.rights.filter { it.to > now }
        val agreements = definitions.map { definition ->
            definition - "AfterLogin" + ("Value" to profile.agreements[int(definition["DefinitionId"])])
        }
        // Agreements asked after login are those of that kind still unanswered.
        val afterLogin = definitions.filter { it["AfterLogin"] == true && int(it["DefinitionId"]) !in profile.agreements }
            .map { it["DefinitionCodename"] as String }
        ok(mapOf(
            "UserId" to user.id,
            "Email" to user.email,
            "Attributes" to profile.attributes,
            "Products" to rights.map(::userRight),
            "Playlists" to profile.playlists.mapValues { (_, ids) -> ids.map(::playlistItem) },
            "Agreements" to agreements,
            "ShowAgreementsPopup" to afterLogin.isNotEmpty(),
            "AgreementCodenamesAfterLogin" to afterLogin,
            "ContinueList" to continueList(profile, emptyList()),
            "AvailableChannels" to availableChannels(rights, now),
            "Pdga" to profile.pdga,
        ))
    }

    private fun userRight(right: Right): Map<String, Any?> {
        val product = right.product
        val content = (product["Content"] as String?)?.let(contents::getValue)
        return mapOf(
            "TransactionId" to right.transactionId,
            "ProductId" to product["ProductId"],
            "ProductCodename" to product["Codename"],
            "ProductType" to product["Type"],
            "DateFrom" to time(right.from),
            "DateTo" to time(right.to),
            "ContentId" to content?.let { number(it.id) },
            "ContentCodename" to content?.codename,
            "ContentLimit" to 0,
            "ContentUsage" to 0,
            "ProductAttributes" to emptyMap<String, Any>(),
            "IsAdultProduct" to false,
            "IsProductRenewable" to product["Renewable"],
            "PaymentOrderId" to null,
            "CanCancelPaymentOrder" to false,
        )
    }

    /** The channels the user's products open, each with the best timeshift and NPVR of those products; NPVR until the last such right ends. */
    private fun availableChannels(rights: List<Right>, now: OffsetDateTime): List<Map<String, Any?>> =
        rights.flatMap { right -> (right.product["Channels"] as List<String>?).orEmpty().map { it to right } }
            .groupBy({ it.first }, { it.second })
            .map { (id, opening) ->
                val timeshift = opening.maxOf { long(it.product["TimeshiftSeconds"] ?: 0) }.toInt()
                val npvr = opening.any { it.product["Npvr"] == true }
                val catchup = contents.getValue(id).catchup
                mapOf(
                    "Id" to number(id),
                    "CanPlay" to true,
                    "TimeshiftEnabled" to (timeshift > 0),
                    "TimeshiftSeconds" to timeshift,
                    "NpvrEnabled" to npvr,
                    "NpvrFrom" to if (npvr) time(now.minusDays(catchupDays.toLong())) else null,
                    "NpvrTo" to opening.filter { it.product["Npvr"] == true }.maxOfOrNull { it.to }?.let { time(it) },
                    "CatchupEnabled" to catchup,
                    "CatchupFrom" to if (catchup) time(now.minusDays(catchupDays.toLong())) else null,
                    "CatchupTo" to if (catchup) time(now) else null,
                    "CatchupBackDays" to if (catchup) catchupDays else 0,
                    "DisabledPlayerFeatures" to null,
                    "NpvrRetentionSeconds" to if (npvr) catchupDays * 86400 else null,
                )
            }

    private fun setUserAgreements(request: Request): Map<String, Any?> = synchronized(this) {
        val body = request.body.orEmpty()
        val (_, profile) = userOf(body["UserToken"] as String?) ?: return accounts.tokenFailure(body["UserToken"] as String?)!!
        val toSet = (body["UserAgreementsToSet"] as List<Map<String, Any?>>?).orEmpty()
            .map { int(it["AgreementDefinitionId"]) to (it["ValueToSet"] as Boolean) }
        val ids = definitions.map { int(it["DefinitionId"]) }
        toSet.firstOrNull { it.first !in ids }?.let { return fail(ErrorCodes.EntityNotFound, "Unknown agreement ${it.first}") }
        profile.agreements += toSet
        ok()
    }

    /** Given attributes replace the stored ones; a null value removes one. */
    private fun setUserAttributes(request: Request): Map<String, Any?> = synchronized(this) {
        val body = request.body.orEmpty()
        platformFailure(body["PlatformCodename"] as String?)?.let { return it }
        val (_, profile) = userOf(body["Token"] as String?) ?: return accounts.tokenFailure(body["Token"] as String?)!!
        (body["Attributes"] as Map<String, Any?>?).orEmpty().forEach { (key, value) ->
            if (value == null) profile.attributes -= key else profile.attributes[key] = value
        }
        ok()
    }

    private fun validateUserPinCode(request: Request): Map<String, Any?> {
        val body = request.body.orEmpty()
        val required = mapOf("IsCorrectedPinCode" to false)
        val (user, _) = userOf(body["Token"] as String?) ?: return accounts.tokenFailure(body["Token"] as String?, required)!!
        return if (body["Pin"] == user.pin) ok(mapOf("IsCorrectedPinCode" to true))
        else fail(ErrorCodes.PinIsNotValid, "PIN is not valid", required)
    }

    private fun getPlaylistMediaContents(request: Request): Map<String, Any?> = synchronized(this) {
        platformFailure(request.param("platformCodename"))?.let { return it }
        val (_, profile) = userOf(request.param("token")) ?: return accounts.tokenFailure(request.param("token"))!!
        val list = profile.playlists[request.param("playlistCodename")]
            ?: return fail(ErrorCodes.EntityNotFound, "Unknown playlist ${request.param("playlistCodename")}")
        // No content types given: every item.
        val types = request.params("contentTypes").map { it.lowercase() }
        val page = request.param("page")?.toInt() ?: 0
        val limit = request.param("limit")?.toInt() ?: list.size
        ok(mapOf("MediaContents" to list.map(::playlistItem)
            .filter { types.isEmpty() || it["ContentType"] in types }
            .drop(page * limit).take(limit)))
    }

    private fun changePlaylist(request: Request, change: (MutableList<String>, String) -> Unit): Map<String, Any?> = synchronized(this) {
        val body = request.body.orEmpty()
        platformFailure(body["PlatformCodename"] as String?)?.let { return it }
        val (_, profile) = userOf(body["TokenValue"] as String?) ?: return accounts.tokenFailure(body["TokenValue"] as String?)!!
        val list = profile.playlists[body["PlaylistCodename"]] ?: return fail(ErrorCodes.EntityNotFound, "Unknown playlist ${body["PlaylistCodename"]}")
        val content = contentOf(body["ContentEntityId"] as Map<String, Any?>?) ?: return fail(ErrorCodes.EntityNotFound, "Unknown content ${body["ContentEntityId"]}")
        change(list, content.id)
        ok()
    }

    private fun setMediaContents(request: Request): Map<String, Any?> = synchronized(this) {
        val body = request.body.orEmpty()
        platformFailure(body["PlatformCodename"] as String?)?.let { return it }
        val (_, profile) = userOf(body["TokenValue"] as String?) ?: return accounts.tokenFailure(body["TokenValue"] as String?)!!
        val list = profile.playlists[body["PlaylistCodename"]] ?: return fail(ErrorCodes.EntityNotFound, "Unknown playlist ${body["PlaylistCodename"]}")
        val identifiers = (body["ContentEntityIds"] as List<Map<String, Any?>>?).orEmpty()
        val ids = identifiers.map { contentOf(it)?.id ?: return fail(ErrorCodes.EntityNotFound, "Unknown content $it") }
        list.clear()
        list += ids.distinct()
        ok()
    }

    /** The continue list of the contents asked for (their numeric ids; none asked: all). */
    private fun getContinueContents(request: Request): Map<String, Any?> = synchronized(this) {
        val required = mapOf("ContinueList" to emptyList<Any>())
        platformFailure(request.param("platformCodename"), required)?.let { return it }
        val (_, profile) = userOf(request.param("token")) ?: return accounts.tokenFailure(request.param("token"), required)!!
        val asked = request.params("contentIds").map { it.toInt() }
        ok(mapOf("ContinueList" to continueList(profile, asked).filter { it["IsWatched"] == false || request.param("includeWatched") == "true" }))
    }

    private fun continueList(profile: Profile, asked: List<Int>): List<Map<String, Any?>> =
        profile.progress.entries.sortedByDescending { it.value.updated }
            .filter { asked.isEmpty() || number(it.key) in asked }
            .map { (id, progress) ->
                val content = contents.getValue(id)
                val percent = content.duration?.let { 100.0 * progress.seconds / it }
                mapOf(
                    "ContentId" to number(id),
                    "DenormalizedId" to id,
                    "Codename" to content.codename,
                    "ProgressSeconds" to progress.seconds,
                    "DurationSeconds" to content.duration,
                    "ProgressPercent" to percent,
                    "ProgressUpdateTime" to time(progress.updated),
                    "From" to null,
                    "To" to null,
                    "IsWatched" to (percent != null && percent >= watchedPercent),
                )
            }

    private fun playlistItem(id: String): Map<String, Any?> {
        val content = contents.getValue(id)
        return mapOf("Id" to number(id), "Codename" to content.codename, "Title" to content.title, "TileId" to id,
            "ContentType" to id.substringBefore('.'))
    }

    /** A content named by an EntityIdentifier: by codename, or by numeric id when only that is given. */
    private fun contentOf(identifier: Map<String, Any?>?): Content? {
        val codename = identifier?.get("Codename") as String?
        val id = (identifier?.get("Id") as Number?)?.toInt()
        return contents.values.firstOrNull { if (codename != null) it.codename == codename else id != null && number(it.id) == id }
    }

    private fun userOf(token: String?): Pair<AccountArea.User, Profile>? {
        val user = accounts.userOfToken(token) ?: return null
        return user to (profiles[user.id] ?: return null)
    }

    private fun platformFailure(platform: String?, payload: Map<String, Any?> = emptyMap()): Map<String, Any?>? =
        if (platform in platforms) null else fail(ErrorCodes.EntityNotFound, "Unknown platform $platform", payload)

    private fun number(id: String) = id.substringAfter('.').toInt()
    private fun int(value: Any?) = (value as Number).toInt()
    private fun long(value: Any?) = (value as Number).toLong()
}
