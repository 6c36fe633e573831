package com.pelnetec.mbhitech.bullrummy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.socket.client.IO;
import io.socket.client.Socket;

/** The other player of a game test: a socket.io client on the game stand-in that emits what a screen would and keeps what arrives. */
public final class SecondPlayer {

    /** One event that arrived: its name and arguments. */
    public static final class Event {
        public final String name;
        public final Object[] args;

        Event(String name, Object[] args) {
            this.name = name;
            this.args = args;
        }
    }

    private final Socket socket;
    private final List<Event> received = new ArrayList<>();
    /**
     * Per event name, the index in received just past the last event taken; next() scans from
     * there, so one event is never returned twice.
     */
    private final Map<String, Integer> taken = new HashMap<>();

    /** Connects to the game stand-in on this port and records every event named. */
    public SecondPlayer(int port, String... events) throws Exception {
        socket = IO.socket("http://127.0.0.1:" + port);
        for (String name : events) {
            // Handlers are registered before connect(), so events sent right after the connection
            // are not lost.
            socket.on(name, args -> {
                // Handlers run on the socket's own threads while next() reads on the test thread,
                // hence the lock on received.
                synchronized (received) {
                    received.add(new Event(name, args));
                }
            });
        }
        socket.connect();
        TestApp.waitFor("the second player's connection", socket::connected);
    }

    public SecondPlayer emit(String event, Object... args) {
        socket.emit(event, args);
        return this;
    }

    /** Waits (running the main looper meanwhile) for the next event of that name after the last one taken, and takes it. */
    public Event next(String name) {
        // A one-element array lets the lambda hand the found event out to this method.
        Event[] found = new Event[1];
        TestApp.waitFor("\"" + name + "\" for the second player", () -> {
            synchronized (received) {
                // Only events after the last one taken of this name count; other names' events are
                // left for their own next().
                for (int i = taken.getOrDefault(name, 0); i < received.size(); i++) {
                    if (received.get(i).name.equals(name)) {
                        found[0] = received.get(i);
                        taken.put(name, i + 1);
                        return true;
                    }
                }
                return false;
            }
        });
        return found[0];
    }

    public void leave() {
        // Handlers are removed before disconnecting, so nothing more is recorded while the socket
        // closes.
        socket.off();
        socket.disconnect();
    }
}
