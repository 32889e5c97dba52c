/*
 * Bottom qualifier of the type-use hierarchy under TypeUseOnly; it is invisible and applied by
 * default, and its empty @Target means source code can never write it, so only the checker assigns
 * it.
 */
package typeannotations;

import org.checkerframework.framework.qual.InvisibleQualifier;
import org.checkerframework.framework.qual.DefaultQualifierInHierarchy;
import org.checkerframework.framework.qual.SubtypeOf;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@InvisibleQualifier
@DefaultQualifierInHierarchy
@SubtypeOf(TypeUseMarker.class)
@Documented
@Retention(RetentionPolicy.RUNTIME)
@Target({})
public @interface NoTargetMarker {}
