/*
 * Encodes values in protobuf wire format into output, writing each field as a key (tag << 3 | wire
 * type) followed by its payload. The a to e methods and encodeObject choose the encoding from the
 * value's type. Nested messages go through encodeNested, which briefly points output at a
 * CountingOutputStream to measure them. Registered encoders get this same context back and value
 * encoders get the shared valueContext, so output is shared mutable state that must be restored
 * after each nested write.
 */
package app.encoding;

import androidx.annotation.NonNull;
import androidx.fragment.app.o_2;

import app.util.AnnotationMaps;

import com.google.firebase.encoders.EncodingException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.Charset;
import java.util.Collection;
import java.util.Map;

public final class ProtobufDataEncoderContext implements D4.d_2 {
  public static final D4.b_2 KEY_DESCRIPTOR;
  public static final D4.b_2 VALUE_DESCRIPTOR;
  public static final Charset UTF_8;
  public static final MapEntryEncoder MAP_ENTRY_WRITER;
  public OutputStream output;
  public final Map<Class<?>, D4.c_2<?>> objectEncoders;
  public final Map<Class<?>, D4.e_2<?>> valueEncoders;
  public final D4.c_2<Object> fallbackEncoder;
  public final ValueEncoderContext valueContext = new ValueEncoderContext(this);

  static {
    UTF_8 = Charset.forName("UTF-8");
    // Descriptors for the two map entry fields, built with 1 and 2 and used by MapEntryEncoder.
    KEY_DESCRIPTOR =
        new D4.b_2(
            "key",
            o_2.d(AnnotationMaps.build(Protobuf.class, new ProtobufAttribute(1))));
    VALUE_DESCRIPTOR =
        new D4.b_2(
            "value",
            o_2.d(AnnotationMaps.build(Protobuf.class, new ProtobufAttribute(2))));
    MAP_ENTRY_WRITER = new MapEntryEncoder();
  }

  public ProtobufDataEncoderContext(
      ByteArrayOutputStream byteArrayOutputStream,
      Map<Class<?>, D4.c_2<?>> objectEncoders,
      Map<Class<?>, D4.e_2<?>> valueEncoders,
      D4.c_2<Object> fallbackEncoder) {
    this.output = byteArrayOutputStream;
    this.objectEncoders = objectEncoders;
    this.valueEncoders = valueEncoders;
    this.fallbackEncoder = fallbackEncoder;
  }

  /**
   * Throws EncodingException when the descriptor has no Protobuf entry, rather than writing a
   * field without a tag.
   */
  public static int getProtobufTag(D4.b_2 fieldDescriptor) {
    Protobuf protobuf = (Protobuf) fieldDescriptor.b.get(Protobuf.class);
    if (protobuf != null) {
      return ((ProtobufAttribute) protobuf).tag;
    }
    throw new EncodingException("Field has no @Protobuf config");
  }

  @NonNull
  @Override
  public final D4.d_2 a(@NonNull D4.b_2 fieldDescriptor, int value) throws IOException {
    encodeInt(fieldDescriptor, value, true);
    return this;
  }

  @NonNull
  @Override
  public final D4.d_2 b(@NonNull D4.b_2 fieldDescriptor, long value) throws IOException {
    if (value == 0L) {
      return this;
    }
    Protobuf protobuf = (Protobuf) fieldDescriptor.b.get(Protobuf.class);
    if (protobuf == null) {
      throw new EncodingException("Field has no @Protobuf config");
    }
    writeVarint32(((ProtobufAttribute) protobuf).tag << 3);
    writeVarint64(value);
    return this;
  }

  @NonNull
  @Override
  public final D4.d_2 c(@NonNull D4.b_2 fieldDescriptor, double value) throws IOException {
    encodeDouble(fieldDescriptor, value, true);
    return this;
  }

  @NonNull
  @Override
  public final D4.d_2 d(@NonNull D4.b_2 fieldDescriptor, boolean value) throws IOException {
    encodeInt(fieldDescriptor, value ? 1 : 0, true);
    return this;
  }

  @NonNull
  @Override
  public final D4.d_2 e(@NonNull D4.b_2 fieldDescriptor, Object value) throws IOException {
    encodeObject(fieldDescriptor, value, true);
    return this;
  }

  /**
   * Wire type 1, eight little-endian bytes. Since -0.0 == 0.0 in Java, negative zero is skipped
   * too, while NaN is written.
   */
  public final void encodeDouble(@NonNull D4.b_2 fieldDescriptor, double value, boolean ignoreDefault) throws IOException {
    if (ignoreDefault && value == 0.0) {
      return;
    }
    writeVarint32((getProtobufTag(fieldDescriptor) << 3) | 1);
    output.write(ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(value).array());
  }

  /**
   * Wire type 0; writeVarint32 shifts with >>>, so a negative int becomes five bytes of its 32-bit
   * pattern.
   */
  public final void encodeInt(@NonNull D4.b_2 fieldDescriptor, int value, boolean ignoreDefault) throws IOException {
    if (ignoreDefault && value == 0) {
      return;
    }
    Protobuf protobuf = (Protobuf) fieldDescriptor.b.get(Protobuf.class);
    if (protobuf == null) {
      throw new EncodingException("Field has no @Protobuf config");
    }
    writeVarint32(((ProtobufAttribute) protobuf).tag << 3);
    writeVarint32(value);
  }

  /**
   * Order matters: Double and Float come before Number because both are Numbers. Registered
   * encoders come before the Encodable and Enum cases, so a registered encoder wins for an enum.
   */
  public final void encodeObject(@NonNull D4.b_2 fieldDescriptor, Object value, boolean ignoreDefault) throws IOException {
    if (value == null) {
      return;
    }
    if (value instanceof CharSequence) {
      CharSequence charSeq = (CharSequence) value;
      if (ignoreDefault && charSeq.length() == 0) {
        return;
      }
      // Wire type 2, with the UTF-8 byte count as the length, e.g. "é" is one char but two bytes.
      writeVarint32((getProtobufTag(fieldDescriptor) << 3) | 2);
      byte[] bytes = charSeq.toString().getBytes(UTF_8);
      writeVarint32(bytes.length);
      output.write(bytes);
      return;
    }
    // Each item becomes its own field under the same tag; ignoreDefault is off so zeros and empty
    // strings keep their place.
    if (value instanceof Collection) {
      for (Object item : (Collection<?>) value) {
        encodeObject(fieldDescriptor, item, false);
      }
      return;
    }
    // Each entry is a length-delimited MapEntryEncoder message under this tag, written even if it
    // is empty.
    if (value instanceof Map) {
      for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
        encodeNested(MAP_ENTRY_WRITER, fieldDescriptor, entry, false);
      }
      return;
    }
    if (value instanceof Double) {
      encodeDouble(fieldDescriptor, (Double) value, ignoreDefault);
      return;
    }
    if (value instanceof Float) {
      float f = (Float) value;
      if (ignoreDefault && f == 0.0f) {
        return;
      }
      writeVarint32((getProtobufTag(fieldDescriptor) << 3) | 5);
      output.write(ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putFloat(f).array());
      return;
    }
    // Other Numbers are widened to long, so a negative Integer here takes ten bytes, unlike in
    // encodeInt.
    if (value instanceof Number) {
      long lng = ((Number) value).longValue();
      if (ignoreDefault && lng == 0L) {
        return;
      }
      Protobuf protobuf = (Protobuf) fieldDescriptor.b.get(Protobuf.class);
      if (protobuf == null) {
        throw new EncodingException("Field has no @Protobuf config");
      }
      writeVarint32(((ProtobufAttribute) protobuf).tag << 3);
      writeVarint64(lng);
      return;
    }
    if (value instanceof Boolean) {
      encodeInt(fieldDescriptor, (Boolean) value ? 1 : 0, ignoreDefault);
      return;
    }
    if (value instanceof byte[]) {
      byte[] bytes = (byte[]) value;
      if (ignoreDefault && bytes.length == 0) {
        return;
      }
      writeVarint32((getProtobufTag(fieldDescriptor) << 3) | 2);
      writeVarint32(bytes.length);
      output.write(bytes);
      return;
    }
    D4.c_2 objEnc = objectEncoders.get(value.getClass());
    if (objEnc != null) {
      encodeNested(objEnc, fieldDescriptor, value, ignoreDefault);
      return;
    }
    D4.e_2 valEnc = valueEncoders.get(value.getClass());
    if (valEnc != null) {
      // The shared valueContext is reset before each call; written lets it reject a second value.
      ValueEncoderContext valCtx = valueContext;
      valCtx.written = false;
      valCtx.fieldDescriptor = fieldDescriptor;
      valCtx.ignoreDefault = ignoreDefault;
      valEnc.a(value, valCtx);
      return;
    }
    // Encodable numbers and enum ordinals pass true, so zero is skipped whatever ignoreDefault is.
    if (value instanceof Encodable) {
      encodeInt(fieldDescriptor, ((Encodable) value).getNumber(), true);
      return;
    }
    if (value instanceof Enum) {
      encodeInt(fieldDescriptor, ((Enum<?>) value).ordinal(), true);
      return;
    }
    encodeNested(fallbackEncoder, fieldDescriptor, value, ignoreDefault);
  }

  /**
   * Calls the encoder twice. The first call goes into a CountingOutputStream to get the size; the
   * second goes into the real output after the key with wire type 2 and that size. The encoder
   * must give the same bytes both times, and each nesting level doubles the calls beneath it. With
   * z set, an empty message writes nothing.
   */
  public final void encodeNested(D4.c_2 objectEncoder, D4.b_2 fieldDescriptor, Object obj, boolean z) throws IOException {
    CountingOutputStream countingOutputStream = new CountingOutputStream();
    countingOutputStream.byteCount = 0L;
    try {
      OutputStream outputStream = this.output;
      this.output = countingOutputStream;
      try {
        objectEncoder.a(obj, this);
        this.output = outputStream;
        long j = countingOutputStream.byteCount;
        countingOutputStream.close();
        if (z && j == 0) {
          return;
        }
        writeVarint32((getProtobufTag(fieldDescriptor) << 3) | 2);
        writeVarint64(j);
        objectEncoder.a(obj, this);
      } catch (Throwable th) {
        // Restores output on failure so later writes don't go to the counting stream.
        this.output = outputStream;
        throw th;
      }
    } catch (Throwable th2) {
      try {
        countingOutputStream.close();
      } catch (Throwable th3) {
        th2.addSuppressed(th3);
      }
      throw th2;
    }
  }

  /**
   * Seven bits per byte, low group first, with bit 7 set while more follow: 300 gives 0xAC 0x02,
   * and tag 1 with wire type 2 gives 0x0A.
   */
  public final void writeVarint32(int i) throws IOException {
    while ((i & -128) != 0) {
      this.output.write((i & 127) | 128);
      i >>>= 7;
    }
    this.output.write(i & 127);
  }

  /**
   * Same scheme for long; >>> makes every negative value ten bytes long.
   */
  public final void writeVarint64(long j) throws IOException {
    while ((-128 & j) != 0) {
      this.output.write((((int) j) & 127) | 128);
      j >>>= 7;
    }
    this.output.write(((int) j) & 127);
  }
}
