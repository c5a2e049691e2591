package c.b.k;

// AppCompatActivity under its short name (through c.m.d.d_2, the FragmentActivity name).
public class m_2 extends c.m.d.d_2 {
}
