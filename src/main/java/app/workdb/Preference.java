/*
 * Holds one key with its Long value for PreferenceDao.
 */
package app.workdb;

public class Preference {
    public String key;
    public Long longValue;

    public Preference(String key, Long longValue) {
        this.key = key;
        this.longValue = longValue;
    }
}
