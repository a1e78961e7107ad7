// Stand-in for the more-apps server (not reachable here): a small HTTP server on a loopback port of this
// machine that answers the app's more-apps request from a data file of its own (moreapps.json beside this file).
package moreapps;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

/**
 * The more-apps server. The app POSTs the form field {@code account_name} to {@code index.php} under the
 * server's address (InterfaceApi); the answer is {@code {"MESSAGE": ..., "DATA": [apps]}} with the apps the
 * data file lists under that account (an unknown account gets an empty DATA). A GET of a file beside the
 * data file (the apps' icons and banners) answers that file. In the data file, {@code {server}} stands for
 * this server's address.
 *
 * <p>{@link #start} points the app's more-apps setting (the system property {@value #SETTING}, read by
 * ClientApi) at this server; {@link #stop} clears it.
 */
public final class MoreAppsServer implements AutoCloseable {
    /** The setting that ClientApi reads for the more-apps server's address. */
    public static final String SETTING = "moreapps.url";
    /** Where the app's requests go under the server: the path of the address the app is built with. */
    public static final String BASE_PATH = "/moreapps/api/";

    private final ServerSocket socket;
    private final File data;
    private final Thread thread;
    private volatile int requests;

    private MoreAppsServer(File data) throws IOException {
        this.data = data;
        this.socket = new ServerSocket(0, 16, InetAddress.getLoopbackAddress());
        this.thread = new Thread(this::serve, "more-apps server");
        this.thread.setDaemon(true);
        this.thread.start();
    }

    /** Starts the server over the data file and points the app's setting at it. */
    public static MoreAppsServer start(File data) throws IOException {
        MoreAppsServer server = new MoreAppsServer(data);
        System.setProperty(SETTING, server.url());
        return server;
    }

    /** The address the app is pointed at, e.g. http://127.0.0.1:41234/moreapps/api/. */
    public String url() {
        return "http://127.0.0.1:" + socket.getLocalPort() + BASE_PATH;
    }

    /** The number of more-apps requests answered so far. */
    public int requests() {
        return requests;
    }

    /** Stops the server and clears the setting. */
    public void stop() {
        System.clearProperty(SETTING);
        try {
            socket.close();
        } catch (IOException ignored) {
            // closing anyway
        }
    }

    @Override
    public void close() {
        stop();
    }

    private void serve() {
        while (!socket.isClosed()) {
            try (Socket client = socket.accept()) {
                client.setSoTimeout(5000);
                answer(client.getInputStream(), client.getOutputStream());
            } catch (IOException e) {
                // a closed server or a dropped connection: go on with the next one
            }
        }
    }

    private void answer(InputStream in, OutputStream out) throws IOException {
        String head = readHead(in);
        String[] lines = head.split("\r\n");
        String[] request = lines[0].split(" ");
        if (request.length < 2) {
            send(out, 400, "text/plain", "bad request".getBytes(StandardCharsets.UTF_8));
            return;
        }
        int length = 0;
        for (String line : lines) {
            if (line.toLowerCase().startsWith("content-length:")) {
                length = Integer.parseInt(line.substring(15).trim());
            }
        }
        byte[] body = in.readNBytes(length);
        String method = request[0];
        String path = request[1];
        if (method.equals("POST") && path.equals(BASE_PATH + "index.php")) {
            String account = form(new String(body, StandardCharsets.UTF_8)).get("account_name");
            requests++;
            send(out, 200, "application/json; charset=utf-8", apps(account).getBytes(StandardCharsets.UTF_8));
            return;
        }
        File file = new File(data.getParentFile(), path.substring(path.lastIndexOf('/') + 1));
        if (method.equals("GET") && path.startsWith(BASE_PATH) && file.isFile() && !file.equals(data)) {
            send(out, 200, path.endsWith(".png") ? "image/png" : "application/octet-stream", Files.readAllBytes(file.toPath()));
            return;
        }
        send(out, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
    }

    /** The answer for one account, from the data file as it is now. */
    private String apps(String account) throws IOException {
        String text = new String(Files.readAllBytes(data.toPath()), StandardCharsets.UTF_8).replace("{server}", url());
        JsonObject accounts = new Gson().fromJson(text, JsonObject.class);
        JsonElement apps = account == null ? null : accounts.get(account);
        JsonObject answer = new JsonObject();
        answer.addProperty("MESSAGE", apps == null ? "no apps for this account" : "success");
        answer.add("DATA", apps == null ? new JsonArray() : apps);
        return answer.toString();
    }

    private static Map<String, String> form(String body) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : body.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                fields.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    private static String readHead(InputStream in) throws IOException {
        ByteArrayOutputStream head = new ByteArrayOutputStream();
        int b;
        while ((b = in.read()) != -1) {
            head.write(b);
            String text = head.toString(StandardCharsets.ISO_8859_1);
            if (b == '\n' && text.endsWith("\r\n\r\n")) {
                break;
            }
        }
        return head.toString(StandardCharsets.ISO_8859_1);
    }

    private static void send(OutputStream out, int code, String type, byte[] body) throws IOException {
        String reason = code == 200 ? "OK" : code == 404 ? "Not Found" : "Bad Request";
        String head = "HTTP/1.1 " + code + " " + reason + "\r\nContent-Type: " + type + "\r\nContent-Length: "
                + body.length + "\r\nConnection: close\r\n\r\n";
        out.write(head.getBytes(StandardCharsets.ISO_8859_1));
        out.write(body);
        out.flush();
    }
}
