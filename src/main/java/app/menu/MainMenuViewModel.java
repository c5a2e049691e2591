package app.menu;

import androidx.lifecycle.ViewModel;

// The main menu's view model; the menu keeps one per fragment and uses no state of it.
public class MainMenuViewModel extends ViewModel {
}
