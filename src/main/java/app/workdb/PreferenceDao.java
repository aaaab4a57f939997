/*
 * Stores a Preference and reads back the Long saved under a key.
 */
package app.workdb;

public interface PreferenceDao {
    void insert(Preference preference);

    Long getLongValue(String key);
}
