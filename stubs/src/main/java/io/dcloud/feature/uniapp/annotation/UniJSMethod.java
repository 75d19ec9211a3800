/*
 * Stand-in for the uni-app runtime's mark on the module methods that JS may call.
 */
package io.dcloud.feature.uniapp.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface UniJSMethod {
    /** True: the runtime calls the method on the UI thread; false: on the JS thread, returning its value. */
    boolean uiThread() default true;
}
