// Stand-in for appcompat's AppCompatCallback: told when a support action mode ends.
package d;

import i.c_2;

public interface o_2 {
    void onSupportActionModeFinished(c_2 mode);
}
