/*
 * Hashes a string's UTF-8 bytes with a named MessageDigest algorithm and returns the digest as
 * uppercase hexadecimal, two characters per byte.
 */
package com.cyleza.igo.utils

import java.security.MessageDigest

object HashUtils {

    fun md5(input: String): String {
        return hashString("MD5", input)
    }

    fun sha1(text: String): String {
        return hashString("SHA-1", text)
    }

    fun sha256(input: String): String {
        return hashString("SHA-256", input)
    }

    fun sha512(input: String): String {
        return hashString("SHA-512", input)
    }

    private fun hashString(type: String, input: String): String {
        val HEX_CHARS = "0123456789ABCDEF"
        val bytes = MessageDigest
                .getInstance(type)
                .digest(input.toByteArray())
        val result = StringBuilder(bytes.size * 2)

        bytes.forEach {
            val i = it.toInt()
            // Masking removes the sign extension of negative bytes. For example, byte 0xFF gives i
            // = -1, both nibbles mask to 15, and 'F' is appended twice.
            result.append(HEX_CHARS[i shr 4 and 0x0f])
            result.append(HEX_CHARS[i and 0x0f])
        }

        return result.toString()
    }
}
