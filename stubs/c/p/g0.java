package c.p;

// ViewModelProvider.OnRequeryFactory under its short name.
public abstract class g0 {
    // onRequery
    public abstract void a(b0 viewModel);
}
