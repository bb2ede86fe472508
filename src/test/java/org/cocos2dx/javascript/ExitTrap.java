/*
 * A SecurityManager that allows every check except exit, which it turns into an Exited exception.
 * exits installs it around a single Runnable and reports whether Exited came out.
 */
package org.cocos2dx.javascript;

import java.security.Permission;

/**
 * Turns System.exit into an exception while a piece of the app runs, so the app can end its
 * process without ending the test JVM. Needs -Djava.security.manager=allow (see pom.xml).
 */
public final class ExitTrap extends SecurityManager {

    static final class Exited extends RuntimeException {
        Exited(int status) {
            super("process exited with status " + status);
        }
    }

    /**
     * Every other permission check passes, so installing this manager changes nothing but exit.
     */
    @Override
    public void checkPermission(Permission permission) {
    }

    @Override
    public void checkExit(int status) {
        throw new Exited(status);
    }

    /** Runs the piece and tells whether it ended the process. */
    public static boolean exits(Runnable piece) {
        // Installed only for this piece. An Exited caught inside the piece itself goes unseen and
        // gives false.
        System.setSecurityManager(new ExitTrap());
        try {
            piece.run();
            return false;
        } catch (Exited e) {
            return true;
        } finally {
            // Runs in finally, so an assertion failure or any other exception in the piece still
            // removes the trap.
            System.setSecurityManager(null);
        }
    }
}
