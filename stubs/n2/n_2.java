// Stands in for the player's track selections value type.
package n2;

public class n_2 {}
