/*
 * Defines three channel sort orders, each with a fixed integer code.
 */
package com.cyleza.igo.data.remote.dto

enum class ChannelSortOrderType(val value: Int) {
    OrderNumber(0),
    Alphabetical(1),
    StbPosition(2)
}
