/*
 * Checks ECDSA signatures against a public key embedded as Base64 X.509 text. Each JCA lookup gets
 * a fresh BouncyCastle provider instance passed in directly rather than a registered one.
 */
package app.core

import android.util.Base64
import java.security.KeyFactory
import java.security.PublicKey
import java.security.Signature
import java.security.spec.X509EncodedKeySpec
import org.bouncycastle.jce.provider.BouncyCastleProvider

object SignatureVerifier {
    const val PUBLIC_KEY_BASE64: String =
        "MFYwEAYHKoZIzj0CAQYFK4EEAAoDQgAEN4wdc/SgWd5TSu3vq0jSTZ+zpqrAxkpi04tCCOMaJ8" +
                "+SzqhakguMEQAWIKzlQwExJSlMbAC9xj48JakOB8Satg=="

    // Алгоритм ключа
    const val ALGORITHM: String = "ECDSA"

    /** Восстанавливает открытый ключ из байтов в формате X.509
     *
     * @return [PublicKey]
     */
    fun parsePublicKey(bytes: ByteArray): PublicKey {
        val keySpec = X509EncodedKeySpec(bytes)
        val keyFactory = KeyFactory.getInstance(ALGORITHM, BouncyCastleProvider())
        return keyFactory.generatePublic(keySpec)
    }

    fun verifySignature(data: ByteArray, signature: ByteArray, publicKey: PublicKey): Boolean {
        val verifier = Signature.getInstance(ALGORITHM, BouncyCastleProvider())
        // verify returns false for a well-formed signature that does not match data.
        verifier.initVerify(publicKey)
        verifier.update(data)
        return verifier.verify(signature)
    }

    /**
     * Decoded when the object is first used, so a key that fails to parse makes that first access
     * throw.
     */
    val PUBLIC_KEY: PublicKey = parsePublicKey(Base64.decode(PUBLIC_KEY_BASE64, Base64.DEFAULT))
}
