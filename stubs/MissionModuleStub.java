// Stand-in for the mission module, not the real one: an in-memory server on localhost.
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.util.*;
import java.util.stream.*;

public class MissionModuleStub {
    static Map<String, Map<String, String>> stakes = new LinkedHashMap<>(), missions = new LinkedHashMap<>(),
        companies = new LinkedHashMap<>();
    static int nextId;
    static Map<String, String> sent; // the call's fields, a list's values one a line

    public static void main(String[] args) throws Exception {
        var server = HttpServer.create(new InetSocketAddress("localhost", args.length > 0 ? Integer.parseInt(args[0]) : 8080), 0);
        server.createContext("/mission/", exchange -> {
            sent = new LinkedHashMap<>();
            for (String pair : new String(exchange.getRequestBody().readAllBytes()).split("&")) {
                String[] field = URLDecoder.decode(pair, "UTF-8").split("=", 2);
                sent.merge(field[0], field.length > 1 ? field[1] : "", (a, b) -> a + "\n" + b);
            }
            String body = "{\"error\":\"not found\"}";
            try {
                body = answer(exchange.getRequestURI().getPath().substring(9));
                exchange.sendResponseHeaders(200, 0);
            } catch (NoSuchElementException e) {
                exchange.sendResponseHeaders(404, 0);
            }
            exchange.getResponseBody().write(body.getBytes());
            exchange.close();
        });
        server.start();
    }

    static String answer(String call) {
        return switch (call) {
            case "actionStake" -> json("add".equals(sent.get("mode")) ? add(stakes, "stakeId", "status", "Active")
                : update(find(stakes, "stakeId")));
            case "createMission" -> json(add(missions, "missionId", "createdAt", "" + java.time.LocalDate.now()));
            case "actionMission" -> json(update(find(missions, "playerMissionId")));
            case "deleteStake" -> json(stakes.remove(find(stakes, "stakeId").get("stakeId")));
            case "getEditStakeList" -> json(find(stakes, "stakeId"));
            case "getEditMissionList" -> json(find(missions, "missionId"));
            case "getStakeList", "getStakeListingPage" -> list(of(stakes).filter(r -> among(r, "type", "type") && among(r, "status", "status")
                && among(r, "stakeId", "id") && (!"true".equals(sent.get("active")) || "Active".equals(r.get("status")))));
            case "getMissionListingPage" -> list(of(missions).filter(r -> contains(r.get("missionName"), "missionName")
                && among(r, "missionStatus", "status") && r.values().stream().anyMatch(v -> contains(v, "globalSearch"))));
            case "getPlayerListPage" -> {
                var players = new HashSet<String>();
                yield list(of(missions).filter(r -> players.add(r.get("playerId")) && contains(r.get("playerName"), "playerName")
                    && Stream.of("playerCode", "team", "type", "status").allMatch(f -> among(r, f, f))
                    && r.get("createdAt").compareTo(sent.getOrDefault("createdAtStart", "")) >= 0
                    && r.get("createdAt").compareTo(sent.getOrDefault("createdAtEnd", "~")) <= 0));
            }
            case "getCompanyList" -> list(companies.values().stream().filter(r -> among(r, "status", "status")));
            default -> throw new NoSuchElementException();
        };
    }

    static Map<String, String> add(Map<String, Map<String, String>> store, String idName, String field, String value) {
        var record = new LinkedHashMap<>(sent);
        record.putAll(Map.of(idName, "" + ++nextId, field, value));
        store.put(record.get(idName), record);
        companies.put(sent.get("companyId"), Map.of("companyId", sent.get("companyId"), "status", "Active"));
        return record;
    }

    static Map<String, String> update(Map<String, String> record) {
        record.putAll(sent);
        return record;
    }

    static Map<String, String> find(Map<String, Map<String, String>> store, String idName) {
        return of(store).filter(r -> r == store.get(sent.get(idName))).findFirst().orElseThrow();
    }

    static Stream<Map<String, String>> of(Map<String, Map<String, String>> store) {
        return store.values().stream().filter(r -> Objects.equals(r.get("companyId"), sent.get("companyId")));
    }

    static boolean among(Map<String, String> record, String field, String name) {
        return sent.get(name) == null || Arrays.asList(sent.get(name).split("\n")).contains(record.get(field));
    }

    static boolean contains(String value, String name) {
        return sent.get(name) == null || value != null && value.toLowerCase().contains(sent.get(name).toLowerCase());
    }

    static String list(Stream<Map<String, String>> rows) {
        var all = rows.toList();
        boolean paged = sent.containsKey("page") && !"true".equals(sent.get("allRecords"));
        int limit = paged ? Integer.parseInt(sent.get("limit")) : all.size();
        return "{\"total\":" + all.size() + ",\"data\":[" + all.stream().skip(paged ? (Integer.parseInt(sent.get("page")) - 1L) * limit : 0)
            .limit(limit).map(MissionModuleStub::json).collect(Collectors.joining(",")) + "]}";
    }

    static String json(Map<String, String> record) {
        return record.entrySet().stream().map(e -> "\"" + e.getKey() + "\":\"" + e.getValue().replaceAll("[\"\\\\]", "\\\\$0") + "\"")
            .collect(Collectors.joining(",", "{", "}"));
    }
}
