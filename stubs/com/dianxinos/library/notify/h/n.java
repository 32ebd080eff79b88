// Stand-in for the outside notify library's task runner, which no registry serves.
package com.dianxinos.library.notify.h;

public class n {
    /** Runs the task on a new background thread. */
    public static void a(Runnable task) {
        new Thread(task).start();
    }
}
