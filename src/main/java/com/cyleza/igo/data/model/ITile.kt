/*
 * Declares an empty marker interface; implementers share the ITile type.
 */
package com.cyleza.igo.data.model

interface ITile
