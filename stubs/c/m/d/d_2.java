package c.m.d;

import androidx.appcompat.app.AppCompatActivity;

// FragmentActivity under its short name. Every activity of the app is an AppCompatActivity built on
// c.b.k.m_2, which extends this, so requireActivity() casts to it.
public class d_2 extends AppCompatActivity {
}
