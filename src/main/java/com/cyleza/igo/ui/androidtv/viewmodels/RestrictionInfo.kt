/*
 * Pairs an integer of flags with a message key, both read-only.
 */
package com.cyleza.igo.ui.androidtv.viewmodels

class RestrictionInfo(val flags: Int, val messageKey: String)
