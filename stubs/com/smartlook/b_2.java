// Stand-in for a recording SDK internal task (com.smartlook.b): holds one job; b runs it.
package com.smartlook;

public final class b_2 {
    public final Runnable job;

    public b_2(Runnable job) {
        this.job = job;
    }

    public static void b(b_2 task) {
        task.job.run();
    }
}
