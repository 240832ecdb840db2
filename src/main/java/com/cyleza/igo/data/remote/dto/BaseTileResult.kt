package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonClass
import kotlin.properties.Delegates

@JsonClass(generateAdapter = true)
open class BaseTileResult {
    /**
     * Reading any of these before assignment throws; none has a default.
     */
    lateinit var Id: String
    lateinit var Type: String
    var OriginEntityId by Delegates.notNull<Int>()
    lateinit var Codename: String
}
