/*
 * Fallback that encodes nothing: it always throws EncodingException naming the object's canonical
 * class name.
 */
package app.encoding;

import com.google.firebase.encoders.EncodingException;

public final class UnsupportedTypeEncoder implements D4.c_2 {
  @Override
  public final void a(Object obj, Object obj2) {
    D4.d_2 ctx = (D4.d_2) obj2;
    throw new EncodingException(
        "Couldn't find encoder for type " + obj.getClass().getCanonicalName());
  }
}
