/*
 * Runtime-retained Moshi qualifier that SerializeNullAdapterFactory matches to write nulls.
 */
package com.cyleza.igo.data.remote.adapters

import com.squareup.moshi.JsonQualifier

@Retention(AnnotationRetention.RUNTIME)
@JsonQualifier
annotation class SerializeNull
