/*
 * Two constants, START and END, numbered for switches by EnumSwitchMap.
 */
package app.state;

public enum Edge {
    START,
    END;
}
