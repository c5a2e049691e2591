package c.d0;

import androidx.work.Data;

import java.util.Map;

// Data under its short name, wrapping the real one.
public class e_2 {
    public final Data data;

    public e_2(Map<String, ?> values) {
        data = new Data(values);
    }

    // toByteArray: throws if the data is over WorkManager's size limit
    public static byte[] a(e_2 data) {
        return data.data.toByteArray();
    }
}
