/*
 * Signs the device in and out against a remote authentication service and keeps the resulting
 * tokens in the local user table. There are two ways to sign in. In the pairing flow,
 * generateLoginCode gets a code and key and keeps them in instance fields, and
 * getTokenForLoginCode then polls the service with them; the other way is a direct credentials
 * login. Each successful sign-in sets a restore-purchase flag in shared preferences and writes a
 * User row, inserting first and updating when insert returns -1. Coroutine cancellation is
 * rethrown, while other exceptions become network-error results.
 */
package com.cyleza.igo.data

import android.content.Context
import androidx.core.content.edit
import com.cyleza.igo.data.local.dao.UserDao
import com.cyleza.igo.data.model.User
import com.cyleza.igo.data.remote.AuthenticationService
import com.cyleza.igo.data.remote.ServiceResponse.ErrorCodes
import com.cyleza.igo.data.remote.dto.AuthenticateArgs
import com.cyleza.igo.data.remote.dto.AuthenticateResponse
import com.cyleza.igo.data.remote.dto.GenerateLoginCodeArgs
import com.cyleza.igo.data.remote.dto.GetTokenForLoginCodeArgs
import com.cyleza.igo.data.remote.dto.GetTokenForLoginCodeResponse
import com.cyleza.igo.data.remote.dto.LoginCodeStatus
import com.cyleza.igo.data.remote.dto.LogoutArgs
import com.cyleza.igo.data.remote.dto.RefreshTokenArgs
import com.cyleza.igo.data.remote.dto.RefreshTokenResponse
import com.cyleza.igo.utils.Device
import com.cyleza.igo.utils.Error
import com.cyleza.igo.utils.Errors
import com.cyleza.igo.utils.PreferencesUtil
import com.cyleza.igo.utils.Result
import com.cyleza.igo.utils.Settings
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import timber.log.Timber

class AuthenticationRepository(
        private val context: Context,
        private val device: Device,
        private val settings: Settings,
        private val authenticationService: AuthenticationService,
        private val userDao: UserDao
) : IAuthenticationRepository {

    /**
     * Shared state between generateLoginCode and getTokenForLoginCode; both are cleared once
     * polling succeeds, the code expires or all attempts are used up.
     */
    private var loginKey: String? = null
    private var loginCode: String? = null

    override suspend fun generateLoginCode(): Result<String> {
        return try {
            // The key from the previous response is sent back, so the first call passes null and
            // later calls pass the last key received.
            val args = GenerateLoginCodeArgs(
                    device.name,
                    loginKey
            )
            val response = authenticationService.generateLoginCode(args)

            // A failure reported by the server maps to an incorrect-configuration error, while a
            // thrown exception maps to a network error.
            if (!response.result.success) {
                return Result.Failure(Errors.incorrectConfiguration(Error, context, true))
            }

            // Both fields are overwritten before the code is checked, so a successful response
            // without a code still replaces the key and leaves loginCode null.
            loginKey = response.loginKey
            loginCode = response.loginCode

            loginCode?.let {
                return Result.Success(it)
            }

            // Reached only when the successful response carried no login code.
            Result.Failure(Errors.networkGeneralError(Error, context, true))
        } catch (ex: CancellationException) {
            Timber.d(ex)
            throw ex
        } catch (ex: Exception) {
            Timber.d(ex)
            Result.Failure(Errors.networkGeneralError(Error, context, true))
        }
    }

    override suspend fun getTokenForLoginCode(): GetTokenForLoginCodeResult {
        // Bounds the polling: with 30 requests and a 2-second interval, the code is given up after
        // about a minute; a value below 1 skips the loop entirely.
        val maxNumberOfRequest = settings.numberOfRequestGetTokenForLoginCode

        for (numberOfRequest in 1..maxNumberOfRequest) {
            Timber.d("GetTokenForLoginCode retry %d", numberOfRequest)

            // Copied into locals so the null check and the request use the same values within this
            // attempt.
            val currentLoginCode = loginCode
            val currentLoginKey = loginKey

            if (currentLoginCode == null || currentLoginKey == null) {
                return GetTokenForLoginCodeResult.Error(Errors.incorrectConfiguration(Error, context, true))
            }

            val args = GetTokenForLoginCodeArgs(
                    currentLoginCode,
                    currentLoginKey,
                    device.platform
            )
            val response: GetTokenForLoginCodeResponse

            try {
                response = authenticationService.getTokenForLoginCode(args)

                if (!response.result.success) {
                    return GetTokenForLoginCodeResult.Error(Errors.incorrectConfiguration(Error, context, true))
                }
            } catch (ex: CancellationException) {
                Timber.d(ex)
                throw ex
            } catch (ex: Exception) {
                Timber.d(ex)
                return GetTokenForLoginCodeResult.Error(Errors.networkGeneralError(Error, context, true))
            }

            // Only WaitingForAuthentication lets the loop continue; each other status returns from
            // the method.
            when (response.loginCodeStatus) {
                LoginCodeStatus.AuthenticationConfirmed -> {
                    PreferencesUtil.withSharedPreferences(context) {
                        it.edit {
                            putBoolean("ShouldRestorePurchaseAfterLogin", true)
                        }
                    }
                    // For example, an expiry of 12:34:56.789 is stored as 12:24:00.
                    val user = User().apply {
                        token = response.token
                        // Stored expiry is 10 minutes early, truncated to the minute
                        tokenExpirationTime = response.tokenExpirationTime?.minusMinutes(10)?.withSecond(0)?.withNano(0)
                        refreshToken = response.refreshToken
                    }

                    // A -1 result is treated as an already existing row, which is then updated in
                    // place instead.
                    val result = userDao.insert(user)
                    if (result == -1L) {
                        userDao.update(user)
                    }

                    Timber.d("Logged in using code.")

                    // Cleared so the next pairing starts with a fresh code and a null key.
                    loginKey = null
                    loginCode = null

                    return GetTokenForLoginCodeResult.Success
                }
                LoginCodeStatus.WaitingForAuthentication -> {
                    // For example, an interval of 5 seconds waits 5000 ms before the next request.
                    delay(TimeUnit.SECONDS.toMillis(settings.intervalInSecondsForSendRequestGetTokenForLoginCode))
                }
                LoginCodeStatus.TokenExpired -> {
                    loginKey = null
                    loginCode = null
                    return GetTokenForLoginCodeResult.LoginCodeIsNotValid
                }
            }
        }

        // Running out of attempts while still waiting is reported the same way as an expired code.
        loginKey = null
        loginCode = null
        return GetTokenForLoginCodeResult.LoginCodeIsNotValid
    }

    /**
     * Runs on the IO dispatcher, so the DAO calls and the request stay off the caller's thread.
     */
    override suspend fun logOut(): Result<Unit> = withContext(Dispatchers.IO) {
        val currentUser = userDao.getUser()

        // Holds null on success, so the local reset below runs on every path except cancellation.
        val failure = try {
            val args = LogoutArgs(currentUser?.token)
            val response = authenticationService.logout(args)

            if (!response.result.success) {
                Result.Failure(Errors.incorrectConfiguration(Error, context, true))
            } else null
        } catch (ex: CancellationException) {
            Timber.d(ex)
            throw ex
        } catch (ex: Exception) {
            Timber.d(ex)
            Result.Failure(Errors.networkGeneralError(Error, context, true))
        }

        // The local user is reset whatever the server answered
        val user = User()
        // Writing a blank User overwrites the stored token, which signs the device out locally.
        val result = userDao.insert(user)
        if (result == -1L) {
            userDao.update(user)
        }

        Timber.d("Logged out.")

        // Any server or network failure is still returned, even though local data has already been
        // cleared.
        failure ?: Result.Success(Unit)
    }

    override suspend fun logInWithCredentials(login: String?, password: String?): LoginWithCredentialsResult {
        // A null login or password is sent as an empty string rather than rejected locally.
        val args = AuthenticateArgs(
                device.platform,
                login.orEmpty(),
                password.orEmpty(),
                true
        )
        val response: AuthenticateResponse

        try {
            response = authenticationService.authenticate(args)

            if (!response.result.success) {
                // Codes not listed here fall through to the incorrect-configuration error below.
                when (response.result.code) {
                    ErrorCodes.UserNotFound,
                    ErrorCodes.InvalidLoginCredentials,
                    ErrorCodes.InvalidLogin -> return LoginWithCredentialsResult.InvalidCredentials
                    ErrorCodes.AccountLocked -> return LoginWithCredentialsResult.Error(Errors.accountLocked(Error, context))
                }

                return LoginWithCredentialsResult.Error(Errors.incorrectConfiguration(Error, context, true))
            }
        } catch (ex: CancellationException) {
            Timber.d(ex)
            throw ex
        } catch (ex: Exception) {
            Timber.d(ex)
            return LoginWithCredentialsResult.Error(Errors.networkGeneralError(Error, context, true))
        }

        PreferencesUtil.withSharedPreferences(context) {
            it.edit {
                putBoolean("ShouldRestorePurchaseAfterLogin", true)
            }
        }
        // This path sets userId and email but not refreshToken, while the code-login path sets
        // refreshToken but not userId.
        val user = User().apply {
            token = response.token
            // Stored expiry is 10 minutes early, truncated to the minute
            tokenExpirationTime = response.tokenExpirationTime.minusMinutes(10)?.withSecond(0)?.withNano(0)
            userId = response.userId
            email = response.profile?.email
        }

        val result = userDao.insert(user)
        if (result == -1L) {
            userDao.update(user)
        }

        Timber.d("Logged in using credentials.")

        return LoginWithCredentialsResult.Success
    }

    override suspend fun refreshToken(): RefreshTokenResult {
        val currentUser = userDao.getUser()

        // The refresh token comes from the stored user and is null when no user row exists.
        val args = RefreshTokenArgs(
                device.platform,
                currentUser?.refreshToken,
                null,
                settings.shouldRequestLongExpirationToken
        )

        // A missing or blank refresh token returns InvalidRefreshToken without any network call.
        if (args.refreshToken.isNullOrBlank())
            return RefreshTokenResult.InvalidRefreshToken

        val response: RefreshTokenResponse
        try {
            response = authenticationService.refreshAuthToken(args)

            if (!response.result.success) {
                return RefreshTokenResult.Error(Errors.incorrectConfiguration(Error, context, true))
            }
        } catch (ex: CancellationException) {
            Timber.d(ex)
            throw ex
        } catch (ex: Exception) {
            Timber.d(ex)
            return RefreshTokenResult.Error(Errors.networkGeneralError(Error, context, true))
        }

        // A successful response without a usable token is treated as a configuration error.
        if (response.token.isNullOrBlank()) {
            return RefreshTokenResult.Error(Errors.incorrectConfiguration(Error, context, true))
        }

        // The user is read again after the request; if no row exists by then, nothing is written
        // and Success is still returned.
        val user = userDao.getUser() ?: return RefreshTokenResult.Success

        user.token = response.token
        // Unlike both login paths, the expiry is stored as received, without the 10-minute offset,
        // and the stored refresh token is left unchanged.
        user.tokenExpirationTime = response.tokenExpirationTime
        val result = userDao.insert(user)
        if (result == -1L) {
            userDao.update(user)
        }

        return RefreshTokenResult.Success
    }
}
