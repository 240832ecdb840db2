/*
 * Supplies adapters only for types carrying the SerializeNull qualifier. It strips that qualifier,
 * asks Moshi for the next adapter of the remaining type, and wraps that adapter so nulls get
 * written.
 */
package com.cyleza.igo.data.remote.adapters

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.lang.reflect.Type

object SerializeNullAdapterFactory : JsonAdapter.Factory {

    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        val nextAnnotations = Types.nextAnnotations(annotations, SerializeNull::class.java) ?: return null
        val delegate: JsonAdapter<Any> = moshi.nextAdapter(this, type, nextAnnotations)
        return SerializeNullJsonAdapter(delegate)
    }
}
