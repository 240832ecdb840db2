/*
 * Suspend hooks around configuration; each returns a nullable failure.
 */
package com.cyleza.igo.data

import com.cyleza.igo.utils.IFailure

interface IConfigurationExtension {
    suspend fun preConfigure(): IFailure?

    suspend fun postConfigure(): IFailure?
}
