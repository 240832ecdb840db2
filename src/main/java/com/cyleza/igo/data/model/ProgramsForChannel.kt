/*
 * Groups program strings under one channel codename and date.
 */
package com.cyleza.igo.data.model

import java.time.LocalDateTime

data class ProgramsForChannel(
    val channelCodename: String,
    val date: LocalDateTime,
    val programs: List<String>
){
    /**
     * Reading this before it is assigned throws, and it is left out of equals, hashCode and copy.
     */
    lateinit var lastSync: LocalDateTime
}
