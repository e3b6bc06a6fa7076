/*
 * Writes one map entry's key under KEY_DESCRIPTOR and its value under VALUE_DESCRIPTOR through e,
 * so each entry comes out as a key/value nested message.
 */
package app.encoding;

import java.io.IOException;
import java.util.Map;

public final class MapEntryEncoder implements D4.c_2 {
  @Override
  public final void a(Object obj, Object obj2) throws IOException {
    Map.Entry<Object, Object> entry = (Map.Entry<Object, Object>) obj;
    D4.d_2 ctx = (D4.d_2) obj2;
    ctx.e(ProtobufDataEncoderContext.KEY_DESCRIPTOR, entry.getKey());
    ctx.e(ProtobufDataEncoderContext.VALUE_DESCRIPTOR, entry.getValue());
  }
}
