// Stand-in for kotlin.ranges.IntRange (step 1).
package intervals;

public class Interval extends Progression {
    public Interval(int first, int last) {
        super(first, last, 1);
    }
}
