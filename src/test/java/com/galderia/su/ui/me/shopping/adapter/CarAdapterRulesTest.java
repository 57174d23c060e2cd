package com.galderia.su.ui.me.shopping.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.widget.FrameLayout;


import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.torsabex.user.bean.SyviNexBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The selection rules of the shop's car and headwear rows: one row selected at a time, and on
 * the user's own page the arrow picks the one dress to wear (or none).
 */
@RunWith(RobolectricTestRunner.class)
public class CarAdapterRulesTest {

    private static List<SyviNexBean> cars() {
        return new Gson().fromJson("[{\"carId\":11,\"carName\":\"Red racer\",\"goldPrice\":500,\"isPurse\":1,\"isSelect\":0},"
                + "{\"carId\":12,\"carName\":\"Blue jet\",\"goldPrice\":900,\"isPurse\":2,\"isSelect\":0}]",
                new TypeToken<List<SyviNexBean>>() { }.getType());
    }

    /** Binds every row, as the list does, so each row's tap handlers are in place. */
    private static CarAdapter.CarViewHolder[] bind(CarAdapter adapter) {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        CarAdapter.CarViewHolder[] rows = new CarAdapter.CarViewHolder[adapter.getItemCount()];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = adapter.onCreateViewHolder(parent, 0);
            adapter.onBindViewHolder(rows[i], i);
        }
        return rows;
    }

    @Test
    public void tappingARowMovesTheSelectionToIt() {
        List<SyviNexBean> cars = cars();
        CarAdapter adapter = new CarAdapter(1, false, false, RuntimeEnvironment.getApplication());
        AtomicReference<SyviNexBean> picked = new AtomicReference<>();
        adapter.setSelectListener(picked::set);
        adapter.setNewData(cars);
        bind(adapter)[0].itemView.performClick();
        CarAdapter.CarViewHolder[] rows = bind(adapter);
        rows[1].itemView.performClick();

        assertEquals(1, cars.get(0).getIsSelect());
        assertEquals(2, cars.get(1).getIsSelect());
        assertSame(cars.get(1), picked.get());
        assertEquals(12, adapter.selectedItemId);
    }

    @Test
    public void theArrowPicksOneDressToWearAndATapOnTheWornOneTakesItOff() {
        List<SyviNexBean> cars = cars();
        CarAdapter adapter = new CarAdapter(1, true, true, RuntimeEnvironment.getApplication());
        adapter.setNewData(cars);
        // the Red racer is owned (1); the Blue jet is worn (2)
        bind(adapter)[0].binding.carTypeImage.performClick();
        assertEquals(2, cars.get(0).getIsPurse());
        assertEquals(1, cars.get(1).getIsPurse());
        assertEquals(11, adapter.purseItemId);

        bind(adapter)[0].binding.carTypeImage.performClick();
        assertEquals(1, cars.get(0).getIsPurse());
        assertEquals(-1, adapter.purseItemId);
    }
}
