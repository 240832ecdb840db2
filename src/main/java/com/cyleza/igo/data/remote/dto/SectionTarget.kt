/*
 * Lists the audiences a section targets, each tied to a fixed integer code.
 */
package com.cyleza.igo.data.remote.dto

enum class SectionTarget(val value: Int) {
  All(value = 1),
  Authenticated(value = 2),
  NonAuthenticated(value = 3)
}
