/*
 * Holds one platform's analytics entry, which is its Youbora configuration.
 */
package com.cyleza.igo.data.remote.dto

class AnalyticsClientEntryConfig(
    val youboraConfig: YouboraConfig
)
