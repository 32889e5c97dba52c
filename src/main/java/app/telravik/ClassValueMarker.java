package app.telravik;

import V0.F_2;
import V0.I_2;
import V0.e_2;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@F_2({})
@e_2({I_2.LOCAL_VARIABLE, I_2.RESOURCE_VARIABLE})
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_USE, ElementType.TYPE_PARAMETER})
public @interface ClassValueMarker {
    // Defaults to Object.class, so an annotation given no argument reports Object.
    Class<?> value() default Object.class;
}
