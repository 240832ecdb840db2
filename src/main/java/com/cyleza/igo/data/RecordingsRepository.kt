/*
 * Manages the user's recordings: scheduling and deleting single recordings or series orders
 * through the PVR service, then reloading the recording list from the server, syncing the matching
 * program assets into local storage and publishing them on a state flow. Each change method reads
 * the stored user token, runs its request inside the token validity handler on the IO dispatcher,
 * and maps a failed server result to a failure by its error code. Only a successful change
 * triggers refreshRecordings, which is also how the published list and the stored recording fields
 * are kept in step with the server.
 */
package com.cyleza.igo.data

import android.content.Context

import com.cyleza.igo.data.local.dao.AssetDao
import com.cyleza.igo.data.local.dao.UserDao
import com.cyleza.igo.data.model.Asset
import com.cyleza.igo.data.model.extensions.denormalizeId
import com.cyleza.igo.data.remote.PvrService
import com.cyleza.igo.data.remote.ServiceResponse.ErrorCodes
import com.cyleza.igo.data.remote.dto.GetRecordingsResponse
import com.cyleza.igo.data.remote.dto.RecordingResult
import com.cyleza.igo.data.remote.dto.RecordingStatus
import com.cyleza.igo.utils.Device
import com.cyleza.igo.utils.Error
import com.cyleza.igo.utils.Errors
import com.cyleza.igo.utils.IFailure
import com.cyleza.igo.utils.PlaybackErrors
import com.cyleza.igo.utils.Result
import com.cyleza.igo.utils.Settings
import com.cyleza.igo.utils.TokenValidityHandler

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext

import timber.log.Timber

class RecordingsRepository(
    private val context: Context,
    private val assetRepository: IAssetRepository,
    private val authenticationRepository: IAuthenticationRepository,
    private val uiStateRepository: IUIStateRepository,
    internal val pvrService: PvrService,
    internal val assetDao: AssetDao,
    private val tokenValidityHandler: TokenValidityHandler,
    internal val device: Device,
    internal val userDao: UserDao,
    private val settings: Settings
): IRecordingsRepository {
    /**
     * This is the backing flow itself, so callers can also emit into it.
     */
    override val recordings = MutableStateFlow<List<Asset>>(emptyList())

    /**
     * Returns an authentication failure before any request when no user or token is stored. A
     * failed response is mapped by code: TokenNotValid and InsufficientQuota get their own
     * failures, and every other code becomes an incorrect-configuration failure.
     */
    override suspend fun scheduleRecording(asset: Asset): Result<Unit> {
        try {
            val token = userDao.getUser()?.token
                ?: return Result.Failure(Errors.authenticationRequired(Error, context))

            val response = tokenValidityHandler.handle {
                // The token is read again each time the block runs, so a token stored after the
                // first read is sent; the first read is the fallback when the user row is gone.
                withContext(Dispatchers.IO) { scheduleRecordingRequest(userDao.getUser()?.token ?: token, asset) }
            }

            if (!response.result.success) {
                return when (response.result.code) {
                    ErrorCodes.TokenNotValid -> {
                        Result.Failure(PlaybackErrors.tokenNotValid(Error, context))
                    }
                    ErrorCodes.InsufficientQuota -> {
                        Result.Failure(Errors.insufficientQuota(Error, context))
                    }
                    else -> {
                        Result.Failure(Errors.incorrectConfiguration(Error, context, true))
                    }
                }
            }
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine still stops, instead of being reported as
            // a network error by the catch below.
            throw e
        } catch (e: Exception) {
            // Any other exception, including one from the token handler, is reported as a general
            // network error.
            Timber.d(e)
            return Result.Failure(Errors.networkGeneralError(Error, context, true))
        }
        // The failure returned by the refresh is discarded, so the change still reports Success
        // when reloading the list fails.
        refreshRecordings()
        return Result.Success(Unit)
    }

    override suspend fun deleteRecording(asset: Asset): Result<Unit> {
        try {
            val token = userDao.getUser()?.token
                ?: return Result.Failure(Errors.authenticationRequired(Error, context))

            val response = tokenValidityHandler.handle {
                withContext(Dispatchers.IO) { deleteRecordingRequest(userDao.getUser()?.token ?: token, asset) }
            }

            if (!response.result.success) {
                // There is no quota case here; every code except TokenNotValid becomes an
                // incorrect-configuration failure.
                return when {
                    response.result.code == ErrorCodes.TokenNotValid -> {
                        Result.Failure(PlaybackErrors.tokenNotValid(Error, context))
                    }
                    else -> {
                        Result.Failure(Errors.incorrectConfiguration(Error, context, true))
                    }
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.d(e)
            return Result.Failure(Errors.networkGeneralError(Error, context, true))
        }
        refreshRecordings()
        return Result.Success(Unit)
    }

    override suspend fun scheduleSeriesRecording(asset: Asset): Result<Unit> {
        try {
            val token = userDao.getUser()?.token
                ?: return Result.Failure(Errors.authenticationRequired(Error, context))

            val response = tokenValidityHandler.handle {
                withContext(Dispatchers.IO) { scheduleSeriesRecordingRequest(userDao.getUser()?.token ?: token, asset) }
            }

            if (!response.result.success) {
                // Only InsufficientQuota is singled out; TokenNotValid, like any other code,
                // becomes an incorrect-configuration failure in this method.
                return when {
                    response.result.code == ErrorCodes.InsufficientQuota -> {
                        Result.Failure(Errors.insufficientQuota(Error, context))
                    }
                    else -> {
                        Result.Failure(Errors.incorrectConfiguration(Error, context, true))
                    }
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.d(e)
            return Result.Failure(Errors.networkGeneralError(Error, context, true))
        }
        refreshRecordings()
        return Result.Success(Unit)
    }

    /**
     * Uses the same token handling and error mapping as deleteRecording, but sends the
     * series-order delete request.
     */
    override suspend fun deleteRecordingOrder(asset: Asset): Result<Unit> {
        try {
            val token = userDao.getUser()?.token
                ?: return Result.Failure(Errors.authenticationRequired(Error, context))

            val response = tokenValidityHandler.handle {
                withContext(Dispatchers.IO) { deleteRecordingOrderRequest(userDao.getUser()?.token ?: token, asset) }
            }

            if (!response.result.success) {
                return when {
                    response.result.code == ErrorCodes.TokenNotValid -> {
                        Result.Failure(PlaybackErrors.tokenNotValid(Error, context))
                    }
                    else -> {
                        Result.Failure(Errors.incorrectConfiguration(Error, context, true))
                    }
                }
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.d(e)
            return Result.Failure(Errors.networkGeneralError(Error, context, true))
        }
        refreshRecordings()
        return Result.Success(Unit)
    }

    /**
     * Returns null on success and the failure otherwise, and never throws except on cancellation.
     * Unlike the change methods it does not check for a stored user before sending the request.
     */
    override suspend fun refreshRecordings(): IFailure? {
        val response: GetRecordingsResponse
        try {
            response = tokenValidityHandler.handle {
                withContext(Dispatchers.IO) { refreshRecordingsRequest() }
            }

            if (!response.result.success) {
                if (response.result.code == ErrorCodes.TokenNotValid) {
                    // An invalid token is also passed to the UI state repository, but the caller
                    // still gets an incorrect-configuration failure.
                    uiStateRepository.handleResultError(Result.Failure(PlaybackErrors.tokenNotValid(Error, context)))
                }
                return Errors.incorrectConfiguration(Error, context, true)
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            Timber.d(e)
            return Errors.networkGeneralError(Error, context, true)
        }
        // When the response carries no recordings list, nothing is synced or emitted and null is
        // returned.
        response.recordings?.let { processRecordings(it) }?.let { return it }
        return null
    }

    private suspend fun processRecordings(recordings: List<RecordingResult>): IFailure? {
        val upcomingRecordingsList = mutableListOf<Asset>()
        val programRetentionPeriod = settings.programRetentionPeriod

        // Recordings without a program id are left out of the sync; their ids are turned into
        // program asset ids before syncing.
        val programIds = recordings
            .filter { it.programId != null }
            .map { denormalizeId(Asset.Type.Prg, it.programId!!) }
        val assetsResult = assetRepository.syncAssets(programRetentionPeriod, programIds)
        // The stored recorded-or-scheduled assets are read before any update below, so they still
        // hold the old recording state.
        val previousRecordings = assetDao.recordedOrScheduled()

        // If the sync fails, nothing is written and nothing is emitted, so observers keep the last
        // list, and the failure is returned to the caller.
        if (assetsResult is Result.Failure) return assetsResult.failure
        if (assetsResult is Result.Success) {
            assetsResult.value.let { assets ->
                val assetsIds = assets.map { it.id }

                val scheduledRecordings = recordings.mapNotNull { recording ->
                    val recordedAssetWithoutDetails =
                        assets.firstOrNull { it.id == denormalizeId(Asset.Type.Prg, recording.programId ?: 0) } ?: return@mapNotNull null
                    // apply changes the asset object inside the synced list itself, which is why
                    // the status filters further down see the new recording status.
                    recordedAssetWithoutDetails.apply {
                        recordingId = recording.recordingId
                        recordingOrderId = recording.recordingOrderId
                        // Any server status other than Recorded or Scheduled clears the asset's
                        // status to None.
                        recordingStatus = when (recording.status) {
                            RecordingStatus.Recorded -> Asset.RecordingStatus.Recorded
                            RecordingStatus.Scheduled -> Asset.RecordingStatus.Scheduled
                            else -> Asset.RecordingStatus.None
                        }
                    }
                }
                upcomingRecordingsList.addAll(scheduledRecordings)

                // Previously stored recordings that the server no longer reports get their recording data cleared
                val assetsWithoutRecording = previousRecordings.filterNot {
                    assetsIds.contains(it.id)
                }.onEach { assetWithoutRecording ->
                    assetWithoutRecording.recordingId = null
                    assetWithoutRecording.recordingOrderId = null
                    assetWithoutRecording.recordingStatus = Asset.RecordingStatus.None
                }
                upcomingRecordingsList.addAll(assetsWithoutRecording)

                // Assets are written one at a time on the IO dispatcher, and this finishes before
                // the new list is emitted.
                withContext(Dispatchers.IO) {
                    upcomingRecordingsList.forEach { upcomingRecording ->
                        assetDao.update(upcomingRecording)
                    }
                }
                // Recorded items are listed newest broadcast first. For example, start times 10
                // and 20 give the order 20, 10.
                val recorded = assets.filter { it.recordingStatus == Asset.RecordingStatus.Recorded }
                    .sortedByDescending { it.broadcastStartTime }

                // Scheduled items are listed soonest broadcast first, so start times 30 and 25
                // give the order 25, 30.
                val scheduled = assets.filter { it.recordingStatus == Asset.RecordingStatus.Scheduled }
                    .sortedBy { it.broadcastStartTime }

                // The emitted list replaces the previous one: recorded items first, then scheduled
                // ones. Synced assets with status None are left out.
                this.recordings.emit(recorded + scheduled)
            }
        }
        return null
    }

}
