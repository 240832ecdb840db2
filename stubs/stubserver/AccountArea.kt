// Stub server area "accounts" (stand-in for the back end's account and login-code services): the
// seeded users, log-in with a login and password, sessions with access tokens that expire and a
// refresh token that issues new ones (older access tokens stay valid until their own expiry), log-out,
// and login codes that another device confirms: the portal page (GET portal, the bootstrap's
// Video.Urls.PortalUrl), where a user logs in and enters the TV's code. Other areas check tokens
// through userOfToken and tokenFailure. Stub-only calls: stub/ConfirmLoginCode (a logged-in user
// confirms a code, as the second device would) and stub/ExpireToken. Seed: stubserver/accounts.json.
package stubserver

import com.cyleza.igo.data.remote.ServiceResponse.ErrorCodes
import stubserver.StubServer.Companion.fail
import stubserver.StubServer.Companion.ok
import stubserver.StubServer.Companion.time
import java.time.OffsetDateTime
import java.util.UUID

@Suppress("UNCHECKED_CAST")
class AccountArea(server: StubServer) : Area {
    private val seed = server.seed("accounts")
    private val platforms = (server.seed("bootstrap")["Platforms"] as Map<String, Any?>).keys

    class User(val id: Int, val login: String, val email: String, val password: String, val pin: String, val locked: Boolean)

    /** One log-in: its refresh token and every access token issued in it. */
    private class Session(val user: User, val refreshToken: String, val refreshExpires: OffsetDateTime) {
        val tokens = HashMap<String, OffsetDateTime>()
    }

    private class LoginCode(val code: String, val key: String, val expires: OffsetDateTime) {
        var confirmedBy: User? = null
    }

    val users: List<User> = (seed["Users"] as List<Map<String, Any?>>).map {
        User((it["UserId"] as Number).toInt(), it["Login"] as String, it["Email"] as String, it["Password"] as String,
            it["Pin"] as String, it["Locked"] == true)
    }

    private val sessions = mutableListOf<Session>()
    private val loginCodes = mutableListOf<LoginCode>()

    override fun register(routes: Routes) {
        routes.post("v1/InsysGoAccount/Authenticate", ::authenticate)
        routes.post("v1/InsysGoAccount/RefreshAuthToken", ::refreshAuthToken)
        routes.post("v1/InsysGoAccount/Logout") { request ->
            synchronized(this) { sessionOf(request.body?.get("token") as String?)?.let { sessions.remove(it) } }
            ok()
        }
        routes.post("v1/InsysGoLoginCode/GenerateLoginCode", ::generateLoginCode)
        routes.post("v1/InsysGoLoginCode/GetTokenForLoginCode", ::getTokenForLoginCode)
        routes.post("stub/ConfirmLoginCode") { request ->
            val body = request.body.orEmpty()
            if (confirmLoginCode(body["LoginCode"] as String?, body["Token"] as String?)) ok()
            else fail(ErrorCodes.EntityNotFound, "Unknown or expired code, or token not valid")
        }
        routes.file("portal", ::portal)
        routes.post("stub/ExpireToken") { request -> if (expire(request.body?.get("Token") as String?)) ok() else fail(ErrorCodes.TokenNotValid, "Unknown token") }
    }

    fun user(id: Int): User? = users.firstOrNull { it.id == id }

    /** The user a login names: their login or their e-mail. */
    private fun userOfLogin(login: Any?): User? = users.firstOrNull { it.login == login || it.email == login }

    /** The user a valid access token belongs to; null for a missing, unknown, logged-out or expired token. */
    fun userOfToken(token: String?): User? = synchronized(this) {
        sessionOf(token)?.takeIf { it.tokens.getValue(token!!) > OffsetDateTime.now() }?.user
    }

    /**
     * Null when the token is valid; else the failure the back end answers: TokenIsExpired (9507) for an
     * expired token, TokenNotValid (9003) for a missing, unknown or logged-out one, with the payload beside it.
     */
    fun tokenFailure(token: String?, payload: Map<String, Any?> = emptyMap()): Map<String, Any?>? = synchronized(this) {
        val expires = sessionOf(token)?.tokens?.get(token!!)
        when {
            expires == null -> fail(ErrorCodes.TokenNotValid, "Token not valid", payload)
            expires <= OffsetDateTime.now() -> fail(ErrorCodes.TokenIsExpired, "Token is expired", payload)
            else -> null
        }
    }

    /** Logs a user in as Authenticate does (a new session) and gives its access token. */
    fun logIn(user: User, minutes: Long = long(seed["LongTokenMinutes"])): String = synchronized(this) {
        newToken(newSession(user), minutes)
    }

    /** Makes an access token expired from now on; false if it is unknown. */
    fun expire(token: String?): Boolean = synchronized(this) {
        sessionOf(token)?.let { it.tokens[token!!] = OffsetDateTime.now().minusSeconds(1) } != null
    }

    /** A code waiting for confirmation is bound to the user of a valid token; false if either is unknown. */
    fun confirmLoginCode(code: String?, token: String?): Boolean = synchronized(this) {
        val user = userOfToken(token) ?: return false
        val waiting = loginCodes.firstOrNull { it.code == code && it.expires > OffsetDateTime.now() } ?: return false
        waiting.confirmedBy = user
        true
    }

    private fun authenticate(request: Request): Map<String, Any?> {
        val body = request.body.orEmpty()
        val refused = mapOf("UserId" to 0, "TokenExpirationTime" to time(), "IsNew" to false, "ActivationRequired" to false)
        if (body["platformCodename"] !in platforms) return fail(ErrorCodes.EntityNotFound, "Unknown platform ${body["platformCodename"]}", refused)
        val user = userOfLogin(body["login"])
        if (user == null || user.password != body["password"]) return fail(ErrorCodes.InvalidLoginCredentials, "Invalid login or password", refused)
        if (user.locked) return fail(ErrorCodes.AccountLocked, "Account locked", refused)
        val minutes = long(seed[if (body["longExpiration"] == true) "LongTokenMinutes" else "TokenMinutes"])
        val session = synchronized(this) { newSession(user) }
        val token = synchronized(this) { newToken(session, minutes) }
        return ok(mapOf(
            "UserId" to user.id,
            "Token" to token,
            "TokenExpirationTime" to time(session.tokens.getValue(token)),
            "IsNew" to false,
            "ActivationRequired" to false,
            "Profile" to ok(mapOf("UserId" to user.id, "Email" to user.email, "Agreements" to emptyList<Any>(),
                "ShowAgreementsPopup" to false, "ContinueList" to emptyList<Any>())),
        ))
    }

    /** The portal: a form for login, password and the TV's code; sent, it confirms the code for that user. */
    private fun portal(request: Request): Content {
        val code = request.param("code")
        val text = if (code == null) {
            """<form>Login <input name="login"> Password <input name="password" type="password"> Code <input name="code"> <button>Confirm</button></form>"""
        } else {
            val user = userOfLogin(request.param("login"))?.takeIf { it.password == request.param("password") }
            when {
                user == null -> "Invalid login or password."
                user.locked -> "Account locked."
                confirmLoginCode(code.trim().uppercase(), logIn(user)) -> "Code confirmed: the TV logs in."
                else -> "Unknown or expired code."
            }
        }
        return Content("text/html; charset=utf-8", "<html><body>$text</body></html>".toByteArray())
    }

    /** A new access token for a session's refresh token; the session's earlier tokens stay as they are. */
    private fun refreshAuthToken(request: Request): Map<String, Any?> = synchronized(this) {
        val body = request.body.orEmpty()
        val session = sessions.firstOrNull { it.refreshToken == body["RefreshToken"] && it.refreshExpires > OffsetDateTime.now() }
            ?: return fail(ErrorCodes.TokenNotValid, "Refresh token not valid")
        val minutes = long(seed[if (body["LongExpiration"] == true) "LongTokenMinutes" else "TokenMinutes"])
        val token = newToken(session, minutes)
        ok(mapOf("Token" to token, "TokenExpirationTime" to time(session.tokens.getValue(token))))
    }

    /** A new code; given the key of an earlier one, that code is replaced and the key kept. */
    private fun generateLoginCode(request: Request): Map<String, Any?> = synchronized(this) {
        val previous = request.body?.get("LoginKeyValue") as String?
        val key = previous?.takeIf { loginCodes.removeIf { code -> code.key == it } } ?: UUID.randomUUID().toString()
        var code: String
        do code = (1..6).map { CODE_CHARACTERS.random() }.joinToString("") while (loginCodes.any { it.code == code })
        loginCodes += LoginCode(code, key, OffsetDateTime.now().plusMinutes(long(seed["LoginCodeMinutes"])))
        ok(mapOf("LoginCode" to code, "LoginKey" to key))
    }

    /** Waiting ("1") until confirmed, expired ("2") after its time; once confirmed ("0") it gives a session's tokens, once. */
    private fun getTokenForLoginCode(request: Request): Map<String, Any?> = synchronized(this) {
        val body = request.body.orEmpty()
        if (body["PlatformCodename"] !in platforms) return fail(ErrorCodes.EntityNotFound, "Unknown platform ${body["PlatformCodename"]}", mapOf("LoginCodeStatus" to EXPIRED))
        val code = loginCodes.firstOrNull { it.code == body["LoginCode"] && it.key == body["LoginKey"] }
            ?: return fail(ErrorCodes.EntityNotFound, "Unknown login code", mapOf("LoginCodeStatus" to EXPIRED))
        val user = code.confirmedBy
        when {
            code.expires <= OffsetDateTime.now() -> ok(mapOf("LoginCodeStatus" to EXPIRED))
            user == null -> ok(mapOf("LoginCodeStatus" to WAITING))
            else -> {
                loginCodes.remove(code)
                val session = newSession(user)
                val token = newToken(session, long(seed["TokenMinutes"]))
                ok(mapOf("LoginCodeStatus" to CONFIRMED, "Token" to token, "TokenExpirationTime" to time(session.tokens.getValue(token)),
                    "RefreshToken" to session.refreshToken, "RefreshTokenExpirationTime" to time(session.refreshExpires)))
            }
        }
    }

    private fun sessionOf(token: String?): Session? = token?.let { sessions.firstOrNull { session -> it in session.tokens } }

    private fun newSession(user: User): Session =
        Session(user, UUID.randomUUID().toString(), OffsetDateTime.now().plusDays(long(seed["RefreshTokenDays"]))).also { sessions += it }

    private fun newToken(session: Session, minutes: Long): String =
        UUID.randomUUID().toString().also { session.tokens[it] = OffsetDateTime.now().plusMinutes(minutes) }

    private fun long(value: Any?) = (value as Number).toLong()

    companion object {
        private const val CONFIRMED = "0"
        private const val WAITING = "1"
        private const val EXPIRED = "2"
        private val CODE_CHARACTERS = ('A'..'Z') - 'O' - 'I' + ('2'..'9')
    }
}
