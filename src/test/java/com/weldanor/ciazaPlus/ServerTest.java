/*
 * Starts one StandInServer before a subclass's tests and stops it after them; the static field
 * keeps it for the whole class.
 */
package com.weldanor.ciazaPlus;

import com.weldanor.standin.StandInServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;

/** Runs its tests with the server stand-in listening. */
public abstract class ServerTest extends AppTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }
}
