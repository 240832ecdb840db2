package com.cyleza.igo.data

import java.util.TimerTask

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

// Retries the CAP ping with the next attempt number
class CapPingTimerTask(private val repository: PlaybackRepository, private val tryNumber: Int) : TimerTask() {
    override fun run() {
        // A timer thread cannot suspend, so the ping runs in a coroutine with the next attempt
        // number.
        GlobalScope.launch {
            repository.capPingAsync(tryNumber + 1)
            cancel()
        }
    }
}
