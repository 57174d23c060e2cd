package com.renlabex.framework.util.liveeventbus.liveevent;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

/**
 * One channel of the event bus. Unlike a plain LiveData it is not sticky: an observer gets only
 * the values set after it started observing. {@link #post(Object)} may be called from any thread;
 * the value is set on the main thread, each one in turn.
 */
public class LiveEvent<T> extends MutableLiveData<T> {

    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private int version;

    public void post(T value) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setValue(value);
        } else {
            mainHandler.post(() -> setValue(value));
        }
    }

    @Override
    public void setValue(T value) {
        version++;
        super.setValue(value);
    }

    @Override
    public void observe(@NonNull LifecycleOwner owner, @NonNull Observer<? super T> observer) {
        super.observe(owner, new NewValuesOnly(observer));
    }

    @Override
    public void observeForever(@NonNull Observer<? super T> observer) {
        super.observeForever(new NewValuesOnly(observer));
    }

    private class NewValuesOnly implements Observer<T> {

        private final Observer<? super T> observer;
        private final int startVersion = version;

        NewValuesOnly(Observer<? super T> observer) {
            this.observer = observer;
        }

        @Override
        public void onChanged(T value) {
            if (version > startVersion) {
                observer.onChanged(value);
            }
        }

        @Override
        public boolean equals(Object o) {
            if (o instanceof LiveEvent.NewValuesOnly) {
                o = ((LiveEvent.NewValuesOnly) o).observer;
            }
            return observer.equals(o);
        }

        @Override
        public int hashCode() {
            return observer.hashCode();
        }
    }
}
