/*
 * Declares a Checker Framework type qualifier directly below ClassValueMarker in its hierarchy,
 * carrying a Class argument that defaults to Object.class and is retained at runtime.
 */
package app.telravik;

import org.checkerframework.framework.qual.SubtypeOf;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@SubtypeOf(ClassValueMarker.class)
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface ClassTypeMarker {
    Class<?> value() default Object.class;
}
