package base;

import basedialog.BaseHolderDialog;

/**
 * The dialog base of FingerGuessingGameDialog under its other name: the same holder dialog
 * (getLayoutId, bindView(ViewHolder), getDefaultLayout/getDefaultWidth).
 */
public abstract class BaseBindingDialogFragment extends BaseHolderDialog {
}
