// Stands in for AdMob's load error.
package t2;

public class i_2 extends a_2 {
}
