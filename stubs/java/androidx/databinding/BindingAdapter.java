// Stands in for androidx.databinding.BindingAdapter (data-binding runtime): marks a static method
// that sets the named layout attribute; stubs/tools/BindingGen.java calls it from bindings.
package androidx.databinding;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;

@Target(ElementType.METHOD)
public @interface BindingAdapter {
    String[] value();

    boolean requireAll() default true;
}
