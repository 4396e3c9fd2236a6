package values;

import actions.Action;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * A value made by its action on the first read, then kept.
 */
public final class LazyValue {
    private final Lazy<Object> lazy;

    public LazyValue(Action action) {
        this.lazy = LazyKt.lazy(action::invoke);
    }

    public Object getValue() {
        return lazy.getValue();
    }
}
