/*
 * Settings applied from a bootstrap response in one non-suspending call.
 */
package com.cyleza.igo.data

import com.cyleza.igo.data.remote.dto.BootstrapResponse

interface ISettingsRepository {

    fun configure(response: BootstrapResponse)
}
