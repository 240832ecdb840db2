/*
 * Contract for app-wide UI state: toasts and errors over shared flows, mutable state flows for
 * update, agreement, maintenance, force-exit and service-mode flags, and a clock started from
 * server time through initTimer, read via currentTime, currentMinute and the timer flow.
 */
package com.cyleza.igo.data

import com.cyleza.igo.utils.IFailure
import com.cyleza.igo.utils.Result
import java.time.LocalDateTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow

interface IUIStateRepository {

    fun displayToastMessage(message: String, duration: ToastMessage.Duration=ToastMessage.Duration.Short)

    val toastMessages: SharedFlow<ToastMessage>

    fun forceExitApp()

    /**
     * Generic over the value type, so any Result can be passed in.
     */
    fun <T> handleResultError(result: Result<T>)

    val errors: SharedFlow<IFailure>

    /**
     * These flags are MutableStateFlow, so any holder of this interface can read and set them
     * directly.
     */
    val appUpdateAvailable: MutableStateFlow<Boolean>
    val agreementAcceptanceRequired: MutableStateFlow<Boolean>
    val appMaintenanceMode: MutableStateFlow<Boolean>
    val appForceExitRequired: MutableStateFlow<Boolean>

    val appServiceMode: MutableStateFlow<Boolean>

    suspend fun initTimer(serverTime: LocalDateTime)

    val currentTime: LocalDateTime

    /**
     * A separate value from currentTime, which is not rounded to the minute.
     */
    val currentMinute: LocalDateTime

    val appMaintenanceModeOverridden: Boolean

    val timer: Flow<LocalDateTime>

    fun overrideMaintenanceMode()

    /**
     * Setters exist beside the publicly mutable appMaintenanceMode and appServiceMode flows.
     */
    fun setMaintenanceMode(value: Boolean)

    fun setServiceMode(value: Boolean)
}
