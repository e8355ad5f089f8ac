package app.network;

import com.lanvorio.lyriclines.App;
import com.google.gson.Gson;

import g.o.i_2;

import i.d0;
import i.e0;
import i.h0;
import i.j0;
import i.m0;
import i.n0;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import k.c0;
import k.u;
import k.y;

/**
 * Keeps one lazily built client in a static field; baseUrl is assigned only when that client is
 * first built.
 */
public final class RetrofitClient {
    public static String baseUrl = "";
    public static c0 client;

    public static final c0 buildRetrofit() {
        g.s.b.d_2.e(i.t0.c_2.a, "logger");
        i.t0.a noneLevel = i.t0.a.NONE;
        g.s.b.d_2.e(i.t0.a.HEADERS, "level");
        h0.a clientBuilder = new h0.a();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        g.s.b.d_2.e(timeUnit, "unit");
        // Two timeouts on the builder are set to 10 seconds each.
        clientBuilder.r = i.s0.c_2.b("timeout", 10L, timeUnit);
        g.s.b.d_2.e(timeUnit, "unit");
        clientBuilder.s = i.s0.c_2.b("timeout", 10L, timeUnit);
        new h0(clientBuilder);
        // Rebuilds every outgoing request with a JSON content-type header
        e0 interceptor = new e0() {
            @Override
            public n0 a(e0.a chain) throws IOException {
                g.s.b.d_2.e(chain, "chain");
                i.s0.h.g_2 realChain = (i.s0.h.g_2) chain;
                j0 request = realChain.f;
                g.s.b.d_2.e(request, "request");
                new LinkedHashMap<>();
                d0 url = request.b;
                String method = request.c;
                m0 body = request.e;
                Map tags;
                // The tags are copied into a new map, so the rebuilt request does not share a
                // mutable map with the original.
                if (request.f.isEmpty()) {
                    tags = new LinkedHashMap<>();
                } else {
                    Map requestTags = request.f;
                    g.s.b.d_2.e(requestTags, "$this$toMutableMap");
                    tags = new LinkedHashMap<>(requestTags);
                }
                i.c0.a headersBuilder = request.d_4.d();
                g.s.b.d_2.e("content-type", "name");
                g.s.b.d_2.e("application/json; charset=utf-8", "value");
                headersBuilder.a("content-type", "application/json; charset=utf-8");
                // A request with no URL fails here instead of being sent.
                if (url == null) {
                    throw new IllegalStateException("url == null");
                }
                i.c0 headers = headersBuilder.c();
                byte[] emptyBytes = i.s0.c_2.a_4;
                g.s.b.d_2.e(tags, "$this$toImmutableMap");
                Map immutableTags;
                // Empty tags reuse i_2.l; otherwise a copy is wrapped as unmodifiable.
                if (tags.isEmpty()) {
                    immutableTags = i_2.l;
                } else {
                    immutableTags = Collections.unmodifiableMap(new LinkedHashMap<>(tags));
                    g.s.b.d_2.d(immutableTags, "Collections.unmodifiableMap(LinkedHashMap(this))");
                }
                // Method and body pass through unchanged; only the headers and tags are rebuilt.
                return realChain.b(new j0(url, method, headers, body, immutableTags));
            }
        };
        g.s.b.d_2.e(interceptor, "interceptor");
        clientBuilder.c.add(interceptor);
        // Only the first call builds the client; later calls return the cached instance, so
        // baseUrl and the factories stay fixed from then on.
        if (client == null) {
            g.s.b.d_2.c(App.appContext);
            baseUrl = "https://api.service.example/";
            y platform = y.a;
            ArrayList converterFactories = new ArrayList<>();
            ArrayList callAdapterFactories = new ArrayList<>();
            String urlString = baseUrl;
            Objects.requireNonNull(urlString, "baseUrl == null");
            g.s.b.d_2.e(urlString, "$this$toHttpUrl");
            d0.a urlBuilder = new d0.a();
            urlBuilder.d(null, urlString);
            d0 httpUrl = urlBuilder.a();
            Objects.requireNonNull(httpUrl, "baseUrl == null");
            List<String> pathSegments = httpUrl.i_3;
            // The base URL must end in "/", meaning its last path segment is empty. A bare host
            // plus "/" gives the single segment "" and passes; a path ending "/v1" gives "v1" and
            // throws.
            if ("".equals(pathSegments.get(pathSegments.size() - 1))) {
                Gson gson = new Gson();
                k.h0.a.a converterFactory = new k.h0.a.a(gson);
                Objects.requireNonNull(converterFactory, "factory == null");
                converterFactories.add(converterFactory);
                h0 okHttpClient = new h0(clientBuilder);
                Objects.requireNonNull(okHttpClient, "client == null");
                Objects.requireNonNull(okHttpClient, "factory == null");
                Executor executor = platform.a();
                ArrayList adapterFactories = new ArrayList<>(callAdapterFactories);
                k.i_2 defaultAdapterFactory = new k.i_2(executor);
                // Caller factories, none here, come first; then k.g_2.a and the executor-backed
                // k.i_2 when platform.b is set, otherwise only k.i_2.
                adapterFactories.addAll(platform.b ? Arrays.asList(new k.e_2.a[]{k.g_2.a, defaultAdapterFactory}) : Collections.singletonList(defaultAdapterFactory));
                // The capacity equals the final count: k.c_2, the Gson factory, and u.a when
                // platform.b is set. For example, 1 + 1 + 1 = 3.
                ArrayList allConverterFactories = new ArrayList<>(converterFactories.size() + 1 + (platform.b ? 1 : 0));
                // Keep this order: k.c_2 first, then the Gson factory, then u.a last.
                allConverterFactories.add(new k.c_2());
                allConverterFactories.addAll(converterFactories);
                allConverterFactories.addAll(platform.b ? Collections.singletonList(u.a) : Collections.emptyList());
                // Both factory lists are wrapped as unmodifiable before being handed to the
                // client.
                client = new c0(okHttpClient, httpUrl, Collections.unmodifiableList(allConverterFactories), Collections.unmodifiableList(adapterFactories), executor, false);
            } else {
                throw new IllegalArgumentException("baseUrl must end in /: " + httpUrl);
            }
        }
        return client;
    }
}
