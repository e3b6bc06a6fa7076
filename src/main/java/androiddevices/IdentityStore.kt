/*
 * Creates one KeyStoreManager lazily in the shared companion instance and makes sure it holds a
 * private key under IDENTITY_ALIAS. If that alias is missing or the check fails, every alias is
 * wiped and the store is saved. It then generates an RSA key pair, builds a certificate for a
 * subject derived from a device id, stores the key and certificate, and saves again. Once instance
 * is set, later calls return it without touching the key store.
 */
package androiddevices

import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.util.Log
import app.analytics.TaskStatus
import app.keystore.KeyStoreManager
import java.security.GeneralSecurityException
import java.security.KeyPairGenerator
import java.security.KeyStoreException
import java.security.cert.Certificate
import java.util.Arrays
import java.util.UUID
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job

abstract class IdentityStore {
    lateinit var contextHolder: TaskStatus
    var preExecuteJob: Job? = null
    var initialized = false
    var backgroundJob: Deferred<KeyStoreManager?>? = null

    fun ensureIdentity(params: Array<Any?>): KeyStoreManager? {
        // The first element of params must be a Context; only that element is read.
        @Suppress("UNCHECKED_CAST")
        val contexts = params as Array<Context>
        if (instance == null) {
            val manager = KeyStoreManager(contexts[0])
            // Set before the identity check; it is cleared again only when key generation throws.
            instance = manager
            var hasIdentity = false
            try {
                if (manager.keyStore!!.containsAlias(IDENTITY_ALIAS)) {
                    hasIdentity = true
                } else {
                    Log.e(TAG, "Key store missing identity for $IDENTITY_ALIAS")
                }
            } catch (e: KeyStoreException) {
                Log.e(TAG, "Key store exception occurred", e)
            }
            if (!hasIdentity) {
                val store = instance!!
                // Device id: serial number, else Bluetooth address, else a random UUID
                val serial: String? = Build.SERIAL
                val id: String = if (TextUtils.isEmpty(serial)) {
                    val address: String? = BluetoothAdapter.getDefaultAdapter().address
                    if (TextUtils.isEmpty(address)) UUID.randomUUID().toString() else address!!
                } else {
                    serial!!
                }
                val certStore = store.keyStore
                try {
                    // Deletes every alias, not only IDENTITY_ALIAS. A failure is logged and
                    // generation goes on.
                    val aliases = certStore!!.aliases()
                    while (aliases.hasMoreElements()) {
                        val alias = aliases.nextElement()
                        Log.d(TAG, "Deleting alias: $alias")
                        certStore.deleteEntry(alias)
                    }
                } catch (e: KeyStoreException) {
                    Log.d(TAG, "Clearing certificates failed", e)
                }
                synchronized(store) {
                    store.saveKeyStore(store.keyStore)
                }
                try {
                    Log.d(TAG, "Generating key pair ...")
                    // No initialize call is made, so the provider's default RSA key size is used.
                    val pair = KeyPairGenerator.getInstance("RSA").generateKeyPair()
                    Log.d(TAG, "PublicKey" + pair.public)
                    Log.d(TAG, "Generating certificate ...")
                    val certificates = arrayOf<Certificate>(
                        CertificateGenerator.generate(pair, KeyStoreManager.buildSubject(id))
                    )
                    Log.d(TAG, "Certificates" + Arrays.toString(certificates))
                    Log.d(TAG, "Adding key to keystore  ...")
                    // The private key entry is stored with a null password, and the certificate
                    // array holds one certificate.
                    certStore!!.setKeyEntry(IDENTITY_ALIAS, pair.private, null, certificates)
                    Log.d(TAG, "Key added!")
                    store.saveKeyStore(certStore)
                } catch (e: GeneralSecurityException) {
                    // Resetting instance makes the next call start over; the wiped store has
                    // already been saved.
                    instance = null
                    throw IllegalStateException("Unable to create identity KeyStore", e)
                }
            }
        }
        return instance
    }

    abstract fun onIdentityReady(keyStoreManager: Any?)

    companion object {
        private const val TAG = "KeyStoreManager"
        const val IDENTITY_ALIAS = "TETRemote-remote"

        // Shared by all IdentityStore objects, so one call's identity serves every later caller.
        var instance: KeyStoreManager? = null
    }

}
