/*
 * Fetches the session playlist's media contents, refreshing an expired access token and sending
 * the request once more before passing the channel list to processLockedChannels.
 * refreshLockedChannels calls the private fetch helper, which reads the token and playlist id from
 * SessionConfig. Any exception or unsuccessful result becomes an IFailure, and null means success.
 */
package com.cyleza.igo.data

import android.content.Context
import com.cyleza.igo.data.remote.ServiceResponse
import com.cyleza.igo.data.remote.dto.GetPlaylistMediaContentsResponse
import com.cyleza.igo.data.remote.dto.PlaylistMediaContentResult
import com.cyleza.igo.utils.Error
import com.cyleza.igo.utils.Errors
import com.cyleza.igo.utils.IFailure
import com.cyleza.igo.utils.TokenValidityHandler
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import timber.log.Timber

class UserProfileRepository(
  private val context: Context,
  private val tokenValidityHandler: TokenValidityHandler
): IUserProfileRepository {

  // Codes 9003 and 9507 mean the access token is no longer valid: refresh it and request again,
  // or log out when refreshing fails.
  private suspend fun fetchLockedChannelsWithRetry(): ServiceResponse {
    val response = withContext(Dispatchers.IO){
      RetrofitServiceClient.iGoWebService.getPlaylistMedias(
        "Bearer ${SessionConfig.accessToken}",
        SessionConfig.playlistId
      )
    }

    // Any other code, success included, returns the first response unchanged.
    return if(response.result.code == 9003 || response.result.code == 9507){
      var refreshResult : RefreshTokenResult? = null
      var shouldRetry = false

      // Makes up to refreshTokenAttemptLimit refresh attempts, stopping at once on
      // InvalidRefreshToken; with a limit of zero the loop is skipped and the session is logged
      // out.
      for (i in 1..tokenValidityHandler.refreshTokenAttemptLimit){
        refreshResult = tokenValidityHandler.refreshToken()
        if(refreshResult  == RefreshTokenResult.Success){
          delay(tokenValidityHandler.delayBetweenRequestsMillis)
          shouldRetry = true
          break
        } else if(refreshResult == RefreshTokenResult.InvalidRefreshToken){
          break
        }
        delay(tokenValidityHandler.delayBetweenRequestsMillis)
      }

      if(shouldRetry){
        // The second request rereads SessionConfig.accessToken, so it carries the refreshed token,
        // and its result is returned unchecked.
        withContext(Dispatchers.IO){
          RetrofitServiceClient.iGoWebService.getPlaylistMedias(
            "Bearer ${SessionConfig.accessToken}",
            SessionConfig.playlistId
          )
        }
      } else {
        tokenValidityHandler.logOut()
        response
      }
    } else response
  }

  override suspend fun refreshLockedChannels():IFailure?{
    val response = try {
      val response = fetchLockedChannelsWithRetry()
      // Any other response type throws ClassCastException here, which the catch turns into a
      // network error.
      response as GetPlaylistMediaContentsResponse
      if(!response.result.success)
        return Errors.incorrectConfiguration(Error, context, true)
      response

    } catch(e: Exception){
      // Rethrown so coroutine cancellation propagates instead of being reported as a network
      // error.
      if(e is CancellationException) throw e
      Timber.d(e)
      return Errors.networkGeneralError(Error, context, true)
    }

    val lockedChannels = response.mediaContents
    // A null mediaContents skips processing but still returns success.
    lockedChannels?.let {
      processLockedChannels(it)
    }
    return null
  }
}
