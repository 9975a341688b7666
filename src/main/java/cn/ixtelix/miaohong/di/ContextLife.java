/*
 * Qualifier separating same-type context bindings; plain @ContextLife equals
 * @ContextLife("Application") through the default.
 */
package cn.ixtelix.miaohong.di;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Documented
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ContextLife {
    String value() default  "Application";
}
