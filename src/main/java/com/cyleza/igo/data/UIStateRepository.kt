/*
 * Keeps process-wide UI state: a clock corrected to server time, a once-per-minute tick, and flows
 * carrying errors, toasts and app mode flags. Every emit runs in a coroutine on the injected
 * application scope, so only initTimer suspends its caller. initTimer must run before currentTime,
 * currentMinute or timer are read, because it sets the offset and starts the tick loop.
 */
package com.cyleza.igo.data

import com.cyleza.igo.utils.IFailure
import com.cyleza.igo.utils.Result

import java.time.Duration
import java.time.LocalDateTime

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

import timber.log.Timber

class UIStateRepository(
    private val applicationScope: CoroutineScope
) : IUIStateRepository {

    /**
     * Reading this before initTimer throws, since localTimeDiff is lateinit.
     */
    override val currentTime: LocalDateTime
        get() = LocalDateTime.now().plus(localTimeDiff)

    /**
     * Truncates to the minute's start, e.g. 10:42:37.5 becomes 10:42:00.
     */
    override val currentMinute: LocalDateTime
        get() = currentTime.withSecond(0).withNano(0)

    // Offset between the server clock and the local device clock
    private lateinit var localTimeDiff: Duration
    private var _appMaintenanceModeOverridden = false
    override val errors = MutableSharedFlow<IFailure>()
    override val toastMessages = MutableSharedFlow<ToastMessage>()
    override val agreementAcceptanceRequired = MutableStateFlow(false)
    override val appUpdateAvailable = MutableStateFlow(false)
    override val appForceExitRequired = MutableStateFlow(false)
    override val appServiceMode = MutableStateFlow(false)
    override val appMaintenanceMode = MutableStateFlow(false)

    override val appMaintenanceModeOverridden get() = _appMaintenanceModeOverridden

    private var timerJob: Job? = null
    var sleep: Long = 0L

    /**
     * With replay = 1, new collectors and the first() call in initTimer get the latest minute at
     * once.
     */
    val _timer = MutableSharedFlow<LocalDateTime>(replay = 1)
    override val timer = _timer as SharedFlow<LocalDateTime>

    override suspend fun initTimer(serverTime: LocalDateTime) {
        localTimeDiff = Duration.between(
            LocalDateTime.now(),
            serverTime
        )
        Timber.d("Initializing internal timer with $serverTime (local time: ${LocalDateTime.now()}) - $localTimeDiff")
        // First wait runs to the next minute boundary; server time 10:42:40 gives 20000 ms.
        sleep = Duration.between(serverTime, currentMinute.plusMinutes(1)).toMillis()
        // Waiting for the old loop to stop leaves only one ticker after repeated calls.
        timerJob?.cancelAndJoin()
        timerJob = applicationScope.launch {
            _timer.emit(currentMinute)
            while (true) {
                Timber.d("Sleep before next tick of internal timer: $sleep")
                delay(sleep)
                // Recomputing from the corrected clock each tick keeps delay drift from piling up
                // across minutes.
                sleep = Duration.between(
                    currentTime,
                    currentMinute.plusMinutes(1)
                ).toMillis()
                _timer.emit(currentMinute)
            }
        }
        // Suspends until timer holds a value.
        val _time = timer.first()
        Timber.d("Internal timer has been initialized to $_time")
    }

    /**
     * Success results are dropped, and with no replay a failure emitted while nothing collects
     * errors is lost.
     */
    override fun <T> handleResultError(result: Result<T>) {
        if (result is Result.Failure) {
            applicationScope.launch {
                errors.emit(result.failure)
            }
        }
    }

    override fun displayToastMessage(
        message: String,
        duration: ToastMessage.Duration
    ) {
        applicationScope.launch {
            toastMessages.emit(ToastMessage(message, duration))
        }
    }

    override fun forceExitApp() {
        applicationScope.launch {
            appForceExitRequired.emit(true)
        }
    }

    override fun setServiceMode(value: Boolean) {
        applicationScope.launch {
            appServiceMode.emit(value)
        }
    }

    override fun setMaintenanceMode(value: Boolean) {
        // After an override, requests to turn maintenance on are ignored, while turning it off
        // still goes through.
        if (_appMaintenanceModeOverridden && value) {
            return
        }
        applicationScope.launch {
            appMaintenanceMode.emit(value)
        }
    }

    /**
     * Acts only while maintenance is on, and only once, since the flag is never cleared.
     */
    override fun overrideMaintenanceMode() {
        if (!_appMaintenanceModeOverridden && appMaintenanceMode.value) {
            _appMaintenanceModeOverridden = true
            setMaintenanceMode(false)
        }
    }
}
