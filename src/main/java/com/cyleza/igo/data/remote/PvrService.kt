/*
 * Retrofit interface for personal video recording: a paged GET of recordings, and POSTs that
 * schedule or delete single recordings and series orders. Each POST sends its arguments as the
 * request body. Every path starts with a slash, so Retrofit resolves it from the host root rather
 * than under the base URL's path.
 */
package com.cyleza.igo.data.remote

import com.cyleza.igo.data.remote.dto.DeleteRecordingArgs
import com.cyleza.igo.data.remote.dto.DeleteRecordingOrderArgs
import com.cyleza.igo.data.remote.dto.DeleteRecordingOrderResponse
import com.cyleza.igo.data.remote.dto.DeleteRecordingResponse
import com.cyleza.igo.data.remote.dto.GetRecordingsResponse
import com.cyleza.igo.data.remote.dto.ScheduleRecordingArgs
import com.cyleza.igo.data.remote.dto.ScheduleRecordingResponse
import com.cyleza.igo.data.remote.dto.ScheduleSeriesRecordingArgs
import com.cyleza.igo.data.remote.dto.ScheduleSeriesRecordingResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface PvrService {

    /**
     * The token travels as tokenValue rather than token as in the other services, and a null value
     * omits it; recordingType is passed through as a plain integer.
     */
    @GET("/v2/Pvr/GetRecordings")
    suspend fun getRecordings(
        @Query("platformCodename") platformCodename: String,
        @Query("tokenValue") tokenValue: String?,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Query("recordingType") recordingType: Int,
    ): GetRecordingsResponse

    /**
     * Schedules recording for a broadcasting or future entry.
     */
    @POST("/v1/Pvr/ScheduleRecording")
    suspend fun scheduleRecording(@Body args: ScheduleRecordingArgs): ScheduleRecordingResponse

    /**
     * Sets up series recording.
     */
    @POST("/v1/Pvr/ScheduleSeriesRecording")
    suspend fun scheduleSeriesRecording(@Body args: ScheduleSeriesRecordingArgs): ScheduleSeriesRecordingResponse

    /**
     * Deletes single recording.
     */
    @POST("/v1/Pvr/DeleteRecording")
    suspend fun deleteRecording(@Body args: DeleteRecordingArgs): DeleteRecordingResponse

    /**
     * Deletes whole series recording.
     */
    @POST("/v1/Pvr/DeleteRecordingOrder")
    suspend fun deleteRecordingOrder(@Body args: DeleteRecordingOrderArgs): DeleteRecordingOrderResponse
}
