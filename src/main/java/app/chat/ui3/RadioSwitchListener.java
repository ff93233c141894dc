package app.chat.ui3;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Shows exactly one of three lists for the checked id. Any id matching neither button, including
 * -1 when the group is cleared, shows the third list.
 */
public final class RadioSwitchListener implements RadioGroup.OnCheckedChangeListener {
    public final RecyclerView firstList;
    public final RecyclerView secondList;
    public final RecyclerView thirdList;
    public final RadioButton firstButton;
    public final RadioButton secondButton;

    public RadioSwitchListener(RecyclerView recyclerView, RecyclerView recyclerView2, RecyclerView recyclerView3, RadioButton radioButton, RadioButton radioButton2) {
        this.firstList = recyclerView;
        this.secondList = recyclerView2;
        this.thirdList = recyclerView3;
        this.firstButton = radioButton;
        this.secondButton = radioButton2;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        View recyclerView = this.firstList;
        // 8 is View.GONE and 0 is View.VISIBLE. All three lists are hidden first, so no two stay
        // visible.
        recyclerView.setVisibility(8);
        View recyclerView2 = this.secondList;
        recyclerView2.setVisibility(8);
        View recyclerView3 = this.thirdList;
        recyclerView3.setVisibility(8);
        if (i == this.firstButton.getId()) {
            recyclerView.setVisibility(0);
        } else if (i == this.secondButton.getId()) {
            recyclerView2.setVisibility(0);
        } else {
            recyclerView3.setVisibility(0);
        }
    }
}
