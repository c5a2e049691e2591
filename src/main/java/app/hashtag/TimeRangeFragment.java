/*
 * Bottom sheet that lets the user pick a recording length on a range bar, between a minimum and a
 * total read from its arguments. onCreateView reads "end_time" as the minimum and "total_time" as
 * the bar's end, wires the bar's change callback and the start button, and takes selectedTime from
 * AppConstants.recordingTime. The change callback keeps selectedTime and the label in step with
 * the right pin. Pressing start sends selectedTime back as "end_time" in a bundle and closes the
 * sheet.
 */
package app.hashtag;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.appyvet.materialrangebar.RangeBar;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.dordevex.dhakdhak.R;

import app.pager.AppConstants;
import app.pager.BundleCallback;

public class TimeRangeFragment extends BottomSheetDialogFragment implements View.OnClickListener {
    public View rootView;
    public RangeBar rangeBar;
    /**
     * Chosen length in seconds; the value 3 lasts only until onCreateView replaces it with
     * AppConstants.recordingTime.
     */
    public int selectedTime = 3;
    /**
     * Lower bound for the right pin, taken from the "end_time" argument; it stays 0 when no
     * arguments are set.
     */
    public int minimumTime = 0;
    public int totalTime = 0;
    public TextView rangeText;
    public BundleCallback listener;

    public TimeRangeFragment() {
    }

    public TimeRangeFragment(BundleCallback listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.start_recording_layout) {
            Bundle bundle = new Bundle();
            bundle.putInt("end_time", selectedTime);
            // The bundle is sent before closing. The listener is null if the no-argument
            // constructor was used, as when the system recreates the sheet; then it only closes.
            if (listener != null)
                listener.onResult(bundle);
            dismiss();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(
                R.layout.fragment_recording_time_rang, container, false);
        getContext();

        Bundle bundle = getArguments();
        // Without arguments both bounds stay 0, so the bar ends at tick 0.
        if (bundle != null) {
            minimumTime = bundle.getInt("end_time");
            totalTime = bundle.getInt("total_time");
        }

        rangeBar = (RangeBar) rootView.findViewById(R.id.seekbar);
        rangeBar.setOnlyOnDrag(true);
        rangeBar.setTickEnd(totalTime);
        rangeBar.setOnRangeBarChangeListener(new RangeBar.d_2() {

            @Override
            public void a(RangeBar rangeBar) {
            }

            @Override
            public void a(RangeBar rangeBar, int leftPinIndex,
                                          int rightPinIndex, String leftPinValue, String rightPinValue) {
                Log.d(AppConstants.tag, leftPinIndex + "");
                Log.d(AppConstants.tag, rightPinIndex + "");
                Log.d(AppConstants.tag, selectedTime + "");

                // Keep the left pin at zero and the right pin at or above the minimum
                if (leftPinIndex > 0) {
                    TimeRangeFragment.this.rangeBar.b(0f, rightPinIndex);

                } else if (rightPinIndex < minimumTime) {
                    TimeRangeFragment.this.rangeBar.b(0f, minimumTime);
                    // The pin was put back at the minimum, which set selectedTime; keep it.
                    return;

                }
                // The label shows the chosen time over the total, for example "7s/15s".
                rangeText.setText(rightPinIndex + "s/" + totalTime + "s");
                selectedTime = rightPinIndex;

            }
        });
        rangeText = (TextView) rootView.findViewById(R.id.range_txt);
        // Until a pin moves, the label shows only the total, for example "15s".
        rangeText.setText(totalTime + "s");
        // The initial choice comes from the shared recording time, not from the bar's pin
        // position.
        selectedTime = AppConstants.recordingTime;
        rootView.findViewById(R.id.start_recording_layout).setOnClickListener(this);

        return rootView;
    }

}
