/*
 * Plain value that holds a channel's id, codename and order number.
 */
package com.cyleza.igo.data.model

data class Channel(val id: String, val codename: String, val order: Int)
