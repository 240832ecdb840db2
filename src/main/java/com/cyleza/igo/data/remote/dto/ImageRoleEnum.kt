/*
 * Each role carries an explicit integer, here equal to its ordinal: Photo 0, Poster 1, Mix 2.
 */
package com.cyleza.igo.data.remote.dto

enum class ImageRoleEnum(val value: Int) {
    Photo(0),
    Poster(1),
    Mix(2)
}
