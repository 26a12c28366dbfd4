package configserver;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

/**
 * Stand-in for the app's config server (no served package). GET
 * service/app_link/moreccan_splash/{appId} answers with the AppDataResponse JSON kept as
 * {appId}.json in the data folder, 404 for an unknown appId; any other path serves that file of
 * the data folder, such as the images the kept JSON links to.
 * Usage: java -cp target/classes configserver.ConfigServer PORT DATA_FOLDER
 */
public class ConfigServer {
    private static final String CONFIG_PATH = "/service/app_link/moreccan_splash/";

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), new File(args[1]));
    }

    public static HttpServer start(int port, File data) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            File file = path.startsWith(CONFIG_PATH)
                    ? new File(data, path.substring(CONFIG_PATH.length()) + ".json")
                    : new File(data, path);
            if (!"GET".equals(exchange.getRequestMethod()) || !file.isFile()) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                byte[] body = Files.readAllBytes(file.toPath());
                exchange.sendResponseHeaders(200, body.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(body);
                }
            }
            exchange.close();
        });
        server.start();
        return server;
    }
}
