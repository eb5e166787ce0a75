package app.state;

/**
 * A value kept in an ObservableJsonMap; storage's typed values and NullValue.
 */
public interface StoredValue {
}
