package com.cyleza.igo.data

import android.app.Activity
import com.cyleza.igo.data.remote.NetworkModule
import com.cyleza.igo.utils.Error
import com.cyleza.igo.utils.Errors
import com.cyleza.igo.utils.Result
import com.cyleza.igo.utils.TokenValidityHandler
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.yield
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.AccountArea
import java.lang.reflect.Proxy

/**
 * TransactionRepository as RepositoryModule.provideTransactionRepository builds it, against the stub server, on
 * this machine: an Android TV device with no Play Store, so Google Play Billing answers that the store is not
 * available. (The Amazon side can't run under a JVM: the SDK's classes fail bytecode verification.)
 */
@RunWith(RobolectricTestRunner::class)
class TransactionRepositoryTest {
    private val backend = Backend()

    private fun repository(userId: Int): TransactionRepository = with(backend) {
        val accounts = server.area<AccountArea>()
        val token = accounts.logIn(accounts.user(userId)!!)
        // The user profile as the transaction jobs read it: the logged-in user's token and UUID.
        val profile = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IUserProfileRepository::class.java)) { _, method, _ ->
            when (method.name) {
                "getToken" -> token
                "getAttributes" -> mapOf("User_UUID" to "uuid-$userId")
                else -> error("not reached: ${method.name}")
            }
        } as IUserProfileRepository
        // The tokens stay valid, so nothing here reaches a refresh.
        val noAuthentication = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IAuthenticationRepository::class.java)) { _, method, _ ->
            error("not reached: ${method.name}")
        } as IAuthenticationRepository
        TransactionRepository(scope, context, device, settings, TokenValidityHandler(settings, noAuthentication, uiStateRepository, context),
            NetworkModule.provideTransactionService(retrofit), profile, uiStateRepository).apply { initializeBillingClient() }
    }

    @After
    fun tearDown() = backend.close()

    @Test
    fun thePriceListAndAPpvAssetsProductsEndInTheStoresAnswerThatItIsNotAvailable() = runBlocking {
        val repository = repository(1001)
        val unavailable = with(Errors) { Error.inAppPurchaseGooglePlayUnavailable(backend.context) }
        assertEquals(unavailable, (repository.getBuyableSubscriptions() as Result.Failure).failure)
        assertEquals(unavailable, (repository.getBuyablePpvProducts(listOf("rent-the-long-road")) as Result.Failure).failure)

        // GetProducts is asked first: when it refuses, the store is not asked.
        backend.settings.androidTVPlatformCodename = "unknown-tv"
        assertEquals(Errors.incorrectConfiguration(Error, backend.context, true),
            (repository.getBuyableSubscriptions() as Result.Failure).failure)
    }

    @Test
    fun aPurchaseOnThisMachineIsRefusedAndRestoringReportsTheStoreUnavailable() = runBlocking {
        val repository = repository(1001)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        repository.getBuyableSubscriptions()
        assertEquals(Errors.inAppPurchaseInvalidProduct(Error, backend.context),
            (repository.purchase("igo.basic.month", activity) as Result.Failure).failure)

        backend.settings.inAppPurchasesEnabled = true
        val restored = async { repository.onRestorePurchaseResult.first() }
        yield()
        repository.restorePurchase()
        assertEquals(with(Errors) { Error.inAppPurchaseGooglePlayUnavailable(backend.context) }, (restored.await() as Result.Failure).failure)
    }

    @Test
    fun theCurrentPaymentMethodIsThatOfTheUsersSubscription() = runBlocking {
        assertEquals(Result.Success("GoogleInAppPaymentService"), repository(1001).userSubscriptionPaymentMethod())
        assertEquals(Result.Success("AmazonInAppPaymentService"), repository(1002).userSubscriptionPaymentMethod())
        assertEquals(Result.Success(null), repository(1003).userSubscriptionPaymentMethod())
    }
}
