/*
 * Shows a static lottery notice from its layout and, on tap, opens the lottery activity page in
 * the in-app web view.
 */
package com.galderia.su.im.holder;

import android.view.View;
import android.widget.TextView;

import com.linkedaudio.channel.R;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nim.uikit.session.viewholder.MsgViewHolderBase;
import com.torsabex.UriProvider;
import com.galderia.su.ui.web.WSWebViewActivity;

public class MsgViewHolderLottery extends MsgViewHolderBase implements View.OnClickListener {

    private TextView content;

    public MsgViewHolderLottery(BaseMultiItemFetchLoadAdapter adapter) {
        super(adapter);
    }

    /**
     * Nothing is bound per message, so every lottery message shows the text defined in the layout
     * itself.
     */
    @Override
    protected void bindContentView() {
    }

    @Override
    protected int getContentResId() {
        return R.layout.layout_msg_view_holder_lottery;
    }

    @Override
    protected void inflateContentView() {
        content = (TextView) findViewById(com.galbetro.aes.R.id.content);
        content.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The page URL is read from UriProvider at click time rather than taken from the message,
        // and the holder's context is used to start the page.
        WSWebViewActivity.start(context, UriProvider.getLotteryActivityPage());
    }
}
