package com.altenex.unerriar.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

import io.reactivex.Single;

/**
 * Asks the deposit server whether a user has made a deposit. The server's base URL is the setting
 * deposit.url (a system property).
 */
public final class GetDataClient {
    public static final Factory factory = new Factory();
    private final String baseUrl;

    GetDataClient(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    /** The answer is the body of a GET of the base URL with the hash and the package name. */
    public Single<String> fetchApis(String hash, String packageName) {
        return Single.fromCallable(() -> {
            URL url = new URL(this.baseUrl + "?hash=" + URLEncoder.encode(hash, "UTF-8")
                    + "&package_name=" + URLEncoder.encode(packageName, "UTF-8"));
            HttpURLConnection connection = (HttpURLConnection) url.openConnection();
            try {
                if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                    throw new IOException("HTTP " + connection.getResponseCode());
                }
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                try (InputStream in = connection.getInputStream()) {
                    byte[] buffer = new byte[1024];
                    for (int n; (n = in.read(buffer)) > 0; ) {
                        body.write(buffer, 0, n);
                    }
                }
                return body.toString("UTF-8").trim();
            } finally {
                connection.disconnect();
            }
        });
    }

    public static final class Factory {
        public GetDataClient create() {
            return new GetDataClient(System.getProperty("deposit.url"));
        }
    }
}
