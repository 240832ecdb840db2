/*
 * Holds one broadcast's id, codename, channel id, and its start and end times.
 */
package com.cyleza.igo.data.model

import java.time.LocalDateTime

data class Program(
    val id: String,
    val codename: String,
    val channelId: String,
    val broadcastStartTime: LocalDateTime,
    val broadcastEndTime: LocalDateTime,
)
