package testsupport;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Starts the shop's replacement server (stubs/server, compiled by the build into target/server-classes) once per
 * test JVM as its own process and points this JVM at it: http(s).proxyHost/Port = 127.0.0.1:port and the
 * build's keystore (target/server.keystore, password "changeit") as trust store. The process is destroyed at
 * JVM exit. {@link #reset()} puts the server's store back to its seed data (stubs/server/data.json).
 */
public final class ShopServerSupport {
    public static final String PASSWORD = "changeit";
    private static Process process;
    private static int port;

    private ShopServerSupport() {
    }

    /** Starts the server if this JVM has not yet; returns its port. */
    public static synchronized int start() {
        if (process != null && process.isAlive()) return port;
        // Each Robolectric sandbox (one per graphics mode) loads this class anew; the JVM keeps one server.
        String running = System.getProperty("shop.server.port");
        if (process == null && running != null) return port = Integer.parseInt(running);
        File base = baseDir();
        File build = new File(System.getProperty("shop.build.dir", new File(base, "target").getPath()));
        File classes = new File(build, "server-classes");
        File keystore = new File(build, "server.keystore");
        File data = new File(base, "stubs/server/data.json");
        if (!classes.isDirectory()) throw new IllegalStateException("server classes not built: " + classes);
        if (!keystore.isFile()) throw new IllegalStateException("keystore not built: " + keystore);
        String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
        List<String> cmd = new ArrayList<>();
        cmd.add(java);
        cmd.add("-cp");
        cmd.add(classes.getAbsolutePath() + File.pathSeparator + fastjsonJar());
        cmd.add("-Dshop.data=" + data.getAbsolutePath());
        cmd.add("server.ShopServer");
        cmd.add("0");
        cmd.add(keystore.getAbsolutePath());
        cmd.add(PASSWORD);
        File log = new File(build, "shop-server.log");
        try {
            ProcessBuilder pb = new ProcessBuilder(cmd).directory(base);
            pb.redirectError(ProcessBuilder.Redirect.appendTo(log));
            process = pb.start();
            BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
            String first = out.readLine();
            if (first == null || !first.startsWith("PORT ")) {
                process.destroyForcibly();
                throw new IllegalStateException("server did not start (see " + log + "): " + first);
            }
            port = Integer.parseInt(first.substring(5).trim());
            Thread drain = new Thread(() -> {
                try {
                    while (out.readLine() != null) { /* keep the pipe empty */ }
                } catch (IOException ignored) {
                }
            }, "shop-server-stdout");
            drain.setDaemon(true);
            drain.start();
        } catch (IOException e) {
            throw new IllegalStateException("cannot start the shop server", e);
        }
        final Process p = process;
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            p.destroy();
            try {
                if (!p.waitFor(5, TimeUnit.SECONDS)) p.destroyForcibly();
            } catch (InterruptedException ignored) {
            }
        }, "shop-server-stop"));
        String host = "127.0.0.1", portText = String.valueOf(port);
        System.setProperty("shop.server.port", portText);
        System.setProperty("http.proxyHost", host);
        System.setProperty("http.proxyPort", portText);
        System.setProperty("https.proxyHost", host);
        System.setProperty("https.proxyPort", portText);
        System.clearProperty("http.nonProxyHosts");
        System.setProperty("javax.net.ssl.trustStore", keystore.getAbsolutePath());
        System.setProperty("javax.net.ssl.trustStorePassword", PASSWORD);
        return port;
    }

    public static synchronized int port() {
        return start();
    }

    /** Points this JVM's proxy back at the server (true) or at a closed port (false), so requests fail as offline. */
    public static synchronized void reachable(boolean on) {
        String p = on ? String.valueOf(start()) : "1";
        System.setProperty("http.proxyPort", p);
        System.setProperty("https.proxyPort", p);
    }

    /** Puts the server's store back to the seed data, so a test starts from known users, products and orders. */
    public static void reset() {
        int p = start();
        try {
            HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + p + "/__shop/reset").openConnection(Proxy.NO_PROXY);
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            try (OutputStream o = c.getOutputStream()) {
                o.write(new byte[0]);
            }
            if (c.getResponseCode() != 200) throw new IllegalStateException("reset failed: HTTP " + c.getResponseCode());
            c.getInputStream().readAllBytes();
            c.disconnect();
        } catch (IOException e) {
            throw new IllegalStateException("reset failed", e);
        }
    }

    /** The project directory: the first of user.dir and its parents that holds target/server-classes. */
    static File baseDir() {
        for (File d = new File(System.getProperty("user.dir")).getAbsoluteFile(); d != null; d = d.getParentFile())
            if (new File(d, "target/server-classes").isDirectory()) return d;
        return new File(System.getProperty("user.dir")).getAbsoluteFile();
    }

    /** fastjson's jar: from java.class.path, surefire's test class path, or where the loaded class came from. */
    static String fastjsonJar() {
        for (String prop : new String[]{"java.class.path", "surefire.test.class.path"}) {
            String cp = System.getProperty(prop);
            if (cp == null) continue;
            for (String e : cp.split(File.pathSeparator))
                if (e.contains("fastjson") && e.endsWith(".jar") && new File(e).isFile()) return e;
        }
        try {
            URL u = Class.forName("com.alibaba.fastjson.JSON").getProtectionDomain().getCodeSource().getLocation();
            File f = new File(u.toURI());
            if (f.isFile()) return f.getAbsolutePath();
        } catch (Exception ignored) {
        }
        File m2 = new File(System.getProperty("user.home"), ".m2/repository/com/alibaba/fastjson/1.2.83/fastjson-1.2.83.jar");
        if (m2.isFile()) return m2.getAbsolutePath();
        throw new IllegalStateException("fastjson jar not found on the class path");
    }
}
