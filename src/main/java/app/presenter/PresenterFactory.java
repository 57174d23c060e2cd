/*
 * Builds presenters by reflection. fromAnnotation reads @CreatePresenter from a class and keeps
 * its presenter class, and createPresenter makes a new instance of that class on each call.
 */
package app.presenter;

import com.renlabex.client.libcommon.base.PresenterBinding;

public class PresenterFactory<V, P extends PresenterBinding<V>> implements PresenterProvider<V, P> {

    private final Class<P> presenterClass;

    private PresenterFactory(Class<P> presenterClass) {
        this.presenterClass = presenterClass;
    }

    public static <V, P extends PresenterBinding<V>> PresenterFactory<V, P> fromAnnotation(Class<?> clazz) {
        CreatePresenter annotation = clazz.getAnnotation(CreatePresenter.class);

        // Returns null when the class has no annotation, so callers must null-check before calling
        // createPresenter.
        Class<P> presenterClass = annotation != null ? (Class<P>) annotation.value() : null;

        return presenterClass != null ? new PresenterFactory<V, P>(presenterClass) : null;
    }

    @Override
    public P createPresenter() {
        try {
            // newInstance needs an accessible no-argument constructor; any failure is printed,
            // then rethrown unchecked with the cause attached.
            return presenterClass.newInstance();
        } catch (Exception e) {
            e.printStackTrace();
            throw new RuntimeException("Presenter 创建失败，检查是否声明了@CreatePresenter(xxx.class)注解！！！----", e);
        }
    }
}
