// Stand-in for kotlin.ranges.IntProgression, with public fields as the callers read them.
package intervals;

public class Progression {
    public final int first;
    public final int last;
    public final int step;

    public Progression(int first, int last, int step) {
        this.first = first;
        this.last = last;
        this.step = step;
    }
}
