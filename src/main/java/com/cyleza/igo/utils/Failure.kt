/*
 * Defines the failure severity levels and a protected parcelable record of an IFailure that logs
 * its message through Timber, at warning or error level, whenever it is constructed.
 */
package com.cyleza.igo.utils

import android.os.Parcel
import android.os.Parcelable
import timber.log.Timber

sealed class Failure {

    enum class Type {
        Warning,
        Error,
    }

    protected data class FailureData(
        override val title: String?,
        override val message: String,
        override val type: Type,
        override val recoverable: Boolean,
    ) : IFailure {
        /**
         * This also runs when createFromParcel rebuilds the record, so an unparcelled failure is
         * logged a second time.
         */
        init {
            when (type) {
                Type.Warning -> Timber.w(message)
                Type.Error -> Timber.e(message)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * The write order here must match the reads in createFromParcel; the enum is written as
         * its name and the flag as 1 or 0.
         */
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            parcel.writeString(message)
            parcel.writeString(type.name)
            parcel.writeInt(if (recoverable) 1 else 0)
        }

        companion object CREATOR : Parcelable.Creator<FailureData> {
            override fun createFromParcel(parcel: Parcel): FailureData {
                return FailureData(
                    title = parcel.readString(),
                    message = parcel.readString()!!,
                    type = Type.valueOf(parcel.readString()!!),
                    recoverable = parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<FailureData?> = arrayOfNulls(size)
        }
    }

}
