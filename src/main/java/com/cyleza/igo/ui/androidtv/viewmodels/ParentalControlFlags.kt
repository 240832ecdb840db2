/*
 * A source-only lint annotation that marks Int values as bitwise combinations of the
 * ParentalControl constants.
 */
package com.cyleza.igo.ui.androidtv.viewmodels

import androidx.annotation.IntDef

@Retention(AnnotationRetention.SOURCE)
@IntDef(
    flag = true,
    value = [
        ParentalControl.NOT_RESTRICTED,
        ParentalControl.AGE_RESTRICTED,
        ParentalControl.CHANNEL_LOCKED,
        ParentalControl.ADULT_ONLY
    ]
)
annotation class ParentalControlFlags
