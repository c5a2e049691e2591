package app.sounds;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.util.ArrayList;

import app.pager.AppConstants;
import app.pager.HttpUtils;
import c.z.w;

/**
 * Sound tab "Discover": lists the server's sounds; a tap downloads the sound and hands it back to
 * the recorder ("sound_path", "sound_name").
 */
public class SoundListFragment extends Fragment {
    public String endpoint = "allSounds";
    public ArrayList<String> names = new ArrayList<>();
    public ArrayList<String> urls = new ArrayList<>();
    public ArrayAdapter<String> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ListView list = new ListView(getContext());
        adapter = new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, names);
        list.setAdapter(adapter);
        list.setOnItemClickListener((parent, view, position, id) -> pick(position));
        JSONObject params = new JSONObject();
        try {
            params.put("fb_id", getContext().getSharedPreferences("pref_name", Context.MODE_PRIVATE).getString("u_id", ""));
        } catch (Exception ignored) {
        }
        w.a(getContext(), HttpUtils.API + endpoint, params, this::showSounds);
        return list;
    }

    // Response {"code":"200","msg":[{"sound_name":..,"audio_path":{"acc":..}}, ...]}
    public void showSounds(String response) {
        try {
            JSONArray msg = new JSONObject(response).getJSONArray("msg");
            for (int i = 0; i < msg.length(); i++) {
                names.add(msg.getJSONObject(i).getString("sound_name"));
                urls.add(msg.getJSONObject(i).getJSONObject("audio_path").getString("acc"));
            }
        } catch (Exception e) {
            Log.d(AppConstants.TAG, e.toString());
        }
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    public void pick(int position) {
        Activity activity = getActivity();
        File sound = new File(activity.getFilesDir(), "SelectedAudio.aac");
        new Thread(() -> {
            try (InputStream in = new URL(urls.get(position)).openStream(); OutputStream out = new FileOutputStream(sound)) {
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
                activity.runOnUiThread(() -> {
                    activity.setResult(Activity.RESULT_OK, new Intent().putExtra("sound_path", sound.getPath()).putExtra("sound_name", names.get(position)));
                    activity.finish();
                });
            } catch (Exception e) {
                Log.d(AppConstants.TAG, e.toString());
            }
        }).start();
    }
}
