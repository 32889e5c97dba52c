package app.telravik;

import V0.F_2;
import V0.I_2;
import V0.e_2;
import V0.h_2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Runtime retention and type-use targets; the annotations above it carry arrays of I_2 constants,
 * left as written.
 */
@F_2(ClassValueMarker.class)
@e_2({I_2.IMPLICIT_UPPER_BOUND, I_2.IMPLICIT_LOWER_BOUND, I_2.EXCEPTION_PARAMETER})
@h_2
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface TypeMarker {
}
