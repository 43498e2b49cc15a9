/*
 * Stand-in for the app's backend, which can't be had here: the upload credentials and the object
 * store in place of Aliyun OSS, which the real OSS SDK uploads to, and the stand-in's own files.
 */
package com.norlarex.chongbao.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import com.norlarex.chongbao.stubserver.BackendStub.Call;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManagerFactory;

/**
 * clientFile/clientUploadUrlResp hands out STS credentials whose endpoint is this stand-in named
 * "localhost": the OSS SDK takes a host that is neither Aliyun's nor an IP for the bucket's own
 * domain and PUTs each object to http://localhost:port/key, where it is kept. (For an IP endpoint
 * it would want a Host header that OssManager does not configure; under Robolectric, see
 * LiteralAddressShadow.) OssManager builds an object's URL as "https://" + aliyunDomain + "/" +
 * key, so a second, HTTPS listener with a key made at start serves the same objects at
 * https://127.0.0.1:tlsPort/key.
 * <p>
 * The stand-in's own files are kept here too, under /own/: the organization proof template that
 * organization/getLetter names, and the home banner's picture and the H5 page it opens (see
 * HomeApi). The pictures are plain placeholders, one solid rectangle each, drawn when the
 * stand-in is made.
 */
final class FileStore {

    static final String BUCKET = "chongbao";
    static final String LETTER = "/own/letter.png";
    static final String BANNER_PICTURE = "/own/banner.png";
    static final String BANNER_PAGE = "/own/banner.html";

    /** The banner's H5 page; its link carries "?Receive", which WebViewActivity answers with adoption. */
    private static final String PAGE = "<!DOCTYPE html>\n<html><head><meta charset=\"utf-8\"><title>宠宝</title></head>\n"
            + "<body><h1>宠宝</h1><p>领养代替购买，给流浪的它们一个家。</p>\n"
            + "<p><a href=\"banner.html?Receive=1\">我要领养</a></p></body></html>\n";

    private static final char[] KEY_PASSWORD = "stand-in".toCharArray();

    private final BackendStub stub;
    private final Map<String, byte[]> objects = new HashMap<>();
    private final Map<String, String> types = new HashMap<>();
    private HttpsServer tlsServer;
    private SSLContext tls;

    FileStore(BackendStub stub) {
        this.stub = stub;
    }

    void register() {
        stub.on("clientFile/clientUploadUrlResp", this::stsCredentials);
        stub.on("organization/getLetter", call -> new JsonPrimitive(url(LETTER)));
        keep(LETTER, "image/png", placeholder(60, 80, 0xE0E0E0));
        keep(BANNER_PICTURE, "image/png", placeholder(150, 60, 0xF5A623));
        keep(BANNER_PAGE, "text/html; charset=utf-8", PAGE.getBytes(StandardCharsets.UTF_8));
    }

    /** The URL of a file at this path on the stand-in's HTTP server. */
    String url(String path) {
        return stub.root() + path.substring(1);
    }

    private void keep(String path, String type, byte[] body) {
        synchronized (objects) {
            objects.put(path, body);
            types.put(path, type);
        }
    }

    /** A PNG of this size in one colour. */
    private static byte[] placeholder(int width, int height, int rgb) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", png);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return png.toByteArray();
    }

    /** StsReq(clientId) to StsResp: fresh credentials for the logged-in user's uploads. */
    private JsonElement stsCredentials(Call call) {
        call.user();
        JsonObject reply = new JsonObject();
        reply.addProperty("accessKeyId", "STS." + stub.store.randomHex(8));
        reply.addProperty("accessKeySecret", stub.store.randomHex(16));
        reply.addProperty("securityToken", stub.store.randomHex(32));
        reply.addProperty("bucketName", BUCKET);
        reply.addProperty("aliyunEndPoint", "http://localhost:" + stub.port());
        reply.addProperty("aliyunDomain", "127.0.0.1:" + tlsServer.getAddress().getPort());
        return reply;
    }

    void start() throws IOException {
        try {
            tls = makeTlsContext();
        } catch (GeneralSecurityException | InterruptedException e) {
            throw new IOException("no TLS key for the file server", e);
        }
        tlsServer = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        tlsServer.setHttpsConfigurator(new HttpsConfigurator(tls));
        tlsServer.createContext("/", this::handleObject);
        tlsServer.start();
    }

    void stop() {
        tlsServer.stop(0);
    }

    /**
     * Lets this JVM's HTTPS connections (image loading) trust the file server, and only it, so
     * the URLs OssManager builds can be read back.
     */
    void trustInThisJvm() {
        SSLContext.setDefault(tls);
        HttpsURLConnection.setDefaultSSLSocketFactory(tls.getSocketFactory());
    }

    /** PUT keeps the object under its path (its key); GET and HEAD serve it back. */
    void handleObject(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String method = exchange.getRequestMethod();
        if ("PUT".equals(method)) {
            byte[] body = exchange.getRequestBody().readAllBytes();
            synchronized (objects) {
                objects.put(path, body);
                types.put(path, exchange.getRequestHeaders().getFirst("Content-Type"));
            }
            exchange.getResponseHeaders().set("ETag", "\"" + md5(body) + "\"");
            exchange.getResponseHeaders().set("x-oss-request-id", stub.store.randomHex(12));
            BackendStub.send(exchange, 200, null, new byte[0]);
            return;
        }
        byte[] body;
        String type;
        synchronized (objects) {
            body = objects.get(path);
            type = types.get(path);
        }
        if (body == null || !("GET".equals(method) || "HEAD".equals(method))) {
            BackendStub.send(exchange, 404, "text/plain", new byte[0]);
        } else {
            BackendStub.send(exchange, 200, type == null ? "application/octet-stream" : type, body);
        }
    }

    private static String md5(byte[] body) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(body)) {
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A key and certificate for 127.0.0.1, made by the JDK's keytool, used to serve and to trust. */
    private static SSLContext makeTlsContext() throws IOException, GeneralSecurityException, InterruptedException {
        Path dir = Files.createTempDirectory("stub-tls");
        Path file = dir.resolve("key.p12");
        String keytool = Paths.get(System.getProperty("java.home"), "bin", "keytool").toString();
        Process process = new ProcessBuilder(keytool, "-genkeypair", "-alias", "stub", "-keyalg", "EC",
                "-groupname", "secp256r1", "-dname", "CN=127.0.0.1", "-ext", "san=ip:127.0.0.1",
                "-validity", "3650", "-storetype", "PKCS12", "-keystore", file.toString(),
                "-storepass", new String(KEY_PASSWORD), "-keypass", new String(KEY_PASSWORD))
                .redirectErrorStream(true).start();
        byte[] output = process.getInputStream().readAllBytes();
        if (process.waitFor() != 0) {
            throw new IOException("keytool failed: " + new String(output));
        }
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(file)) {
            keys.load(in, KEY_PASSWORD);
        }
        Files.delete(file);
        Files.delete(dir);
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, KEY_PASSWORD);
        KeyStore trusted = KeyStore.getInstance(KeyStore.getDefaultType());
        trusted.load(null, null);
        trusted.setCertificateEntry("stub", keys.getCertificate("stub"));
        TrustManagerFactory trustManagers = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        trustManagers.init(trusted);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keyManagers.getKeyManagers(), trustManagers.getTrustManagers(), null);
        return context;
    }
}
