// Stand-in for the app's GraphQL backend server: answers the app's operations on localhost, queries and mutations by
// HTTP POST (or GET) on /graphql, subscriptions by WebSocket on the same path (sub-protocols graphql-ws and
// graphql-transport-ws), over a fresh in-memory Store seeded from seed.json; the place search on GET /places (Places);
// the map's vector tiles on GET /tiles (Tiles); a receipt's PDF, for its owner, on GET /receipts/{id} (Receipts).
package stubs.backend;

import graphql.ExecutionInput;
import graphql.ExecutionResult;
import org.eclipse.jetty.http.HttpHeader;
import org.eclipse.jetty.io.Content;
import org.eclipse.jetty.server.Handler;
import org.eclipse.jetty.server.Request;
import org.eclipse.jetty.server.Response;
import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.server.ServerConnector;
import org.eclipse.jetty.util.Callback;
import org.eclipse.jetty.util.Fields;
import org.eclipse.jetty.util.thread.QueuedThreadPool;
import org.eclipse.jetty.websocket.api.Session;
import org.eclipse.jetty.websocket.server.WebSocketUpgradeHandler;
import org.reactivestreams.Publisher;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import static stubs.backend.Store.GSON;
import static stubs.backend.Store.list;
import static stubs.backend.Store.m;
import static stubs.backend.Store.map;

/**
 * The backend stand-in. {@code BackendStub.start()} serves a fresh store on a free port of 127.0.0.1; {@link #url()} is the
 * app's server address, {@link #wsUrl()} its WebSocket address; {@link #close()} stops it. Charging sessions move one
 * state per step of its clock (one second unless given).
 */
public final class BackendStub implements AutoCloseable {
    private final Server server;
    private final Store store;
    private final Api api;
    private final ScheduledExecutorService clock;
    private final int port;
    private final Map<String, String> persistedQueries = new ConcurrentHashMap<>();

    public static BackendStub start() { return start(0, 1000); }

    /** Starts on the given port (0: a free one), with charging sessions moving one state every stepMillis. */
    public static BackendStub start(int port, long stepMillis) {
        try {
            return new BackendStub(port, stepMillis);
        } catch (Exception e) {
            throw new IllegalStateException("backend stand-in did not start", e);
        }
    }

    private BackendStub(int wantedPort, long stepMillis) throws Exception {
        store = new Store(stepMillis);
        QueuedThreadPool threads = new QueuedThreadPool();
        threads.setDaemon(true);
        server = new Server(threads);
        ServerConnector connector = new ServerConnector(server);
        connector.setHost("127.0.0.1");
        connector.setPort(wantedPort);
        server.addConnector(connector);
        WebSocketUpgradeHandler ws = WebSocketUpgradeHandler.from(server, container -> container.addMapping("/graphql", (rq, rs, cb) -> {
            String protocol = rq.hasSubProtocol("graphql-transport-ws") ? "graphql-transport-ws" : "graphql-ws";
            if (rq.hasSubProtocol(protocol)) rs.setAcceptedSubProtocol(protocol);
            return new Socket(protocol);
        }));
        ws.setHandler(new Handler.Abstract() {
            @Override
            public boolean handle(Request request, Response response, Callback callback) throws Exception {
                return http(request, response, callback);
            }
        });
        server.setHandler(ws);
        server.start();
        port = connector.getLocalPort();
        api = new Api(store, "http://127.0.0.1:" + port);
        clock = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "backend-stub-clock");
            t.setDaemon(true);
            return t;
        });
        clock.scheduleAtFixedRate(() -> {
            synchronized (store) {
                api.sweep();
            }
        }, stepMillis, Math.max(50, stepMillis / 2), TimeUnit.MILLISECONDS);
    }

    public int port() { return port; }

    /** The GraphQL endpoint for HTTP: http://127.0.0.1:PORT/graphql. */
    public String url() { return "http://127.0.0.1:" + port + "/graphql"; }

    /** The GraphQL endpoint for WebSocket subscriptions: ws://127.0.0.1:PORT/graphql. */
    public String wsUrl() { return "ws://127.0.0.1:" + port + "/graphql"; }

    /** The e-mails the backend has "sent" so far (sign-up and log-in magic links, password resets): each {to, kind, link}. */
    public List<Map<String, Object>> outbox() { return List.copyOf(store.outbox); }

    /** The link of the last e-mail sent to the given address, or null. */
    public String lastLink(String email) {
        String link = null;
        for (Map<String, Object> mail : store.outbox) if (email.equalsIgnoreCase((String) mail.get("to"))) link = (String) mail.get("link");
        return link;
    }

    /** A copy of the rows of one of the store's tables (users, installations, favourites...). */
    public List<Map<String, Object>> rows(String table) {
        synchronized (store) {
            return List.copyOf(store.all(table));
        }
    }

    /** Whether a subscription to a car's remote sign-in (remoteAuth with this remote token) is open. */
    public boolean remoteAuthListening(String remoteToken) {
        return store.listening("remote:" + remoteToken);
    }

    /** How long access tokens issued from now on stay valid (default one hour). */
    public void accessTokenMillis(long millis) {
        synchronized (store) {
            store.accessTokenMillis = millis;
        }
    }

    /** Lets every access token issued so far expire now, as their lifetime running out would. */
    public void expireAccessTokens() {
        store.accessTokens.values().forEach(a -> a[1] = 0L);
    }

    @Override
    public void close() {
        clock.shutdownNow();
        try {
            server.stop();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        BackendStub stub = start(port, args.length > 1 ? Long.parseLong(args[1]) : 1000);
        System.out.println("Backend stand-in listening on " + stub.url() + " (WebSocket " + stub.wsUrl() + ", sent e-mails at "
                + "http://127.0.0.1:" + stub.port() + "/outbox)");
        System.out.println("port " + stub.port());
        stub.server.join();
    }

    // ---- HTTP ----

    private boolean http(Request request, Response response, Callback callback) throws Exception {
        String path = Request.getPathInContext(request);
        Map<String, Object> body;
        if (path.equals("/outbox") && request.getMethod().equals("GET")) {
            return reply(response, callback, 200, store.outbox);
        }
        if (path.equals("/places") && request.getMethod().equals("GET")) {
            Fields q = Request.extractQueryParameters(request);
            synchronized (store) {
                Map<String, Object> one = q.getValue("id") == null ? null : Places.all(store).get(q.getValue("id"));
                if (q.getValue("id") != null && one == null) return reply(response, callback, 404, m("message", "no such place"));
                return reply(response, callback, 200, m("features", one != null ? List.of(one) : Places.search(store, q.getValue("q"),
                        q.getValue("proximity"), q.getValue("types"), q.getValue("categories"))));
            }
        }
        if (path.startsWith("/tiles/") && request.getMethod().equals("GET")) return Tiles.serve(store, request, response, callback);
        if (path.startsWith("/receipts/") && request.getMethod().equals("GET")) {
            byte[] pdf;
            synchronized (store) {
                pdf = Receipts.pdf(store, path, request.getHeaders().get(HttpHeader.AUTHORIZATION));
            }
            // no such receipt of the token's user: the unknown path's 404 below
            if (pdf != null) {
                response.setStatus(200);
                response.getHeaders().put(HttpHeader.CONTENT_TYPE, "application/pdf");
                response.write(true, ByteBuffer.wrap(pdf), callback);
                return true;
            }
        }
        if (!path.equals("/graphql")) return reply(response, callback, 404, m("errors", List.of(m("message", "not found"))));
        if (request.getMethod().equals("GET")) {
            Fields params = Request.extractQueryParameters(request);
            String variables = params.getValue("variables"), extensions = params.getValue("extensions");
            body = m("query", params.getValue("query"), "operationName", params.getValue("operationName"),
                    "variables", variables == null ? null : GSON.fromJson(variables, Map.class),
                    "extensions", extensions == null ? null : GSON.fromJson(extensions, Map.class));
        } else {
            String type = request.getHeaders().get(HttpHeader.CONTENT_TYPE);
            byte[] bytes = Content.Source.asString(request, StandardCharsets.ISO_8859_1).getBytes(StandardCharsets.ISO_8859_1);
            body = type != null && type.startsWith("multipart/form-data") ? multipart(bytes, type) : map(GSON.fromJson(
                    new String(bytes, StandardCharsets.UTF_8), Map.class));
        }
        Object auth = store.checkAccess(request.getHeaders().get(HttpHeader.AUTHORIZATION));
        return reply(response, callback, 200, execute(body, auth, request.getHeaders().get("X-Account-Id")).toSpecification());
    }

    private static boolean reply(Response response, Callback callback, int status, Object json) {
        response.setStatus(status);
        response.getHeaders().put(HttpHeader.CONTENT_TYPE, "application/json; charset=utf-8");
        Content.Sink.write(response, true, GSON.toJson(json), callback);
        return true;
    }

    private ExecutionResult execute(Map<String, Object> body, Object auth, String accountId) {
        if (body == null) body = Map.of();
        // automatic persisted queries: a document sent once with its hash may later be sent by hash alone
        Object persisted = body.get("extensions") instanceof Map<?, ?> e && e.get("persistedQuery") instanceof Map<?, ?> p ? p.get("sha256Hash") : null;
        String query = (String) body.get("query");
        // A hash that arrives with a document is stored as given, without checking that it matches
        // the document's SHA-256. Apollo Server does make that check and answers a mismatch with
        // an error.
        if (query != null && persisted != null) persistedQueries.put(persisted.toString(), query);
        if (query == null && persisted != null) query = persistedQueries.get(persisted.toString());
        if (query == null) {
            return ExecutionResult.newExecutionResult().addError(persisted != null ? new Api.Fail("PERSISTED_QUERY_NOT_FOUND", "PersistedQueryNotFound")
                    : new Api.Fail("VALIDATION_ERROR", "no query document in the request")).build();
        }
        Map<String, Object> variables = body.get("variables") == null ? new HashMap<>() : map(body.get("variables"));
        ExecutionInput input = ExecutionInput.newExecutionInput().query(query)
                .operationName((String) body.get("operationName")).variables(variables)
                .graphQLContext(b -> {
                    if (auth != null) b.of("auth", auth);
                    if (accountId != null) b.of("account", accountId);
                }).build();
        return api.graphQL.execute(input);
    }

    /** A GraphQL multipart request (file uploads): its "operations" part, with each file put where its "map" part says. */
    private static Map<String, Object> multipart(byte[] bytes, String type) {
        String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "");
        String text = new String(bytes, StandardCharsets.ISO_8859_1);
        Map<String, String> parts = new HashMap<>();
        for (String part : text.split(java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n");
            int name = part.indexOf("name=\"");
            if (head < 0 || name < 0 || name > head) continue;
            String value = part.substring(head + 4);
            parts.put(part.substring(name + 6, part.indexOf('"', name + 6)), value.endsWith("\r\n") ? value.substring(0, value.length() - 2) : value);
        }
        Map<String, Object> operations = map(GSON.fromJson(new String(parts.getOrDefault("operations", "{}")
                .getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8), Map.class));
        Map<String, Object> fileMap = map(GSON.fromJson(parts.getOrDefault("map", "{}"), Map.class));
        fileMap.forEach((key, targets) -> {
            for (Object target : list(targets)) {
                String[] at = ((String) target).split("\\.");
                Object holder = operations;
                for (int i = 0; i < at.length - 1; i++) holder = holder instanceof List<?> l ? l.get(Integer.parseInt(at[i])) : map(holder).get(at[i]);
                // Each uploaded file reaches the operation only as a map of its part name and its
                // length in bytes, and the part's contents are dropped. A real upload scalar would
                // hand the resolver a readable file.
                Object file = m("part", key, "size", parts.getOrDefault(key, "").length());
                if (holder instanceof List<?>) Store.list(holder).set(Integer.parseInt(at[at.length - 1]), file);
                else map(holder).put(at[at.length - 1], file);
            }
        });
        return operations;
    }

    // ---- WebSocket ----

    /** One WebSocket connection, in the graphql-ws (subscriptions-transport-ws) or graphql-transport-ws protocol. */
    public final class Socket implements Session.Listener.AutoDemanding {
        private final boolean legacy;
        private final Map<String, Subscription> running = new ConcurrentHashMap<>();
        private Session session;
        private Object auth;
        private String accountId;

        Socket(String protocol) { legacy = protocol.equals("graphql-ws"); }

        @Override
        public void onWebSocketOpen(Session session) { this.session = session; }

        private synchronized void send(Map<String, Object> message) {
            if (session.isOpen()) session.sendText(GSON.toJson(message), org.eclipse.jetty.websocket.api.Callback.NOOP);
        }

        @Override
        public void onWebSocketText(String text) {
            Map<String, Object> msg = map(GSON.fromJson(text, Map.class));
            String id = (String) msg.get("id");
            switch (String.valueOf(msg.get("type"))) {
                case "connection_init" -> {
                    Map<String, Object> payload = msg.get("payload") == null ? Map.of() : map(msg.get("payload"));
                    Object header = payload.getOrDefault("Authorization", payload.get("authorization"));
                    auth = store.checkAccess(header == null ? null : header.toString());
                    accountId = payload.get("X-Account-Id") == null ? null : payload.get("X-Account-Id").toString();
                    send(m("type", "connection_ack"));
                    if (legacy) send(m("type", "ka"));
                }
                // A subscribe is run even if no connection_init came first, and a reused id just
                // replaces the earlier entry in running. The graphql-transport-ws protocol closes
                // the socket instead, with 4401 in the first case and 4409 in the second.
                case "start", "subscribe" -> subscribe(id, map(msg.get("payload")));
                case "stop", "complete" -> {
                    Subscription s = running.remove(id);
                    if (s != null) s.cancel();
                }
                case "ping" -> send(m("type", "pong"));
                case "connection_terminate" -> session.close();
                default -> { }
            }
        }

        private void subscribe(String id, Map<String, Object> payload) {
            ExecutionResult result = execute(payload, auth, accountId);
            String data = legacy ? "data" : "next";
            if (!(result.getData() instanceof Publisher<?> publisher)) {
                send(m("id", id, "type", data, "payload", result.toSpecification()));
                send(m("id", id, "type", "complete"));
                return;
            }
            ((Publisher<?>) publisher).subscribe(new Subscriber<Object>() {
                @Override public void onSubscribe(Subscription s) {
                    running.put(id, s);
                    s.request(Long.MAX_VALUE);
                }

                @Override public void onNext(Object item) { send(m("id", id, "type", data, "payload", ((ExecutionResult) item).toSpecification())); }

                @Override public void onError(Throwable t) {
                    running.remove(id);
                    Map<String, Object> error = m("message", String.valueOf(t.getMessage()));
                    send(m("id", id, "type", "error", "payload", legacy ? error : List.of(error)));
                }

                @Override public void onComplete() {
                    running.remove(id);
                    send(m("id", id, "type", "complete"));
                }
            });
        }

        @Override
        public void onWebSocketClose(int statusCode, String reason, org.eclipse.jetty.websocket.api.Callback callback) {
            for (Subscription s : new ArrayList<>(running.values())) s.cancel();
            running.clear();
            callback.succeed();
        }
    }
}
