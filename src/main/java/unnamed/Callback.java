/*
 * Names a Kotlin one-argument function type that takes and returns Object.
 */
package unnamed;

public interface Callback extends kotlin.jvm.functions.Function1<Object, Object> {

}
