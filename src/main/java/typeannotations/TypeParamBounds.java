package typeannotations;

import typequalifiers.BoundKind;
import typequalifiers.MarkerAnnotation;
import typequalifiers.RepeatableContainer;
import typequalifiers.TypeBoundsAnnotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@MarkerAnnotation
@TypeBoundsAnnotation(types = Void.class, value = {BoundKind.UPPER_BOUND, BoundKind.LOWER_BOUND})
@RepeatableContainer({})
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.TYPE_PARAMETER, ElementType.TYPE_USE})
public @interface TypeParamBounds {}
