/*
 * Uppercases only the first character; an empty string is returned unchanged.
 */
package com.cyleza.igo.utils

internal fun String.uppercaseFirstChar(): String = if (isNotEmpty()) this[0].uppercaseChar() + substring(1) else this@uppercaseFirstChar
