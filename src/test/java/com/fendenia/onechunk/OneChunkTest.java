/*
 * Checks the chat replies, action bars and hits the plug-in gives players. Each test gets a new
 * server with Alex and Steve joined, after the plug-in's static settings are reset; run captures
 * what Alex gets from a batch of console lines, and hits counts damage lines for each online
 * player.
 */
package com.fendenia.onechunk;

import org.bukkit.Server;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

// Drives the plug-in through the stand-in server the way its console does.
class OneChunkTest {
    private Server server;

    @BeforeEach
    void start() throws ReflectiveOperationException {
        // These fields are static, so without this reset a value set by one test would carry into
        // the next.
        OneChunk.DELAY = 20;
        OneChunk.PERIOD = 10;
        PunishPlayers.DAMAGE = 2;
        server = Server.start();
        server.console("join Alex");
        server.console("join Steve");
    }

    // Runs console lines and returns what Alex received meanwhile.
    private List<String> run(String... lines) {
        List<String> received = server.getPlayer("Alex").received;
        int from = received.size();
        for (String line : lines) {
            server.console(line);
        }
        // received is the live list, so the part past its earlier size is copied before later
        // lines can change it.
        return List.copyOf(received.subList(from, received.size()));
    }

    private List<Long> hits() {
        // With DAMAGE at 2, each hit logs as "hit 2.0"; the counts come in join order.
        return server.getOnlinePlayers().stream().map(p -> p.received.stream().filter(l -> l.startsWith("hit 2.0")).count()).toList();
    }

    @Test
    void helpListsTheSubcommands() {
        List<String> help = run("Alex /onechunk");
        assertEquals(6, help.size());
        assertEquals("chat §6One Chunk:", help.get(0));
        assertTrue(help.get(5).startsWith("chat §c/onechunk period <ticks>"));
    }

    @Test
    void toggleSwitchesTheGameOnThenOff() {
        assertEquals(List.of("chat §aSuccessfully enabled One Chunk!", "chat §aSuccessfully disabled One Chunk!"),
                run("Alex /onechunk toggle", "Alex /onechunk toggle"));
    }

    @Test
    void settingsAreSetThenShown() {
        assertEquals("chat §aSuccessfully set the delay to 25.9.", run("Alex /onechunk delay 25.9").get(0));
        run("Alex /onechunk damage 1.5", "Alex /onechunk period 5");
        // The delay reads back whole, 25 for 25.9, while the damage keeps its fraction.
        assertEquals(List.of("chat §aCurrent delay is: 25.", "chat §aCurrent damage is: 1.5.", "chat §aCurrent period is: 5."),
                run("Alex /onechunk delay", "Alex /onechunk damage", "Alex /onechunk period"));
    }

    @Test
    void nonNumericValuesAndUnknownSubcommandsAreRefused() {
        String refused = "chat §cInvalid request. Please check help at /onechunk";
        assertEquals(List.of(refused, refused), run("Alex /onechunk period soon", "Alex /onechunk jump"));
        // The refused period leaves the value set in start.
        assertEquals(10, OneChunk.PERIOD);
    }

    @Test
    void leavingTheChunkPunishesEveryoneUntilTheyShareOneAgain() {
        run("Alex /onechunk toggle");
        // A second departure during the punishment starts no second one.
        assertEquals(List.of("bar §cTAKING DAMAGE IN: 1.0 seconds."), run("move Steve 16 0", "move Alex 40 0", "tick 1"));
        // One tick plus 18 make 19, one short of DELAY 20, so the first hit lands on the next tick
        // and the second PERIOD 10 ticks later.
        run("tick 18");
        assertEquals(List.of(0L, 0L), hits());
        run("tick 1");
        assertEquals(List.of(1L, 1L), hits());
        run("tick 10");
        assertEquals(List.of(2L, 2L), hits());
        // Block 15,15 is still chunk 0,0, so both players share a chunk and the hits stop.
        run("move Steve 0 0", "move Alex 15 15", "tick 100");
        assertEquals(List.of(2L, 2L), hits());
        // floorDiv(-1, 16) is -1, so z -1 leaves chunk 0,0.
        run("move Steve 0 -1", "tick 20");
        assertEquals(List.of(3L, 3L), hits());
        // All log off mid-punishment; once back, a departure is punished anew.
        run("quit Alex", "quit Steve", "tick 10", "join Alex", "join Steve", "move Steve 16 0", "tick 20");
        // Rejoining makes new players with empty logs, so the count starts again at 1.
        assertEquals(List.of(1L, 1L), hits());
    }

    @Test
    void movesDoNothingWhileTheGameIsOff() {
        assertEquals(List.of(), run("move Alex 16 0", "tick 100"));
    }
}
