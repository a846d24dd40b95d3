/*
 * Stand-in for Firebase Performance's FirebasePerfOkHttpClient (com.google.firebase:firebase-perf, not on
 * Maven Central): the library times the call for its traces; here the call is simply executed.
 */
package com.google.firebase.perf.network;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

public final class FirebasePerfOkHttpClient {
    private FirebasePerfOkHttpClient() {}

    public static Response execute(Call call) throws IOException {
        return call.execute();
    }
}
