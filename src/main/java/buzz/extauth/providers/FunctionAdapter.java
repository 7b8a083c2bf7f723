/*
 * Adapts a Kotlin one-argument function to an RxJava Function; apply forwards its argument to
 * invoke and returns the result.
 */
package buzz.extauth.providers;

import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

public final class FunctionAdapter implements Function {
	public final Function1 function;

	public FunctionAdapter(Function1 function) {
		this.function = function;
	}

	public final Object apply(Object obj) {
		return this.function.invoke(obj);
	}
}
