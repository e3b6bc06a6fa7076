package app.bytes

import app.bytes.internal.SegmentSearch
import java.security.MessageDigest
import kotlin.jvm.Transient

/**
 * A ByteString whose bytes are spread over several arrays. The superclass holds an empty array, so
 * every read goes through segments and directory.
 */
class SegmentedByteString(
  /**
   * The segments holding this string's bytes, in order.
   */
  @Transient
  @JvmField
  val segments: Array<ByteArray>,
  /**
   * A SegmentedByteString has a directory that occupies two ints per segment. The first half has
   * one item for each segment; this is the exclusive end byte index of that segment within this
   * string. The second half also has one item for each segment; this is the index in the
   * segment's byte array at which its data starts. Each half is as long as the segments array.
   *
   * Suppose we join segments S1 (48 bytes), S2 (1024 bytes), and S3 (32 bytes), each starting at
   * index 0 of its array. The directory would have six items:
   *
   * * `directory[0]`: 48 (exclusive end byte index of S1)
   * * `directory[1]`: 1072 (exclusive end byte index of S2)
   * * `directory[2]`: 1104 (exclusive end byte index of S3)
   * * `directory[3]`: 0 (start index of S1 in its array)
   * * `directory[4]`: 0 (start index of S2 in its array)
   * * `directory[5]`: 0 (start index of S3 in its array)
   */
  @Transient
  @JvmField
  val directory: IntArray
) : ByteString(ByteArray(0)) {
  override fun base64() = throw NullPointerException()

  /**
   * segments and directory are transient, so serialization writes a plain ByteString built from
   * one contiguous copy instead.
   */
  private fun writeReplace(): Any = ByteString(toByteArrayInternal())

  override fun digest(algorithm: String): ByteString {
    val digestBytes: ByteArray = MessageDigest.getInstance(algorithm).run {
      val endIndex = segments.size
      var pos = 0
      for (segment in 0 until endIndex) {
        val offset = directory[segment + endIndex]
        val limit = directory[segment]
        // A segment's byte count is its end index minus the previous segment's end. Reading in its
        // array starts at its stored start index.
        update(segments[segment], offset, limit - pos)
        pos = limit
      }
      digest()
    }
    return ByteString(digestBytes)
  }

  override fun equals(other: Any?): Boolean {
    return if (other === this) {
      true
    } else if (other is ByteString &&
      other.size == size &&
      startsWith(other, size)
    ) {
      true
    } else {
      false
    }
  }

  /**
   * The last cumulative end index is the total length. This needs at least one segment.
   */
  override val size: Int
    get() = directory[segments.size - 1]

  override fun hashCode(): Int {
    // Zero in the cached field means not yet computed, so content that really hashes to zero is
    // recomputed on every call.
    var result = hashCode

    if (result == 0) {
      result = 1

      val chunkCount = segments.size
      var pos = 0
      var segmentIndex = 0
      while (segmentIndex < chunkCount) {
        val segmentPos = directory[chunkCount + segmentIndex]
        val nextSegmentOffset = directory[segmentIndex]
        val segment = segments[segmentIndex]

        // With the directory example, S2 is read from array index 0 over 1072 - 48 = 1024 bytes.
        val segmentLimit = segmentPos + (nextSegmentOffset - pos)
        var i = segmentPos
        while (i < segmentLimit) {
          // The hash runs byte by byte over the logical content, so it does not depend on how the
          // bytes are split into segments.
          result = 31 * result + segment[i]
          i++
        }

        pos = nextSegmentOffset
        segmentIndex++
      }

      hashCode = result
    }

    return result
  }

  override fun utf8(): String = ByteString(toByteArrayInternal()).utf8()

  override fun toByteArray(): ByteArray = toByteArrayInternal()

  /**
   * Returns a copy of the bytes in this segmented byte string.
   */
  fun toByteArrayInternal(): ByteArray {
    val result = ByteArray(size)

    val endIndex = segments.size
    var pos = 0
    for (segment in 0 until endIndex) {
      val offset = directory[segment + endIndex]
      val limit = directory[segment]

      segments[segment].copyInto(result, pos, offset, offset + (limit - pos))
      pos = limit
    }

    return result
  }

  override fun getByte(pos: Int): Byte {
    // Bounds are checked against the total size before the segment is searched.
    checkOffsetAndCount((directory[segments.size - 1]).toLong(), pos.toLong(), 1L)
    val segment = SegmentSearch.segmentIndex(this, pos)
    // A segment's first logical index is the previous segment's end, or 0. With the example, pos
    // 50 falls in S2 at array index 50 - 48 + 0 = 2.
    val segmentOffset = if (segment == 0) 0 else directory[segment - 1]
    val segmentPos = directory[segments.size + segment]
    return segments[segment][pos - segmentOffset + segmentPos]
  }

  override fun toString(): String = ByteString(toByteArrayInternal()).toString()

  override fun rangeEquals(
    offset: Int,
    otherOffset: Int,
    other: ByteArray,
    byteCount: Int
  ): Boolean {
    // Out-of-range requests return false rather than throwing.
    if (offset < 0 || offset > size - byteCount ||
      otherOffset < 0 || otherOffset > other.size - byteCount
    ) {
      return false
    }

    val limit = offset + byteCount

    var currentSegment = SegmentSearch.segmentIndex(this, offset)
    var pos2 = offset
    var pos1 = otherOffset
    while (pos2 < limit) {
      val segmentOffset = if (currentSegment == 0) 0 else directory[currentSegment - 1]
      val segmentSize = directory[currentSegment] - segmentOffset
      val offsetInSegments = directory[segments.size + currentSegment]
      // Compare up to the end of this segment or to limit, whichever comes first.
      val offsetInSegment = minOf(limit, segmentOffset + segmentSize) - pos2

      if (!arrayRangeEquals(
          pos2 - segmentOffset + offsetInSegments,
          segments[currentSegment],
          pos1,
          other,
          offsetInSegment
        )
      ) return false

      pos1 += offsetInSegment
      pos2 += offsetInSegment
      currentSegment += 1
    }

    return true
  }

  override fun startsWith(other: ByteString, byteCount: Int): Boolean {
    // A prefix longer than this string never matches.
    if (size - (byteCount) < 0) {
      return false
    }

    var currentSegment = SegmentSearch.segmentIndex(this, 0)
    var pos = 0
    var otherPos = 0
    while (pos < byteCount) {
      val segmentOffset = if (currentSegment == 0) 0 else directory[currentSegment - 1]
      val segmentSize = directory[currentSegment] - segmentOffset
      val segmentPos = directory[segments.size + currentSegment]
      val byteCountInSegment = minOf(byteCount, segmentOffset + segmentSize) - pos

      // The argument order is reversed here: other compares its bytes at otherPos against this
      // segment's array range.
      if (!other.rangeEquals(
          otherPos,
          pos - segmentOffset + segmentPos,
          segments[currentSegment],
          byteCountInSegment
        )
      ) return false

      otherPos += byteCountInSegment
      pos += byteCountInSegment
      currentSegment += 1
    }

    return true
  }

  override fun toAsciiLowercase(): ByteString = ByteString(toByteArrayInternal()).toAsciiLowercase()

  override fun write(buffer: Buffer2, byteCount: Int) {
    var currentSegmentIndex = SegmentSearch.segmentIndex(this, 0)
    var pos = 0
    while (pos < byteCount) {
      val segmentOffset = if (currentSegmentIndex == 0) 0 else directory[currentSegmentIndex - 1]
      val segmentSize = directory[currentSegmentIndex] - segmentOffset
      val segmentPos = directory[segments.size + currentSegmentIndex]
      val offsetInSegment = minOf(byteCount, segmentOffset + segmentSize) - pos
      val start = segmentPos + (pos - segmentOffset)
      val end = start + offsetInSegment
      val next = segments[currentSegmentIndex]
      val segment = Segment(next, start, end, true, false)
      val head = buffer.head
      // An empty buffer gets the segment as head, linked to itself both ways. Otherwise it is
      // pushed after the tail, head.prev.
      if (head == null) {
        segment.prev = segment
        segment.next = segment.prev
        buffer.head = segment.next
      } else {
        head.prev!!.push(segment)
      }
      pos += offsetInSegment
      currentSegmentIndex++
    }
    // Size is added once, after all pieces are linked.
    buffer.size += byteCount
  }
}
