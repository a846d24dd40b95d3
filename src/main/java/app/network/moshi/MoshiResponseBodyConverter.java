/*
 * Parses a response body into a value with a Moshi adapter and then releases the body.
 */
package app.network.moshi;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonUtf8Reader;

import java.io.IOException;

import okhttp3.ResponseBody;
import okio.BufferedSource;
import okio.ByteString;
import retrofit2.Converter;

public final class MoshiResponseBodyConverter<T> implements Converter {
    /** UTF-8 BOM */
    public static final ByteString UTF8_BOM = ByteString.decodeHex("EFBBBF");

    public final JsonAdapter<T> adapter;

    public MoshiResponseBodyConverter(JsonAdapter<T> adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object convert(Object o) throws IOException {
        ResponseBody value = (ResponseBody) o;
        BufferedSource source = value.source();
        try {
            // A leading UTF-8 byte order mark is skipped, so parsing starts at the first JSON
            // token.
            if (source.rangeEquals(0, UTF8_BOM)) {
                source.skip(UTF8_BOM.size());
            }
            JsonUtf8Reader reader = new JsonUtf8Reader(source);
            T result = adapter.fromJson(reader);
            // Anything left after the value, such as a second value, makes the parse fail instead
            // of being silently dropped.
            if (reader.peek() != JsonReader.Token.END_DOCUMENT) {
                throw new JsonDataException("JSON document was not fully consumed.");
            }
            return result;
        } finally {
            // The body is closed on every path, including when parsing throws.
            value.close();
        }
    }
}
