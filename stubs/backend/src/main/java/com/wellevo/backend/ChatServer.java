/*
 * Stand-in for the app's chat server, for runs and tests here: the socket.io side of MyApplication
 * (register, send_message, block_user, unblock_user), served by netty-socketio 1.7, which speaks
 * the protocol of the app's io.socket client 1.0.x (Engine.IO 3). Each message is kept in
 * Store.messages, which the REST "messages" call pages, and relayed as new_msg_recieve to the
 * other registered users that neither block the sender nor are blocked by it.
 */
package com.wellevo.backend;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;
import com.wellevo.backend.Store.User;

import java.io.IOException;
import java.net.ServerSocket;
import java.util.LinkedHashMap;
import java.util.Map;

class ChatServer {

    private static final String USER = "userId";
    private final Store store;
    private final SocketIOServer server;
    final int port;

    @SuppressWarnings({"unchecked", "rawtypes"})
    ChatServer(Store store, int port) throws IOException {
        this.store = store;
        if (port == 0) try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        this.port = port;
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(port);
        config.getSocketConfig().setReuseAddress(true);
        server = new SocketIOServer(config);
        server.addEventListener("register", Map.class, (client, data, ack) -> {
            client.set(USER, id(data.get("userID")));
            ack.sendAckData(userOf(client));
        });
        server.addEventListener("send_message", Map.class, (client, data, ack) -> send(client, data));
        server.addEventListener("block_user", Map.class, (client, data, ack) -> tell("block_user_receive", data));
        server.addEventListener("unblock_user", Map.class, (client, data, ack) -> tell("unblock_user_receive", data));
    }

    void start() {
        server.start();
    }

    void stop() {
        server.stop();
    }

    private static int id(Object o) {
        try {
            return (int) Double.parseDouble(String.valueOf(o).trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static int userOf(SocketIOClient c) {
        Integer id = c.get(USER);
        return id == null ? -1 : id;
    }

    private void send(SocketIOClient sender, Map<String, Object> data) {
        int from = userOf(sender) >= 0 ? userOf(sender) : id(data.get("fromUser"));
        Map<String, Object> out = new LinkedHashMap<>(data);
        synchronized (store) {
            if (!store.users.containsKey(from)) return;
            Map<String, Object> msg = new LinkedHashMap<>();
            msg.put("id", store.nextId());
            msg.put("from_id", String.valueOf(from));
            msg.put("message", String.valueOf(data.get("message")));
            msg.put("created_at", Store.now());
            msg.put("updated_at", msg.get("created_at"));
            store.messages.add(msg);
            out.put("fromUser", String.valueOf(from));
            out.put("created_at", msg.get("created_at"));
            out.put("pro_subscription", "No");
        }
        for (SocketIOClient c : server.getAllClients()) {
            int to = userOf(c);
            if (to >= 0 && to != from && !blocked(from, to)) c.sendEvent("new_msg_recieve", out);
        }
    }

    private boolean blocked(int a, int b) {
        synchronized (store) {
            User ua = store.users.get(a), ub = store.users.get(b);
            return ua != null && ua.blocks.stream().anyMatch(x -> String.valueOf(b).equals(x.get("to_id")))
                    || ub != null && ub.blocks.stream().anyMatch(x -> String.valueOf(a).equals(x.get("to_id")));
        }
    }

    /** A block or unblock is told to the user it names (to_id), whose chat then hides or shows from_id. */
    private void tell(String event, Map<String, Object> data) {
        int to = id(data.get("to_id"));
        for (SocketIOClient c : server.getAllClients()) if (userOf(c) == to) c.sendEvent(event, data);
    }
}
