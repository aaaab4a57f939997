// Stands in for AdMob's ad request and its builder.
package t2;

public class AdRequest {
    public static class a_2 {
        public AdRequest c() {
            return new AdRequest();
        }
    }
}
