/*
 * Two program sort orders, each carrying an integer value.
 */
package com.cyleza.igo.data.remote.dto

enum class ProgramSortOrderType(val value: Int) {
    StartDate(0),
    StopDate(1)
}
