package com.soltefen.mobile.context.window;

/**
 * A decor view that is an inner class of its window: the window is the outer instance.
 */
public class OuterInstanceDecorViewStrategy extends HostDecorViewStrategy {
    public OuterInstanceDecorViewStrategy(Class<?> rootViewClass, java.lang.reflect.Field outerField) {
        super(rootViewClass, outerField);
    }
}
