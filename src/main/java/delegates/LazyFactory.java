package delegates;

import actions.Action;

import values.LazyValue;

public final class LazyFactory {

    public static LazyValue create(Action action) {
        return new LazyValue(action);
    }
}
