package com.cyleza.igo.data.model

import java.time.LocalDateTime

/**
 * Deklarace sekce.
 */
data class Section(val type: Type) {
    var lastSync: LocalDateTime? = null
    var id: Long = 0
    var codename: String? = null
    var text: String? = null
    var limit: Int? = null
    var size = TileSize.PhotoM

    /**
     * Typy sekcí.
     */
    enum class Type {
        /**
         * Obecná sekce naplňovaná na základě typu, textu, category...
         */
        Generic,

        /**
         * Kanály na TV.
         */
        NowOnTv,

        /**
         * Kanály na TV v přehrávači.
         */
        NowOnTvOnPlayer,

        /**
         * Kontinuální epizody v jedné sérii obdobně jako v [Related].
         */
        EpisodeGroup,

        /**
         * Obsah související dle svého zařazení v kategoriích/tagách.
         */
        Related,

        /**
         * Navazující TV obsah na základě kanálu.
         */
        Next,

        /**
         * Obsah in progress, completed... tedy aktuálně sledované série, filmy, zapsané nahrávky.
         */
        ContinueWatching,

        /**
         * Oblíbené položky.
         */
        Favourites,

        /**
         * Pokud provádíme vyhledávání.
         */
        Search,

        /**
         * Banners.
         */
        Banners,

        /**
         * Všechny záznamy.
         */
        MyRecordings,

        /**
         * Zaznamenané nahrávky.
         */
        MyRecordedRecordings,

        /**
         * Naplánované nahrávky.
         */
        MyScheduledRecordings
    }

    /**
     * Lists the body fields too, which the data class toString would leave out.
     */
    override fun toString(): String {
        return "Section(type=$type, lastSync=$lastSync, id=$id, codename=$codename, text=$text, limit=$limit, size=$size)"
    }

    /**
     * Equality covers every field, not just the constructor's type, so two sections differing only
     * in lastSync or size are unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Section

        if (type != other.type) return false
        if (lastSync != other.lastSync) return false
        if (id != other.id) return false
        if (codename != other.codename) return false
        if (text != other.text) return false
        if (limit != other.limit) return false
        if (size != other.size) return false

        return true
    }

    /**
     * Uses the same fields as equals. They are mutable, so changing one changes the hash; don't
     * mutate a section used as a HashMap key or in a HashSet. A null limit hashes like 0.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + (lastSync?.hashCode() ?: 0)
        result = 31 * result + id.hashCode()
        result = 31 * result + (codename?.hashCode() ?: 0)
        result = 31 * result + (text?.hashCode() ?: 0)
        result = 31 * result + (limit ?: 0)
        result = 31 * result + size.hashCode()
        return result
    }
}
