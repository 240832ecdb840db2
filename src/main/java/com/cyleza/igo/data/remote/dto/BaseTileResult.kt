/*
 * Holds the fields that tile results share. Each one throws if it is read before being assigned.
 */
package com.cyleza.igo.data.remote.dto

import com.squareup.moshi.JsonClass
import kotlin.properties.Delegates

@JsonClass(generateAdapter = true)
open class BaseTileResult {
    lateinit var id: String
    lateinit var type: String
    var originEntityId by Delegates.notNull<Int>()
    lateinit var codename: String
}
