package com.bumptech.glide.load;

import b4.u_2;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import v3.b_2;

public final class a_2 {
  /**
   * Asks each parser in list order and returns the first orientation other than -1. A null stream
   * or no match gives -1.
   */
  public static int a(final b_2 byteArrayPool, final InputStream is, List parsers) {
    try {
      if (is == null) {
        return -1;
      }
      // Streams without mark support are wrapped in u_2 first, because the mark and reset below
      // need it.
      final InputStream toRestore = !is.markSupported() ? new u_2(is, byteArrayPool) : is;
      // 5242880 = 5 * 1024 * 1024: a parser may read up to 5 MiB and reset can still rewind to
      // this point.
      toRestore.mark(5242880);

      for (int i = 0, size = parsers.size(); i < size; i++) {
        final ImageHeaderParser parser = (ImageHeaderParser) parsers.get(i);
        int result;
        try {
          result = parser.getOrientation(toRestore, byteArrayPool);
        } finally {
          // Reset runs in finally, so each parser, and the caller afterwards, starts at the mark
          // even if a parser throws.
          toRestore.reset();
        }
        if (result != -1) {
          return result;
        }
      }
      return -1;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  /**
   * Same walk as a(): returns the first type that is not UNKNOWN, or UNKNOWN for a null stream or
   * no match.
   */
  public static ImageHeaderParser.ImageType c(
      final b_2 byteArrayPool,
      final InputStream is,
      final List parsers
  ) {
    try {
      if (is == null) {
        return ImageHeaderParser.ImageType.UNKNOWN;
      }

      final InputStream toRestore = !is.markSupported() ? new u_2(is, byteArrayPool) : is;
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
   * No mark or reset is done on the buffer here, and parser exceptions are not caught. A null
   * buffer or no match gives UNKNOWN.
   */
  public static ImageHeaderParser.ImageType b(List<ImageHeaderParser> parsers, ByteBuffer buffer) {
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
    throw (T) thrown;
  }
}
