/*
 * Shows one of three RecyclerViews for the checked radio button. The first button's id shows the
 * first list, the second button's id shows the second, and any other id shows the third.
 */
package app.chat.ui3;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

public final class RadioSwitchListener implements RadioGroup.OnCheckedChangeListener {
    public final RecyclerView firstList;
    public final RecyclerView secondList;
    public final RecyclerView thirdList;
    /**
     * Only two buttons are kept because the third list is the fallback for every other id.
     */
    public final RadioButton firstButton;
    public final RadioButton secondButton;

    public RadioSwitchListener(RecyclerView firstList, RecyclerView secondList, RecyclerView thirdList, RadioButton firstButton, RadioButton secondButton) {
        this.firstList = firstList;
        this.secondList = secondList;
        this.thirdList = thirdList;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // All three lists are hidden first, so no two stay visible.
        firstList.setVisibility(View.GONE);
        secondList.setVisibility(View.GONE);
        thirdList.setVisibility(View.GONE);
        if (checkedId == this.firstButton.getId()) {
            firstList.setVisibility(View.VISIBLE);
        } else if (checkedId == this.secondButton.getId()) {
            secondList.setVisibility(View.VISIBLE);
        } else {
            // This fallback also covers -1, which RadioGroup reports when its check is cleared, so
            // the third list shows then too.
            thirdList.setVisibility(View.VISIBLE);
        }
    }
}
