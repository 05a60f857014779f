// Stand-in for the shop's server: a com.sun.net.httpserver over HTTPS on 127.0.0.1 serving webservice.asmx
// form calls (bare JSON replies) and api/Page/App JSON calls ({"code","message","data"}),
// computed from data held in memory and seeded from data.json.
package com.miremex.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public class ShopServer {
    private static final String KEY_STORE = "target/shop-server.p12";
    private static final String KEY_PASS = "shopserver";
    private final HttpsServer http;
    private final Store store;
    private final Map<String, FormHandler> forms = new ConcurrentHashMap<>();
    private final Map<String, JsonHandler> jsons = new ConcurrentHashMap<>();

    /** Starts a server with a fresh copy of the seed on a free loopback port. */
    public static ShopServer start() throws IOException {
        ShopServer s = new ShopServer();
        // One line per endpoint group.
        StartEndpoints.register(s);
        DetailEndpoints.register(s);
        ItemEndpoints.register(s);
        UserEndpoints.register(s);
        MessageEndpoints.register(s);
        OrderEndpoints.register(s);
        OrderSourceEndpoints.register(s);
        FeedbackEndpoints.register(s);
        HomeEndpoints.register(s);
        UserCenterEndpoints.register(s);
        s.http.start();
        return s;
    }

    private ShopServer() throws IOException {
        try (InputStream in = ShopServer.class.getResourceAsStream("/data.json")) {
            store = new Store(JSON.parseObject(read(in)));
        }
        http = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.setHttpsConfigurator(new HttpsConfigurator(tls()));
        http.createContext("/", this::serve);
    }

    /**
     * The server's TLS context, from a self-signed certificate for 127.0.0.1 that keytool makes on
     * first use. This JVM then trusts that certificate, as a phone trusts the real server's.
     */
    private static synchronized SSLContext tls() throws IOException {
        File file = new File(KEY_STORE);
        try {
            if (!file.exists()) {
                file.getParentFile().mkdirs();
                new ProcessBuilder(System.getProperty("java.home") + "/bin/keytool", "-genkeypair",
                        "-keystore", file.getPath(), "-storetype", "PKCS12", "-storepass", KEY_PASS,
                        "-alias", "shop", "-keyalg", "RSA", "-validity", "3650", "-dname", "CN=127.0.0.1",
                        "-ext", "SAN=IP:127.0.0.1").inheritIO().start().waitFor();
            }
            KeyStore keys = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(file)) {
                keys.load(in, KEY_PASS.toCharArray());
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(keys, KEY_PASS.toCharArray());
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(kmf.getKeyManagers(), null, null);
            System.setProperty("javax.net.ssl.trustStore", file.getAbsolutePath());
            System.setProperty("javax.net.ssl.trustStorePassword", KEY_PASS);
            System.setProperty("javax.net.ssl.trustStoreType", "PKCS12");
            return context;
        } catch (GeneralSecurityException | InterruptedException e) {
            throw new IOException(e);
        }
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** "127.0.0.1:PORT", the form the app's host settings take. */
    public String getHost() {
        return "127.0.0.1:" + getPort();
    }

    public void stop() {
        http.stop(0);
    }

    public Store store() {
        return store;
    }

    /** Serves https://HOST/webservice.asmx/NAME (POST form or GET query). */
    public void form(String name, FormHandler h) {
        forms.put(name, h);
    }

    /** Serves https://HOST/api/Page/App/NAME (POST of a JSON body). */
    public void json(String name, JsonHandler h) {
        jsons.put(name, h);
    }

    /** The result goes out as fastjson text; a String as it is; null as an empty body. */
    public interface FormHandler {
        Object handle(Store store, Map<String, String> params) throws Exception;
    }

    /** The result becomes the reply's data. */
    public interface JsonHandler {
        Object handle(Store store, JSONObject body) throws Exception;
    }

    /** Thrown by a JSON handler: the reply carries this code and message instead of data. */
    public static class Refusal extends RuntimeException {
        public final int code;

        public Refusal(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String name = path.substring(path.lastIndexOf('/') + 1);
        String body = read(ex.getRequestBody());
        System.out.println("[server] " + ex.getRequestMethod() + " " + ex.getRequestURI() + " " + body);
        int status = 200;
        String out;
        try {
            if (path.startsWith("/webservice.asmx/") && forms.containsKey(name)) {
                Map<String, String> params = parse(ex.getRequestURI().getRawQuery());
                params.putAll(parse(body));
                Object r = forms.get(name).handle(store, params);
                out = r == null ? "" : r instanceof String ? (String) r : JSON.toJSONString(r);
            } else if (path.startsWith("/api/Page/App/") && jsons.containsKey(name)) {
                JSONObject reply = new JSONObject(true);
                try {
                    Object data = jsons.get(name).handle(store, body.isEmpty() ? new JSONObject() : JSON.parseObject(body));
                    reply.fluentPut("code", 200).fluentPut("message", "").put("data", data);
                } catch (Refusal r) {
                    reply.fluentPut("code", r.code).put("message", r.getMessage());
                }
                out = reply.toJSONString();
            } else {
                status = 404;
                out = "no endpoint " + path;
            }
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = String.valueOf(e);
        }
        byte[] bytes = out.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", (status == 200 ? "application/json" : "text/plain") + "; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static Map<String, String> parse(String encoded) throws IOException {
        Map<String, String> map = new HashMap<>();
        if (encoded != null && !encoded.isEmpty()) {
            for (String pair : encoded.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                map.put(URLDecoder.decode(key, "UTF-8"), eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return map;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream buf = new ByteArrayOutputStream();
        byte[] b = new byte[8192];
        for (int n; (n = in.read(b)) > 0; ) {
            buf.write(b, 0, n);
        }
        return new String(buf.toByteArray(), StandardCharsets.UTF_8);
    }
}
