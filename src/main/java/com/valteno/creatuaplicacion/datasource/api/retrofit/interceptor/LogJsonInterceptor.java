/*
 * Logs each HTTP call for debugging by hooking into the OkHttp chain. The request line and any
 * request body are logged before the call goes on. The response body is then read whole into a
 * string, logged with the status code, and handed back in a rebuilt response, so later readers
 * still get the content.
 */
package com.valteno.creatuaplicacion.datasource.api.retrofit.interceptor;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okio.Buffer;

/**
 * Logs the body sent with each request and the JSON received, and passes the response on with an
 * equal body, so the converter can still read it.
 */
public class LogJsonInterceptor implements Interceptor {

    private static final String TAG = LogJsonInterceptor.class.getSimpleName();

    @Override
    public Response intercept(Chain chain) throws IOException {

        Request request = chain.request();
        Log.d(TAG, request.method() + " " + request.url());

        RequestBody requestBody = request.body();
        if (requestBody != null) {
            // The request body is written into a scratch buffer just to read it as UTF-8 text; the
            // request sent on is unchanged.
            Buffer buffer = new Buffer();
            requestBody.writeTo(buffer);
            Log.d(TAG, "Request: " + buffer.readUtf8());
        }

        Response response = chain.proceed(request);

        ResponseBody responseBody = response.body();
        if (responseBody == null) {
            return response;
        }

        MediaType contentType = responseBody.contentType();
        // string() reads the body stream to its end, and the stream can't be read again, which is
        // why a new body is built from the same text below.
        String json = responseBody.string();
        Log.d(TAG, "Response " + response.code() + ": " + json);

        // The new body keeps the original media type, so a converter still sees the same content
        // type and bytes.
        return response.newBuilder()
                .body(ResponseBody.create(contentType, json))
                .build();
    }
}
