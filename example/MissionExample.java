/*
 * Runs a short session against the mission module at the URL in the first argument, or at
 * localhost by default. It adds a stake, creates a mission for player 42 under the new stake's id,
 * acts on that mission, then prints those three answers and the answers of a mission listing page
 * and an "Active" stake list, one per line.
 */
import com.aj.module.proj.mission.remote.client.MissionRemoteServiceClient;

public class MissionExample {
    public static void main(String[] args) throws Exception {
        var service = MissionRemoteServiceClient.create(args.length > 0 ? args[0] : "http://localhost:8080/mission");
        String stake = service.actionStake(null, "add", "Harbour", null, null, 1, 7L, 3L);
        Integer playerId = 42;
        String mission = service.createMission(id(stake, "stake"), playerId, null, null, null, null, null, null, null, "Ann",
            null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 3L, 7L);
        System.out.println(String.join("\n", stake, mission, service.actionMission(playerId.longValue(), id(mission, "mission"),
            null, null, "Survey", null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
            null, null, null, null, null, null, 3L, 7L), service.getMissionListingPage(null, null, null, true, 1, 10, 3L, 7L),
            service.getStakeList(java.util.List.of("Active"), 3L, 7L)));
    }

    /**
     * The greedy leading ".*" makes the regex keep the last `"<kind>Id":"<digits>"` in the answer;
     * for example, kind "stake" and `{"stakeId":"5","status":"Active"}` give 5. If no such field
     * exists, replaceAll returns the answer unchanged and Long.valueOf throws
     * NumberFormatException.
     */
    static Long id(String answer, String kind) {
        return Long.valueOf(answer.replaceAll(".*\"" + kind + "Id\":\"(\\d+).*", "$1"));
    }
}
