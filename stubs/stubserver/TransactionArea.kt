// Stub server area "transaction" (stand-in for the back end's transaction service): the product
// catalogue with its price lists, prices and store ids per payment method, the products each user
// holds and how they were paid, and VerifyTransaction, which refuses every receipt: no store can
// confirm a purchase here, so rights come only from the seed. Seed: stubserver/transaction.json,
// keyed by AccountArea's user ids.
package stubserver

import com.cyleza.igo.data.remote.ServiceResponse.ErrorCodes
import stubserver.StubServer.Companion.fail
import stubserver.StubServer.Companion.ok

@Suppress("UNCHECKED_CAST")
class TransactionArea(server: StubServer) : Area {
    private val seed = server.seed("transaction")
    private val platforms = (server.seed("bootstrap")["Platforms"] as Map<String, Any?>).keys
    private val accounts by lazy { server.area<AccountArea>() }
    private val products = seed["Products"] as List<Map<String, Any?>>
    private val userProducts = seed["UserProducts"] as Map<String, List<Map<String, Any?>>>

    override fun register(routes: Routes) {
        routes.get("v2/IpottTransaction/GetProducts", ::getProducts)
        routes.get("v1/IpottTransaction/GetUserProducts", ::getUserProducts)
        routes.post("v1/IpottTransaction/VerifyTransaction", ::verifyTransaction)
    }

    /** The products of the price lists named, together with the products named; all of them when neither is. */
    private fun getProducts(request: Request): Map<String, Any?> {
        val empty = mapOf("Products" to emptyList<Any>())
        accounts.tokenFailure(request.param("token"), empty)?.let { return it }
        if (request.param("platformCodename") !in platforms) return fail(ErrorCodes.EntityNotFound, "Unknown platform", empty)
        val lists = request.params("productListCodenames")
        val codenames = request.params("orProductCodenames")
        val withPrices = request.param("excludeProductsWithoutPrices") == "true"
        return ok(mapOf("Products" to products.filter { product ->
            (lists.isEmpty() && codenames.isEmpty() || (product["Lists"] as List<String>).any { it in lists } ||
                product["Codename"] in codenames) && (!withPrices || (product["Prices"] as List<*>).isNotEmpty())
        }.map { it - "Lists" }))
    }

    private fun getUserProducts(request: Request): Map<String, Any?> {
        val empty = mapOf("Products" to emptyList<Any>())
        accounts.tokenFailure(request.param("token"), empty)?.let { return it }
        if (request.param("platformCodename") !in platforms) return fail(ErrorCodes.EntityNotFound, "Unknown platform", empty)
        val user = accounts.userOfToken(request.param("token"))!!
        return ok(mapOf("Products" to userProducts["${user.id}"].orEmpty()))
    }

    /** Refuses every receipt, after the checks a real server makes first: the token and the product. */
    private fun verifyTransaction(request: Request): Map<String, Any?> {
        val body = request.body.orEmpty()
        accounts.tokenFailure(body["UserToken"] as String?)?.let { return it }
        if (products.none { it["Codename"] == body["ProductCodename"] }) return fail(ErrorCodes.EntityNotFound, "Unknown product")
        return mapOf("Result" to mapOf("Success" to false, "Code" to ErrorCodes.Error,
            "MessageCodename" to NOT_VERIFIED, "MessageDetails" to "The store could not confirm the receipt"))
    }

    companion object {
        const val NOT_VERIFIED = "TransactionNotVerified"
    }
}
