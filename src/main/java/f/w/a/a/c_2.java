package f.w.a.a;

// The main menu's view model; the menu keeps one per fragment and uses no state of it.
public class c_2 extends androidx.lifecycle.ViewModel {
}
