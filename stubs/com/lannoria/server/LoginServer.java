/*
 * Stand-in for the platform's login server (the game's sign-in server, which cannot be had here):
 * a loopback HTTP server that answers POST /pay/mobile/qihu/login with an id, account name and
 * token made from the auth_code it was sent, and with 400 when auth_code or sign is missing.
 * AppConfig.webServer points at getUrl(). See README.md.
 */
package com.lannoria.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

public class LoginServer {
    
    public static final String LOGIN_PATH = "/pay/mobile/qihu/login";
    
    private final HttpServer server;
    private volatile Map<String, String> lastForm;
    
    /**
     * Starts the server on the loopback address, on this port, or on a free one when it is 0.
     */
    public LoginServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(LOGIN_PATH, new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                Map<String, String> form = readForm(exchange.getRequestBody());
                lastForm = form;
                String code = form.get("auth_code");
                String answer;
                int status;
                if (isEmpty(code) || isEmpty(form.get("sign"))) {
                    status = 400;
                    answer = "{\"error\":\"auth_code and sign are required\"}";
                } else {
                    status = 200;
                    String id = String.valueOf(code.hashCode() & 0x7fffffffL);
                    answer = "{\"id\":\"" + id + "\",\"accountName\":\"qihoo_" + id + "\",\"access_token\":\""
                            + UUID.nameUUIDFromBytes(code.getBytes("UTF-8")) + "\"}";
                }
                byte[] body = answer.getBytes("UTF-8");
                exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
                exchange.sendResponseHeaders(status, body.length);
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            }
        });
        server.start();
    }
    
    /**
     * @return the server's address, for AppConfig.webServer
     */
    public String getUrl() {
        InetSocketAddress address = server.getAddress();
        return "http://" + address.getAddress().getHostAddress() + ":" + address.getPort();
    }
    
    /**
     * @return the form of the last login request, or null
     */
    public Map<String, String> getLastForm() {
        return lastForm;
    }
    
    private static Map<String, String> readForm(InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) != -1;) {
            bytes.write(buffer, 0, n);
        }
        Map<String, String> form = new LinkedHashMap<String, String>();
        for (String pair : bytes.toString("UTF-8").split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
            }
        }
        return form;
    }
    
    private static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }
}
