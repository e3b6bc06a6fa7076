/*
 * Drops all bytes written to it and only adds their number to byteCount.
 */
package app.encoding;

import androidx.annotation.NonNull;

import java.io.OutputStream;

public final class CountingOutputStream extends OutputStream {
  public long byteCount;

  @Override
  public final void write(int b) {
    byteCount++;
  }

  @Override
  public final void write(byte[] b) {
    byteCount += b.length;
  }

  @Override
  public final void write(@NonNull byte[] b, int off, int len) {
    // off + len < 0 catches int overflow, e.g. off 1 with len Integer.MAX_VALUE.
    if (off < 0 || off > b.length || len < 0 || off + len > b.length || off + len < 0) {
      throw new IndexOutOfBoundsException();
    }
    byteCount += len;
  }
}
