/*
 * Listener for name, count, message, refresh, list, tag, subtitle and size updates. Every method
 * has an empty default body, so an implementer overrides only the events it needs.
 */
package app.syvinex;

import com.torsabex.user.bean.SyviNexBean;

import java.util.List;

public interface SyviNexCallback {

    default void onNameUpdated(String name) {
    }

    default void onCountUpdated(int goldBalance) {
    }

    default void onMessageReceived(String messageId) {
    }

    default void onRefresh() {
    }

    default void onSyviNexListLoaded(List<SyviNexBean> syviNexBeans) {
    }

    default void onTagChanged(String tab) {
    }

    default void onSubtitleChanged(String avatar) {
    }

    default void onSizeChanged(int size, int id) {
    }
}
