// Stand-in for the game's own socket.io server (not the real one, which can't be had): a plain local server on
// netty-socketio that lets the game screens' code run. Per table (Group_Id) it seats the players who join, counts down
// and deals a round from two shuffled 53-card decks, gives the turn, moves the cards the screens pick, discard, sort,
// group and finish, and ends the round on the declares, a drop or a leave. It checks no rummy rules.
// It speaks the event families of every screen: two-player (point, pool, deal, papplu, the legacy activities) and
// six-player (point, pool, deal, papplu), as listed in ../shared/analysis/socket.md.
// As the real server shares the API's database, it keeps its seats in the API stand-in's store: a player seated at a table is
// in that table's players (by user id) until player_left (a lost connection keeps the seat), and a dealt round sets its round_id.
package standin;

import com.corundumstudio.socketio.Configuration;
import com.corundumstudio.socketio.SocketIOClient;
import com.corundumstudio.socketio.SocketIOServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.function.Function;
import java.util.stream.Collectors;

public final class GameStandIn {
    /** Seconds of the countdown before a round, and of a turn (sent once, as the turn starts). */
    static final int COUNTDOWN = 3, TURN_TIME = 30;
    private static final String[] RANKS = {"Ace", "King", "Queen", "Jack", "Ten", "Nine", "Eight", "Seven", "Six", "Five", "Four", "Three", "Two"};
    private static final String[] EVENTS = {"user_opened_join_group", "user_opened_pool_join_group", "check_if_joined_player",
            "check_if_joined_player_pool", "user1_join_group", "user1_pooljoin_group", "player_join_table", "player_join_table_pool",
            "player_connecting_to_table", "player_not_connecting_to_table", "player_connecting_to_six_player_table",
            "player_not_connecting_to_six_player_table", "check_open_closed_pick_count", "check_open_closed_pick_count_six",
            "show_open_card", "show_open_card_six", "update_player_groups_sort", "update_player_groups_six", "add_here",
            "add_here_two_drop", "add_here_drop", "add_here_six_drop", "show_finish_card", "show_finish_card_six", "declare_game",
            "declare_pool_game", "declare_game_six", "declare_game_six_pool", "drop_game", "drop_pool_game", "drop_game_six",
            "drop_game_six_pool", "play_btn_click_player_two", "play_btn_click_player", "player_left", "player_left_six_pl_game"};

    private final SocketIOServer server;
    private final int port;
    private final ScheduledExecutorService clock = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "game-stand-in");
        t.setDaemon(true);
        return t;
    });
    private final Map<String, Table> tables = new HashMap<>();
    private final ApiStandIn api = ApiStandIn.start();
    private final Random random = new Random();

    private static final class Player {
        String name, gender = "female";
        SocketIOClient client;
        int seat;
        long amount, pool;
        boolean ready, played, picked, declared, dropped, grouped;
        List<List<Map<String, Object>>> groups = new ArrayList<>();
    }

    private static final class Table {
        final String id;
        final boolean six;
        boolean pool, counting, running;
        int round = 1, turn;
        final List<Player> seated = new ArrayList<>();
        List<Player> playing = new ArrayList<>();
        LinkedList<Map<String, Object>> open = new LinkedList<>(), closed = new LinkedList<>();
        String joker = "", papplu = "";
        Player winner;

        Table(String id, boolean six) {
            this.id = id;
            this.six = six;
        }

        Player find(String name) {
            for (Player p : seated) if (p.name.equals(name)) return p;
            return null;
        }
    }

    private GameStandIn(int port) {
        this.port = port;
        Configuration config = new Configuration();
        config.setHostname("127.0.0.1");
        config.setPort(port);
        config.getSocketConfig().setReuseAddress(true);
        server = new SocketIOServer(config);
        Class<?>[] args = new Class<?>[12];
        Arrays.fill(args, Object.class);
        for (String event : EVENTS) server.addMultiTypeEventListener(event, (client, data, ack) -> on(client, event, data.getArgs()), args);
        server.addDisconnectListener(this::gone);
        server.start();
    }

    /** Starts a stand-in on 127.0.0.1 (port 0: a free one) and gives its address to the API stand-in's get_ip_address.php. */
    public static GameStandIn start(int port) {
        if (port == 0) try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        GameStandIn game = new GameStandIn(port);
        try {
            game.api.setGameServer("127.0.0.1", port);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        return game;
    }

    public int port() {
        return port;
    }

    public void stop() {
        clock.shutdownNow();
        server.stop();
    }

    private synchronized void on(SocketIOClient c, String event, List<Object> a) {
        try {
            boolean six = event.contains("six") || event.startsWith("check_if") || event.startsWith("player_join"), pool = event.contains("pool");
            switch (event) {
                case "user_opened_join_group": case "user_opened_pool_join_group": case "check_if_joined_player": case "check_if_joined_player_pool":
                    look(c, table(str(a.get(1)), six, pool));
                    return;
                case "user1_join_group": case "user1_pooljoin_group": case "player_join_table": case "player_join_table_pool":
                    join(c, table(str(a.get(2)), six, pool), a);
                    return;
                case "player_connecting_to_table": case "player_not_connecting_to_table":
                case "player_connecting_to_six_player_table": case "player_not_connecting_to_six_player_table":
                    c.joinRoom(str(a.get(1)));
                    server.getRoomOperations(str(a.get(1))).sendEvent(event, c, a.toArray());
                    return;
            }
            Map<String, Object> o = a.isEmpty() || !(a.get(0) instanceof Map) ? null : map(a.get(0));
            Table t = o == null ? null : tables.get(str(o.get("group")));
            Player p = t == null ? null : player(t, c, o);
            if (p == null) return;
            if (event.startsWith("player_left")) {
                seat(t, p, false);
                leave(t, p);
            } else if (!t.running || !t.playing.contains(p)) {
                return;
            } else if (event.startsWith("check_open_closed")) {
                pick(t, p, o);
            } else if (event.startsWith("show_open_card")) {
                discard(t, p, o);
            } else if (event.startsWith("update_player_groups")) {
                regroup(t, p, o);
            } else if (event.startsWith("add_here")) {
                move(t, p, o);
            } else if (event.startsWith("show_finish_card")) {
                finish(t, p, o);
            } else if (event.startsWith("declare")) {
                declare(t, p);
            } else if (event.startsWith("drop")) {
                drop(t, p);
            } else if (event.startsWith("play_btn")) {
                p.played = true;
                timers(t);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    private synchronized void gone(SocketIOClient c) {
        for (Table t : new ArrayList<>(tables.values()))
            for (Player p : new ArrayList<>(t.seated)) if (p.client == c) leave(t, p);
    }

    private Table table(String id, boolean six, boolean pool) {
        Table t = tables.computeIfAbsent(id, k -> new Table(k, six));
        t.pool |= pool;
        return t;
    }

    /** The player an object payload names (user, player, user_who_…, left_user), else the one on this socket. */
    private static Player player(Table t, SocketIOClient c, Map<String, Object> o) {
        for (String k : new String[]{"user", "player", "user_who_dropped_game", "user_who_play_game", "left_user"})
            if (o.get(k) != null && t.find(str(o.get(k))) != null) return t.find(str(o.get(k)));
        for (Player p : t.seated) if (p.client == c) return p;
        return null;
    }

    // seats and countdown

    /** A screen opened the table: show it who is seated. */
    private void look(SocketIOClient c, Table t) {
        c.joinRoom(t.id);
        if (t.six) {
            List<Object> args = new ArrayList<>(Arrays.asList(each(t.seated, p -> p.name), each(t.seated, p -> p.seat), t.id, each(t.seated, p -> p.amount), each(t.seated, p -> p.pool)));
            if (t.pool) args.add(t.seated.size());
            args.add("false");
            c.sendEvent(t.pool ? "check_if_joined_player_pool" : "check_if_joined_player", args.toArray());
        } else for (Player p : t.seated) {
            if (t.pool) c.sendEvent("user1_join_group_check_pool", p.name, p.seat, t.id, "", p.amount, p.pool, "false");
            else c.sendEvent("user1_join_group_check", p.name, p.seat, t.id, "", p.amount, "false");
        }
    }

    /** user1_join_group / player_join_table (and _pool): (user, seat, group, round, n, amount, [pool], gender, …). */
    private void join(SocketIOClient c, Table t, List<Object> a) {
        c.joinRoom(t.id);
        Player p = t.find(str(a.get(0)));
        if (p == null) {
            int cap = t.six ? 6 : 2, seat = (int) num(a.get(1));
            if (t.seated.size() >= cap) return;
            while (seat < 1 || seat > cap || taken(t, seat)) seat = seat < 1 || seat >= cap ? 1 : seat + 1;
            p = new Player();
            p.name = str(a.get(0));
            p.seat = seat;
            t.seated.add(p);
            t.seated.sort((x, y) -> x.seat - y.seat);
            seat(t, p, true);
        }
        p.client = c;
        p.amount = num(a.get(5));
        p.pool = t.pool ? num(a.get(6)) : 0;
        if (a.size() > (t.pool ? 7 : 6) && a.get(t.pool ? 7 : 6) instanceof String) p.gender = (String) a.get(t.pool ? 7 : 6);
        if (!p.ready) {
            p.ready = true;
            if (!t.six) room(t, joinEvent(t), joinArgs(t, p, -1));
            else if (t.running) {
                room(t, joinEvent(t), sixArgs(t, p.name, Collections.singletonList(p), -2));
                c.sendEvent("player_join_table_wait", t.id);
            } else room(t, joinEvent(t), sixArgs(t, p.name, Collections.singletonList(p), -1));
        }
        if (!t.running && !t.counting && ready(t).size() >= 2) {
            t.counting = true;
            tick(t, COUNTDOWN);
        }
    }

    private synchronized void tick(Table t, int n) {
        List<Player> ps = ready(t);
        if (!t.counting || ps.size() < 2) {
            t.counting = false;
            return;
        }
        if (t.six) room(t, joinEvent(t), sixArgs(t, each(ps, p -> p.name), ps, n));
        else for (Player p : ps) send(p, joinEvent(t), joinArgs(t, p, n));
        if (n > 1) clock.schedule(() -> tick(t, n - 1), 1, TimeUnit.SECONDS);
        else clock.schedule(() -> deal(t), 1, TimeUnit.SECONDS);
    }

    private static String joinEvent(Table t) {
        return t.six ? (t.pool ? "player_join_table_pool" : "player_join_table") : (t.pool ? "user1_pooljoin_group" : "user1_join_group");
    }

    /** Two-player: (user, seat, group, round, countdown (-1 seated, 1 start), amount, [pool], gender, is_watch, players). */
    private static Object[] joinArgs(Table t, Player p, int n) {
        List<Object> a = new ArrayList<>(Arrays.asList(p.name, p.seat, t.id, t.round, n, p.amount));
        if (t.pool) a.add(p.pool);
        a.addAll(Arrays.asList(p.gender, n == -1 ? "false" : "true", t.seated.size()));
        return a.toArray();
    }

    /** Six-player: (user or users[], players, seats[], group, round, timer (-1 seated, -2 waiting, 1 start), amounts[], [pools[]], gender(s), "false", 0). */
    private static Object[] sixArgs(Table t, Object users, List<Player> ps, int n) {
        List<Object> a = new ArrayList<>(Arrays.asList(users, ps.size(), each(ps, p -> p.seat), t.id, t.round, n, each(ps, p -> p.amount)));
        if (t.pool) a.add(each(ps, p -> p.pool));
        a.addAll(Arrays.asList(n < 0 ? ps.get(0).gender : each(ps, p -> p.gender), "false", 0));
        return a.toArray();
    }

    // a round

    private synchronized void deal(Table t) {
        List<Player> ps = ready(t);
        if (!t.counting || ps.size() < 2) {
            t.counting = false;
            return;
        }
        t.counting = false;
        t.running = true;
        t.playing = ps;
        synchronized (api) {
            JSONObject row = api.find("tables", "table_id", t.id);
            try {
                if (row != null) row.put("round_id", String.valueOf(t.round));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        t.winner = null;
        LinkedList<Map<String, Object>> pile = new LinkedList<>();
        for (int id = 1; id <= 106; id++) pile.add(card(id));
        Collections.shuffle(pile, random);
        for (Player p : ps) {
            p.played = p.picked = p.declared = p.dropped = p.grouped = false;
            p.groups = new ArrayList<>();
            p.groups.add(new ArrayList<>());
            for (int i = 0; i < 13; i++) p.groups.get(0).add(pile.poll());
        }
        int n = Integer.parseInt(str(pile.peek().get("sub_id")));
        t.joker = path(pile.poll());
        t.papplu = n > 52 ? t.joker : (((n - 1) / 4 == 0 ? 12 : (n - 1) / 4 - 1) * 4 + (n - 1) % 4 + 1) + ".png";
        t.open = new LinkedList<>(Collections.singletonList(pile.poll()));
        t.closed = pile;
        int dealer = t.round % ps.size();
        t.turn = (dealer + 1) % ps.size();
        List<Integer> toss = new ArrayList<>();
        for (int i = 1; i <= 52; i++) toss.add(i);
        Collections.shuffle(toss, random);
        List<Object> tossPaths = new ArrayList<>();
        for (int i = 0; i < ps.size(); i++) tossPaths.add(toss.get(i) + ".png");
        for (int i = 0; i < ps.size(); i++) {
            Player p = ps.get(i);
            if (t.six) send(p, t.pool ? "six_pl_turn_card_pool" : "six_pl_turn_card", m("card_no", toss.get(i), "card", tossPaths.get(i), "group_id", t.id,
                    "round_no", t.round, "dealer", ps.get(dealer).name, "other_card_no", new ArrayList<>(toss.subList(0, ps.size())), "other_card_path", tossPaths));
            else send(p, "firstcard", m("group_id", t.id, "round_no", t.round, "card", tossPaths.get(i), "opp_pl_card", tossPaths.get(1 - i)));
            send(p, "turn", m("myturn", String.valueOf(i == t.turn), "group_id", t.id, "round_no", t.round, "turn_of_user", ps.get(t.turn).name,
                    "assigned_cards", hand(p), "opencard1", new ArrayList<>(t.open), "sidejoker", t.joker, "closedcards_path", new ArrayList<>(t.closed),
                    "papplu_joker_card", t.papplu));
        }
        timers(t);
    }

    /** Tells every player whose turn it is (Papplu: and whether that player has pressed Play). */
    private void timers(Table t) {
        Player cur = t.playing.get(t.turn);
        for (Player p : t.playing)
            send(p, t.six ? "timer_six" : "timer", m("id", cur.seat, "myturn", String.valueOf(p == cur), "turn_of_user", cur.name, "group_id", t.id,
                    "game_timer", String.valueOf(TURN_TIME), "extra_time", "0", "is_discard", "false", "round_id", t.round, "is_declared", "false",
                    "is_dropped", "false", "player_start_play", cur.played, "player_turn_only_first", false, "papplu_joker_card", t.papplu));
    }

    private void pick(Table t, Player p, Map<String, Object> o) {
        if (p != t.playing.get(t.turn) || t.winner != null) return;
        if (p.picked) {
            if (t.six) send(p, "disallow_pick_card_six", m("user", p.name, "group", t.id, "round_id", t.round));
            return;
        }
        boolean open = "open".equals(str(o.get("card")));
        LinkedList<Map<String, Object>> pile = open ? t.open : t.closed;
        Object named = o.get("card_data") instanceof List && !((List<?>) o.get("card_data")).isEmpty() ? ((List<?>) o.get("card_data")).get(0) : o.get("card_data");
        Map<String, Object> card = named instanceof Map ? take(pile, str(map(named).get("id"))) : null;
        if (card == null && pile.isEmpty()) return;
        if (card == null) card = open ? pile.removeLast() : pile.removeFirst();
        if (t.closed.isEmpty() && t.open.size() > 1) {
            t.closed.addAll(t.open.subList(0, t.open.size() - 1));
            t.open.subList(0, t.open.size() - 1).clear();
            Collections.shuffle(t.closed, random);
        }
        p.groups.get(p.groups.size() - 1).add(card);
        p.picked = true;
        send(p, event(t, "open_close_click_count"), m("user", p.name, "group", t.id, "round_id", t.round, "card", open ? "open" : "close",
                "card_data", open ? Collections.singletonList(card) : card, "path", path(card), "open_arr", new ArrayList<>(t.closed), "hand_cards", hand(p)));
        if (p.grouped) groups(t, p);
    }

    private void discard(Table t, Player p, Map<String, Object> o) {
        Object data = o.get("discarded_open_data");
        String id = o.get("open_card_id") != null ? str(o.get("open_card_id"))
                : data instanceof List && !((List<?>) data).isEmpty() ? str(map(((List<?>) data).get(0)).get("id")) : "";
        Map<String, Object> card = p == t.playing.get(t.turn) && p.picked ? remove(p, id) : null;
        if (card == null) return;
        t.open.add(card);
        room(t, event(t, "open_card"), m("group", t.id, "round_id", t.round, "discareded_open_card", card));
        hand(t, p);
        next(t);
    }

    private void next(Table t) {
        for (int i = 1; i <= t.playing.size(); i++) {
            Player q = t.playing.get((t.turn + i) % t.playing.size());
            if (!q.dropped) {
                t.turn = (t.turn + i) % t.playing.size();
                break;
            }
        }
        t.playing.get(t.turn).picked = false;
        timers(t);
    }

    /** Sort (group1..group4 sent): the hand by suit C, H, D, S and jokers, each by rank; group (card_group sent): those cards as a new group. */
    private void regroup(Table t, Player p, Map<String, Object> o) {
        List<List<Map<String, Object>>> gs = new ArrayList<>();
        if (o.get("card_group") instanceof List) {
            List<Map<String, Object>> chosen = new ArrayList<>();
            for (Object c : (List<?>) o.get("card_group")) {
                Map<String, Object> card = c instanceof Map ? find(p, str(map(c).get("id"))) : null;
                if (card != null && !chosen.contains(card)) chosen.add(card);
            }
            if (chosen.isEmpty()) return;
            for (List<Map<String, Object>> g : p.groups) {
                List<Map<String, Object>> rest = new ArrayList<>(g);
                rest.removeAll(chosen);
                if (!rest.isEmpty()) gs.add(rest);
            }
            if (gs.size() >= 7) {
                send(p, "group_limit", m("user", p.name, "group", t.id, "round_id", t.round));
                return;
            }
            gs.add(chosen);
        } else {
            for (int i = 0; i < 4; i++) gs.add(new ArrayList<>());
            for (Map<String, Object> c : hand(p)) gs.get("CHD".contains(str(c.get("suit"))) ? "CHD".indexOf(str(c.get("suit"))) : 3).add(c);
            for (List<Map<String, Object>> g : gs) g.sort((x, y) -> Integer.parseInt(str(x.get("suit_id"))) - Integer.parseInt(str(y.get("suit_id"))));
            gs.removeIf(List::isEmpty);
        }
        p.groups = gs;
        p.grouped = true;
        groups(t, p);
    }

    /** add_here / add_here_*_drop: one card to group add_to_group (1..7), at position when given. */
    private void move(Table t, Player p, Map<String, Object> o) {
        int to = (int) num(o.get("add_to_group")) - 1;
        Map<String, Object> card = to < 0 || to > 6 ? null : remove(p, str(o.get("selected_card")));
        if (card == null) return;
        while (p.groups.size() <= to) p.groups.add(new ArrayList<>());
        List<Map<String, Object>> g = p.groups.get(to);
        int at = o.get("position") == null ? g.size() : (int) num(o.get("position"));
        g.add(Math.max(0, Math.min(at, g.size())), card);
        p.grouped = true;
        groups(t, p);
    }

    private void finish(Table t, Player p, Map<String, Object> o) {
        Map<String, Object> card = p == t.playing.get(t.turn) && p.picked ? remove(p, str(o.get("finish_card_id"))) : null;
        if (card == null) return;
        send(p, event(t, "finish_card"), m("user", p.name, "group", t.id, "round_id", t.round, "path", path(card)));
        hand(t, p);
    }

    /** The first declarer wins (no rule is checked); the round ends when every player still in it has declared. */
    private void declare(Table t, Player p) {
        if (p.declared || p.dropped) return;
        p.declared = true;
        if (t.winner == null) {
            t.winner = p;
            for (Player q : t.playing) if (q != p && !q.dropped)
                send(q, event(t, "declared"), m("user", q.name, "group", t.id, "round_id", t.round, "declared_user", p.name, "declare", 1));
        }
        if (settled(t)) end(t, true);
        else if (!t.six) send(p, "declared_data", groupsOf(m("user", p.name, "declared", count(t), "group", t.id, "round_id", t.round), p, "_cards"));
        else send(p, t.pool ? "declared_data_six_pool" : "declared_data_six", result(t, m("group", t.id, "round_id", t.round), false));
    }

    private void drop(Table t, Player p) {
        if (p.dropped) return;
        p.dropped = true;
        if (t.six) room(t, "player_dropped_game", p.name, t.id);
        List<Player> in = new ArrayList<>();
        for (Player q : t.playing) if (!q.dropped) in.add(q);
        if (in.size() <= 1) {
            if (t.winner == null) t.winner = in.isEmpty() ? p : in.get(0);
            end(t, false);
        } else if (settled(t)) end(t, true);
        else if (t.playing.get(t.turn) == p) next(t);
    }

    private static boolean settled(Table t) {
        if (t.winner == null) return false;
        for (Player q : t.playing) if (!q.dropped && !q.declared) return false;
        return true;
    }

    /** The result, with each player's groups and scores, then game_finished to each player; the next round waits for their joins. */
    private void end(Table t, boolean declared) {
        for (Player q : t.playing) {
            if (t.six) {
                String ev = (declared ? "declared_final_six" : "dropped_game_six") + (t.pool ? "_pool" : "");
                send(q, ev, result(t, m("declared", count(t), "group", t.id, "round_id", t.round, "winner", t.winner.name), true));
                continue;
            }
            Player opp = t.playing.get(t.playing.get(0) == q ? 1 : 0);
            Map<String, Object> r = m("user", q.name, "declared", count(t), "group", t.id, "round_id", t.round, "prev_pl", t.winner.name, "opp_user", opp.name,
                    "game_score", score(t, q), "amount_won", won(t, q), "opp_game_score", score(t, opp), "opp_amount_won", won(t, opp),
                    "poolamount_won", q.pool, "opp_poolamount_won", opp.pool);
            send(q, declared ? "declared_final" : t.pool ? "dropped_pool_game" : "dropped_game", groupsOf(groupsOf(r, q, "_cards"), opp, ""));
        }
        for (Player q : t.playing) {
            if (t.six) send(q, "game_finished_six", m("user", q.name, "group", t.id, "round_id", t.round, "player_amount", q.amount,
                    "player_poolamount", q.pool, "joined", t.seated.size()));
            else send(q, "game_finished", m("user", q.name, "group", t.id, "round_id", t.round));
        }
        t.running = false;
        t.round++;
        for (Player q : t.playing) q.ready = false;
    }

    /** Six-player result arrays: players, group_status, players_cards (groups), and with scores players_score, players_amount, players_poolamount. */
    private static Map<String, Object> result(Table t, Map<String, Object> r, boolean scores) {
        List<Object> status = new ArrayList<>(), cards = new ArrayList<>(), score = new ArrayList<>(), amount = new ArrayList<>();
        for (Player q : t.playing) {
            boolean shown = scores || q.declared;
            status.add(q.dropped ? "dropped" : q == t.winner ? "winner" : q.declared ? "declared" : scores ? "lost" : "");
            cards.add(shown ? groupsCopy(q) : new ArrayList<>());
            score.add(String.valueOf(score(t, q)));
            amount.add(String.valueOf(won(t, q)));
        }
        r.put("players", each(t.playing, p -> p.name));
        r.put("group_status", status);
        r.put("players_cards", cards);
        if (scores) {
            r.put("players_score", score);
            r.put("players_amount", amount);
            r.put("players_poolamount", each(t.playing, p -> p.pool));
        }
        return r;
    }

    /** Points left in the hand (card game_points, at most 80); the winner scores 0. */
    private static long score(Table t, Player p) {
        long s = 0;
        for (Map<String, Object> c : hand(p)) s += Long.parseLong(str(c.get("game_points")));
        return p == t.winner ? 0 : Math.min(s, 80);
    }

    private static long won(Table t, Player p) {
        long s = 0;
        if (p == t.winner) for (Player q : t.playing) s += score(t, q);
        return p == t.winner ? s : -score(t, p);
    }

    private static int count(Table t) {
        int n = 0;
        for (Player q : t.playing) if (q.declared) n++;
        return n;
    }

    private void leave(Table t, Player p) {
        if (t.running && t.playing.contains(p)) drop(t, p);
        t.seated.remove(p);
        if (p.client == null) return;
        Object data = t.six ? m("left_user", p.name, "btn", p.seat, "group", t.id, "joined_player", t.seated.size()) : m("left_user", p.name, "btn", p.seat, "group", t.id);
        server.getRoomOperations(t.id).sendEvent(t.six ? "player_left_six_pl_game" : "player_left", p.client, data);
        p.client.leaveRoom(t.id);
    }

    /** The player seated at the table (in) or gone from it, in the table's players in the API stand-in's store (tables and users it has). */
    private void seat(Table t, Player p, boolean in) {
        synchronized (api) {
            JSONObject row = api.find("tables", "table_id", t.id), user = api.find("users", "username", p.name);
            JSONArray players = row == null || user == null ? null : row.optJSONArray("players");
            if (players == null) return;
            for (int i = players.length() - 1; i >= 0; i--) if (players.optString(i).equals(user.optString("id"))) players.remove(i);
            if (in) players.put(user.optString("id"));
        }
    }

    // hands and cards

    /** Card id 1..106 (two 53-card decks); image n = 1..54 in the screens' order A, K, …, 2 by suit C, S, H, D, then the two jokers. */
    private static Map<String, Object> card(int id) {
        int n = id <= 53 ? id : id == 106 ? 54 : id - 53, r = (n - 1) / 4;
        if (n > 52) return m("id", "" + id, "sub_id", "" + n, "name", n == 53 ? "Black Joker" : "Red Joker", "suit", n == 53 ? "Black_Joker" : "Red_Joker",
                "game_points", "0", "points", "0", "card_path", n + ".png", "suit_id", "0");
        String points = "" + (r < 4 ? 10 : 14 - r);
        return m("id", "" + id, "sub_id", "" + n, "name", RANKS[r], "suit", "" + "CSHD".charAt((n - 1) % 4), "game_points", points, "points", points,
                "card_path", n + ".png", "suit_id", "" + (r == 0 ? 1 : 14 - r));
    }

    private static String path(Map<String, Object> card) {
        return str(card.get("card_path"));
    }

    private static List<Map<String, Object>> hand(Player p) {
        List<Map<String, Object>> all = new ArrayList<>();
        for (List<Map<String, Object>> g : p.groups) all.addAll(g);
        return all;
    }

    /** The hand after a discard or a finish (and its groups when the player has sorted or grouped). */
    private void hand(Table t, Player p) {
        send(p, event(t, "update_hand_cards"), m("user", p.name, "group", t.id, "round_id", t.round, "hand_cards", hand(p)));
        if (p.grouped) groups(t, p);
    }

    private void groups(Table t, Player p) {
        send(p, t.six ? "update_player_groups_six" : "update_player_groups_sort", groupsOf(m("user", p.name, "group", t.id, "round_id", t.round), p, "_cards"));
    }

    /** grp1…grp7 (suffix "_cards" for the player's own groups), empty ones included. */
    private static Map<String, Object> groupsOf(Map<String, Object> m, Player p, String suffix) {
        List<Object> gs = groupsCopy(p);
        for (int i = 0; i < 7; i++) m.put("grp" + (i + 1) + suffix, i < gs.size() ? gs.get(i) : new ArrayList<>());
        return m;
    }

    private static List<Object> groupsCopy(Player p) {
        List<Object> gs = new ArrayList<>();
        for (List<Map<String, Object>> g : p.groups) gs.add(new ArrayList<>(g));
        return gs;
    }

    private static Map<String, Object> find(Player p, String id) {
        for (Map<String, Object> c : hand(p)) if (str(c.get("id")).equals(id)) return c;
        return null;
    }

    private static Map<String, Object> remove(Player p, String id) {
        Map<String, Object> c = find(p, id);
        for (List<Map<String, Object>> g : p.groups) g.remove(c);
        return c;
    }

    private static Map<String, Object> take(List<Map<String, Object>> pile, String id) {
        for (Map<String, Object> c : pile) if (str(c.get("id")).equals(id)) {
            pile.remove(c);
            return c;
        }
        return null;
    }

    // helpers

    private static List<Player> ready(Table t) {
        return t.seated.stream().filter(p -> p.ready).collect(Collectors.toList());
    }

    private static boolean taken(Table t, int seat) {
        return t.seated.stream().anyMatch(p -> p.seat == seat);
    }

    /** One value of each player, in seat order (names, seats, amounts, pool amounts, genders). */
    private static List<Object> each(List<Player> ps, Function<Player, Object> value) {
        return ps.stream().map(value).collect(Collectors.toList());
    }

    /** Two-player event name, or its six-player one (name_six). */
    private static String event(Table t, String name) {
        return t.six ? name + "_six" : name;
    }

    private static void send(Player p, String event, Object... args) {
        if (p.client != null) p.client.sendEvent(event, args);
    }

    private void room(Table t, String event, Object... args) {
        server.getRoomOperations(t.id).sendEvent(event, args);
    }

    private static Map<String, Object> m(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(Object o) {
        return (Map<String, Object>) o;
    }

    /** A JSON value as the screens compare it: whole numbers without ".0", null as "". */
    private static String str(Object o) {
        if (o instanceof Double && (Double) o == Math.rint((Double) o)) return String.valueOf(((Double) o).longValue());
        return o == null ? "" : String.valueOf(o);
    }

    private static long num(Object o) {
        try {
            return Math.round(Double.parseDouble(str(o)));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
