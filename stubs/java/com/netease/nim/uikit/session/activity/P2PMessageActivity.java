/*
 * Stand-in for NetEase NIM's UI kit (a source module, never on a registry): its P2P session screen,
 * in the plainest working form: the conversation's messages, a text field and a send button, and
 * the app's actions.
 */
package com.netease.nim.uikit.session.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.common.activity.UI;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.common.ui.recyclerview.holder.BaseViewHolder;
import com.netease.nim.uikit.common.ui.recyclerview.holder.RecyclerViewHolder;
import com.netease.nim.uikit.session.SessionCustomization;
import com.netease.nim.uikit.session.actions.BaseAction;
import com.netease.nim.uikit.session.module.Container;
import com.netease.nim.uikit.session.module.ModuleProxy;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.MsgService;
import com.netease.nimlib.sdk.msg.MsgServiceObserve;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One P2P conversation (extra "account"): its messages, oldest first, a field to send text, and the
 * buttons of the actions that the app set for P2P sessions.
 */
public class P2PMessageActivity extends UI {
    public static final String EXTRA_ACCOUNT = "account";

    private String account;
    private MessageAdapter adapter;
    private RecyclerView list;

    private final Observer<List<IMMessage>> incoming = messages -> {
        for (IMMessage message : messages) {
            if (message.getSessionType() == SessionTypeEnum.P2P && TextUtils.equals(message.getSessionId(), account)) {
                adapter.getData().add(message);
                adapter.notifyItemInserted(adapter.getItemCount() - 1);
                list.scrollToPosition(adapter.getItemCount() - 1);
            }
        }
    };

    public static void start(Context context, String account) {
        Intent intent = new Intent(context, P2PMessageActivity.class);
        intent.putExtra(EXTRA_ACCOUNT, account);
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        account = getIntent().getStringExtra(EXTRA_ACCOUNT);

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(account);
        title.setTextSize(18);
        title.setPadding(24, 24, 24, 24);
        root.addView(title);

        list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        root.addView(list, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        adapter = new MessageAdapter(list,
                NIMClient.getService(MsgService.class).queryMessageListBlock(account, SessionTypeEnum.P2P));
        list.setAdapter(adapter);

        LinearLayout inputBar = new LinearLayout(this);
        EditText input = new EditText(this);
        input.setId(View.generateViewId());
        inputBar.addView(input, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button send = new Button(this);
        send.setText("Send");
        send.setOnClickListener(v -> {
            String text = input.getText().toString().trim();
            if (text.isEmpty()) {
                return;
            }
            // The sent message is not added to this list, since the receive observer passes on
            // only messages that arrive from others; the kit's own session screen shows a message
            // in its list as soon as it is sent.
            NIMClient.getService(MsgService.class)
                    .sendMessage(MessageBuilder.createTextMessage(account, SessionTypeEnum.P2P, text), false);
            input.setText("");
        });
        inputBar.addView(send);
        root.addView(inputBar);
        root.addView(actionBar());
        setContentView(root);

        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incoming, true);
    }

    /** A button for each action that the app set for P2P sessions; a tap runs the action. */
    private View actionBar() {
        LinearLayout bar = new LinearLayout(this);
        SessionCustomization customization = NimUIKit.getCommonP2PSessionCustomization();
        if (customization == null || customization.actions == null) {
            return bar;
        }
        Container container = new Container(this, account, SessionTypeEnum.P2P, new ModuleProxy() {
            @Override
            public void onClickFace() {
            }

            @Override
            public void onClickVoice() {
            }

            @Override
            public void onClickChatVoice() {
            }

            @Override
            public void onClickChatVideo() {
            }
        });
        for (BaseAction action : customization.actions) {
            action.setContainer(container);
            Button button = new Button(this);
            button.setText(action.getTitleId());
            button.setOnClickListener(v -> action.onClick());
            bar.addView(button);
        }
        return bar;
    }

    @Override
    protected void onDestroy() {
        NIMClient.getService(MsgServiceObserve.class).observeReceiveMessage(incoming, false);
        super.onDestroy();
    }

    /**
     * A message whose attachment has a registered holder is shown by that holder (made with this
     * adapter, as the kit does); any other message as its text.
     */
    static class MessageAdapter extends BaseMultiItemFetchLoadAdapter<IMMessage, BaseViewHolder> {
        private final List<Class<? extends RecyclerViewHolder>> types = new ArrayList<>();
        private final Map<BaseViewHolder, RecyclerViewHolder> binders = new HashMap<>();

        MessageAdapter(RecyclerView recyclerView, List<IMMessage> data) {
            super(recyclerView, data);
            types.add(TextHolder.class);
        }

        @Override
        protected int getViewType(IMMessage item) {
            Class<? extends RecyclerViewHolder> holder = NimUIKit.getMsgItemViewHolder(item.getAttachment());
            if (holder == null) {
                holder = TextHolder.class;
            }
            if (!types.contains(holder)) {
                types.add(holder);
            }
            return types.indexOf(holder);
        }

        @Override
        public String getItemKey(IMMessage item) {
            return item.getUuid();
        }

        @Override
        public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            FrameLayout row = new FrameLayout(parent.getContext());
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            row.setPadding(16, 8, 16, 8);
            BaseViewHolder holder = new BaseViewHolder(row);
            binders.put(holder, newBinder(types.get(viewType)));
            return holder;
        }

        @Override
        @SuppressWarnings("unchecked")
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            binders.get(holder).convert(holder, mData.get(position), position, isScrolling());
        }

        private RecyclerViewHolder newBinder(Class<? extends RecyclerViewHolder> type) {
            for (Constructor<?> constructor : type.getConstructors()) {
                Class<?>[] parameters = constructor.getParameterTypes();
                if (parameters.length == 1 && parameters[0].isInstance(this)) {
                    try {
                        return (RecyclerViewHolder) constructor.newInstance(this);
                    } catch (ReflectiveOperationException e) {
                        throw new IllegalStateException("cannot make " + type.getName(), e);
                    }
                }
            }
            throw new IllegalStateException(type.getName() + " has no constructor taking the adapter");
        }
    }

    /** A message without a registered holder: its text. */
    public static class TextHolder extends RecyclerViewHolder<BaseMultiItemFetchLoadAdapter, BaseViewHolder, IMMessage> {
        public TextHolder(BaseMultiItemFetchLoadAdapter adapter) {
            super(adapter);
        }

        @Override
        public void convert(BaseViewHolder holder, IMMessage data, int position, boolean isScrolling) {
            FrameLayout row = (FrameLayout) holder.itemView;
            TextView text;
            if (row.getChildCount() == 0) {
                text = new TextView(row.getContext());
                text.setTextSize(15);
                row.addView(text);
            } else {
                text = (TextView) row.getChildAt(0);
            }
            text.setText(data.getContent());
        }
    }
}
