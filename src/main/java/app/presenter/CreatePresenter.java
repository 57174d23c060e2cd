/*
 * Runtime, inherited annotation naming the presenter class that PresenterFactory.fromAnnotation
 * builds for an annotated class.
 */
package app.presenter;

import com.renlabex.client.libcommon.base.PresenterBinding;

import java.lang.annotation.Inherited;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Inherited
@Retention(RetentionPolicy.RUNTIME)
public @interface CreatePresenter {
    Class<? extends PresenterBinding> value();
}
