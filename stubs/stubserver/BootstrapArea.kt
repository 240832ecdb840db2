// Stub server area "bootstrap" (stand-in for the back end's bootstrap and version check): the
// platform's configuration, the version check against the seeded versions, the maintenance
// switch, the portal's address on this server and the server time. Seed: stubserver/bootstrap.json.
package stubserver

import com.cyleza.igo.data.remote.ServiceResponse.ErrorCodes
import stubserver.StubServer.Companion.fail
import stubserver.StubServer.Companion.ok
import stubserver.StubServer.Companion.time

@Suppress("UNCHECKED_CAST")
class BootstrapArea(private val server: StubServer) : Area {
    private val seed = server.seed("bootstrap")
    private val platforms = seed["Platforms"] as Map<String, Map<String, Any?>>

    /** The maintenance switch (Insys.Go.General.ConfigurationModeEnabled), kept in memory. */
    var maintenance: Boolean = seed["Maintenance"] as Boolean

    override fun register(routes: Routes) {
        routes.get("v1/InsysGoBootstrap/Bootstrap", ::bootstrap)
        routes.get("v2/InsysGoBootstrap/SystemBootstrap", ::systemBootstrap)
        routes.get("v1/MobileManagement/CheckVersion") { request ->
            val checked = checkVersion(request)
            if (checked["Action"] == null) checked + ("Action" to OK) else checked
        }
        routes.get("v1/InsysGoBootstrap/GetServerTime") { ok(mapOf("ServerTime" to time())) }
        routes.post("stub/Maintenance") { request -> maintenance = request.body?.get("Maintenance") == true; ok() }
    }

    private fun bootstrap(request: Request): Map<String, Any?> {
        val version = checkVersion(request)
        if ((version["Result"] as Map<String, Any?>)["Success"] != true) return version + ("IsDeviceAllowed" to false)
        val platform = platforms.getValue(request.param("platformCodename")!!)
        val rooted = request.param("isJailbreakOrRooted") == "true"
        val allowed = request.param("model") !in (platform["RefusedModels"] as List<String>) &&
            (!rooted || platform["RootedAllowed"] == true)
        val resources = request.params("resourceCategories")
            .fold(emptyMap<String, Any?>()) { all, category -> all + (seed["Resources"] as Map<String, Map<String, Any?>>)[category].orEmpty() }
        return ok(mapOf(
            "CheckVersion" to version,
            "IsDeviceAllowed" to allowed,
            "ServerTime" to time(),
            "Settings" to settings(),
            "FunctionalityConfig" to platform["FunctionalityConfig"],
            "PagesConfig" to platform["PagesConfig"],
            "Regions" to seed["Regions"],
            "GeolocalizationOperations" to seed["GeolocalizationOperations"],
            "Resources" to resources,
            "Logotypes" to platform["Logotypes"],
        ))
    }

    /** Only the settings named in `$fields=settings(a,b)`. */
    private fun systemBootstrap(request: Request): Map<String, Any?> {
        if (request.param("platformCodename") !in platforms) {
            return fail(ErrorCodes.EntityNotFound, "Unknown platform ${request.param("platformCodename")}")
        }
        val names = Regex("""settings\((.*)\)""").find(request.param("\$fields").orEmpty())
            ?.groupValues?.get(1)?.split(',')?.map { it.trim() }
        return ok(mapOf("Settings" to settings().filterKeys { names == null || it in names }))
    }

    private fun settings(): Map<String, Any?> =
        seed["Settings"] as Map<String, Any?> + (MAINTENANCE_KEY to maintenance) + (PORTAL_URL_KEY to "${server.url}portal")

    /** Ok at or above the latest version, Info below it, ForceUpdate below the minimum. */
    private fun checkVersion(request: Request): Map<String, Any?> {
        val platform = platforms[request.param("platformCodename")]
            ?: return fail(ErrorCodes.EntityNotFound, "Unknown platform ${request.param("platformCodename")}")
        val appVersion = parse(request.param("appVersion"))
            ?: return fail(ErrorCodes.ValidationFailed, "Invalid appVersion ${request.param("appVersion")}")
        val latest = platform["LatestVersion"] as String
        val (action, texts) = when {
            compare(appVersion, parse(platform["MinimumVersion"] as String)!!) < 0 -> FORCE_UPDATE to platform["ForceUpdateText"]
            compare(appVersion, parse(latest)!!) < 0 -> INFO to platform["InfoText"]
            else -> OK to null
        }
        texts as Map<String, Any?>?
        return ok(mapOf(
            "Action" to action,
            "DefaultTitle" to texts?.get("Title"),
            "DefaultText" to texts?.get("Text"),
            "HelpUrl" to platform["HelpUrl"],
            "ShopUrl" to platform["ShopUrl"],
            "Version" to latest,
            "ApiUrlOverride" to platform["ApiUrlOverride"],
        ))
    }

    private fun parse(version: String?): List<Int>? =
        version?.split('.')?.map { it.toIntOrNull() ?: return null }?.takeIf { it.isNotEmpty() }

    private fun compare(a: List<Int>, b: List<Int>): Int =
        (0 until maxOf(a.size, b.size)).map { a.getOrElse(it) { 0 }.compareTo(b.getOrElse(it) { 0 }) }
            .firstOrNull { it != 0 } ?: 0

    companion object {
        const val MAINTENANCE_KEY = "Insys.Go.General.ConfigurationModeEnabled"
        /** The portal's address, where a user confirms the TV's login code (AccountArea's portal page). */
        const val PORTAL_URL_KEY = "Video.Urls.PortalUrl"

        // CheckVersionResponseAction as the app reads it (its @Json names).
        const val OK = "1"
        const val INFO = "2"
        const val FORCE_UPDATE = "3"
    }
}
