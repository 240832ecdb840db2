package com.cyleza.igo.data.remote

import com.cyleza.igo.data.remote.dto.RegisterDeviceArgs
import com.cyleza.igo.data.remote.dto.RegisterDeviceResponse
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Service class for devices management.
 */
interface DevicesService {

    /**
     * Registers device.
     *
     * @param args [RegisterDeviceArgs]
     *
     * @return [RegisterDeviceResponse] result of device registration operation
     */
    @POST("v1/Devices/RegisterDevice")
    suspend fun registerDevice(@Body args: RegisterDeviceArgs): RegisterDeviceResponse
}
