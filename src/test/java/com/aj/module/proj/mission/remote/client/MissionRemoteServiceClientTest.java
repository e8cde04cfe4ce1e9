/*
 * Starts an in-process HttpServer that stores each request body in the static form, answers 404
 * when the body contains "=404" and 200 otherwise, and always replies with the request path. That
 * echo lets tests check which path a call used. Because form is overwritten by every request, the
 * tests that read it assume no other call runs in between.
 */
package com.aj.module.proj.mission.remote.client;

import static org.junit.jupiter.api.Assertions.*;

import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.util.stream.Stream;
import org.junit.jupiter.api.*;

class MissionRemoteServiceClientTest {

    static String form;
    static MissionRemoteService service;

    @BeforeAll
    static void start() throws Exception {
        // Port 0 asks the OS for any free port; the real port is read back with getAddress when
        // the client is built.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/mission", exchange -> {
            form = new String(exchange.getRequestBody().readAllBytes());
            // A response length of 0 means the body is sent chunked, of whatever size is then
            // written.
            exchange.sendResponseHeaders(form.contains("=404") ? 404 : 200, 0);
            exchange.getResponseBody().write(exchange.getRequestURI().getPath().getBytes());
            exchange.close();
        });
        server.start();
        service = MissionRemoteServiceClient.create("http://localhost:" + server.getAddress().getPort() + "/mission");
    }

    @TestFactory
    Stream<DynamicTest> eachCallPostsToItsPathAndReturnsTheAnswer() {
        return Stream.of(MissionRemoteService.class.getMethods()).map(m -> DynamicTest.dynamicTest(m.getName(), () -> {
            assertEquals("/mission/" + m.getName(), m.invoke(service,
                Stream.of(m.getParameterTypes()).map(t -> t == int.class ? 1 : t == boolean.class ? true : null).toArray()));
        }));
    }

    @Test
    void argumentsAreSentUnderTheirOwnNames() throws Exception {
        service.actionStake(1L, "edit", null, null, null, null, 7L, 3L);
        // The four null arguments are dropped, and the remaining pairs keep the interface's
        // parameter order.
        assertEquals("stakeId=1&mode=edit&companyId=7&userId=3", form);
        service.getPlayerListPage("Ann Lee", null, null, java.sql.Date.valueOf("2026-01-15"), null, null, null,
            false, 1, 10, java.util.List.of("a", "b"), 3L, 7L);
        // This checks the encoding rules: "Ann Lee" becomes Ann+Lee, the date is cut to its day,
        // false is sent because only null is dropped, and the list repeats orderColumn once per
        // element.
        assertEquals("playerName=Ann+Lee&createdAtStart=2026-01-15&allRecords=false&page=1&limit=10"
            + "&orderColumn=a&orderColumn=b&userId=3&companyId=7", form);
    }

    @Test
    void nonOkAnswerThrowsWithCallStatusAndBody() {
        // The stakeId 404 makes the server fail, and its path echo becomes the end of the
        // exception message.
        assertEquals("deleteStake failed: HTTP 404 /mission/deleteStake",
            assertThrows(Exception.class, () -> service.deleteStake(404L, 3L, 7L)).getMessage());
    }
}
