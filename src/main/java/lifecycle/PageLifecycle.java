/*
 * Optional setup hooks a page can override; each default does nothing.
 */
package lifecycle;

/**
 * <p> 页面生命周期管理顶层 </p>
 */
public interface PageLifecycle {
    default void initiate() {}

    default void onFindViews() {}

    default void onSetListener() {}
}
