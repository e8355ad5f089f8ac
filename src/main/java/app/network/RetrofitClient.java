/*
 * Builds and caches a single Retrofit instance for the API. Each call makes a fresh OkHttp builder
 * with 10-second connect and read timeouts and a header interceptor. Only the first call, while
 * client is null, uses that builder; later calls return the cached client and discard the new one.
 * The base URL comes from the lyriclines.api.url system property, with a fallback, and is kept in
 * baseUrl.
 */
package app.network;

import com.lanvorio.lyriclines.App;
import com.google.gson.Gson;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class RetrofitClient {
    public static String baseUrl = "";
    /**
     * Cached instance; null until the first buildRetrofit() call sets it.
     */
    public static Retrofit client;

    public static final Retrofit buildRetrofit() {
        OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        clientBuilder.connectTimeout(10L, timeUnit);
        clientBuilder.readTimeout(10L, timeUnit);
        // Rebuilds every outgoing request with a JSON content-type header
        Interceptor interceptor = new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Intrinsics.checkNotNullParameter(chain, "chain");
                Request request = chain.request();
                Intrinsics.checkNotNullParameter(request, "request");
                // Method and body pass through unchanged; only the headers are rebuilt.
                return chain.proceed(request.newBuilder().addHeader("content-type", "application/json; charset=utf-8").build());
            }
        };
        clientBuilder.addInterceptor(interceptor);
        if (client == null) {
            // Throws NullPointerException when App.appContext is unset, so it must be initialised
            // before the first build.
            Intrinsics.checkNotNull(App.appContext);
            baseUrl = System.getProperty("lyriclines.api.url", "https://api.service.example/");
            // The base URL must end in "/", or the builder throws.
            client = new Retrofit.Builder().baseUrl(baseUrl).client(clientBuilder.build()).addConverterFactory(GsonConverterFactory.create(new Gson())).build();
        }
        return client;
    }
}
