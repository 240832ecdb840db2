package com.cyleza.igo.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * Class to merge two [LiveData]. When both LiveData have data an internal [Pair] is updated
 * and published.
 */
class LiveDataPair<A : Any, B : Any>(first: LiveData<out A?>, second: LiveData<out B?>) :
    MediatorLiveData<Pair<A, B>>() {
    private var _a: A? = null
    private var _b: B? = null

    init {
        addSource(first) { _a = it; update() }
        addSource(second) { _b = it; update() }
    }

    /**
     * Publishes only after both sources have emitted. From then on, a new value from either side
     * republishes the pair with the latest other value.
     */
    fun update() {
        val a = _a
        val b = _b
        if (a != null && b != null) value = Pair(a, b)
    }
}
