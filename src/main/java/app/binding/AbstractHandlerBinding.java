/*
 * Holds final references to the views of one data-binding layout, handed in by a subclass
 * constructor along with the binding component, root view and local field count that go to
 * ViewDataBinding. The constructor also stores every view except sendMoneyBtn a second time under
 * a generic field name. Two final fields therefore point at the same view object for the object's
 * whole life. The event handler is kept in mPresenter, which this class never writes; subclasses
 * fill it through setPresenter.
 */
package app.binding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractHandlerBinding extends ViewDataBinding {
	public final androidx.constraintlayout.widget.ConstraintLayout clContainer;

	public final android.widget.TextView priceLabel;

	public final android.widget.TextView priceValue;

	public final android.widget.ImageView sendBtn;

	public final android.widget.ImageView sendCardBtn;

	public final android.widget.ImageView rainBtn;

	public final android.widget.ImageView audioBtn;

	public final android.widget.ImageView sendMoneyBtn;

	public final android.widget.LinearLayout countLayout;

	public final android.widget.TextView countLabel;

	public final android.widget.TextView tenValue;

	public final android.widget.TextView tvValueHundred;

	public final android.widget.TextView tvValueTwentyYuan;

	public final android.widget.TextView oneValue;

	public final android.widget.TextView moneyAdapterAlert;

	public final android.widget.TextView audioUpBlock;

	public final android.widget.TextView slideToCancel;

	public final android.widget.TextView hintText;

	public final android.widget.TextView bagOwner;

	public final android.widget.TextView bagInfo;

	public final android.widget.TextView rechargeBtn;

	public final android.widget.TextView tvRecord;

	public final android.widget.TextView footerText;

    /** The names that RedPacketRoomDialog and RuleBinding use for the views above. */
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    /**
     * In order these are sendBtn, sendCardBtn, rainBtn and audioBtn; sendMoneyBtn has no generic
     * name.
     */
    public final android.widget.ImageView iconImage1, iconImage2, iconImage3, iconImage4;
    public final android.widget.LinearLayout buttonLayout;
    /**
     * titleText is priceLabel and subtitleText is priceValue. labelText1 to labelText14 follow the
     * text views from countLabel to footerText in declaration order, so labelText12 is the
     * rechargeBtn view.
     */
    public final android.widget.TextView titleText, subtitleText, labelText1, labelText2, labelText3, labelText4,
            labelText5, labelText6, labelText7, labelText8, labelText9, labelText10, labelText11, labelText12,
            labelText13, labelText14;

    /**
     * Protected and never assigned in this class, so it stays null unless a subclass's
     * setPresenter writes it.
     */
    protected app.redpacket.RedPacketRoomDialog.EventHandler mPresenter;

    /**
     * Arguments are matched to fields by position, and many share a type, so swapping two TextView
     * arguments still compiles but wires the wrong view to each name.
     */
    protected AbstractHandlerBinding(Object bindingComponent, View root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clContainer, android.widget.TextView priceLabel, android.widget.TextView priceValue, android.widget.ImageView sendBtn, android.widget.ImageView sendCardBtn, android.widget.ImageView rainBtn, android.widget.ImageView audioBtn, android.widget.ImageView sendMoneyBtn, android.widget.LinearLayout countLayout, android.widget.TextView countLabel, android.widget.TextView tenValue, android.widget.TextView tvValueHundred, android.widget.TextView tvValueTwentyYuan, android.widget.TextView oneValue, android.widget.TextView moneyAdapterAlert, android.widget.TextView audioUpBlock, android.widget.TextView slideToCancel, android.widget.TextView hintText, android.widget.TextView bagOwner, android.widget.TextView bagInfo, android.widget.TextView rechargeBtn, android.widget.TextView tvRecord, android.widget.TextView footerText
    ) {
        super(bindingComponent, root, _localFieldCount);
        this.clContainer = clContainer;
        this.priceLabel = priceLabel;
        this.priceValue = priceValue;
        this.sendBtn = sendBtn;
        this.sendCardBtn = sendCardBtn;
        this.rainBtn = rainBtn;
        this.audioBtn = audioBtn;
        this.sendMoneyBtn = sendMoneyBtn;
        this.countLayout = countLayout;
        this.countLabel = countLabel;
        this.tenValue = tenValue;
        this.tvValueHundred = tvValueHundred;
        this.tvValueTwentyYuan = tvValueTwentyYuan;
        this.oneValue = oneValue;
        this.moneyAdapterAlert = moneyAdapterAlert;
        this.audioUpBlock = audioUpBlock;
        this.slideToCancel = slideToCancel;
        this.hintText = hintText;
        this.bagOwner = bagOwner;
        this.bagInfo = bagInfo;
        this.rechargeBtn = rechargeBtn;
        this.tvRecord = tvRecord;
        this.footerText = footerText;
        // The aliases copy the parameters, not the fields, so the order of these assignments does
        // not matter. Changing the view passed for a parameter updates both of its names.
        rootLayout = clContainer;
        iconImage1 = sendBtn;
        iconImage2 = sendCardBtn;
        iconImage3 = rainBtn;
        iconImage4 = audioBtn;
        buttonLayout = countLayout;
        titleText = priceLabel;
        subtitleText = priceValue;
        labelText1 = countLabel;
        labelText2 = tenValue;
        labelText3 = tvValueHundred;
        labelText4 = tvValueTwentyYuan;
        labelText5 = oneValue;
        labelText6 = moneyAdapterAlert;
        labelText7 = audioUpBlock;
        labelText8 = slideToCancel;
        labelText9 = hintText;
        labelText10 = bagOwner;
        labelText11 = bagInfo;
        labelText12 = rechargeBtn;
        labelText13 = tvRecord;
        labelText14 = footerText;
    }

    public abstract void setPresenter(@Nullable app.redpacket.RedPacketRoomDialog.EventHandler Presenter);
}
