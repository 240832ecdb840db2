/*
 * Holds an item identifier paired with an integer progress value.
 */
package com.cyleza.igo.data

data class ContinueWatchingItem(val id: String, val progress: Int)
