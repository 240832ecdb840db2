/*
 * Each recording kind carries its own integer code in value, separate from its ordinal.
 */
package com.cyleza.igo.data.remote.dto

enum class RecordingType(val value: Int) {
    All(1), LocalPvr(2), NPvr(4)
}
