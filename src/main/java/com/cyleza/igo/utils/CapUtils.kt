package com.cyleza.igo.utils

import com.cyleza.igo.data.remote.dto.AcquireContentResponse
import com.cyleza.igo.data.remote.dto.CAPSessionInfo
import com.cyleza.igo.data.remote.dto.PingArgs
import com.cyleza.igo.data.remote.dto.PingResponse
import java.security.MessageDigest

object CapUtils {

    /**
     * Verifies Acquire Content Response app_auth_info signature.
     * @param acquireContentResponse an acquire content response.
     * @param capSecretKey a CAP Secret Key.
     * @return 'true' when signature is correct or 'false' otherwise.
     */
    fun verifyAcquireContentSignature(
        acquireContentResponse: AcquireContentResponse,
        capSecretKey: String
    ): Boolean {
        val mediaUrls = acquireContentResponse.mediaFiles?.takeIf { it.isNotEmpty() }?.let {
            var mediaUrls = ""

            it.forEach { mediaFileResult ->
                mediaFileResult.formats?.forEach { mediaFile ->
                    mediaUrls += mediaFile.url
                }
            }

            mediaUrls
        } ?: ""

        return when (val capSessionInfo = acquireContentResponse.cap) {
            null -> verifyAcquireContentSignatureNoCap(
                mediaUrls = mediaUrls,
                capSecretKey = capSecretKey,
                signature = acquireContentResponse.signature,
            )
            else -> verifyAcquireContentSignatureCap(
                mediaUrls = mediaUrls,
                capSecretKey = capSecretKey,
                capSessionInfo = capSessionInfo,
                signature = acquireContentResponse.signature,
            )
        }
    }

    /**
     * Verifies Acquire Content Response app_auth_info signature. The situation when cap = null (NoCap)
     * @param mediaUrls a string with the URLs attached one after the other.
     * @param capSecretKey a CAP Secret Key.
     * @param signature a signature from Acquire Content Response
     * @return 'true' when signature is correct or 'false' otherwise.
     */
    private fun verifyAcquireContentSignatureNoCap(
        mediaUrls: String,
        capSecretKey: String,
        signature: String?
    ): Boolean {
        return signatureMatches(HashUtils.sha1(text = mediaUrls + capSecretKey), signature)
    }

    private fun signatureMatches(expected: String, signature: String?): Boolean {
        return MessageDigest.isEqual(
            expected.lowercase().toByteArray(Charsets.UTF_8),
            signature?.lowercase()?.toByteArray(Charsets.UTF_8)
        )
    }

    /**
     * Verifies Acquire Content Response app_auth_info signature. The situation when cap != null
     * @param mediaUrls a string with the URLs attached one after the other.
     * @param capSecretKey a CAP Secret Key.
     * @param capSessionInfo a connection settings given by Acquire Content Response.
     * @param signature a signature from Acquire Content Response
     * @return 'true' when signature is correct or 'false' otherwise.
     */
    private fun verifyAcquireContentSignatureCap(
        mediaUrls: String,
        capSecretKey: String,
        capSessionInfo: CAPSessionInfo,
        signature: String?
    ): Boolean {
        return signatureMatches(HashUtils.sha1(
            text =
            mediaUrls +
                    capSessionInfo.CAPPublicUrl +
                    capSessionInfo.CAPIntervalSeconds +
                    capSessionInfo.CAPRetryCount +
                    capSessionInfo.CAPRetrySeconds +
                    capSessionInfo.CAPConnectionTimeoutSeconds +
                    capSessionInfo.sessionId +
                    capSecretKey
        ), signature)
    }

    /**
     * Ping generate signature
     * @param args a ping arguments
     * @param capSecretKey a CAP Secret Key.
     * @return signature.
     */
    fun generatePingRequestSignature(args: PingArgs, capSecretKey: String): String {
        return HashUtils.sha1(
            with(args) {
                sessionId + counter + status + durationSeconds + progressSeconds + capSecretKey
            }
        )
    }

    /**
     * Ping verify signature
     * @param args a ping arguments
     * @param response a ping response object
     * @param capSecretKey a CAP Secret Key.
     * @return 'true' when signature is correct or 'false' otherwise.
     */
    fun verifyPingResponseSignature(
        args: PingArgs,
        response: PingResponse,
        capSecretKey: String
    ): Boolean {
        return signatureMatches(HashUtils.sha1(
            with(args) {
                sessionId +
                        counter +
                        response.counter +
                        status +
                        durationSeconds +
                        progressSeconds +
                        response.playbackCondition +
                        response.result.code +
                        capSecretKey
            }
        ), response.signature)
    }
}
