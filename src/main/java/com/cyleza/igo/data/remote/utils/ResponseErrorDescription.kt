/*
 * Holds an exception's class name plus HTTP and result codes. Both codes are -1 until set.
 */
package com.cyleza.igo.data.remote.utils

class ResponseErrorDescription(errorType: String) {
    var errorType: String = errorType

    var responseErrorCode: Int = -1

    var resultErrorCode: Int = -1
}
