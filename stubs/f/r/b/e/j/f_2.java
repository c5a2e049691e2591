package f.r.b.e.j;

// Stand-in for LocationSettingsResponse.
public class f_2 {
}
