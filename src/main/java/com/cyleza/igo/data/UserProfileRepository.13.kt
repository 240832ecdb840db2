/*
 * Fetches the user's continue-watching contents on the IO dispatcher and turns each failure into
 * an IFailure, returning null on success. When the response code shows the token was rejected, it
 * refreshes the token through TokenValidityHandler and repeats the request once. A null asset list
 * marks a full refresh, and that flag is passed to processContinuables along with the returned
 * list.
 */
package com.cyleza.igo.data

import android.content.Context
import com.cyleza.igo.data.remote.dto.ContinueResult
import com.cyleza.igo.data.remote.dto.GetContinueContentsResponse
import com.cyleza.igo.utils.Error
import com.cyleza.igo.utils.Errors.authenticationRequired
import com.cyleza.igo.utils.Errors.incorrectConfiguration
import com.cyleza.igo.utils.Errors.networkGeneralError
import com.cyleza.igo.utils.IFailure
import com.cyleza.igo.utils.TokenValidityHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import timber.log.Timber

class UserProfileRepository(
    private val context: Context,
    private val tokenValidityHandler: TokenValidityHandler
) : IUserProfileRepository {

    override suspend fun refreshContinuables(assetIds: List<Int>?): IFailure? {
        // A null assetIds list means every asset is requested, and only then is the
        // continue-watching section refreshed.
        val isFullRefresh = assetIds == null

        // The token is read again on each call, so the repeated request uses the refreshed token;
        // the throw lands in the catch below as a network error.
        suspend fun doRequest(): GetContinueContentsResponse {
            return withContext(Dispatchers.IO) {
                dataSource.getContinueContents(
                    authToken = token ?: throw IllegalStateException("Auth token is null (checked before call)"),
                    watchedAssetIds = assetIds
                )
            }
        }

        val response = try {
            if (token == null) {
                return Error.authenticationRequired(context = context)
            }

            var latestResponse = doRequest()

            // Token rejected: refresh it and repeat the request, or log out if no valid token can be obtained.
            if (latestResponse.result.code == 9003 || latestResponse.result.code == 9507) {
                var tokenResult: RefreshTokenResult? = null
                // Each attempt either succeeds (one repeated request, then stop), stops on
                // InvalidRefreshToken, or waits and retries. With a limit of 0, tokenResult stays
                // null and logOut runs.
                for (attempt in 1..tokenValidityHandler.refreshTokenAttemptLimit) {
                    tokenResult = tokenValidityHandler.refreshToken()
                    if (tokenResult == RefreshTokenResult.Success) {
                        delay(tokenValidityHandler.delayBetweenRequestsMillis)
                        // The token can still be null after a reported success, so it is checked
                        // again before the request.
                        if (token == null) {
                            return Error.authenticationRequired(context = context)
                        }
                        latestResponse = doRequest()
                        break
                    }
                    if (tokenResult == RefreshTokenResult.InvalidRefreshToken) break
                    delay(tokenValidityHandler.delayBetweenRequestsMillis)
                }
                if (tokenResult != RefreshTokenResult.Success) tokenValidityHandler.logOut()
            }

            // If the refresh failed, latestResponse is still the rejected first response, so its
            // success flag decides this branch.
            if (!latestResponse.result.success) {
                return Error.incorrectConfiguration(context = context, logOutOnFinish = true)
            }
            latestResponse
        } catch (e: Exception) {
            Timber.d(e)
            return Error.networkGeneralError(context = context, logOutOnFinish = true)
        }

        // This is reached only when the latest response succeeded.
        processContinuables(response.continueList, refreshContinueWatchingSection = isFullRefresh)

        return null
    }

    private suspend fun processContinuables(
        continuables: List<ContinueResult>,
        refreshContinueWatchingSection: Boolean
    ) = withContext(Dispatchers.Default) {
    }

}
