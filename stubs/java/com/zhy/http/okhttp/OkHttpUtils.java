// Stand-in for com.zhy.http.okhttp.OkHttpUtils (the okhttputils fork the app was built with; no registry serves it).
// Written from the app's callers; the work is handed on to okhttp3 3.14.9.
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.OtherRequestBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Holds the app's one OkHttpClient. Every other client in the app is derived from it
 * ({@code getOkHttpClient().newBuilder()}), so the server setting below reaches all of them.
 * <p>
 * Server setting: when the system property {@value #SERVER_PROPERTY} is set (e.g.
 * {@code http://127.0.0.1:41234}), each request's scheme, host and port are replaced by it; path
 * and query are kept. The property is read per request.
 */
public class OkHttpUtils {
    public static final String SERVER_PROPERTY = "xiaoshuidi.server";

    private static volatile OkHttpUtils sInstance;

    private volatile OkHttpClient mOkHttpClient;
    private final Handler mDelivery;
    private volatile String mDebugTag;
    private byte[][] mTrustedCertificates;

    private OkHttpUtils() {
        mDelivery = new Handler(Looper.getMainLooper());
        mOkHttpClient = new OkHttpClient.Builder()
                .addInterceptor(new ServerInterceptor())
                .addInterceptor(new DebugInterceptor())
                .build();
    }

    public static OkHttpUtils getInstance() {
        if (sInstance == null) {
            synchronized (OkHttpUtils.class) {
                if (sInstance == null) {
                    sInstance = new OkHttpUtils();
                }
            }
        }
        return sInstance;
    }

    public static GetBuilder get() {
        return new GetBuilder();
    }

    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }

    public static OtherRequestBuilder put() {
        return new OtherRequestBuilder("PUT");
    }

    public static OtherRequestBuilder patch() {
        return new OtherRequestBuilder("PATCH");
    }

    public static OtherRequestBuilder delete() {
        return new OtherRequestBuilder("DELETE");
    }

    public OkHttpClient getOkHttpClient() {
        return mOkHttpClient;
    }

    /** Main-thread handler used to deliver callbacks. */
    public Handler getDelivery() {
        return mDelivery;
    }

    /** Logs each request and its answer under the given tag. */
    public OkHttpUtils debug(String tag) {
        mDebugTag = tag;
        return this;
    }

    /** Cancels every queued or running call whose request carries this tag. */
    public void cancelTag(Object tag) {
        if (tag == null) {
            return;
        }
        for (Call call : mOkHttpClient.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : mOkHttpClient.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }

    /**
     * Trusts the given certificates (X.509, PEM or DER) in addition to the system's trust
     * anchors. The streams are read and closed. The same certificates given again leave the
     * client as it is.
     */
    public OkHttpUtils setCertificates(InputStream... certificates) {
        try {
            byte[][] encoded = new byte[certificates.length][];
            for (int i = 0; i < certificates.length; i++) {
                encoded[i] = readAll(certificates[i]);
            }
            synchronized (this) {
                if (mTrustedCertificates != null && Arrays.deepEquals(mTrustedCertificates, encoded)) {
                    return this;
                }
                CertificateFactory factory = CertificateFactory.getInstance("X.509");
                KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
                keyStore.load(null);
                int index = 0;
                for (byte[] bytes : encoded) {
                    for (Certificate certificate : factory.generateCertificates(new java.io.ByteArrayInputStream(bytes))) {
                        keyStore.setCertificateEntry("cert" + (index++), certificate);
                    }
                }
                X509TrustManager own = x509TrustManager(keyStore);
                X509TrustManager system = x509TrustManager(null);
                X509TrustManager combined = new CombinedTrustManager(system, own);
                SSLContext sslContext = SSLContext.getInstance("TLS");
                sslContext.init(null, new TrustManager[]{combined}, null);
                mOkHttpClient = mOkHttpClient.newBuilder()
                        .sslSocketFactory(sslContext.getSocketFactory(), combined)
                        .build();
                mTrustedCertificates = encoded;
            }
        } catch (IOException | GeneralSecurityException e) {
            Log.w("OkHttpUtils", "setCertificates: " + e);
        }
        return this;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    private static X509TrustManager x509TrustManager(KeyStore keyStore) throws GeneralSecurityException {
        TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        tmf.init(keyStore);
        for (TrustManager tm : tmf.getTrustManagers()) {
            if (tm instanceof X509TrustManager) {
                return (X509TrustManager) tm;
            }
        }
        throw new GeneralSecurityException("no X509TrustManager");
    }

    /** Accepts a chain that either the system or the given certificates trust. */
    private static final class CombinedTrustManager implements X509TrustManager {
        private final X509TrustManager system;
        private final X509TrustManager own;

        CombinedTrustManager(X509TrustManager system, X509TrustManager own) {
            this.system = system;
            this.own = own;
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            try {
                system.checkClientTrusted(chain, authType);
            } catch (CertificateException e) {
                own.checkClientTrusted(chain, authType);
            }
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            try {
                system.checkServerTrusted(chain, authType);
            } catch (CertificateException e) {
                own.checkServerTrusted(chain, authType);
            }
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            List<X509Certificate> all = new ArrayList<>(Arrays.asList(system.getAcceptedIssuers()));
            all.addAll(Arrays.asList(own.getAcceptedIssuers()));
            return all.toArray(new X509Certificate[0]);
        }
    }

    /** Sends each request to the origin named by the system property, when it is set. */
    private static final class ServerInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            // The server rewrite belongs to this stub only; OkHttpUtils itself reads no such
            // property and sends each request to the URL it was built with.
            String server = System.getProperty(SERVER_PROPERTY);
            if (server != null && !server.trim().isEmpty()) {
                HttpUrl origin = HttpUrl.parse(server.trim());
                if (origin != null) {
                    HttpUrl url = request.url().newBuilder()
                            .scheme(origin.scheme())
                            .host(origin.host())
                            .port(origin.port())
                            .build();
                    request = request.newBuilder().url(url).build();
                }
            }
            return chain.proceed(request);
        }
    }

    private final class DebugInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            String tag = mDebugTag;
            Request request = chain.request();
            if (tag == null) {
                return chain.proceed(request);
            }
            Log.d(tag, request.method() + " " + request.url());
            Response response = chain.proceed(request);
            Log.d(tag, response.code() + " " + response.request().url());
            return response;
        }
    }
}
