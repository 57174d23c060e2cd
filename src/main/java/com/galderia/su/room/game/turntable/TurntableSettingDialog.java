/*
 * Shows a dialog where the user picks a stake from a list of amounts and asks the server to create
 * a turntable game in the current room. newInstance stores the gold balance and a comma-separated
 * amount list as arguments. onCreateView reads them back, shows the balance and fills a
 * four-column grid. Tapping a cell makes the inner adapter write that cell's text into the
 * dialog's selectedAmount. The start button then runs spinTurntable. It either opens a recharge
 * prompt or sends the create request, and onDestroyView disposes that request.
 */
package com.galderia.su.room.game.turntable;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.linkedaudio.channel.R;
import com.renlabex.framework.http_image.result.ServiceResult;
import com.renlabex.framework.util.LogUtil;
import com.renlabex.framework.util.util.ToastUtil;
import com.torsabex.manager.AvRoomDataManager;
import com.torsabex.room.bean.RoomInfo;
import com.galderia.su.base.fragment.BaseDialogFragment;
import com.galderia.su.bean.response.TurntableBean;
import com.galderia.su.utils.ActivityNavigator;

import app.dialog.ChargeEnterRoomDialog;
import app.binding.DialogTurntableBinding;
import api.ApiRepository;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Arrays;
import java.util.List;

public class TurntableSettingDialog extends BaseDialogFragment {
    private DialogTurntableBinding binding;
    /**
     * Balance read from the "gold" argument and compared with the chosen stake before any request
     * is sent.
     */
    private int gold;
    /**
     * Raw argument string that is split on commas into grid cells, e.g. "100,500,1000" gives three
     * cells.
     */
    private String amounts;
    /**
     * Text of the last tapped cell, written by TurntableAdapter; it stays null until a cell is
     * tapped, which makes spinTurntable return without doing anything.
     */
    private String selectedAmount;
    /**
     * Captured in onSubscribe so that onDestroyView can cancel a request still in flight.
     */
    private Disposable createDisposable;

    /**
     * Passed to the recharge prompt as its listener, so confirming the prompt opens the wallet
     * screen.
     */
    private void goRecharge() {
        ActivityNavigator.openWallet(getContext());
    }



    /**
     * The keys "gold" and "amount" must match the keys that onCreateView reads.
     */
    public static TurntableSettingDialog newInstance(int gold, String amount) {
        TurntableSettingDialog fragment = new TurntableSettingDialog();
        Bundle arguments = new Bundle();
        arguments.putInt("gold", gold);
        arguments.putString("amount", amount);
        fragment.setArguments(arguments);
        return fragment;
    }




    /**
     * Checks run in this order: no stake chosen, balance too low, no current room. Only when all
     * three pass is the request sent. Example: with gold 300 and "500" selected, 300 < 500, so the
     * recharge prompt opens and no request is made.
     */
    public void spinTurntable() {
        LogUtil.warn("TurntableSettingDialog", ":selectGold= "+selectedAmount);
        if (TextUtils.isEmpty(selectedAmount)){
            return;
        }
        // The stake comes from cell text, which is one piece of the split amount string; text that
        // is not a number makes parseInt throw NumberFormatException.
        if (gold < Integer.parseInt(selectedAmount)){
            ChargeEnterRoomDialog chargeEnterRoomDialog = ChargeEnterRoomDialog.newInstance();
            chargeEnterRoomDialog.show(getChildFragmentManager(),"chargeEnterRoom");
            chargeEnterRoomDialog.setTitleAndContent(getString(R.string.charm_gold_tips),getString(R.string.recharge));
            chargeEnterRoomDialog.setListener(this::goRecharge);
            return;
        }
        RoomInfo currentRoomInfo = AvRoomDataManager.get().mCurrentRoomInfo;
        // Without a current room there is no uid to own the turntable, so nothing is sent.
        if (currentRoomInfo == null){
            return;
        }

        // The request runs on the IO scheduler and results arrive on the main thread, so the
        // toasts and dismiss below run on the UI thread.
        ApiRepository.getInstance()
                .createTurntable(currentRoomInfo.getUid(), Integer.parseInt(selectedAmount))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ServiceResult<TurntableBean>>() {
                    @Override
                    public void onNext(ServiceResult<TurntableBean> result) {
                        // The anonymous TypeToken subclass keeps the full generic type
                        // ServiceResult<TurntableBean> at runtime, which a plain class literal
                        // loses to erasure; decryptEnvelope receives that type.
                        com.google.gson.reflect.TypeToken<ServiceResult<TurntableBean>> typeToken =
                                new com.google.gson.reflect.TypeToken<ServiceResult<TurntableBean>>() {

                        };

                        result.decryptEnvelope(typeToken.getType());

                        // A failed result shows the server message, or a fallback text when the
                        // message is empty; a successful result shows nothing here.
                        if (!result.isSuccess()) {
                            if (TextUtils.isEmpty(result.getMessage())) {
                                ToastUtil.show(TurntableSettingDialog.this.getString(R.string.create_turntable_fail));
                                return;
                            }
                            ToastUtil.show(result.getMessage());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        createDisposable = disposable;
                    }

                    @Override
                    public void onError(Throwable th) {
                        // Under RxJava's contract onComplete is not called after onError, so the
                        // dialog stays open after a network error.
                        ToastUtil.show(TurntableSettingDialog.this.getString(R.string.create_turntable_fail));
                    }

                    @Override
                    public void onComplete() {
                        // Runs after onNext, so the dialog closes whether or not the result
                        // reported success.
                        dismiss();
                    }
                });


    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The dialog window serves as both the layout-params parent for inflation and the target
        // of the styling below.
        Window window = getDialog().getWindow();
        View root = inflater.inflate(R.layout.dialog_truntable_setting,
                (ViewGroup) window.findViewById(android.R.id.content), false);
        binding = DialogTurntableBinding.bind(root);

        Bundle arguments = getArguments();
        if (arguments != null){
            gold = arguments.getInt("gold");
            amounts = arguments.getString("amount");
        }

        // The transparent background lets the layout's own shape show; the window is full width,
        // wraps its height and is centred.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);

        binding.tvTurntableNum.setText(gold+"");

        // Four columns, so six amounts lay out as one row of 4 and one row of 2.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(),4);
        binding.rvTurntable.setLayoutManager(layoutManager);

        String[] split = amounts.split(",");

        TurntableAdapter mAdapter = new TurntableAdapter(Arrays.asList(split));
        binding.rvTurntable.setAdapter(mAdapter);
        return root;
    }

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        // The click listener is attached here because binding is only assigned in onCreateView,
        // which runs first.
        binding.tvTurntableStart.setOnClickListener(it -> onSpinClick(it));
    }

    @Override
    public void onDestroyView() {
        // Disposing before super.onDestroyView stops later callbacks from toasting or dismissing a
        // dialog whose view is gone.
        if (createDisposable != null) {
            createDisposable.dispose();
        }
        super.onDestroyView();
    }


    private void onSpinClick(View v) {
        spinTurntable();
    }

    /**
     * A non-static inner class, so taps can write the enclosing dialog's selectedAmount directly.
     */
    public class TurntableAdapter extends BaseQuickAdapter<String, TurntableAdapter.TurntableItemHolder> {

        /**
         * -1 means no cell is selected, so every cell draws in the normal style.
         */
        private int selectedPosition = -1;

        public TurntableAdapter(List<String> list) {
            super(R.layout.item_turn_table_gold, list);
        }
        @Override
        protected void convert(com.galderia.su.room.game.turntable.TurntableSettingDialog.TurntableAdapter.TurntableItemHolder holder, String item) {
            holder.goldText.setText(item);
        }

        /**
         * Overridden to get the adapter position; super runs convert first, so goldText already
         * holds the amount when the click handler reads it.
         */
        @Override
        public void onBindViewHolder(@NonNull com.galderia.su.room.game.turntable.TurntableSettingDialog.TurntableAdapter.TurntableItemHolder holder, @SuppressLint("RecyclerView") final int position) {
            super.onBindViewHolder(holder, position);
            // A tap records the position, rebinds every cell so the highlight moves, and reads the
            // stake from the tapped cell's text.
            holder.itemView.setOnClickListener(v -> {
                selectedPosition = position;
                notifyDataSetChanged();
                selectedAmount = holder.goldText.getText().toString();
            });
            // Only the cell whose position equals selectedPosition gets the pressed background and
            // white text; every other cell is reset, because recycled views keep their old style.
            if (selectedPosition == position) {
                holder.itemLayout.setBackgroundResource(R.drawable.shape_turn_table_item_pressed);
                holder.goldText.setTextColor(ContextCompat.getColor(holder.goldText.getContext(), R.color.white));
            } else {
                holder.itemLayout.setBackgroundResource(R.drawable.shape_turn_table_item_normal);
                holder.goldText.setTextColor(ContextCompat.getColor(holder.goldText.getContext(), R.color.color_3e3e3e));
            }
        }

        /**
         * Looks up the amount text and the background container once per view so that binding can
         * restyle them.
         */
        class TurntableItemHolder extends BaseViewHolder {
            TextView goldText;
            LinearLayout itemLayout;

            public TurntableItemHolder(View itemView) {
                super(itemView);
                goldText = itemView.findViewById(R.id.tv_turntable_item_gold);
                itemLayout = itemView.findViewById(R.id.ll_turntable_item);
            }
        }

    }

}
