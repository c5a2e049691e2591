package f.r.b.e.o;

import com.google.android.gms.tasks.OnSuccessListener;

// OnSuccessListener, used without a type argument.
public interface g_2 extends OnSuccessListener<Object> {
}
