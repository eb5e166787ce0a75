package capture;

/**
 * A bridge that reports view classes; nothing is called through this type.
 */
public interface ClassProvider {
}
