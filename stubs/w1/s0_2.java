// Stands in for the player's track groups value type.
package w1;

public class s0_2 {}
