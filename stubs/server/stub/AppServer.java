/*
 * Serves three local HTTP routes, registered by start() on one shared static server that stop()
 * shuts down, so stop() needs an earlier start(). Each handler reads its query through query(),
 * which keeps only pairs with a non-empty name and URL-decodes their values, and replies through
 * send(). The JSON file is read again on every request, and both file paths resolve against the
 * working directory.
 */
package stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.elvorio.wsy.GlobalConst;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.client.j2se.MatrixToImageWriter;
import com.google.zxing.qrcode.QRCodeWriter;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the app's server, which can't be had here. It listens on 127.0.0.1:80 (stubs/hosts
 * maps the server names there) and answers what the screens ask:
 * - /YAChatManage/clientAPI/getAboutUs?platformId=N: the entries of stubs/aboutus.json for N, or a
 *   "result" other than "1" with a "msg" for a platform that the file lacks;
 * - /YAChatManage/clientAPI/checkQRCodeUrl?platformId=P&kind=K&idx=I: a PNG QR code of the app's
 *   download address carrying those three values;
 * - /YAChatManage/resources/...: the files under stubs/resources.
 */
public class AppServer {

    private static HttpServer server;

    public static void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        server.createContext("/YAChatManage/clientAPI/getAboutUs", AppServer::aboutUs);
        server.createContext("/YAChatManage/clientAPI/checkQRCodeUrl", AppServer::qrCode);
        server.createContext("/YAChatManage/resources/", AppServer::resource);
        server.start();
    }

    public static void stop() {
        server.stop(0);
    }

    private static void aboutUs(HttpExchange exchange) throws IOException {
        JSONObject platforms = JSON.parseObject(new String(
                Files.readAllBytes(Paths.get("stubs/aboutus.json")), StandardCharsets.UTF_8));
        JSONArray entries = platforms.getJSONArray(query(exchange).get("platformId"));
        JSONObject reply = new JSONObject();
        if (entries == null) {
            reply.put(GlobalConst._STATUS, GlobalConst.RESULT_ERROR_BUCUNZAI);
            reply.put(GlobalConst._MSG, "该平台不存在");
        } else {
            reply.put(GlobalConst._STATUS, GlobalConst.RESULT_OK);
            reply.put("aboutUsList", entries);
        }
        send(exchange, 200, "application/json; charset=utf-8", reply.toJSONString().getBytes(StandardCharsets.UTF_8));
    }

    private static void qrCode(HttpExchange exchange) throws IOException {
        Map<String, String> query = query(exchange);
        String text = GlobalConst.URL_APP_DOWNLOAD + "?platformId=" + query.get("platformId")
                + "&kind=" + query.get("kind") + "&idx=" + query.get("idx");
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        try {
            MatrixToImageWriter.writeToStream(
                    new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 300, 300), "png", png);
        } catch (WriterException e) {
            throw new IOException(e);
        }
        send(exchange, 200, "image/png", png.toByteArray());
    }

    private static void resource(HttpExchange exchange) throws IOException {
        Path file = Paths.get("stubs/resources",
                exchange.getRequestURI().getPath().substring("/YAChatManage/resources/".length()));
        if (Files.isRegularFile(file))
            send(exchange, 200, URLConnection.guessContentTypeFromName(file.toString()), Files.readAllBytes(file));
        else
            send(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
    }

    private static Map<String, String> query(HttpExchange exchange) throws IOException {
        Map<String, String> values = new HashMap<>();
        String query = exchange.getRequestURI().getRawQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0)
                    values.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return values;
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
