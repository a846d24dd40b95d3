/*
 * Serializes a value to UTF-8 JSON with a Moshi adapter and wraps the bytes as a request body
 * labeled application/json.
 */
package app.network.moshi;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonUtf8Writer;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.Buffer;
import retrofit2.Converter;

public final class MoshiRequestBodyConverter<T> implements Converter {
    public static final MediaType JSON_MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");

    public final JsonAdapter<T> adapter;

    public MoshiRequestBodyConverter(JsonAdapter<T> adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object convert(Object value) throws IOException {
        // The whole value is written into an in-memory buffer first; readByteString then drains it
        // into the immutable bytes that the body holds.
        Buffer buffer = new Buffer();
        JsonUtf8Writer writer = new JsonUtf8Writer(buffer);
        adapter.toJson(writer, (T) value);
        return RequestBody.create(JSON_MEDIA_TYPE, buffer.readByteString());
    }
}
