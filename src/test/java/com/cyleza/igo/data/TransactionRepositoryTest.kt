/*
 * Builds a transaction repository for a chosen server user and checks the answers from the store
 * and the server. Product lists, purchases and restores end with the store reported unavailable or
 * the product refused, and the payment method is read from the user's subscription. repository()
 * stores a session straight into the user table, builds a new Repositories graph, waits for the
 * profile to settle and starts the billing client. Calls in the same test share one Backend, so
 * the last test's three users take turns in one user table.
 */
package com.cyleza.igo.data

import android.app.Activity
import com.cyleza.igo.data.local.DatabaseModule
import com.cyleza.igo.data.model.User
import com.cyleza.igo.data.remote.NetworkModule
import com.cyleza.igo.utils.Error
import com.cyleza.igo.utils.Errors
import com.cyleza.igo.utils.Result
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.yield
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import stubserver.AccountArea
import java.time.LocalDateTime

/**
 * TransactionRepository as RepositoryModule.provideTransactionRepository builds it, against the stub server, on
 * this machine: an Android TV device with no Play Store, so Google Play Billing answers that the store is not
 * available. (The Amazon side can't run under a JVM: the SDK's classes fail bytecode verification.)
 */
@RunWith(RobolectricTestRunner::class)
class TransactionRepositoryTest {
    private val backend = Backend()

    /**
     * Makes the session directly instead of logging in. The server issues a token for the user,
     * and it is stored with an expiry one hour ahead so it does not count as expired during the
     * test.
     */
    private fun repository(userId: Int): TransactionRepository = with(backend) {
        val accounts = server.area<AccountArea>()
        // The session the app stored when the user signed in (carl's from before his account was locked).
        val user = User().apply {
            this.userId = userId
            token = accounts.logIn(accounts.user(userId)!!)
            tokenExpirationTime = LocalDateTime.now().plusHours(1)
        }
        val repositories = Repositories(backend)
        runBlocking {
            // The code treats -1 from insert as a row that is already there and updates it
            // instead. This is needed when one test builds repositories for several users in turn.
            DatabaseModule.provideUserDao(db).run { if (insert(user) == -1L) update(user) }
            // Waits for the new profile repository to leave its unknown state before the
            // transaction repository is given it.
            withTimeout(10_000) { repositories.userProfileRepository.isAuthenticated.first { it != null } }
        }
        TransactionRepository(scope, context, device, settings, repositories.tokenValidityHandler,
            NetworkModule.provideTransactionService(retrofit), repositories.userProfileRepository, uiStateRepository)
            .apply { initializeBillingClient() }
    }

    @After
    fun tearDown() = backend.close()

    @Test
    fun thePriceListAndAPpvAssetsProductsEndInTheStoresAnswerThatItIsNotAvailable() = runBlocking {
        val repository = repository(1001)
        val unavailable = with(Errors) { Error.inAppPurchaseGooglePlayUnavailable(backend.context) }
        // Subscriptions and pay-per-view products both fail with the same unavailable-store error.
        assertEquals(unavailable, (repository.getBuyableSubscriptions() as Result.Failure).failure)
        assertEquals(unavailable, (repository.getBuyablePpvProducts(listOf("rent-the-long-road")) as Result.Failure).failure)

        // GetProducts is asked first: when it refuses, the store is not asked.
        backend.settings.androidTVPlatformCodename = "unknown-tv"
        // The unknown platform codename makes the server's product request fail, so the error is
        // incorrectConfiguration rather than the store's.
        assertEquals(Errors.incorrectConfiguration(Error, backend.context, true),
            (repository.getBuyableSubscriptions() as Result.Failure).failure)
    }

    @Test
    fun aPurchaseOnThisMachineIsRefusedAndRestoringReportsTheStoreUnavailable() = runBlocking {
        val repository = repository(1001)
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Products are requested first. A purchase of the given id then fails as an invalid
        // product.
        repository.getBuyableSubscriptions()
        assertEquals(Errors.inAppPurchaseInvalidProduct(Error, backend.context),
            (repository.purchase("igo.basic.month", activity) as Result.Failure).failure)

        // Enabled before restoring. Restoring reports through onRestorePurchaseResult rather than
        // a return value.
        backend.settings.inAppPurchasesEnabled = true
        // Collection starts before restorePurchase, and yield lets it subscribe, so the single
        // emitted result is not missed.
        val restored = async { repository.onRestorePurchaseResult.first() }
        yield()
        repository.restorePurchase()
        assertEquals(with(Errors) { Error.inAppPurchaseGooglePlayUnavailable(backend.context) }, (restored.await() as Result.Failure).failure)
    }

    @Test
    fun theCurrentPaymentMethodIsThatOfTheUsersSubscription() = runBlocking {
        // Users 1001 and 1002 hold subscriptions paid through different services. User 1003 has
        // none, so the answer is Success(null), not a failure.
        assertEquals(Result.Success("GoogleInAppPaymentService"), repository(1001).userSubscriptionPaymentMethod())
        assertEquals(Result.Success("AmazonInAppPaymentService"), repository(1002).userSubscriptionPaymentMethod())
        assertEquals(Result.Success(null), repository(1003).userSubscriptionPaymentMethod())
    }
}
