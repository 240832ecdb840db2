/*
 * Describes a typed time span within playback, such as an intro, an advert or closing credits.
 * Markers are built directly or through companion factories that fix the type. The timeFromEnd
 * flag is stored with the start and end times, and equals and hashCode compare all four
 * constructor fields.
 */
package com.cyleza.igo.data.model

/**
 * Časová značka.
 */
data class TimeMarker(
    val timeStart: Int,
    val timeEnd: Int,
    val timeFromEnd: Boolean,
    val type: Type
) {
    @Suppress("unused")
    enum class Type(val value: Int) {
        Normal(1),
        Person(2),
        Moderation(3),
        Intro(4),
        Advert(5),
        ClosingCredits(6),
        Recap(7),
        Skip(8),
        Chapter(9);
    }

    /**
     * The factories take timeFromEnd first, unlike the constructor, and pass both times through
     * unchanged.
     */
    companion object {
        /**
         * Intro marker
         */
        fun introMarker(timeFromEnd: Boolean, timeStart: Int, timeEnd: Int) =
            TimeMarker(timeStart, timeEnd, timeFromEnd, Type.Intro)

        /**
         * Reklamní značka.
         */
        fun advertMarker(timeFromEnd: Boolean, timeStart: Int, timeEnd: Int) =
            TimeMarker(timeStart, timeEnd, timeFromEnd, Type.Advert)

        /**
         * Titulková značka.
         */
        fun closingCreditsMarker(timeFromEnd: Boolean, timeStart: Int, timeEnd: Int) =
            TimeMarker(timeStart, timeEnd, timeFromEnd, Type.ClosingCredits)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TimeMarker) return false

        if (timeStart != other.timeStart) return false
        if (timeEnd != other.timeEnd) return false
        if (timeFromEnd != other.timeFromEnd) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        var result = timeStart.hashCode()
        result = 31 * result + timeEnd.hashCode()
        result = 31 * result + (if (timeFromEnd) 1 else 0)
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        return "TimeMarker(timeStart=$timeStart, timeEnd=$timeEnd, timeFromEnd=$timeFromEnd, type=$type)"
    }
}
