// Stand-in for a Play services callback holder whose target the host sets or clears.
package callbacks;

public class Callback {
    public Object target;
}
