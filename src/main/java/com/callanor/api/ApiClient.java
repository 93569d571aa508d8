/*
 * Builds the Retrofit instances used to reach the backend API and a map service. Each one converts
 * JSON with Gson and sets OkHttp connect, read and write timeouts in seconds from AppKeyValue.
 * Auth makes a new instance on every call, and its interceptor adds a bearer token and a
 * correlation header to each request. AuthFree and OCPP each keep one instance in a static field,
 * built on the first call, and add only the correlation header. GoogleMap also keeps one instance,
 * but it points at a different base URL and adds no headers.
 */
package com.callanor.api;

import com.callanor.model.User;
import com.callanor.utils.AppConfig;
import com.callanor.utils.AppKeyValue;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    /**
     * Client for endpoints that need the signed-in user's token.
     */
    public static class Auth {
        /**
         * getClient overwrites this field on every call and never reads it back, so it holds only
         * the most recently built instance.
         */
        private static Retrofit retrofit = null;

        public static Retrofit getClient() {
            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            // One constant drives all three timeouts, read as seconds. A stalled connect, read or
            // write each fails on its own after that many seconds.
            httpClient.connectTimeout(AppKeyValue.API_CONNECTION_TIMEOUT, TimeUnit.SECONDS);
            httpClient.readTimeout(AppKeyValue.API_CONNECTION_TIMEOUT, TimeUnit.SECONDS);
            httpClient.writeTimeout(AppKeyValue.API_CONNECTION_TIMEOUT, TimeUnit.SECONDS);
            httpClient.addInterceptor(new Interceptor() {
                @Override
                public okhttp3.Response intercept(Chain chain) throws IOException {
                    Request request = chain.request().newBuilder()
                            .addHeader("Authorization", "Bearer " + User.getToken())
                            .addHeader("EVG-Correlation-ID", AppConfig.CORRELATION_ID)
                            .build();
                    // addHeader appends rather than replaces. If a service method already set a
                    // header with the same name, the request goes out with both values.
                    return chain.proceed(request);
                }
            });
            // Rebuilt on every call, unlike the other clients
            retrofit = new Retrofit.Builder()
                    .baseUrl(AppConfig.API_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(httpClient.build())
                    .build();
            return retrofit;
        }
    }

    /**
     * Client for calls that carry no user token, only the correlation header.
     */
    public static class AuthFree {
        private static Retrofit retrofit = null;

        public static Retrofit getClient() {
            // The builder and interceptor are made on every call but used only while the cached
            // instance is still null. Later calls throw them away and return the first instance,
            // so a change to AppConfig.API_URL or the timeout after first use has no effect here.
            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            httpClient.connectTimeout(AppKeyValue.API_CONNECTION_TIMEOUT, TimeUnit.SECONDS);
            httpClient.readTimeout(AppKeyValue.API_CONNECTION_TIMEOUT, TimeUnit.SECONDS);
            httpClient.writeTimeout(AppKeyValue.API_CONNECTION_TIMEOUT, TimeUnit.SECONDS);
            httpClient.addInterceptor(new Interceptor() {
                @Override
                public okhttp3.Response intercept(Chain chain) throws IOException {
                    Request request = chain.request().newBuilder()
                            .addHeader("EVG-Correlation-ID", AppConfig.CORRELATION_ID)
                            .build();
                    return chain.proceed(request);
                }
            });
            if (retrofit == null) {
                retrofit = new Retrofit.Builder()
                        .baseUrl(AppConfig.API_URL)
                        .addConverterFactory(GsonConverterFactory.create())
                        .client(httpClient.build())
                        .build();
            }
            return retrofit;
        }
    }

    /**
     * Same as AuthFree except that the timeouts come from OCPP_CONNECTION_TIMEOUT. The base URL is
     * still AppConfig.API_URL.
     */
    public static class OCPP {
        private static Retrofit retrofit = null;

        public static Retrofit getClient() {
            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            httpClient.connectTimeout(AppKeyValue.OCPP_CONNECTION_TIMEOUT, TimeUnit.SECONDS);
            httpClient.readTimeout(AppKeyValue.OCPP_CONNECTION_TIMEOUT, TimeUnit.SECONDS);
            httpClient.writeTimeout(AppKeyValue.OCPP_CONNECTION_TIMEOUT, TimeUnit.SECONDS);
            httpClient.addInterceptor(new Interceptor() {
                @Override
                public okhttp3.Response intercept(Chain chain) throws IOException {
                    Request request = chain.request().newBuilder()
                            .addHeader("EVG-Correlation-ID", AppConfig.CORRELATION_ID)
                            .build();
                    return chain.proceed(request);
                }
            });
            if (retrofit == null) {
                retrofit = new Retrofit.Builder()
                        .baseUrl(AppConfig.API_URL)
                        .addConverterFactory(GsonConverterFactory.create())
                        .client(httpClient.build())
                        .build();
            }
            return retrofit;
        }
    }

    /**
     * Adds no interceptor, so requests from this client carry neither the correlation header nor
     * an Authorization header.
     */
    public static class GoogleMap {
        private static Retrofit retrofit = null;

        public static Retrofit getClient() {

            OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
            httpClient.connectTimeout(AppKeyValue.API_CONNECTION_TIMEOUT, TimeUnit.SECONDS);
            httpClient.readTimeout(AppKeyValue.API_CONNECTION_TIMEOUT, TimeUnit.SECONDS);
            httpClient.writeTimeout(AppKeyValue.API_CONNECTION_TIMEOUT, TimeUnit.SECONDS);
            if (retrofit == null) {
                // Retrofit requires a base URL that ends in '/'. Relative paths from ApiInterface
                // are resolved against it.
                retrofit = new Retrofit.Builder()
                        .baseUrl(AppConfig.GOOGLE_MAP_URL)
                        .addConverterFactory(GsonConverterFactory.create())
                        .client(httpClient.build())
                        .build();
            }
            return retrofit;
        }
    }

}
