package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A plain stand-in for the camera cloud's device API (an outside server), at {@link #PATH} on the web service stand-in's
 * address, which the web service's GetNestProperties reply names as the cloud's base URL. It answers the one device command
 * that the app's push handling sends, GetFaceInfo: the names of the faces that a device's event saw, from the seed's
 * {@code face} lines (face|id|name|device id|event session id|event id) of the seed's project ({@code nest_project}).
 */
final class SdmStandIn {
    static final String PATH = "/sdm/v1";
    private static final Pattern COMMAND = Pattern.compile(PATH + "/enterprises/([^/]+)/devices/([^/:]+):executeCommand");

    private final Map<String, String> account;
    private final List<WebServiceStandIn.Item> faces;

    SdmStandIn(HttpServer server, Map<String, String> account, List<WebServiceStandIn.Item> faces) {
        this.account = account;
        this.faces = faces;
        server.createContext(PATH, this::handle);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Matcher command = COMMAND.matcher(exchange.getRequestURI().getPath());
        String reply;
        int code = 200;
        if (!command.matches() || !command.group(1).equals(account.get("nest_project"))) {
            code = 404;
            reply = "{\"error\": {\"code\": \"404\", \"message\": \"Not found\", \"status\": \"NOT_FOUND\"}}";
        } else if (!"sdm.devices.commands.FaceInfo.GetFaceInfo".equals(field(body, "command"))) {
            code = 400;
            reply = "{\"error\": {\"code\": \"400\", \"message\": \"Unknown command\", \"status\": \"INVALID_ARGUMENT\"}}";
        } else {
            List<String> names = new ArrayList<>();
            for (WebServiceStandIn.Item face : faces) {
                if (face.text(0).equals(command.group(2)) && face.text(1).equals(field(body, "eventSessionId"))
                        && face.text(2).equals(field(body, "eventId"))) {
                    names.add("\"" + WebServiceStandIn.jsonText(face.name) + "\"");
                }
            }
            reply = "{\"results\": {\"faceNames\": [" + String.join(", ", names) + "]}}";
        }
        byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** A string field of the command's JSON body. */
    private static String field(String json, String name) {
        Matcher field = Pattern.compile("\"" + name + "\"\\s*:\\s*\"([^\"]*)\"").matcher(json);
        return field.find() ? field.group(1) : "";
    }
}
