// Stub server area "pvr" (stand-in for the back end's network PVR): each user's recordings of
// programmes from the catalog area's guide, scheduled until the programme ends and recorded after
// (an ended programme is recorded at once while its catch-up lasts);
// series orders that record every later airing of a programme's title on its channel; deletion of
// a recording or of an order with the related recordings asked for; at most Quota recordings a user.
// Seed: stubserver/pvr.json.
package stubserver

import com.cyleza.igo.data.remote.ServiceResponse.ErrorCodes
import stubserver.StubServer.Companion.fail
import stubserver.StubServer.Companion.ok
import java.time.OffsetDateTime
import java.time.ZonedDateTime

@Suppress("UNCHECKED_CAST")
class PvrArea(private val server: StubServer) : Area {
    private val quota = (server.seed("pvr")["Quota"] as Number).toInt()
    private val accounts by lazy { server.area<AccountArea>() }
    private val catalog by lazy { server.area<CatalogArea>() }

    private class Recording(val id: Int, val programme: CatalogArea.Programme, var orderId: Int?) {
        val status get() = if (programme.stop <= ZonedDateTime.now()) "Recorded" else "Scheduled"
    }

    /** Each user's recordings, by user id. */
    private val recordings = HashMap<Int, MutableList<Recording>>()
    private var lastId = 0

    override fun register(routes: Routes) {
        routes.get("v2/Pvr/GetRecordings", ::getRecordings)
        routes.post("v1/Pvr/ScheduleRecording") { request ->
            change(request, "RecordingId") { user, body -> schedule(user, body["EpgId"], series = false) }
        }
        routes.post("v1/Pvr/ScheduleSeriesRecording") { request ->
            change(request, "RecordingOrderId") { user, body -> schedule(user, body["EpisodeIdOfSeries"], series = true) }
        }
        routes.post("v1/Pvr/DeleteRecording") { request ->
            change(request) { user, body ->
                val recording = user.firstOrNull { it.id == int(body["RecordingId"]) }
                    ?: return@change fail(ErrorCodes.EntityNotFound, "Unknown recording ${body["RecordingId"]}")
                user.remove(recording)
                ok()
            }
        }
        routes.post("v1/Pvr/DeleteRecordingOrder") { request -> change(request, body = ::deleteOrder) }
    }

    /** One page (from 0) of the user's recordings, soonest first. */
    private fun getRecordings(request: Request): Map<String, Any?> = synchronized(this) {
        val page = request.param("page")?.toIntOrNull() ?: 0
        val limit = request.param("limit")?.toIntOrNull()?.takeIf { it > 0 } ?: 50
        accounts.tokenFailure(request.param("tokenValue"))?.let { return it }
        val all = recordingsOf(request.param("tokenValue")).sortedBy { it.programme.start }
        ok(mapOf(
            "Recordings" to all.drop(page * limit).take(limit).map {
                mapOf("ProgramId" to it.programme.id.substringAfter('.').toInt(), "RecordingId" to it.id,
                    "RecordingOrderId" to it.orderId, "Status" to it.status)
            },
            "Pagination" to mapOf("Page" to page, "TotalPages" to (all.size + limit - 1) / limit, "Limit" to limit, "TotalItems" to all.size),
        ))
    }

    /** A change to the recordings of the body's token's user; the failures carry the id key the answer requires. */
    private fun change(request: Request, idKey: String? = null,
                       body: (MutableList<Recording>, Map<String, Any?>) -> Map<String, Any?>): Map<String, Any?> = synchronized(this) {
        val args = request.body.orEmpty()
        val required = idKey?.let { mapOf(it to 0) }.orEmpty()
        accounts.tokenFailure(args["Token"] as String?, required)?.let { return it }
        body(recordingsOf(args["Token"] as String?), args).let { if (idKey != null && idKey !in it) it + required else it }
    }

    /** Records the programme given, or as a series every airing of its title on its channel from it on. */
    private fun schedule(user: MutableList<Recording>, entity: Any?, series: Boolean): Map<String, Any?> {
        val codename = (entity as Map<String, Any?>?)?.get("Codename") as String?
        val programme = catalog.programme(codename) ?: return fail(ErrorCodes.EntityNotFound, "Unknown programme $codename")
        // An ended programme is recorded at once, from its catch-up, while that lasts.
        val catchupTo = (catalog.tiles.getValue(programme.id)["CatchupAvailableTo"] as String?)?.let(OffsetDateTime::parse)
        if (programme.stop <= ZonedDateTime.now() && (catchupTo == null || !catchupTo.isAfter(OffsetDateTime.now())))
            return fail(ErrorCodes.ValidationFailed, "Programme $codename has ended")
        val airings = if (!series) listOf(programme)
        else catalog.programmes(programme.channel).filter { it.title == programme.title && it.start >= programme.start }
        val new = airings.filter { airing -> user.none { it.programme === airing } }
        if (user.size + new.size > quota) return fail(ErrorCodes.InsufficientQuota, "Recording quota of $quota exceeded")
        val orderId = if (series) ++lastId else null
        user += new.map { Recording(++lastId, it, orderId) }
        return if (series) ok(mapOf("RecordingOrderId" to orderId))
        else ok(mapOf("RecordingId" to user.first { it.programme === programme }.id))
    }

    /** Ends an order: its related recordings of the kind asked for (All, Scheduled or Recorded) go, the others stay on their own. */
    private fun deleteOrder(user: MutableList<Recording>, body: Map<String, Any?>): Map<String, Any?> {
        val order = user.filter { it.orderId != null && it.orderId == int(body["RecordingOrderId"]) }
        if (order.isEmpty()) return fail(ErrorCodes.EntityNotFound, "Unknown recording order ${body["RecordingOrderId"]}")
        val related = when (body["DeleteRelatedRecordings"]) {
            "Scheduled", 1.0 -> order.filter { it.status == "Scheduled" }
            "Recorded", 2.0 -> order.filter { it.status == "Recorded" }
            "All", 0.0 -> order
            else -> emptyList()
        }
        user.removeAll(related)
        order.forEach { it.orderId = null }
        return ok()
    }

    private fun recordingsOf(token: String?) = recordings.getOrPut(accounts.userOfToken(token)!!.id) { mutableListOf() }

    private fun int(value: Any?) = (value as? Number)?.toInt()
}
