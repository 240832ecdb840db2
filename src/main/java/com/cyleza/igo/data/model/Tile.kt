/*
 * Models a tile that places an asset, referenced by its id, into a section at a display size.
 * Because order and id are declared in the body, the hand-written equals and hashCode compare all
 * five fields.
 */
package com.cyleza.igo.data.model

/**
 * Model dlaždice.
 */
data class Tile(val sectionId: Long, var assetId: String, val size: TileSize) : ITile {
    var order: Int? = null
    var id: Long = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Tile

        if (sectionId != other.sectionId) return false
        if (assetId != other.assetId) return false
        if (size != other.size) return false
        if (id != other.id) return false
        if (order != other.order) return false

        return true
    }

    override fun hashCode(): Int {
        var result = sectionId.hashCode()
        result = 31 * result + assetId.hashCode()
        result = 31 * result + size.hashCode()
        result = 31 * result + id.hashCode()
        // A null order hashes the same as order 0, but such tiles still compare unequal.
        result = 31 * result + (order ?: 0)
        return result
    }

    /**
     * Leaves out id and order, so unequal tiles can print the same.
     */
    override fun toString(): String {
        return "Tile(sectionId=$sectionId, assetId=$assetId, size=$size)"
    }
}
