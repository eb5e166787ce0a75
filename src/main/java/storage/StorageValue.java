package storage;

import app.state.StoredValue;

/**
 * The typed values of storage; each is a StoredValue of an ObservableJsonMap.
 */
public interface StorageValue extends StoredValue {
}
