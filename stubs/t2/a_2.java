// Stands in for AdMob's ad error.
package t2;

public class a_2 {
}
