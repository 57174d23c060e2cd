/*
 * Data-binding implementation over the loading layout that binds no variables: it maps the root
 * and two child views into slots, hands them to the LoadingBinding superclass, and keeps only a
 * dirty flag that executeBindings clears.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.linkedaudio.channel.R;

public class LoadingBinding2 extends LoadingBinding {
        /**
         * Slot numbers for views with IDs; slot 0 holds the root, which is why mapBindings is
         * asked for 3 slots.
         */
        private static final android.util.SparseIntArray sViewsWithIds
                = new android.util.SparseIntArray();
        static {
            sViewsWithIds.put(R.id.loading_progress, 1);
            sViewsWithIds.put(R.id.loading_text, 2);
        }

        /**
         * Starts at -1 so hasPendingBindings reports true until the first executeBindings resets
         * it to 0.
         */
        private long mDirtyFlags = -1L;

        public LoadingBinding2(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
            this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
        }

        @Override
        public boolean setVariable(int variableId, @Nullable Object variable)  {
            // Any variable id is reported as handled, and nothing is stored.
            return true;
        }

        @Override
        protected void executeBindings() {
            synchronized (this) {
                mDirtyFlags = 0;
            }
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
        }

        @Override
        public boolean hasPendingBindings() {
            synchronized (this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public void invalidateAll() {
            synchronized (this) {
                mDirtyFlags = 0x1L;
            }
            requestRebind();
        }
        /**
         * Casts slot 0 to LinearLayout, slot 1 to ProgressBar and slot 2 to TextView in the
         * superclass's parameter order, then clears contentLayout's tag, tags the root for this
         * binding and marks everything dirty.
         */
        private LoadingBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
            super(bindingComponent, root, 0
                    , (android.widget.LinearLayout) bindings[0]
                    , (android.widget.ProgressBar) bindings[1]
                    , (android.widget.TextView) bindings[2]
            );
            this.contentLayout.setTag(null);
            this.setRootTag(root);
            invalidateAll();
        }
}
