package typeannotations;

import typequalifiers.MarkerAnnotation;
import typequalifiers.QualifierMarker;
import typequalifiers.RepeatableContainer;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@MarkerAnnotation
@QualifierMarker
@RepeatableContainer(TypeUseMarker.class)
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({})
public @interface NoTargetMarker {}
