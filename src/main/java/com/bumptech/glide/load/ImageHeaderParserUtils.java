/*
 * Asks an ordered list of image header parsers for an orientation or an image type. It returns the
 * first definite answer, or -1 or UNKNOWN when none gives one. The stream methods wrap streams
 * that cannot mark, mark once and reset after each parser, even one that throws, so every parser
 * reads the same leading bytes. Errors, checked I/O ones included, leave unchecked through
 * rethrow().
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

public final class ImageHeaderParserUtils {
  public static int getOrientation(final ArrayPool byteArrayPool, final InputStream is, List parsers) {
    try {
      if (is == null) {
        return -1;
      }
      // Streams without mark support are wrapped in RecyclableBufferedInputStream first, because the mark and reset below
      // need it.
      final InputStream toRestore = !is.markSupported() ? new RecyclableBufferedInputStream(is, byteArrayPool) : is;
      // reset() is only guaranteed while a parser reads no more than this many bytes past the
      // mark.
      toRestore.mark(5242880);

      for (int i = 0, size = parsers.size(); i < size; i++) {
        final ImageHeaderParser parser = (ImageHeaderParser) parsers.get(i);
        int result;
        try {
          result = parser.getOrientation(toRestore, byteArrayPool);
        } finally {
          toRestore.reset();
        }
        // Example: parsers returning -1 and then 3 give 3, and a third parser is never asked.
        if (result != -1) {
          return result;
        }
      }
      return -1;
    } catch (Throwable thrown) {
      // rethrow never returns. The throw in front lets the method compile without a return on this
      // path.
      throw rethrow(thrown);
    }
  }

  /**
   * Same walk as getOrientation(): returns the first type that is not UNKNOWN, or UNKNOWN for a null stream or
   * no match.
   */
  public static ImageHeaderParser.ImageType getType(
      final ArrayPool byteArrayPool,
      final InputStream is,
      final List parsers
  ) {
    try {
      if (is == null) {
        return ImageHeaderParser.ImageType.UNKNOWN;
      }

      final InputStream toRestore = !is.markSupported() ? new RecyclableBufferedInputStream(is, byteArrayPool) : is;
      toRestore.mark(5242880);

      for (int i = 0, size = parsers.size(); i < size; i++) {
        final ImageHeaderParser parser = (ImageHeaderParser) parsers.get(i);
        final ImageHeaderParser.ImageType result;
        try {
          result = parser.getType(toRestore);
        } finally {
          toRestore.reset();
        }
        if (result != ImageHeaderParser.ImageType.UNKNOWN) {
          return result;
        }
      }

      return ImageHeaderParser.ImageType.UNKNOWN;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * This buffer variant has no mark, reset or wrapping, and exceptions pass straight through. Each
   * parser receives the same ByteBuffer object.
   */
  public static ImageHeaderParser.ImageType getType(List<ImageHeaderParser> parsers, ByteBuffer buffer) {
    if (buffer == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }

    for (int i = 0, size = parsers.size(); i < size; i++) {
      final ImageHeaderParser parser = parsers.get(i);
      final ImageHeaderParser.ImageType type = parser.getType(buffer);
      if (type != ImageHeaderParser.ImageType.UNKNOWN) {
        return type;
      }
    }

    return ImageHeaderParser.ImageType.UNKNOWN;
  }

  // Rethrows any throwable, including checked I/O exceptions, without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so the original throwable is thrown unchanged.
    throw (T) thrown;
  }
}
