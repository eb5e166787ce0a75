// Stand-in for a recording SDK internal (com.smartlook.v0) and its nested session task d, which runs the job it holds.
package com.smartlook;

public final class v0_2 {
    public static final class d_2 {
        public final Runnable job;

        public d_2(Runnable job) {
            this.job = job;
        }

        public static void b(d_2 task) {
            task.job.run();
        }
    }
}
