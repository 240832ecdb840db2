package com.cyleza.igo.utils

/**
 * This object serves as a source class for providing IFailure instances of the Error type.
 */
object Error : Failure() {
    operator fun invoke(message: String, recoverable: Boolean): IFailure {
        return Failure.FailureData(null, message, Type.Error, recoverable)
    }

    operator fun invoke(title: String, message: String, recoverable: Boolean): IFailure {
        return Failure.FailureData(title, message, Type.Error, recoverable)
    }
}
