package server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import java.io.*;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.util.*;

/**
 * Working replacement for the shop's backend, run as its own process. It listens on 127.0.0.1 and acts as the
 * HTTP proxy the app's JVM is pointed at: plain requests carry the absolute URL in the request line, https comes
 * as CONNECT, after which the socket is wrapped in TLS with the keystore given on the command line.
 * <p>
 * Usage: {@code java -cp <classes>:<fastjson.jar> [-Dshop.data=data.json] server.ShopServer <port|0> [keystore] [password]}.
 * The first line on stdout is {@code PORT <n>}.
 */
public class ShopServer {
    final Store store;
    final Map<String, Service> services = new HashMap<>();
    final RestService rest;
    SSLContext ssl;

    ShopServer(Store store) {
        this.store = store;
        Service fp = new FrontPageService(store), menu = new MenuService(store), show = new ShowService(store),
                qa = new QuestionService(store), chef = new StarChefService(store), pi = new ProductInfoService(store),
                pur = new PurchaseService(store), per = new PersonalService(store), pay = new PayService(store),
                login = new LoginService(store);
        services.put("/api/frontpage.asmx", fp);
        services.put("/api/menu.asmx", menu);
        services.put("/api/show.asmx", show);
        services.put("/api/question.asmx", qa);
        services.put("/api/starchef.asmx", chef);
        services.put("/api/productinfo.asmx", pi);
        services.put("/api/purchase.asmx", pur);
        services.put("/api/purchase2.asmx", pur);
        services.put("/api/personal.asmx", per);
        services.put("/api/alipayservice.asmx", pay);
        services.put("/api/wxpayserice.asmx", pay);
        services.put("/user/loginandreg.asmx", login);
        services.put("/interface/zqgs_usersession.asmx", login);
        rest = new RestService(store);
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        String ks = args.length > 1 ? args[1] : System.getProperty("shop.keystore");
        String pw = args.length > 2 ? args[2] : System.getProperty("shop.keystorePassword", "changeit");
        ShopServer srv = new ShopServer(Store.load());
        if (ks != null && new File(ks).isFile()) srv.ssl = sslContext(ks, pw);
        ServerSocket ss = new ServerSocket(port, 100, InetAddress.getByName("127.0.0.1"));
        System.out.println("PORT " + ss.getLocalPort());
        System.out.flush();
        while (true) {
            Socket s = ss.accept();
            Thread t = new Thread(() -> srv.serve(s), "conn");
            t.setDaemon(true);
            t.start();
        }
    }

    static SSLContext sslContext(String file, String password) throws Exception {
        KeyStore ks = KeyStore.getInstance(KeyStore.getDefaultType());
        try (InputStream in = new FileInputStream(file)) {
            ks.load(in, password.toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, password.toCharArray());
        SSLContext ctx = SSLContext.getInstance("TLS");
        ctx.init(kmf.getKeyManagers(), null, null);
        return ctx;
    }

    /** One request as read off the wire. */
    static class Request {
        String method, target, version, host, path, query;
        boolean https;
        final Map<String, String> headers = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        byte[] body = new byte[0];

        String bodyText() {
            return new String(body, StandardCharsets.UTF_8);
        }
    }

    void serve(Socket socket) {
        try (Socket s = socket) {
            s.setSoTimeout(60000);
            InputStream in = new BufferedInputStream(s.getInputStream());
            OutputStream out = s.getOutputStream();
            Request first = read(in, false);
            if (first == null) return;
            if ("CONNECT".equalsIgnoreCase(first.method)) {
                String host = first.target.contains(":") ? first.target.substring(0, first.target.indexOf(':')) : first.target;
                if (!host.endsWith(".example")) {
                    // Only the shop's own names are served here; nothing is passed on to other hosts.
                    out.write("HTTP/1.1 502 Bad Gateway\r\nContent-Length: 0\r\nConnection: close\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                    out.flush();
                    return;
                }
                out.write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1));
                out.flush();
                // Unlike a usual HTTP proxy, which relays the tunnel's bytes to the target host
                // after this reply, this one closes the connection right after confirming the
                // tunnel when no keystore was loaded, so https requests get no answer without one.
                if (ssl == null) return;
                // Rather than passing the TLS session through to the named host, this process ends
                // it with its own key, so the client completes the handshake only if it trusts the
                // certificate in the keystore given on the command line; with autoClose true,
                // closing tls also closes the underlying socket s.
                SSLSocket tls = (SSLSocket) ssl.getSocketFactory().createSocket(s, host, s.getPort(), true);
                tls.setUseClientMode(false);
                tls.startHandshake();
                InputStream tin = new BufferedInputStream(tls.getInputStream());
                OutputStream tout = tls.getOutputStream();
                Request r;
                while ((r = read(tin, true)) != null) {
                    if (r.host == null) r.host = host;
                    if (!answer(r, tout)) break;
                }
                tls.close();
                return;
            }
            Request r = first;
            while (r != null) {
                if (!answer(r, out)) break;
                r = read(in, false);
            }
        } catch (IOException e) {
            // connection dropped by the client; nothing to do
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    static String line(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        int c;
        while ((c = in.read()) != -1) {
            if (c == '\n') break;
            if (c != '\r') b.write(c);
        }
        if (c == -1 && b.size() == 0) return null;
        return b.toString(StandardCharsets.ISO_8859_1);
    }

    static Request read(InputStream in, boolean https) throws IOException {
        String l = line(in);
        while (l != null && l.isEmpty()) l = line(in);
        if (l == null) return null;
        String[] p = l.split(" ");
        if (p.length < 2) return null;
        Request r = new Request();
        r.https = https;
        r.method = p[0];
        r.target = p[1];
        r.version = p.length > 2 ? p[2] : "HTTP/1.0";
        while ((l = line(in)) != null && !l.isEmpty()) {
            int i = l.indexOf(':');
            if (i > 0) r.headers.put(l.substring(0, i).trim(), l.substring(i + 1).trim());
        }
        if ("CONNECT".equalsIgnoreCase(r.method)) return r;
        String te = r.headers.get("Transfer-Encoding");
        if (te != null && te.toLowerCase().contains("chunked")) {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            while (true) {
                String size = line(in);
                if (size == null) break;
                int n = Integer.parseInt(size.split(";")[0].trim(), 16);
                if (n == 0) {
                    while ((l = line(in)) != null && !l.isEmpty()) { /* trailers */ }
                    break;
                }
                b.write(in.readNBytes(n));
                line(in);
            }
            r.body = b.toByteArray();
        } else if (r.headers.containsKey("Content-Length")) {
            r.body = in.readNBytes(Integer.parseInt(r.headers.get("Content-Length").trim()));
        }
        String t = r.target;
        if (t.startsWith("http://") || t.startsWith("https://")) {
            URI u = URI.create(t);
            r.host = u.getHost();
            r.path = u.getRawPath();
            r.query = u.getRawQuery();
        } else {
            int q = t.indexOf('?');
            r.path = q < 0 ? t : t.substring(0, q);
            r.query = q < 0 ? null : t.substring(q + 1);
            String h = r.headers.get("Host");
            if (h != null) r.host = h.contains(":") ? h.substring(0, h.indexOf(':')) : h;
        }
        if (r.path == null || r.path.isEmpty()) r.path = "/";
        return r;
    }

    /** Writes the response; returns whether the connection stays open. */
    boolean answer(Request r, OutputStream out) throws IOException {
        int code = 200;
        String type = "text/xml; charset=utf-8";
        byte[] body;
        String path = r.path.toLowerCase(Locale.ROOT);
        try {
            Service svc = services.get(path);
            if (path.equals("/__shop/reset") && "POST".equalsIgnoreCase(r.method)) {
                synchronized (store) {
                    store.reset();
                }
                type = "text/plain; charset=utf-8";
                body = "reset".getBytes(StandardCharsets.UTF_8);
                log(r, "reset", code);
            } else if (svc != null && "POST".equalsIgnoreCase(r.method)) {
                Soap.Call call = Soap.parse(r.bodyText(), r.headers.get("SOAPAction"));
                Object res;
                synchronized (store) {
                    res = svc.call(call.op, call.params);
                }
                if (res == null) {
                    code = 500;
                    body = Soap.fault("soap:Client", "Unknown operation " + call.op + " on " + r.path).getBytes(StandardCharsets.UTF_8);
                } else {
                    body = Soap.response(call.op, call.ns, text(res)).getBytes(StandardCharsets.UTF_8);
                }
                log(r, call.op + " " + call.params.keySet(), code);
            } else if (path.contains("/api/menber/") && "POST".equalsIgnoreCase(r.method)) {
                String op = r.path.substring(r.path.lastIndexOf('/') + 1);
                Object res;
                synchronized (store) {
                    res = rest.call(op, r.bodyText());
                }
                type = "application/json; charset=utf-8";
                if (res == null) {
                    code = 404;
                    body = "{\"result\":false,\"msg\":\"unknown method\",\"data\":\"\"}".getBytes(StandardCharsets.UTF_8);
                } else body = text(res).getBytes(StandardCharsets.UTF_8);
                log(r, op, code);
            } else if ("GET".equalsIgnoreCase(r.method) || "HEAD".equalsIgnoreCase(r.method)) {
                byte[] file;
                synchronized (store) {
                    file = store.file(r.path);
                }
                if (file != null) {
                    body = file;
                    type = Store.isPng(file) ? "image/png" : "image/jpeg";
                } else {
                    code = 404;
                    type = "text/plain; charset=utf-8";
                    body = ("Not found: " + r.path).getBytes(StandardCharsets.UTF_8);
                }
                log(r, "", code);
            } else {
                code = svc != null ? 405 : 404;
                type = "text/plain; charset=utf-8";
                body = ("No handler for " + r.method + " " + r.path).getBytes(StandardCharsets.UTF_8);
                log(r, "", code);
            }
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            body = Soap.fault("soap:Server", String.valueOf(e)).getBytes(StandardCharsets.UTF_8);
        }
        String conn = r.headers.getOrDefault("Connection", "");
        boolean close = conn.equalsIgnoreCase("close") || (r.version.equals("HTTP/1.0") && !conn.equalsIgnoreCase("keep-alive"));
        String reason = code == 200 ? "OK" : code == 404 ? "Not Found" : code == 405 ? "Method Not Allowed" : "Internal Server Error";
        String head = "HTTP/1.1 " + code + " " + reason + "\r\nContent-Type: " + type + "\r\nContent-Length: " + body.length
                + "\r\nConnection: " + (close ? "close" : "keep-alive") + "\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.ISO_8859_1));
        if (!"HEAD".equalsIgnoreCase(r.method)) out.write(body);
        out.flush();
        return !close;
    }

    static String text(Object res) {
        return res instanceof String ? (String) res : JSON.toJSONString(res, SerializerFeature.DisableCircularReferenceDetect);
    }

    static void log(Request r, String what, int code) {
        if (Boolean.getBoolean("shop.quiet")) return;
        System.err.println((r.https ? "https://" : "http://") + r.host + r.path + " " + what + " -> " + code);
    }

    static Path dataFile() {
        String p = System.getProperty("shop.data");
        if (p != null) return Paths.get(p);
        for (String c : new String[]{"data.json", "stubs/server/data.json", "../stubs/server/data.json"})
            if (Files.isRegularFile(Paths.get(c))) return Paths.get(c);
        return null;
    }
}
