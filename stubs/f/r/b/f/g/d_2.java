package f.r.b.f.g;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

// BottomSheetDialogFragment under its short name.
public class d_2 extends BottomSheetDialogFragment {
    // dismiss
    public void n() {
        dismiss();
    }
}
