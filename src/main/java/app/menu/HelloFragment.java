/*
 * Placeholder page for the main menu's pager, built in code as one TextView showing the
 * hello_blank_fragment string; the container and saved state are not used.
 */
package app.menu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dordevex.dhakdhak.R;

import app.menu.base.BaseFragment;

public class HelloFragment extends BaseFragment {
    @Override
    public View onCreateView(LayoutInflater layoutInflater
            , ViewGroup viewGroup
            , Bundle bundle){
        TextView textView = new TextView(getActivity());
        textView.setText(R.string.hello_blank_fragment);
        return textView;
    }
}
