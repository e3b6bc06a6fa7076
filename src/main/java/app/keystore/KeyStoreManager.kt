/*
 * Keeps one app-private KeyStore file. The constructor loads the file, or creates and saves an
 * empty store if loading fails in any way. keyManagers and addCertificate both work on that loaded
 * store, and addCertificate writes the whole store back through saveKeyStore. The companion holds
 * the file name and password used for both loading and saving, plus helpers to build a subject
 * string and to delete the file.
 */
package app.keystore

import android.content.Context
import android.os.Build
import android.util.Log
import java.io.IOException
import java.security.GeneralSecurityException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.cert.Certificate
import javax.inject.Singleton
import javax.net.ssl.KeyManager
import javax.net.ssl.KeyManagerFactory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Singleton
class KeyStoreManager(
    private val context: Context
) {
    val keyStore: KeyStore?

    init {
        var store: KeyStore? = try {
            KeyStore.getInstance(KeyStore.getDefaultType())
        } catch (e: KeyStoreException) {
            throw IllegalStateException("Unable to get default instance of KeyStore", e)
        }
        try {
            // The `!!` cannot fail, since getInstance either returned a store or threw. Any
            // exception here, such as a missing file on first run, leads to the empty-store branch
            // below.
            context.openFileInput(FILENAME_KEYSTORE).use { store!!.load(it, password) }
        } catch (e: Exception) {
            Log.v(TAG, "Unable open keystore file", e)
            store = null
        }
        if (store == null) {
            // No usable keystore file: start with an empty one and persist it
            store = try {
                val emptyStore = KeyStore.getInstance(KeyStore.getDefaultType())
                try {
                    emptyStore.load(null, password)
                } catch (e: IOException) {
                    throw GeneralSecurityException("Unable to create empty keyStore", e)
                }
                // saveKeyStore throws IllegalStateException, which the catch below does not
                // handle, so a failed write leaves the constructor uncaught.
                saveKeyStore(emptyStore)
                emptyStore
            } catch (e: GeneralSecurityException) {
                throw IllegalStateException("Unable to create identity KeyStore", e)
            }
        }
        keyStore = store
    }

    @get:Synchronized
    @get:Throws(GeneralSecurityException::class)
    val keyManagers: Array<KeyManager>
        get() {
            if (keyStore == null) {
                throw NullPointerException("null mKeyStore")
            }
            val keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
            // Keys are recovered here with an empty password, not the file password used in load
            // and store.
            keyManagerFactory.init(keyStore, "".toCharArray())
            return keyManagerFactory.keyManagers
        }

    fun saveKeyStore(keyStore: KeyStore?) {
        try {
            val outputStream = context.openFileOutput(
                FILENAME_KEYSTORE,
                Context.MODE_PRIVATE
            )
            keyStore!!.store(outputStream, password)
            outputStream.close()
            Log.d(TAG, "Keystore stored")
        } catch (e: IOException) {
            throw IllegalStateException("Unable to store keyStore", e)
        } catch (e: GeneralSecurityException) {
            throw IllegalStateException("Unable to store keyStore", e)
        }
    }

    @Synchronized
    fun addCertificate(certificate: Certificate) {
        try {
            // Alias is derived from the certificate's hash code
            val alias = String.format(
                "TETRemote-server-%X",
                certificate.hashCode()
            )
            if (keyStore!!.containsAlias(alias)) {
                Log.d(TAG, "Deleting existing entry for $alias")
                keyStore.deleteEntry(alias)
            }
            Log.d(TAG, "Adding cert to keystore: $alias")
            keyStore.setCertificateEntry(alias, certificate)
            // The method already holds this monitor through @Synchronized, so this reentrant block
            // never waits.
            synchronized(this) { saveKeyStore(keyStore) }
        } catch (kse: KeyStoreException) {
            // Only KeyStoreException is swallowed; a failed save still propagates as
            // IllegalStateException.
            Log.d(TAG, "Storing cert failed", kse)
        }
    }

    companion object {
        private const val TAG = "KeyStoreManager"

        private const val FILENAME_KEYSTORE = "TETRemote.keystore"
        private val password = "TETRemote".toCharArray()

        fun buildSubject(alias: String): String {
            return "CN=TETRemote/" +
                    Build.PRODUCT +
                    "/" +
                    Build.DEVICE +
                    "/" +
                    Build.MODEL.replace("+", "(Plus)").replace("=", "-eq-") +
                    "/" +
                    alias
        }

        fun deleteKeyStore(context: Context) {
            // Returns before the file is removed, so a manager constructed right after may still
            // load the old keystore.
            CoroutineScope(Dispatchers.IO).launch {
                try {
                    context.deleteFile(FILENAME_KEYSTORE)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
