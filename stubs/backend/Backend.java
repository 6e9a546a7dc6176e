/*
 * Handles each request under one lock, matching the method plus the path's first three segments,
 * with later segments as {}; no sign-in header gives 401, an unmatched route 404, and a null reply
 * an empty body.
 */
package backend;

import com.gardenor.wherechild.contact.model.Contact;
import com.gardenor.wherechild.contact.model.ContactCollection;
import com.gardenor.wherechild.user.model.RegistrationRequest;
import com.google.b.a.d.d;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.GZIPInputStream;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Stand-in for the app's backend (userendpoint/v1 and contactendpoint/v1 under /_ah/api/), which
 * can't be had here: an HTTPS server on 127.0.0.1 that keeps everything in memory. The caller is
 * the account that the sign-in stand-in names in its header. start() points the app's root-URL
 * setting at it; its key is the keystore that the build makes, trusted through javax.net.ssl.trustStore.
 */
public class Backend {

    /** Accounts with their registration. */
    public final Map<String, RegistrationRequest> users = new HashMap<>();
    /** Contacts, as "object subject": the object account asked for the subject. */
    public final Set<String> contacts = new LinkedHashSet<>();
    /** Each account's reported location status. */
    public final Map<String, String> statuses = new HashMap<>();
    /** What it was asked to deliver: invitation e-mails and locations, one line each. */
    public final List<String> delivered = new ArrayList<>();
    /** Each account's share tries. */
    public final Map<String, Integer> shareTries = new HashMap<>();

    private final d json = new com.google.b.a.d.a.a();
    private final HttpsServer server;

    private Backend() throws Exception {
        char[] password = System.getProperty("javax.net.ssl.trustStorePassword").toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("javax.net.ssl.trustStore"))) {
            keys.load(in, password);
        }
        KeyManagerFactory keyManagers = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keyManagers.init(keys, password);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(keyManagers.getKeyManagers(), null, null);
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/_ah/api/", this::handle);
        server.start();
    }

    /** Starts a new, empty backend and points the app's root-URL setting at it. */
    public static Backend start() throws Exception {
        Backend backend = new Backend();
        System.setProperty("wherechild.rootUrl", "https://127.0.0.1:" + backend.server.getAddress().getPort() + "/_ah/api/");
        return backend;
    }

    public void stop() {
        server.stop(0);
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        String caller = exchange.getRequestHeaders().getFirst(com.google.b.a.b.a.a.b.a.a.HEADER);
        // The route is the method and the path, each path parameter after the method's name as {}.
        String[] path = exchange.getRequestURI().getRawPath().substring("/_ah/api/".length()).split("/");
        String route = exchange.getRequestMethod() + " ";
        for (int i = 0; i < path.length; i++) {
            path[i] = URLDecoder.decode(path[i], StandardCharsets.UTF_8);
            route += (i == 0 ? "" : "/") + (i < 3 ? path[i] : "{}");
        }
        InputStream in = exchange.getRequestBody();
        if ("gzip".equals(exchange.getRequestHeaders().getFirst("Content-Encoding"))) {
            in = new GZIPInputStream(in);
        }
        String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        Object reply = null;
        int status = 200;
        Contact contact;
        if (caller == null) {
            status = 401;
        } else switch (route) {
            case "POST userendpoint/v1/newOrUpdateUser":
                users.put(caller, json.a(body, RegistrationRequest.class));
                reply = users.get(caller);
                break;
            case "GET contactendpoint/v1/contactcollection":
                List<Contact> items = new ArrayList<>();
                for (String id : contacts) {
                    String[] accounts = id.split(" ");
                    if (accounts[0].equals(caller)) {
                        items.add(new Contact().setId(id).setObjectAccount(caller).setSubjectAccount(accounts[1]));
                    }
                }
                reply = new ContactCollection().setParameter("items", items);
                break;
            case "POST contactendpoint/v1/actionloc":
                reply = contact = contact(body, caller);
                String subject = contact.getSubjectAccount();
                String subjectStatus = statuses.get(subject);
                contacts.add(caller + " " + subject);
                contact.setStatus(!users.containsKey(subject) ? "STATUS_RESULT_NO_USER"
                        : !contacts.contains(subject + " " + caller) ? "STATUS_RESULT_ADDREQUEST_SENT"
                        : "STATUS_RESULT_LOCATION_DISABLED".equals(subjectStatus)
                                || "STATUS_RESULT_NETWORK_PROVIDER_DISABLED".equals(subjectStatus) ? subjectStatus
                        : "STATUS_RESULT_LOCREQUEST_SENT");
                break;
            case "POST contactendpoint/v1/delContact":
                reply = contact = contact(body, caller);
                contacts.remove(caller + " " + contact.getSubjectAccount());
                contact.setStatus("STATUS_RESULT_DELETED");
                break;
            case "POST contactendpoint/v1/emailPromote/{}/{}":
                reply = contact = contact(body, caller);
                deliver("e-mail to " + contact.getSubjectAccount() + ": " + path[3] + "\n" + path[4]);
                break;
            case "POST contactendpoint/v1/sendLoc/{}/{}/{}":
                reply = contact = contact(body, caller);
                deliver("location of " + caller + " for " + contact.getSubjectAccount() + ": " + path[3] + " " + path[4] + " " + path[5]);
                break;
            case "POST contactendpoint/v1/sendLocProviderStatus":
                reply = contact = contact(body, caller);
                statuses.put(caller, contact.getStatus());
                break;
            case "POST contactendpoint/v1/shareApp":
                shareTries.merge(caller, 1, Integer::sum);
                status = 204;
                break;
            default:
                status = 404;
        }
        byte[] out = reply == null ? new byte[0] : json.a(reply).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        exchange.getResponseBody().write(out);
        exchange.close();
    }

    /** The body's contact, made by the caller. */
    private Contact contact(String body, String caller) {
        return json.a(body, Contact.class).setObjectAccount(caller);
    }

    private void deliver(String line) {
        System.out.println("backend: " + line);
        delivered.add(line);
    }
}
