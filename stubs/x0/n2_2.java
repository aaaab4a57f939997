// Stands in for a player value type (only passed to the listener).
package x0;

public class n2_2 {}
