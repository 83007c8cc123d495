// Stand-in for the shrunk name of kotlin.Unit: a holds Unit.INSTANCE.
package T3;

public final class o_2 {
    public static final kotlin.Unit a = kotlin.Unit.INSTANCE;

    private o_2() {
    }
}
