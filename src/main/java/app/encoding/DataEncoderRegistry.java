/*
 * Keeps class-keyed object and value encoder maps plus a fallback, and encode runs one protobuf
 * encoding. It wraps the stream in a new ProtobufDataEncoderContext that shares those maps. It
 * then passes the top-level object to the objectEncoders entry for its class, whose output lands
 * in the stream with no outer tag or length.
 */
package app.encoding;

import androidx.annotation.NonNull;

import com.google.firebase.encoders.EncodingException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public final class DataEncoderRegistry {
  public final Map<Class<?>, D4.c_2<?>> objectEncoders;
  public final Map<Class<?>, D4.e_2<?>> valueEncoders;
  public final D4.c_2<Object> fallbackEncoder;

  public DataEncoderRegistry(
      HashMap hashMap,
      HashMap hashMap2,
      D4.c_2 objectEncoder) {
    this.objectEncoders = hashMap;
    this.valueEncoders = hashMap2;
    this.fallbackEncoder = objectEncoder;
  }

  public final void encode(@NonNull Object obj, @NonNull ByteArrayOutputStream byteArrayOutputStream) throws IOException {
    ProtobufDataEncoderContext ctx =
        new ProtobufDataEncoderContext(
            byteArrayOutputStream, objectEncoders, valueEncoders, fallbackEncoder);
    if (obj == null) return;
    // Lookup uses the exact runtime class, so a subclass with no entry of its own reaches the
    // throw below.
    D4.c_2 objEnc = objectEncoders.get(obj.getClass());
    if (objEnc != null) {
      objEnc.a(obj, ctx);
      return;
    }
    throw new EncodingException("No encoder for " + obj.getClass());
  }

  public static final class EncoderRegistryConfigurator
      implements E4.a_2<EncoderRegistryConfigurator> {
    public static final UnsupportedTypeEncoder throwingEncoder =
        new UnsupportedTypeEncoder();
  }
}
