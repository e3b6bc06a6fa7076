/*
 * Supplies one SequenceSerializer through SerializerProvider and offers two static helpers: one
 * builds a DER sequence from Bouncy Castle ASN.1 vectors, the other writes type names into a
 * StringBuilder.
 */
package app.codec

import app.serialization.Serializer
import app.serialization.SerializerProvider
import kotlinx.serialization.json.JsonElement
import org.bouncycastle.asn1.ASN1EncodableVector
import org.bouncycastle.asn1.ASN1OctetString
import org.bouncycastle.asn1.DERSequence

class SerializationModule : SerializerProvider {
    /**
     * Each call builds a new one-element array holding a fresh SequenceSerializer.
     */
    override fun getSerializers(): Array<Serializer<*>> = arrayOf(SequenceSerializer())

    companion object {
        // Adds the payload to the header vector, but builds the sequence from the items vector.
        @JvmStatic
        fun buildSequence(
            header: ASN1EncodableVector,
            payloadOctet: ASN1OctetString,
            items: ASN1EncodableVector
        ): DERSequence {
            // The caller's header vector is changed in place, with the octet string appended at
            // its end.
            header.add(payloadOctet)
            return DERSequence(items)
        }

        @JvmStatic
        fun appendTypeNames(
            cls: Class<*>,
            sb: StringBuilder,
            sep: String,
            element: JsonElement,
            end: String
        ) {
            // Writes cls's Kotlin simple name, then sep, then the runtime class name of element,
            // then end; for example, String::class.java with sep ":" and end ";" gives "String:",
            // the element's class name and ";". A null simple name, as for anonymous classes, is
            // appended as "null".
            sb.append(cls.kotlin.simpleName)
            sb.append(sep)
            sb.append(element::class.simpleName)
            sb.append(end)
        }
    }
}
