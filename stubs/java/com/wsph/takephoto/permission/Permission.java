/* Stand-in for the TakePhoto library that the app carries under com.wsph.takephoto (not served): only the members the app calls. */
package com.wsph.takephoto.permission;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a TakePhoto method that needs the camera and/or storage permission. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface Permission {
    boolean camera() default false;

    boolean storage() default false;
}
