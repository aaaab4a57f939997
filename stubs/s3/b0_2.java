// Stands in for the play-services dialog-redirect base: a() carries it out.
package s3;

public abstract class b0_2 {
    public abstract void a();
}
