// Stands in for the play-services connection result (0 = success).
package p3;

public class b_2 {
    public static final b_2 j = new b_2(0);
    public final int a;

    public b_2(int code) { a = code; }
}
