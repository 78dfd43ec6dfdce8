package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPOutputStream;

/**
 * A plain stand-in for the vendor's web service, which commands alarm panels and devices and is not
 * rebuilt here. It lets the app's own request and parser code run against this machine: it answers
 * the app's form POSTs by their {@code Action} on any path, as JSON where {@code Json=true} and
 * otherwise as gzipped XML (no Content-Encoding header, as the app unzips the body itself) whose root
 * carries {@code ts="0"}. It holds one account's system in memory, loaded from a seed file (see
 * stubs/standin/seed.txt), and the commands change that state, so the lists and the dashboard show a
 * command's result. Any session token is accepted after sign-in. Every action it does not know gets
 * the plain success reply of its family. Its sign-in reply routes the safety button's micro-API (REST with JSON bodies,
 * paths under /api/) here too, and it keeps that API's check-ins.
 * Run alone: {@code java standin.WebServiceStandIn PORT SEEDFILE}; tests start it in their JVM.
 */
public final class WebServiceStandIn {

    /** One device, partition, camera or event of the seed: its kind's fields after the id and name. */
    static final class Item {
        final int id;
        final String name;
        final String[] values;

        Item(int id, String name, String[] values) {
            this.id = id;
            this.name = name;
            this.values = values;
        }

        int value(int index, int fallback) {
            return index < values.length && !values[index].isEmpty() ? Integer.parseInt(values[index].trim()) : fallback;
        }

        String text(int index) {
            return index < values.length ? values[index] : "";
        }

        void set(int index, int value) {
            values[index] = Integer.toString(value);
        }
    }

    /** The dashboard's other lists, sent empty: the app reads each as present. */
    private static final String EMPTY_DASHBOARD_LISTS = "<dtlio/><iscil/><icl/><IntercomCameraList/><lius/><advcs/><mrehil/><gail/>"
            + "<ril/><docl/><eil/><wsl/><sbtml/><ocbsl/><spl/><wbl/><acrs/><nls/><wvl/><ail/>"
            + "<cal/><nsl/><acl/><DroneList/><BriteVio/><fsdgl/><actns/><bmxril/><iqrs/><spml/><panicl/><sil/><swil/>";

    /** The outage service's path (the app's outage setting names it at this stand-in). */
    public static final String OUTAGE_PATH = "/api/MWSOutageRedirect";

    private final HttpServer server;
    private final Map<String, String> account = new HashMap<>();
    private final Map<String, List<Item>> items = new LinkedHashMap<>();
    /** The micro-APIs' bearer tokens, one issued at each sign-in: an earlier sign-in's app keeps using its own. */
    private final Set<String> microApiTokens = new HashSet<>();
    /** The seamless login tokens issued to remembered sign-ins ("slt"); a seamless login takes only these. */
    private final Set<String> seamlessTokens = new HashSet<>();
    /** The help assistant's feedback received, one entry a rating (see {@link #microApiReply}). */
    private final List<String> feedback = new ArrayList<>();
    /** The TVs' sign-in codes, each with its status (as VerifiedStatus names it) and expiry time. */
    private final Map<String, String[]> tvCodes = new HashMap<>();

    /** The page that the user's other device opens to confirm a TV's sign-in code (?code=...; &refuse=true declines it). */
    public static final String TV_VERIFY_PATH = "/tv/verify";

    /** How long a TV's sign-in code lasts. */
    private static final long TV_CODE_MILLIS = 10 * 60 * 1000;

    private WebServiceStandIn(HttpServer server, File seed) throws IOException {
        this.server = server;
        for (String line : Files.readAllLines(seed.toPath(), StandardCharsets.UTF_8)) {
            line = line.trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            if (line.contains("=") && !line.contains("|")) {
                account.put(line.substring(0, line.indexOf('=')).trim(), line.substring(line.indexOf('=') + 1).trim());
                continue;
            }
            String[] fields = line.split("\\|", -1);
            String[] values = new String[Math.max(fields.length - 3, 4)];
            java.util.Arrays.fill(values, "");
            System.arraycopy(fields, 3, values, 0, fields.length - 3);
            items.computeIfAbsent(fields[0].trim(), k -> new ArrayList<>())
                    .add(new Item(Integer.parseInt(fields[1].trim()), fields[2].trim(), values));
        }
        server.createContext("/", this::handle);
        new SdmStandIn(server, account, list("face"));
    }

    /** Starts the stand-in on 127.0.0.1:port (0 picks a free port) with the seed file's account. */
    public static WebServiceStandIn start(int port, File seed) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        WebServiceStandIn standIn = new WebServiceStandIn(server, seed);
        server.start();
        return standIn;
    }

    /** The base URL that the app's endpoint setting takes: http://localhost:PORT. */
    public String url() {
        return "http://localhost:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        WebServiceStandIn standIn = start(Integer.parseInt(args[0]), new File(args[1]));
        System.out.println("Web service stand-in at " + standIn.url());
    }

    private List<Item> list(String kind) {
        return items.getOrDefault(kind, new ArrayList<>());
    }

    private int customerId() {
        return Integer.parseInt(account.getOrDefault("customer", "1"));
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        if (exchange.getRequestURI().getPath().equals(OUTAGE_PATH)) {
            // The outage check: in an outage only while the seed gives one ("outage=" its message).
            send(exchange, 200, "{\"systemInOutage\": \"" + account.containsKey("outage") + "\", \"errorMessage\": \""
                    + jsonText(account.getOrDefault("outage", "")) + "\"}\n", false);
            return;
        }
        if (exchange.getRequestURI().getPath().startsWith("/api/")) {
            microApi(exchange);
            return;
        }
        if (exchange.getRequestURI().getPath().equals(TV_VERIFY_PATH)) {
            verifyTvCode(exchange);
            return;
        }
        Map<String, String> form = readForm(exchange.getRequestBody());
        String action = form.getOrDefault("Action", "");
        boolean json = "true".equalsIgnoreCase(form.get("Json"));
        String reply;
        try {
            if ("UberLoginNew".equals(action) && !(account.get("user").equalsIgnoreCase(form.get("Username"))
                    && account.get("password").equals(form.get("Password")))) {
                // A wrong user name or password: a client error whose body carries the message.
                send(exchange, 401, "{\"detail\":\"" + account.getOrDefault("failure", "The user name or password is incorrect.") + "\"}\n", false);
                return;
            }
            if ("GetEventMessageDetails".equals(action)) {
                sendMessage(exchange, form.getOrDefault("EventMessageId", ""));
                return;
            }
            if ("GetEnergyUsageGraph".equals(action)) {
                sendEnergyGraph(exchange, form);
                return;
            }
            reply = json ? jsonReply(action, form) : xmlReply(action, form);
        } catch (RuntimeException e) {
            send(exchange, 500, "", false);
            throw e;
        }
        // In an outage (the seed gives one, or a test sets standin.outage while it runs) each call is answered 503, Service Unavailable.
        send(exchange, account.containsKey("outage") || System.getProperty("standin.outage") != null ? 503 : 200, reply, !json);
    }

    /**
     * The other device's confirmation of a TV's sign-in code, as the seed's user: marks a standing code verified (or
     * refused), and answers with a short text page; a code that is unknown or past its expiry is a 404.
     */
    private void verifyTvCode(HttpExchange exchange) throws IOException {
        String query = exchange.getRequestURI().getRawQuery();
        Map<String, String> params = readForm(new java.io.ByteArrayInputStream((query == null ? "" : query).getBytes(StandardCharsets.UTF_8)));
        String[] tvCode = tvCodes.get(params.getOrDefault("code", "").toUpperCase(Locale.ROOT));
        if (tvCode == null || !"NOT_VERIFIED".equals(tvCodeStatus(tvCode))) {
            send(exchange, 404, "This code is not valid any more.\n", false);
            return;
        }
        boolean refuse = "true".equalsIgnoreCase(params.get("refuse"));
        tvCode[0] = refuse ? "REFUSED" : "VERIFIED";
        send(exchange, 200, (refuse ? "The TV was not signed in." : "The TV is signed in as " + account.get("user") + ".") + "\n", false);
    }

    /** A TV code's status, EXPIRED once its time has passed unconfirmed. */
    private static String tvCodeStatus(String[] tvCode) {
        return "NOT_VERIFIED".equals(tvCode[0]) && System.currentTimeMillis() > Long.parseLong(tvCode[1]) ? "EXPIRED" : tvCode[0];
    }

    private static void send(HttpExchange exchange, int code, String body, boolean gzip) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        if (gzip) {
            ByteArrayOutputStream zipped = new ByteArrayOutputStream();
            try (GZIPOutputStream out = new GZIPOutputStream(zipped)) {
                out.write(bytes);
            }
            bytes = zipped.toByteArray();
        }
        exchange.getResponseHeaders().set("Content-Type", gzip ? "text/xml" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /**
     * An event message's details (message|id|header|body): the XML header's length (a little-endian int), the header
     * ("gemdr" with the message's "emiwi": id, header, body; not gzipped), then the message's image, a plain PNG of one
     * colour.
     */
    private void sendMessage(HttpExchange exchange, String id) throws IOException {
        String xml = "<gemdr" + common() + ">";
        for (Item message : list("message")) {
            if (id.equals(Integer.toString(message.id))) {
                xml += "<emiwi emid=\"" + message.id + "\" emht=\"" + escape(message.name) + "\" embt=\"" + escape(message.text(0)) + "\"/>";
            }
        }
        sendParts(exchange, png(0x3366cc), (xml + "</gemdr>").getBytes(StandardCharsets.UTF_8));
    }

    /**
     * A meter's energy usage graph (meter|id|name; the "DeviceId" asked for): its JSON header, whose legend names the meter
     * over the dates asked for, then the graph's picture and the dark theme's, each part after its length (a
     * little-endian int). The pictures are plain one-colour PNGs: the stand-in draws no graph.
     */
    private void sendEnergyGraph(HttpExchange exchange, Map<String, String> form) throws IOException {
        List<String> legend = new ArrayList<>();
        for (Item meter : list("meter")) {
            if (Integer.toString(meter.id).equals(form.get("DeviceId"))) {
                legend.add("{\"ID\": " + meter.id + ", \"StartDate\": \"" + jsonText(form.getOrDefault("start", "")) + "\", \"EndDate\": \""
                        + jsonText(form.getOrDefault("end", "")) + "\", \"LegendText\": \"" + jsonText(meter.name) + "\", \"Color\": \"3366CC\"}");
            }
        }
        sendParts(exchange, new byte[0], success(", \"LegendData\": [" + String.join(", ", legend) + "]").getBytes(StandardCharsets.UTF_8),
                png(0x3366cc), png(0x99bbee));
    }

    /** A reply of parts, each after its length (a little-endian int), then the tail as it is. */
    private static void sendParts(HttpExchange exchange, byte[] tail, byte[]... parts) throws IOException {
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        for (byte[] part : parts) {
            body.write(java.nio.ByteBuffer.allocate(4).order(java.nio.ByteOrder.LITTLE_ENDIAN).putInt(part.length).array());
            body.write(part);
        }
        body.write(tail);
        exchange.sendResponseHeaders(200, body.size());
        try (OutputStream out = exchange.getResponseBody()) {
            body.writeTo(out);
        }
    }

    /** A plain 32x32 PNG picture of one colour (the stand-in's placeholder for the service's pictures). */
    private static byte[] png(int rgb) throws IOException {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(32, 32, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 32 * 32; i++) {
            image.setRGB(i % 32, i / 32, rgb);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    private static Map<String, String> readForm(InputStream in) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            int equals = pair.indexOf('=');
            if (equals > 0) {
                form.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    // ---- XML replies ----

    private String xmlReply(String action, Map<String, String> form) {
        switch (action) {
            case "UberLoginNew":
            case "LoginWithSession":
                // A remembered sign-in also gets a seamless login token (the car's and the widget's later logins).
                String seamless = "true".equalsIgnoreCase(form.get("RememberMe")) ? UUID.randomUUID().toString() : null;
                if (seamless != null) {
                    seamlessTokens.add(seamless);
                }
                return "<lnr st=\"" + UUID.randomUUID() + "\"" + (seamless == null ? "" : " slt=\"" + seamless + "\"")
                        + " lr=\"0\" cvs=\"0\" hala=\"true\" hlir=\"true\" dcid=\"" + customerId()
                        + "\" lid=\"1\"><cpl><cp cid=\"" + customerId() + "\" ud=\"" + escape(account.getOrDefault("system", "Home"))
                        + "\" zitz=\"" + account.getOrDefault("timezone", "UTC") + "\" plb=\"true\" aae=\"1\"><pl>" + permissions() + "</pl>"
                        + microApis() + "</cp></cpl></lnr>";
            case "TellaDorNew":
            case "UberTellaDorNew":
                // A seamless login (the car's, with the token that a sign-in stored): the sign-in's reply under the seamless
                // root, with the customer's login info ("cli", no real-time socket); without a token that a sign-in issued it
                // is refused (2).
                String login = xmlReply("UberLoginNew", form);
                return !seamlessTokens.contains(form.getOrDefault("TellaDorToken", "")) ? "<slnr lr=\"2\" cvs=\"0\"/>"
                        : "<slnr" + login.substring("<lnr".length(), login.length() - "</lnr>".length()) + "<cli/></slnr>";
            case "GetDashboardForShortcuts":   // the shortcuts screen's dashboard: the same reply ("gdr")
            case "GetDashboard":
                // "sstbr": the panel's trouble beeps sound (the seed's troubleBeeps) until they are acknowledged.
                return "<gdr" + common() + " pt=\"1\" rtan=\"0\" du=\"0\" uoi=\"0\" emi=\"" + messageId() + "\" rvmtac=\"0\" sstrc=\"true\" sstbr=\""
                        + account.getOrDefault("troubleBeeps", "false") + "\" srtsmac=\"" + !list("sensor").isEmpty() + "\">" + partitions("asil", "asi")
                        + locks("loil", "loi") + lights() + lightGroups() + thermostats() + garageDoors("gdil", "gdi") + cameras() + events("cehil") + troubles() + sensors() + reminders() + wifiNetworks() + intercomReaders() + cardSettings()
                        + EMPTY_DASHBOARD_LISTS + "</gdr>";
            case "GetNestProperties":
                // The customer's camera cloud account ("s" grants it): its project, the app's client id there, and the cloud's
                // base URL, the cloud stand-in at this address (SdmStandIn). The access token goes encrypted with the app's own
                // key, which the stand-in lacks: it sends none, and the cloud stand-in asks for none.
                return "<GetNestPropertiesResponse" + common() + " s=\"true\" ProjectId=\"" + escape(account.getOrDefault("nest_project", ""))
                        + "\" ClientId=\"" + escape(account.getOrDefault("nest_client", "")) + "\" BaseServiceUrl=\"" + url() + SdmStandIn.PATH
                        + "\" ExpirationTimeUtc=\"2099-01-01T00:00:00\"/>";
            case "GetSecuritySystemList":
                return "<sslr" + common() + " pt=\"1\" ssui=\"0\">" + partitions("asl", "asi") + "</sslr>";
            case "SendArmingCommandForPartitions":
            case "SendArmingNoDisarmingCommandForPartitions":
                for (String id : form.getOrDefault("PartitionIds", "").split(";")) {
                    setState("partition", id, form.get("DesiredArmingState"));
                }
                return "<sacfpr" + common() + "/>";
            case "GetLocksList":
                return "<llr" + common() + ">" + locks("lil", "li") + onDemandCodes() + "</llr>";
            case "RequestOnDemandCode":
                // A temporary code for the locks, valid a day (UTC), drawn from the seed's available codes; none when none are left.
                int available = Integer.parseInt(account.getOrDefault("odc_available", "0"));
                if (available > 0) {
                    account.put("odc_available", Integer.toString(available - 1));
                    account.put("odc_code", String.format(Locale.US, "%06d", new java.util.Random().nextInt(1000000)));
                    account.put("odc_expiry", java.time.LocalDateTime.now(java.time.ZoneOffset.UTC).plusDays(1).withNano(0).toString());
                }
                return "<rodcr" + common() + " odc=\"" + account.getOrDefault("odc_code", "") + "\" odceutc=\""
                        + account.getOrDefault("odc_expiry", "") + "\"/>";
            case "LockUnlockLocks":
                // The command's status: 2 locks, any other (the app's unlock and unlatch send 3) unlocks (3). A jammed lock
                // (the standin.jammed property names it while a test sets it) keeps its state, and the poll reports it timed out.
                String lockState = "2".equals(form.get("DesiredStatus")) ? "2" : "3";
                for (String id : form.getOrDefault("LocksList", "").split("[;,]")) {
                    if (!id.equals(System.getProperty("standin.jammed"))) setState("lock", id, lockState);
                }
                return "<lulr" + common() + "/>";
            case "GetThermostatsListNew":
                return "<gtlr" + common() + ">" + thermostats() + "</gtlr>";
            case "GetGarageDoorList":
                return "<ggdlr" + common() + ">" + garageDoors("gdil", "gdi") + "</ggdlr>";
            case "OpenCloseJalnoLio":
                for (String id : form.getOrDefault("JalnoLioList", "").split("[;,]")) {
                    setState("garage", id, form.get("DesiredStatus"));
                }
                return "<ocgdr" + common() + "/>";
            case "UberPoll":
                // The poll after a command: the completed arming, garage door and lock commands ("c…cl"), each device in
                // the state that the system reports now (commands take effect at once here, so none times out but a jammed
                // lock's, in the timed-out lock commands, "tolcl").
                return "<up" + common() + ">" + partitions("cacl", "cac") + garageDoors("cgcl", "cgc") + locks("clcl", "clc")
                        + locks("tolcl", "tolc") + "</up>";
            case "GetCameraList":
                return "<clr" + common() + ">" + cameras() + "</clr>";
            case "GetEventHistory":
                return "<ehr" + common() + ">" + events("ehil") + "</ehr>";
            case "GetIntercomReadersList":
                return "<girlr" + common() + ">" + intercomReaders() + "</girlr>";
            case "BuzzOpenReader":
                // Buzzes the reader ("DeviceId") open: the door opens for a moment, and the reader's state stays as it was.
                return "<BuzzOpenReaderResponse" + common() + "/>";
            case "GetDashboardCardSettings":
                return "<gdcsr" + common() + ">" + cardSettings() + "</gdcsr>";
            case "GetCSContacts":
                // The central station's reply: "s" is its success flag; the list limits keep the app's defaults.
                return "<gcscr" + common() + " s=\"true\">" + contacts() + "</gcscr>";
            case "GetSystemGroupMenu":
                return "<gsgmr" + common() + "/>";
            case "GetWeatherForecastSummaries":
                return "<gwfsr" + common() + " wz=\"\" tu=\"0\"/>";
            case "TransitionSystemReminderState":
                // The reminder's transition (its card's button): the system takes it off its reminders, which the dashboard
                // lists. The card's refresh sends no reminder (-1) and changes none.
                list("reminder").removeIf(reminder -> Integer.toString(reminder.id).equals(form.get("InstanceId")));
                return "<tsrsr" + common() + "/>";
            case "AcknowledgeTroubleBeep":
                account.put("troubleBeeps", "false");
                return "<atbr" + common() + "/>";
            case "GetActionSets":
                return "<actnsl" + common() + ">" + scenes() + "</actnsl>";
            case "ExecuteActionSet":
                // Runs the scene's lock actions; the reply lists the actions that ran, by kind (locks in "lasl"), each kind's
                // list present.
                StringBuilder ran = new StringBuilder();
                for (Item scene : list("scene")) {
                    if (Integer.toString(scene.id).equals(form.get("ActionSetId"))) {
                        for (String[] step : steps(scene)) {
                            setState("lock", step[0], step[1]);
                        }
                        ran.append(lockActions(scene, "lasli"));
                    }
                }
                return "<actnexe" + common() + "><pasl/><gasl/><liasl/><sasl/><tasl/><acsl/><azasl/><gaasl/><lasl>" + ran
                        + "</lasl><wasl/></actnexe>";
            case "GetWebViewUrl":
                // The web page of the screen ("ID"), at this stand-in's address; the vendor's web pages are not rebuilt.
                return "<wvu" + common() + " u=\"" + url() + "/web/" + escape(form.getOrDefault("ID", "")) + "\"/>";
            case "GetTroubleshootingUrl":
                // The troubleshooting page of the device's trouble condition, at this stand-in's address, as GetWebViewUrl's pages.
                return "<gtur" + common() + " u=\"" + url() + "/web/troubleshoot/" + escape(form.getOrDefault("DeviceId", "")) + "\"/>";
            case "GetBillingSummary":
                // A billing stand-in answers unpaid: the seed's balance is due, with no payment method and no automatic payment.
                return "<gbsr" + common() + " s=\"true\" npa=\"" + account.getOrDefault("balance", "0") + "\" npdd=\""
                        + account.getOrDefault("balance_due", "") + "\"/>";
            case "GetDigitalLockerItems":
                return "<gdlr" + common() + ">" + lockerItems() + "</gdlr>";
            case "GetPowerMeterList":
                return "<gpmlr" + common() + ">" + meters() + "</gpmlr>";
            default:
                return "<r" + common() + "/>";
        }
    }

    /** The dashboard's cards: one for each kind the system holds, by the cards' toggle keys, then the seed's other cards. */
    private String cardSettings() {
        StringBuilder xml = new StringBuilder("<dclio>");
        String[][] cards = {{"partition", "0"}, {"camera", "2"}, {"light", "3"}, {"thermostat", "4"}, {"lock", "7"}, {"garage", "8"},
            {"sensor", "26"}, {"reminder", "28"}, {"message", "30"}, {"wifi", "44"}, {"intercom", "34"}};
        List<String> types = new ArrayList<>();
        for (String[] card : cards) {
            if (!list(card[0]).isEmpty()) {
                types.add(card[1]);
            }
        }
        types.addAll(java.util.Arrays.asList(account.getOrDefault("cards", "").split(",")));
        List<String> unselected = java.util.Arrays.asList(account.getOrDefault("unselected_cards", "").split(","));
        for (String type : types) {
            if (!type.isEmpty()) {
                xml.append("<dcli dct=\"").append(type).append("\" s=\"").append(!unselected.contains(type))
                        .append("\" iue=\"true\"/>");
            }
        }
        return xml.append("</dclio>").toString();
    }

    /**
     * The customer's micro-API routing table ("scaae"): the safety button's micro-API (4), Discover's (7), the help assistant's (8) and the intercom's (11) at this
     * stand-in's own address, the one that the app's endpoint setting names, with a token issued at this sign-in; every
     * other micro-API is left unrouted. The sign-in's "aae" (1, loaded) holds for all micro-APIs at once, so the app fails
     * a request to an unrouted one as its own code does for a micro-API that the account lacks (no route, no request).
     */
    private String microApis() {
        String microApiToken = UUID.randomUUID().toString();
        microApiTokens.add(microApiToken);
        StringBuilder xml = new StringBuilder("<scaae tv=\"1\">");
        for (String api : new String[] {"4", "7", "8", "11"}) {
            xml.append("<aal mae=\"").append(api).append("\" bae=\"").append(url().substring("http://".length()))
                    .append("\" ejwt=\"").append(microApiToken).append("\" jetu=\"2099-01-01T00:00:00\"/>");
        }
        return xml.append("</scaae>").toString();
    }

    /** A micro-API's REST call, by its path, with a token that a sign-in issued: {@link #microApiReply}'s reply. */
    private void microApi(HttpExchange exchange) throws IOException {
        String authorization = String.valueOf(exchange.getRequestHeaders().getFirst("Authorization"));
        if (!authorization.startsWith("Bearer ") || !microApiTokens.contains(authorization.substring("Bearer ".length()))) {
            send(exchange, 401, "", false);
            return;
        }
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String reply = microApiReply(exchange.getRequestMethod(), exchange.getRequestURI().getPath(), body);
        send(exchange, reply == null ? 404 : 200, reply == null ? "" : reply, false);
    }

    /**
     * The Discover feed: the seed's articles (article|id|title|section name|section id|content type), grouped by
     * section in seed order.
     */
    private String discoverFeed() {
        Map<String, StringBuilder> sections = new LinkedHashMap<>();
        for (Item article : list("article")) {
            String section = "{\"sectionName\":\"" + jsonText(article.text(0)) + "\",\"sectionId\":" + article.value(1, 0)
                    + ",\"hasMoreContent\":false,\"articleList\":[";
            StringBuilder articles = sections.computeIfAbsent(section, k -> new StringBuilder());
            articles.append(articles.length() == 0 ? "" : ",").append("{\"articleId\":\"").append(article.id)
                    .append("\",\"id\":\"").append(article.id).append("\",\"title\":\"").append(jsonText(article.name))
                    .append("\",\"contentType\":\"").append(jsonText(article.text(2))).append("\"}");
        }
        StringBuilder json = new StringBuilder("{\"articleGroupList\":[");
        for (Map.Entry<String, StringBuilder> section : sections.entrySet()) {
            json.append(json.charAt(json.length() - 1) == '[' ? "" : ",").append(section.getKey()).append(section.getValue()).append("]}");
        }
        return json.append("]}\n").toString();
    }

    /** The account's permissions (seed: permissions=id:level,...), as the customer's "pl" list. */
    private String permissions() {
        StringBuilder xml = new StringBuilder();
        for (String permission : account.getOrDefault("permissions", "").split(",")) {
            String[] idLevel = permission.trim().split(":");
            if (idLevel.length == 2) {
                xml.append("<p pid=\"").append(idLevel[0]).append("\" pvid=\"").append(idLevel[1]).append("\"/>");
            }
        }
        return xml.toString();
    }

    /**
     * The common root fields: token status 0 (valid). The success flag ("dsl", "Success" in JSON) is left out: the app's
     * response handler reads it as a seamless login, which this stand-in never makes.
     */
    private static String common() {
        return " ts=\"0\"";
    }

    private void setState(String kind, String id, String state) {
        for (Item item : list(kind)) {
            if (id.trim().equals(Integer.toString(item.id)) && state != null) {
                item.set(0, Integer.parseInt(state.trim()));
            }
        }
    }

    /** Partition: state (1 disarmed, 2 stay, 3 away, 4 night); armable from the app ("ipebsc"), no invalid arming options. */
    private String partitions(String listTag, String itemTag) {
        StringBuilder xml = new StringBuilder("<" + listTag + ">");
        for (Item p : list("partition")) {
            xml.append('<').append(itemTag).append(" p=\"").append(p.id).append("\" cid=\"").append(customerId()).append("\" did=\"").append(p.id)
                    .append("\" as=\"").append(p.value(0, 1)).append("\" ccs=\"0\" pn=\"").append(escape(p.name))
                    .append("\" afbt=\"").append(escape(p.name)).append("\" hfb=\"true\" ih=\"false\" ipebsc=\"true\"><aswvol>");
            for (int state = 2; state <= 3; state++) {
                // Arm stay and away, each with the bypass option (3), unselected.
                xml.append("<aswvo as=\"").append(state).append("\"><aowsl><aows aoe=\"3\" is=\"false\"/></aowsl></aswvo>");
            }
            xml.append("</aswvol><aswiol/><asbl><asb as=\"2\" isb=\"true\"/><asb as=\"3\" isb=\"true\"/></asbl>")
                    .append("<sasm t=\"\" ife=\"false\" ei=\"0\" ssrt=\"false\"/></").append(itemTag).append('>');
        }
        return xml.append("</").append(listTag).append(">").toString();
    }

    /** Lock: state (2 locked, 3 unlocked), not malfunctioning; a timed-out list ("to…") holds the jammed lock alone. */
    private String locks(String listTag, String itemTag) {
        StringBuilder xml = new StringBuilder("<" + listTag + ">");
        for (Item lock : list("lock")) {
            if (listTag.startsWith("to") && !Integer.toString(lock.id).equals(System.getProperty("standin.jammed"))) continue;
            xml.append('<').append(itemTag).append(" lid=\"").append(lock.id).append("\" cid=\"").append(customerId())
                    .append("\" ln=\"").append(escape(lock.name)).append("\" ls=\"").append(lock.value(0, 2)).append("\" io=\"false\"/>");
        }
        return xml.append("</").append(listTag).append(">").toString();
    }

    /** The locks' temporary codes: available of total, and the code last issued with its expiry (the seed's odc_* lines). */
    private String onDemandCodes() {
        return !account.containsKey("odc_total") ? "" : "<odci aodc=\"" + account.getOrDefault("odc_available", "0") + "\" todc=\""
                + account.get("odc_total") + "\" odcfl=\"" + account.getOrDefault("odc_code", "") + "\" odceutc=\""
                + account.getOrDefault("odc_expiry", "") + "\"/>";
    }

    /** Light: on (1) or off (0), level. */
    private String lights() {
        StringBuilder xml = new StringBuilder("<lil>");
        for (Item light : list("light")) {
            xml.append("<li lid=\"").append(light.id).append("\" name=\"").append(escape(light.name))
                    .append("\" sd=\"true\" hs=\"true\" los=\"").append(light.value(0, 0) == 1).append("\" ll=\"")
                    .append(light.value(1, 100)).append("\" cid=\"").append(customerId()).append("\"/>");
        }
        return xml.append("</lil>").toString();
    }

    /** Scene: type, icon name and its lock actions; the color is left at the app's default. */
    private String scenes() {
        StringBuilder xml = new StringBuilder("<actns>");
        for (Item scene : list("scene")) {
            xml.append("<actn aid=\"").append(scene.id).append("\" aname=\"").append(escape(scene.name))
                    .append("\" atype=\"").append(scene.value(0, 0)).append("\" in=\"").append(escape(scene.text(1)))
                    .append("\"><ald>").append(lockActions(scene, "aldi")).append("</ald></actn>");
        }
        return xml.append("</actns>").toString();
    }

    /** The scene's steps (lock id:state, ";"-joined), each as {lock id, state}. */
    private List<String[]> steps(Item scene) {
        List<String[]> steps = new ArrayList<>();
        for (String step : scene.text(2).split(";")) {
            if (step.contains(":")) {
                steps.add(new String[] {step.split(":")[0].trim(), step.split(":")[1].trim()});
            }
        }
        return steps;
    }

    /** The scene's lock actions, enabled, each for a lock (device type 2) under its name. */
    private String lockActions(Item scene, String itemTag) {
        StringBuilder xml = new StringBuilder();
        for (String[] step : steps(scene)) {
            for (Item lock : list("lock")) {
                if (step[0].equals(Integer.toString(lock.id))) {
                    xml.append('<').append(itemTag).append(" devid=\"").append(lock.id).append("\" dname=\"").append(escape(lock.name))
                            .append("\" dt=\"2\" rp=\"true\" docs=\"").append(step[1]).append("\"/>");
                }
            }
        }
        return xml.toString();
    }

    /** The lights' groups: the dashboard's group (type 2), which holds every light, is the one the lights card shows. */
    private String lightGroups() {
        return "<gil><g gid=\"1\" gn=\"Dashboard\" dids=\"" + lightIds() + "\" gt=\"2\" saoo=\"true\"/></gil>";
    }

    private String lightIds() {
        List<String> ids = new ArrayList<>();
        for (Item light : list("light")) {
            ids.add(Integer.toString(light.id));
        }
        return String.join(";", ids);
    }

    /**
     * Thermostat: mode (0 off, 1 heat, 2 cool, 3 auto, 4 aux heat), temperature ("ct"), heat setpoint ("hsb"), cool setpoint
     * ("asb"); the setpoints' ranges (heat 40 to 90, cool 50 to 99, step 1) and its modes ("sm": off, heat, cool, auto) are
     * the device's, the same for each; no utility event touches it (an empty "etl").
     */
    private String thermostats() {
        StringBuilder xml = new StringBuilder("<tl>");
        for (Item t : list("thermostat")) {
            xml.append("<ti did=\"").append(t.id).append("\" cid=\"").append(customerId()).append("\" tn=\"").append(escape(t.name))
                    .append("\" tm=\"").append(t.value(0, 1)).append("\" ct=\"").append(t.value(1, 70))
                    .append("\" hsb=\"").append(t.value(2, 68)).append("\" asb=\"").append(t.value(3, 74))
                    .append("\" minvht=\"40\" maxvht=\"90\" minvct=\"50\" maxvct=\"99\" sstep=\"1\" sm=\"0;1;2;3\"><etl/></ti>");
        }
        return xml.append("</tl>").toString();
    }

    /** Garage door: status (as the command's DesiredStatus). */
    private String garageDoors(String listTag, String itemTag) {
        StringBuilder xml = new StringBuilder("<" + listTag + ">");
        for (Item door : list("garage")) {
            xml.append('<').append(itemTag).append(" did=\"").append(door.id).append("\" cid=\"").append(customerId()).append("\" dn=\"")
                    .append(escape(door.name)).append("\" gds=\"").append(door.value(0, 2))
                    .append("\" saa=\"").append("true".equals(door.text(1).trim())).append("\"/>");
        }
        return xml.append("</").append(listTag).append(">").toString();
    }

    /** Camera: MAC address (the app's key of a camera); the seed associates no locks or readers with it. */
    private String cameras() {
        StringBuilder xml = new StringBuilder("<cl>");
        for (Item camera : list("camera")) {
            xml.append("<cli did=\"").append(camera.id).append("\" cd=\"").append(escape(camera.name)).append("\" ma=\"")
                    .append(escape(camera.text(0))).append("\"><AssociatedDeviceItems/></cli>");
        }
        return xml.append("</cl>").toString();
    }

    /** Event: date, event type id, device id. */
    private String events(String listTag) {
        StringBuilder xml = new StringBuilder("<" + listTag + ">");
        for (Item event : list("event")) {
            xml.append("<ehi ei=\"").append(event.id).append("\" ed=\"").append(escape(event.name)).append("\" eda=\"")
                    .append(escape(event.text(0))).append("\" etid=\"").append(event.value(1, 0)).append("\" did=\"")
                    .append(event.value(2, -1)).append("\"><adei ietbl=\"false\" cbibv=\"false\" igbvd=\"false\"/></ehi>");
        }
        return xml.append("</").append(listTag).append(">").toString();
    }

    /** The dashboard's issues ("til"): each trouble's description. */
    private String troubles() {
        StringBuilder xml = new StringBuilder("<til>");
        for (Item trouble : list("trouble")) {
            xml.append("<ti td=\"").append(escape(trouble.name)).append("\"/>");
        }
        return xml.append("</til>").toString();
    }

    /** Remote temperature sensor ("rts"): its temperature, a real reading. */
    private String sensors() {
        StringBuilder xml = new StringBuilder("<rtsl>");
        for (Item sensor : list("sensor")) {
            xml.append("<rts did=\"").append(sensor.id).append("\" cid=\"").append(customerId()).append("\" desc=\"")
                    .append(escape(sensor.name)).append("\" temp=\"").append(sensor.value(0, 70)).append("\" hrv=\"true\"/>");
        }
        return xml.append("</rtsl>").toString();
    }

    /** The first event message's id ("emi"), -1 when the seed has none. */
    private int messageId() {
        return list("message").isEmpty() ? -1 : list("message").get(0).id;
    }

    /** Wi-Fi network ("iqwn"), enabled and not managed: SSID (the name), password, network group (1 primary, 2 guest). */
    private String wifiNetworks() {
        StringBuilder xml = new StringBuilder("<iqwns>");
        for (Item wifi : list("wifi")) {
            xml.append("<iqwn id=\"").append(wifi.id).append("\" ssid=\"").append(escape(wifi.name)).append("\" pwd=\"")
                    .append(escape(wifi.text(0))).append("\" ng=\"").append(wifi.value(1, 1)).append("\" ie=\"true\" im=\"false\"/>");
        }
        return xml.append("</iqwns>").toString();
    }

    /** System reminder ("sri"): header, body and button text. */
    private String reminders() {
        StringBuilder xml = new StringBuilder("<sr>");
        for (Item reminder : list("reminder")) {
            xml.append("<sri rid=\"").append(reminder.id).append("\" ht=\"").append(escape(reminder.name)).append("\" bt=\"")
                    .append(escape(reminder.text(0))).append("\" bnt=\"").append(escape(reminder.text(1))).append("\"/>");
        }
        return xml.append("</sr>").toString();
    }

    /** Intercom reader ("IntercomReaderItem") of the building's intercom: name, enabled, reader state ("rs"). */
    private String intercomReaders() {
        StringBuilder xml = new StringBuilder("<IntercomReadersList>");
        for (Item reader : list("intercom")) {
            xml.append("<IntercomReaderItem id=\"").append(reader.id).append("\" cid=\"").append(customerId()).append("\" name=\"")
                    .append(escape(reader.name)).append("\" ih=\"").append(reader.text(0)).append("\" rs=\"").append(reader.value(1, 0)).append("\"/>");
        }
        return xml.append("</IntercomReadersList>").toString();
    }

    /** Emergency contact: first name, last name; the seed's order is the calling order. */
    private String contacts() {
        StringBuilder xml = new StringBuilder("<cl>");
        int order = 1;
        for (Item contact : list("contact")) {
            xml.append("<c id=\"").append(contact.id).append("\" fn=\"").append(escape(contact.name)).append("\" ln=\"")
                    .append(escape(contact.text(0))).append("\" o=\"").append(order++).append("\"/>");
        }
        return xml.append("</cl>").toString();
    }

    /** Digital locker item ("dli"): name, description, and its fields ("dlfi"): the manufacturer (field 1) and the model (2). */
    private String lockerItems() {
        StringBuilder xml = new StringBuilder("<dlil>");
        for (Item item : list("locker")) {
            xml.append("<dli iid=\"").append(item.id).append("\" in=\"").append(escape(item.name)).append("\" itn=\"")
                    .append(escape(item.text(0))).append("\"><dlfl><dlfi fi=\"1\" ft=\"1\" name=\"Manufacturer\" val=\"")
                    .append(escape(item.text(1))).append("\"/><dlfi fi=\"2\" ft=\"2\" name=\"Model\" val=\"")
                    .append(escape(item.text(2))).append("\"/></dlfl></dli>");
        }
        return xml.append("</dlil>").toString();
    }

    /** Power meter ("pm"): its name; each is a whole meter, with no parent meter ("pid" 0). */
    private String meters() {
        StringBuilder xml = new StringBuilder("<l>");
        for (Item meter : list("meter")) {
            xml.append("<pm id=\"").append(meter.id).append("\" pid=\"0\" mn=\"").append(escape(meter.name)).append("\"/>");
        }
        return xml.append("</l>").toString();
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;").replace(">", "&gt;");
    }

    // ---- micro-API (REST) replies ----

    /**
     * A micro-API's reply by its path, or null: Discover's feed, the help assistant's answers and feedback, the intercom's contacts,
     * and the safety button's check-ins (a POST to api/v1/Checkin schedules one, a GET lists them or shows one).
     */
    private String microApiReply(String method, String path, String body) {
        if (path.equals("/api/v1/DiscoverDocumentGroups/GetDocumentGroups")) {
            return discoverFeed();
        }
        if (path.equals("/api/v1/AiCoordinator/Message")) {
            return assistantAnswer(jsonField(body, "rq"), jsonField(body, "msg"));
        }
        if (path.equals("/api/v1/AiCoordinator/Feedback")) {
            // The rating of one interaction, kept (interaction id|rate|helpful|accurate|text) and published to tests as the
            // standin.feedback property, one line each.
            feedback.add(String.join("|", jsonField(body, "interactionId"), jsonField(body, "rate"), jsonField(body, "isHelpful"),
                    jsonField(body, "isAccurate"), jsonField(body, "msg")));
            System.setProperty("standin.feedback", String.join("\n", feedback));
            return "{\"rq\": " + jsonField(body, "rq") + ", \"rate\": " + jsonField(body, "rate") + ", \"status\": \"Success\"}\n";
        }
        if (path.equals("/api/v1/Contact")) {
            // The intercom's directory entries of the account (intercom_contact|id|first name|last name|unit|active).
            List<String> contacts = new ArrayList<>();
            for (Item contact : list("intercom_contact")) {
                contacts.add("{\"id\": \"" + contact.id + "\", \"firstName\": \"" + jsonText(contact.name) + "\", \"lastName\": \""
                        + jsonText(contact.text(0)) + "\", \"unitName\": \"" + jsonText(contact.text(1)) + "\", \"isActive\": "
                        + "true".equals(contact.text(2)) + "}");
            }
            return "[" + String.join(", ", contacts) + "]\n";
        }
        if (!path.startsWith("/api/v1/Checkin")) {
            return null;
        }
        if ("POST".equals(method)) {
            // The check-in's date (an ISO UTC date and time) and its UTC time of day, as the app sends them.
            String date = jsonField(body, "date");
            String scheduled = date.substring(0, Math.min(11, date.length())) + jsonField(body, "time");
            Item checkIn = new Item(list("checkin").size() + 1, jsonField(body, "description"),
                    new String[] {scheduled, jsonField(body, "includeEmergencyContacts")});
            items.computeIfAbsent("checkin", k -> new ArrayList<>()).add(checkIn);
            return "{\"checkin\": " + checkInJson(checkIn) + "}\n";
        }
        List<String> checkIns = new ArrayList<>();
        for (Item checkIn : list("checkin")) {
            if (path.equals("/api/v1/Checkin/" + checkIn.id)) {
                return "{\"checkin\": " + checkInJson(checkIn) + "}\n";
            }
            checkIns.add(checkInJson(checkIn));
        }
        return path.equals("/api/v1/Checkin") ? "{\"checkins\": [" + String.join(", ", checkIns) + "]}\n" : null;
    }

    /**
     * The help assistant's answer to a question: its command where it asks devices into a state, else a knowledge base reply that names the seed's items of each kind that the
     * question names (by one of the kind's words, or a device's name; all kinds when it names none), and for events, clips,
     * scenes and contacts links the app's page that shows them ("navLink", the page's app link name). Its interaction id
     * takes the feedback.
     */
    private String assistantAnswer(String rq, String question) {
        String asked = question.toLowerCase(Locale.ROOT);
        String reply = "{\"rq\": " + (rq.isEmpty() ? "-1" : rq) + ", \"msg\": \"" + jsonText(question) + "\", \"status\": \"Success\", ";
        String command = assistantCommand(asked);
        if (command != null) {
            return reply + "\"commandResponse\": [" + command + "]}\n";
        }
        // kind, its label, the words that name it, its page
        String[][] kinds = {{"partition", "partitions", "partition arming armed", ""}, {"lock", "locks", "lock", ""},
            {"light", "lights", "light", ""}, {"thermostat", "thermostats", "thermostat temperature", ""},
            {"garage", "garage doors", "garage", ""}, {"camera", "cameras", "camera video clip", "VideoViewClips"},
            {"scene", "scenes", "scene", "EmberScenes"}, {"event", "recent events", "event history activity", "EventHistory"},
            {"contact", "emergency contacts", "contact", "EmergencyContacts"}};
        List<String[]> named = new ArrayList<>();
        for (String[] kind : kinds) {
            boolean asks = false;
            for (String word : kind[2].split(" ")) {
                asks |= asked.contains(word);
            }
            for (Item item : kind[0].equals("event") ? new ArrayList<Item>() : list(kind[0])) {
                asks |= asked.contains(item.name.toLowerCase(Locale.ROOT));
            }
            if (asks && !list(kind[0]).isEmpty()) {
                named.add(kind);
            }
        }
        List<String> answers = new ArrayList<>();
        String link = "";
        for (String[] kind : named.isEmpty() ? java.util.Arrays.asList(kinds) : named) {
            List<String> names = new ArrayList<>();
            for (Item item : list(kind[0])) {
                names.add(item.name);
            }
            if (!names.isEmpty()) {
                answers.add("Your " + kind[1] + ": " + String.join(", ", names) + ".");
                link = link.isEmpty() && !named.isEmpty() ? kind[3] : link;
            }
        }
        String summary = (named.isEmpty() ? "Your system " + account.getOrDefault("system", "Home") + " has these devices. " : "")
                + String.join(" ", answers);
        return reply + "\"kbResponse\": [{\"summaryContent\": \"" + jsonText(summary) + "\", \"navLink\": \"" + link
                + "\", \"interactionId\": \"" + UUID.randomUUID() + "\"}]}\n";
    }

    /**
     * The help assistant's command for a question that asks seed devices, by their names, into a state (lock or unlock
     * locks, open or close garage doors, arm or disarm partitions), as the app's command responses read it (its function
     * name, the mode and the devices' ids in its llmParams), or null when the question asks none.
     */
    private String assistantCommand(String asked) {
        // kind, function name, id and mode parameters, then the kind's words=modes (the first whole word that the question holds)
        String[][] kinds = {{"lock", "locks", "lockIdParam", "modeParam", "unlock=unlock", "lock=lock"},
            {"garage", "garagedoor", "garageDoorIdParam", "modeParam", "open=open", "close=close"},
            {"partition", "panels", "panelIdParam", "panelModeParam", "disarm=disarm", "arm away=armaway", "arm night=armnight", "arm=armstay"}};
        for (String[] kind : kinds) {
            List<String> ids = new ArrayList<>();
            List<String> names = new ArrayList<>();
            for (Item item : list(kind[0])) {
                if (asked.contains(item.name.toLowerCase(Locale.ROOT))) {
                    ids.add(Integer.toString(item.id));
                    names.add(item.name);
                }
            }
            for (int i = 4; i < kind.length && !ids.isEmpty(); i++) {
                String[] word = kind[i].split("=");
                if (Pattern.compile("\\b" + word[0] + "\\b").matcher(asked).find()) {
                    String prompt = Character.toUpperCase(word[0].charAt(0)) + word[0].substring(1) + " " + String.join(", ", names);
                    return "{\"functionName\": \"" + kind[1] + "\", \"llmParams\": {\"" + kind[3] + "\": \"" + word[1] + "\", \""
                            + kind[2] + "\": \"" + String.join(",", ids) + "\"}, \"rsp\": \"" + jsonText(prompt) + ".\", \"actionPrompt\": \""
                            + jsonText(prompt) + "\"}";
                }
            }
        }
        return null;
    }

    /** A scheduled check-in (status 1), due at its time. */
    private static String checkInJson(Item checkIn) {
        return "{\"checkinId\": " + checkIn.id + ", \"description\": \"" + jsonText(checkIn.name) + "\", \"status\": 1, "
                + "\"includeEmergencyContacts\": " + "true".equals(checkIn.text(1)) + ", \"scheduledDateTime\": \""
                + checkIn.text(0) + "\", \"responseDueBy\": \"" + checkIn.text(0) + "\"}";
    }

    /** A string or boolean field of the app's flat JSON bodies. */
    private static String jsonField(String json, String name) {
        Matcher field = Pattern.compile("\"" + name + "\"\\s*:\\s*(\"((?:[^\"\\\\]|\\\\.)*)\"|\\w+)").matcher(json);
        return !field.find() ? "" : field.group(2) != null ? field.group(2).replace("\\\"", "\"").replace("\\/", "/").replace("\\\\", "\\") : field.group(1);
    }

    // ---- JSON replies ----

    private String jsonReply(String action, Map<String, String> form) {
        switch (action) {
            case "GetCodeBasedLoginInfo":
                // A TV's new sign-in code; its verification page is this stand-in's (a path, which the TV puts after the
                // portal's host in its QR code).
                String tvNewCode = UUID.randomUUID().toString().replace("-", "").substring(0, 6).toUpperCase(Locale.ROOT);
                long tvExpires = System.currentTimeMillis() + TV_CODE_MILLIS;
                tvCodes.put(tvNewCode, new String[] {"NOT_VERIFIED", Long.toString(tvExpires)});
                java.text.SimpleDateFormat tvGmt = new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US);
                tvGmt.setTimeZone(java.util.TimeZone.getTimeZone("GMT"));
                return success(", \"verificationCode\": \"" + tvNewCode + "\", \"verificationUrl\": \"" + TV_VERIFY_PATH + "?code=" + tvNewCode
                        + "\", \"expirationDate\": \"" + tvGmt.format(new java.util.Date(tvExpires)) + "\"");
            case "VerifyCodeBasedLogin":
                // Where the code stands; once verified, it is used up and gives a seamless login token of the seed's user
                // (which TellaDorNew takes). An unknown code counts as refused.
                String[] tvCode = tvCodes.get(form.getOrDefault("VerificationCode", ""));
                String tvStatus = tvCode == null ? "REFUSED" : tvCodeStatus(tvCode);
                String tvToken = "";
                if ("VERIFIED".equals(tvStatus)) {
                    tvCodes.remove(form.get("VerificationCode"));
                    tvToken = UUID.randomUUID().toString();
                    seamlessTokens.add(tvToken);
                }
                return success(", \"verifiedStatus\": \"" + tvStatus + "\", \"tellaDorToken\": \"" + tvToken + "\"");
            case "GetSsoRedirectUrl":
                return success(", \"RedirectUrl\": \"\", \"ShowPassword\": true");
            case "GetWebsocketAuthToken":
                // An empty end point: the app opens no real-time socket.
                return success(", \"AuthToken\": \"\", \"AuthTokenVersion\": 0, \"EndPoint\": \"\"");
            case "GetSettingsCameraList":
                // The video settings' camera list: the seed's cameras, with no images, model or recorder.
                return success(", \"CameraList\": [" + settingsCamerasJson() + "]");
            case "GetLightsList":
                // The dashboard's group (type 2) and the lights screen's (type 3), each holding every light.
                return success(", \"LightsList\": [" + lightsJson() + "], \"LightsGroupList\": [{\"GroupId\": 1, \"GroupName\": \"Dashboard\", \"DeviceIds\": \""
                        + lightIds() + "\", \"GroupType\": 2, \"SupportsAllOnOff\": true}, {\"GroupId\": 2, \"GroupName\": \"Lights\", \"DeviceIds\": \""
                        + lightIds() + "\", \"GroupType\": 3, \"SupportsAllOnOff\": true}]");
            case "TurnLightsOnOffWithDimming":
                Matcher command = Pattern.compile("<slcwd[^>]*\\blid=\"(\\d+)\"[^>]*\\bdv=\"(-?\\d+)\"")
                        .matcher(form.getOrDefault("LightsCommandsXml", ""));
                while (command.find()) {
                    for (Item light : list("light")) {
                        if (light.id == Integer.parseInt(command.group(1))) {
                            int level = Integer.parseInt(command.group(2));
                            light.set(0, level > 0 ? 1 : 0);
                            if (level > 0) {
                                light.set(1, level);
                            }
                        }
                    }
                }
                return success("");
            case "SetThermostatMode":
                String device = form.getOrDefault("DeviceId", "");
                for (Item t : list("thermostat")) {
                    if (device.equals(Integer.toString(t.id))) {
                        setIfGiven(t, 0, form.get("DesiredTemperatureMode"));
                        setIfGiven(t, 2, form.get("DesiredLowTemperature"));
                        // The one setpoint of heat modes, or the cool (upper) one of cool and auto.
                        setIfGiven(t, t.value(0, 1) == 2 || t.value(0, 1) == 3 ? 3 : 2, form.get("DesiredTemperature"));
                    }
                }
                return success(", \"DeviceId\": " + (device.isEmpty() ? "0" : device) + ", \"ValidThermostat\": true");
            case "GetEventHistoryV2":
                return success(", \"HistoryDays\": [" + eventsJson(form.getOrDefault("LastEventId", "")) + "], \"ActivityFlags\": {\"HasSVR\": false, \"HasSD\": false}, \"DidSeamlesslyLogin\": \"true\"");
            case "SystemGroupBooleanToggles":
                return success(", \"Toggles\": []");
            case "GetAlarmModeSettings":
                // The account's alarm mode settings: the system's name and address, sharing as the seed gives it, no enrolled devices.
                return success(", \"Settings\": {\"AllowDeviceLocationSharing\": " + account.getOrDefault("location_sharing", "false")
                        + ", \"UnitId\": " + customerId() + "}, \"Address\": \"" + jsonText(account.getOrDefault("address", ""))
                        + "\", \"SystemName\": \"" + jsonText(account.getOrDefault("system", "Home")) + "\", \"EnrolledDevices\": []");
            case "AddOrUpdateAlarmModeSettings":
                // The sharing toggle: stored, so that the reply and the next GetAlarmModeSettings show it.
                account.put("location_sharing", Boolean.toString(Boolean.parseBoolean(form.get("AllowDeviceLocationSharing"))));
                return success(", \"Settings\": {\"AllowDeviceLocationSharing\": " + account.get("location_sharing")
                        + ", \"UnitId\": " + customerId() + "}");
            case "GetZalnoZaHistory":
                return success(", \"ZalnoZaHistoryItems\": [" + clipsJson(form.getOrDefault("MacAddress", ""),
                        form.getOrDefault("BroadSightSearchText", "")) + "]");
            default:
                return success("");
        }
    }

    private static void setIfGiven(Item item, int index, String value) {
        if (value != null && !value.isEmpty() && !value.startsWith("-")) {
            item.set(index, (int) Math.round(Double.parseDouble(value)));
        }
    }

    private static String success(String fields) {
        return "{\"TokenStatus\": 0" + fields + "}\n";
    }

    private String settingsCamerasJson() {
        List<String> cameras = new ArrayList<>();
        for (Item camera : list("camera")) {
            cameras.add("{\"DeviceId\": " + camera.id + ", \"UnitId\": " + customerId() + ", \"Name\": \"" + jsonText(camera.name)
                    + "\", \"SmallImageURL\": \"\", \"MediumImageURL\": \"\", \"LargeImageURL\": \"\", \"Model\": \"\", \"MacAddress\": \""
                    + jsonText(camera.text(0)) + "\", \"IsAlertCamera\": false}");
        }
        return String.join(", ", cameras);
    }

    private String lightsJson() {
        List<String> lights = new ArrayList<>();
        for (Item light : list("light")) {
            lights.add("{\"CustomerId\": " + customerId() + ", \"LightId\": " + light.id + ", \"DeviceName\": \"" + jsonText(light.name)
                    + "\", \"SupportsDimming\": true, \"LightLevel\": " + light.value(1, 100) + ", \"HasStatus\": true, \"LightOnState\": "
                    + (light.value(0, 0) == 1) + "}");
        }
        return String.join(", ", lights);
    }

    /** One day of the seed's events: the day of the first event after the one with the given id (of the first event when empty). */
    private String eventsJson(String lastEventId) {
        List<String> events = new ArrayList<>();
        String date = null;
        boolean after = lastEventId.isEmpty();
        for (Item event : list("event")) {
            if (!after || (date != null && !event.text(0).startsWith(date.substring(0, 10)))) {
                after |= lastEventId.equals(Integer.toString(event.id));
                continue;
            }
            date = date == null ? event.text(0) : date;
            events.add("{\"EventDate\": \"" + jsonText(event.text(0)) + "\", \"EventTypeId\": " + event.value(1, 0)
                    + ", \"EventDescription\": \"" + jsonText(event.name) + "\", \"DeviceId\": " + event.value(2, -1)
                    + ", \"EventId\": " + event.id + "}");
        }
        return events.isEmpty() ? "" : "{\"Date\": \"" + jsonText(date) + "\", \"TimeGroups\": [{\"Events\": ["
                + String.join(", ", events) + "]}]}";
    }

    /**
     * The seed's saved clips, of the camera with the given MAC address (all cameras when empty) whose description
     * holds the search text (any when empty), each under its camera's name.
     */
    private String clipsJson(String macAddress, String searchText) {
        List<String> clips = new ArrayList<>();
        for (Item clip : list("clip")) {
            Item camera = null;
            for (Item c : list("camera")) {
                if (c.id == clip.value(1, -1)) {
                    camera = c;
                }
            }
            boolean ofCamera = macAddress.isEmpty() || (camera != null && camera.text(0).equalsIgnoreCase(macAddress));
            if (ofCamera && clip.name.toLowerCase(Locale.ROOT).contains(searchText.toLowerCase(Locale.ROOT))) {
                clips.add("{\"EventId\": " + clip.id + ", \"ClipDate\": \"" + jsonText(clip.text(0)) + "\", \"CameraName\": \""
                        + jsonText(camera == null ? "" : camera.name) + "\", \"ClipDescription\": \"" + jsonText(clip.name) + "\"}");
            }
        }
        return String.join(", ", clips);
    }

    static String jsonText(String text) {
        return text.replace("\\", "\\\\").replace("\"", "\\\"");
    }
}
