package lambdas;

import kotlin.jvm.internal.Lambda;

/**
 * Base of the app's actions, taking the number of arguments that invoke takes.
 */
public abstract class FunctionBase extends Lambda<Object> {

    protected FunctionBase(int arity) {
        super(arity);
    }
}
