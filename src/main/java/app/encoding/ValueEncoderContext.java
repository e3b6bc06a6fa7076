/*
 * Passed to value encoders so each can write exactly one value, using the field descriptor and
 * ignoreDefault that ProtobufDataEncoderContext stores here just before the call. That context
 * reuses this single instance and clears written each time.
 */
package app.encoding;

import androidx.annotation.NonNull;

import com.google.firebase.encoders.EncodingException;

import java.io.IOException;

public final class ValueEncoderContext implements D4.f_2 {
  public final ProtobufDataEncoderContext protobufContext;
  public D4.b_2 fieldDescriptor;
  public boolean ignoreDefault = false;
  public boolean written = false;

  public ValueEncoderContext(ProtobufDataEncoderContext protobufDataEncoderContext) {
    this.protobufContext = protobufDataEncoderContext;
  }

  @NonNull
  @Override
  public final D4.f_2 add(String str) throws IOException {
    // A second add or f in the same encoder call throws instead of writing two fields.
    if (written) {
      throw new EncodingException(
          "Cannot encode a second value in the ValueEncoderContext");
    }
    written = true;
    protobufContext.encodeObject(fieldDescriptor, str, ignoreDefault);
    return this;
  }

  @NonNull
  @Override
  public final D4.f_2 f(boolean bl) throws IOException {
    if (written) {
      throw new EncodingException(
          "Cannot encode a second value in the ValueEncoderContext");
    }
    written = true;
    protobufContext.encodeInt(fieldDescriptor, bl ? 1 : 0, ignoreDefault);
    return this;
  }
}
