// Stand-in for the shrunk name of kotlin.jvm.functions.Function0 (R8 renamed it in the decompiled code).
package g4;

public interface a_2 extends kotlin.jvm.functions.Function0<Object> {
}
