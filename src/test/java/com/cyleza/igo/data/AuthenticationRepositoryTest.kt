/*
 * Checks login by name and password, login by a code confirmed on another device, token refresh
 * and logout, all against the stub server's account area. The repository writes the signed-in user
 * into the Room user table through userDao. The tests read that table and then ask the stub,
 * through accounts, which user a stored token belongs to, so a pass means the server itself
 * accepts the token. Each test gets its own Backend, which tearDown closes.
 */
package com.cyleza.igo.data

import android.provider.Settings
import com.cyleza.igo.data.local.DatabaseModule
import com.cyleza.igo.data.remote.NetworkModule
import com.cyleza.igo.utils.Error
import com.cyleza.igo.utils.Errors
import com.cyleza.igo.utils.Result
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubserver.AccountArea

/** AuthenticationRepository as RepositoryModule.provideAuthenticationRepository builds it, against the stub server. */
@RunWith(RobolectricTestRunner::class)
class AuthenticationRepositoryTest {
    private val backend = Backend()
    /**
     * Direct access to the stub's accounts lets a test confirm codes and look up tokens without
     * going through the repository.
     */
    private val accounts = backend.server.area<AccountArea>()
    private val userDao = DatabaseModule.provideUserDao(backend.db)
    private val repository: IAuthenticationRepository = with(backend) {
        AuthenticationRepository(context, device, settings, NetworkModule.provideAuthenticationService(retrofit), userDao)
    }

    /**
     * This init block runs after the fields above are set, so backend.context already exists when
     * the setting is written.
     */
    init {
        // The name a TV has in its settings, sent with a login code request.
        Settings.Global.putString(backend.context.contentResolver, Settings.Global.DEVICE_NAME, "Living room TV")
    }

    @After
    fun tearDown() = backend.close()

    @Test
    fun aLogInWithNameAndPasswordStoresTheUserAndATokenTheServerAccepts() = runBlocking {
        assertEquals(LoginWithCredentialsResult.Success, repository.logInWithCredentials("anna", "anna-secret"))

        val user = userDao.getUser()!!
        assertEquals(1001, user.userId)
        assertEquals("anna@example.org", user.email)
        // The stub is asked who owns the stored token, and 1001 means the token is live on the
        // server.
        assertEquals(1001, accounts.userOfToken(user.token)?.id)
    }

    @Test
    fun aWrongPasswordIsRefusedAsInvalidCredentialsAndALockedAccountAsLocked() = runBlocking {
        assertEquals(LoginWithCredentialsResult.InvalidCredentials, repository.logInWithCredentials("anna", "wrong"))
        assertEquals("This account has been locked.",
            (repository.logInWithCredentials("carl", "carl-secret") as LoginWithCredentialsResult.Error).failure.message)
        // Neither refused attempt leaves a token in the user table; the safe call allows for no
        // user row at all.
        assertNull(userDao.getUser()?.token)
    }

    @Test
    fun aLoginCodeConfirmedOnAnotherDeviceTurnsIntoATokenWithARefreshToken() = runBlocking {
        // The code is the success value; the test then acts as the other device by logging user
        // 1002 in on the stub and confirming the code with that session.
        val code = (repository.generateLoginCode() as Result.Success).value!!
        assertEquals(true, accounts.confirmLoginCode(code, accounts.logIn(accounts.user(1002)!!)))

        // Only once the code is confirmed can the repository exchange it for a token.
        assertEquals(GetTokenForLoginCodeResult.Success, repository.getTokenForLoginCode())
        val user = userDao.getUser()!!
        assertEquals(1002, accounts.userOfToken(user.token)?.id)
        // A successful refresh shows that the code exchange also stored a refresh token.
        assertEquals(RefreshTokenResult.Success, repository.refreshToken())
    }

    @Test
    fun aLogOutEndsTheSessionAndAnUnreachableServerIsReportedAfterTheUserIsReset() = runBlocking {
        repository.logInWithCredentials("anna", "anna-secret")
        val token = userDao.getUser()!!.token

        assertEquals(Result.Success(Unit), repository.logOut())
        // After logout the stub no longer maps the old token to any user.
        assertNull(accounts.userOfToken(token))
        assertNull(userDao.getUser()!!.token)

        repository.logInWithCredentials("anna", "anna-secret")
        // With the server stopped, logout still fails with the network error, yet the token in the
        // user table is cleared either way.
        backend.server.stop()
        assertEquals(Result.Failure(Errors.networkGeneralError(Error, backend.context, true)), repository.logOut())
        assertNull(userDao.getUser()!!.token)
    }
}
