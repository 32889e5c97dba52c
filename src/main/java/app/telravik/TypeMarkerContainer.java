package app.telravik;

import V0.F_2;
import V0.G_2;
import V0.I_2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Same retention and targets as TypeUseParamMarker, so it can appear anywhere a type is written
 * and is visible at runtime.
 */
@F_2({ClassTypeMarker.class, TypeMarker.class})
@G_2({I_2.EXPLICIT_LOWER_BOUND, I_2.EXPLICIT_UPPER_BOUND})
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface TypeMarkerContainer {
}
