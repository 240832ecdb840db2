/*
 * Gives this file's JVM class a fixed name and holds a limit of 12 next-program tiles, private to
 * the file.
 */
@file:JvmName("ConfigurationRepositoryKt")

package com.cyleza.igo.data

private const val NEXT_PROGRAMS_LIST_TILES_LIMIT = 12
